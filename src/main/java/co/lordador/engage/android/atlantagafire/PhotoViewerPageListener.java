/*
 * On every page change, records the new index in the activity and titles the screen with a
 * one-based counter. For example, index 2 of 5 photos gives "3 of 5".
 */
package co.lordador.engage.android.atlantagafire;

import greendroid.widget.PagedView;

final class PhotoViewerPageListener
  implements PagedView.OnPagedViewChangeListener
{
  final PhotoViewerActivity activity;

  PhotoViewerPageListener(PhotoViewerActivity paramPhotoViewerActivity)
  {
    this.activity = paramPhotoViewerActivity;
  }

  @Override
  public final void onPageChanged(int paramInt)
  {
    this.activity.selectedIndex = paramInt;
    this.activity.setTitle((paramInt + 1) + " of " + this.activity.photos.size());
  }
}
