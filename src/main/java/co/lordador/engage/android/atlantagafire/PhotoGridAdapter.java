/*
 * Feeds a grid of square photo thumbnails from a list of PhotoItem objects, recycling cell views
 * and loading each thumbnail URL through AsyncImageView. Each cell gets a PhotoClickListener that
 * opens the viewer at its position. That listener reads the context and photos fields directly.
 */
package co.lordador.engage.android.atlantagafire;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import greendroid.widget.AsyncImageView;

import java.util.ArrayList;

public final class PhotoGridAdapter extends BaseAdapter
{
  Context context;
  /**
   * The constructor's list replaces this one and is held by reference.
   */
  ArrayList photos = new ArrayList();

  public PhotoGridAdapter(Context paramContext, ArrayList paramArrayList)
  {
    this.context = paramContext;
    this.photos = paramArrayList;
  }

  @Override
  public final int getCount()
  {
    return this.photos.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.photos.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    // Positions double as ids, so an id follows a position rather than a photo when the list
    // changes.
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    PhotoItem localPhotoItem = (PhotoItem)this.photos.get(paramInt);
    // A recycled view is cast to AsyncImageView, which every view this method creates is.
    AsyncImageView localAsyncImageView = (AsyncImageView)paramView;
    if (localAsyncImageView == null)
    {
      // Cells are 69 dp square, for example 138 px at a density of 2.0.
      int cellSize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 69.0F, this.context.getResources().getDisplayMetrics());
      localAsyncImageView = new AsyncImageView(this.context);
      localAsyncImageView.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
      localAsyncImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      // Opaque black, shown behind the cropped thumbnail.
      localAsyncImageView.setBackgroundColor(Color.BLACK);
    }
    localAsyncImageView.setUrl(localPhotoItem.getThumbnailUrl());
    localAsyncImageView.setOnClickListener(new PhotoClickListener(this, paramInt));
    return localAsyncImageView;
  }
}
