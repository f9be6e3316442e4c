/*
 * Supplies the pages of the full-screen photo viewer from the activity's photo list. It inflates
 * one page layout per photo and loads the photo's link URL into that page's image view.
 */
package co.lordador.engage.android.atlantagafire;

import android.view.View;
import android.view.ViewGroup;

import greendroid.widget.AsyncImageView;
import greendroid.widget.PagedAdapter;

final class PhotoViewerAdapter extends PagedAdapter
{
  final PhotoViewerActivity activity;

  public PhotoViewerAdapter(PhotoViewerActivity paramPhotoViewerActivity)
  {
    this.activity = paramPhotoViewerActivity;
  }

  @Override
  public final int getCount()
  {
    return this.activity.photos.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    this.activity.photos.get(paramInt);
    return null;
  }

  @Override
  public final long getItemId(int paramInt)
  {
    // Positions double as ids.
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    PhotoItem localPhotoItem = (PhotoItem)this.activity.photos.get(paramInt);
    View localView;
    // A recycled page is reused as is and only its image URL is reset, so the layout must keep its
    // eza_image view.
    if (paramView == null)
      localView = this.activity.getLayoutInflater().inflate(R.layout.photo_viewer_item, paramViewGroup, false);
    else
      localView = paramView;
    ((AsyncImageView)localView.findViewById(R.id.eza_image)).setUrl(localPhotoItem.getLink());
    return localView;
  }
}
