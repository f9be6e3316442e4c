/*
 * Any message, whatever its what, scrolls the activity's paged photo view to the page index fixed
 * at construction. The message content is ignored.
 */
package co.lordador.engage.android.atlantagafire;

import android.os.Handler;
import android.os.Message;

final class PagePositionHandler extends Handler
{
  final PhotoViewerActivity activity;
  private final int position;

  PagePositionHandler(PhotoViewerActivity paramPhotoViewerActivity, int paramInt)
  {
    this.activity = paramPhotoViewerActivity;
    this.position = paramInt;
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
    this.activity.pagedView.scrollToPage(this.position);
  }
}
