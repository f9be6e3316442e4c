/*
 * Handles the photo search download. With what 2, the XML body in obj is logged and parsed by
 * AlbumXmlParser into albums with their photos. These are stored as the activity's results, the
 * static retain flag is set and they are shown.
 */
package co.lordador.engage.android.atlantagafire;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class PhotosSearchHandler extends Handler
{
  final PhotosSearchActivity activity;

  PhotosSearchHandler(PhotosSearchActivity paramPhotosSearchActivity)
  {
    this.activity = paramPhotosSearchActivity;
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
    this.activity.results = new AlbumXmlParser(str).parse();
    PhotosSearchActivity.retainResults = true;
    this.activity.showSearchResults();
  }
}
