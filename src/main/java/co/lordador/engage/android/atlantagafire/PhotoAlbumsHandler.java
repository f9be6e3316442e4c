/*
 * Handles the album index download. A message with what 2 carries the XML body in obj, which is
 * parsed into the activity's albums. The static retain flag is then set and the albums are shown,
 * while other codes do nothing.
 */
package co.lordador.engage.android.atlantagafire;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class PhotoAlbumsHandler extends Handler
{
  final PhotoAlbumsActivity activity;

  PhotoAlbumsHandler(PhotoAlbumsActivity paramPhotoAlbumsActivity)
  {
    this.activity = paramPhotoAlbumsActivity;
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
    Log.v("Succeeded", str);
    this.activity.albums = new AlbumsXmlParser(str).parse();
    PhotoAlbumsActivity.retainAlbums = true;
    this.activity.populateAlbums(this.activity.albums);
  }
}
