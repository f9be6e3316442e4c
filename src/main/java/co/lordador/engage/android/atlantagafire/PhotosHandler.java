/*
 * Handles the photo list download. With what 2, the XML body in obj is parsed into the activity's
 * photos, the static retain flag is set and the photos are shown. Other codes are ignored.
 */
package co.lordador.engage.android.atlantagafire;

import android.os.Handler;
import android.os.Message;

final class PhotosHandler extends Handler
{
  final PhotosActivity activity;

  PhotosHandler(PhotosActivity paramPhotosActivity)
  {
    this.activity = paramPhotosActivity;
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    case 0:
    case 1:
    default:
      return;
    case 2:
    }
    String str = (String)paramMessage.obj;
    this.activity.photos = new PhotosXmlParser(str).parsePhotos();
    PhotosActivity.retainPhotos = true;
    this.activity.showPhotos();
  }
}
