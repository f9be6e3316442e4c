/*
 * Opens the full-screen photo viewer when a grid cell is tapped. It passes the adapter's whole
 * photo list as a parcelable list extra, along with the tapped cell's index.
 */
package co.lordador.engage.android.atlantagafire;

import android.content.Intent;
import android.view.View;

final class PhotoClickListener
  implements View.OnClickListener
{
  final PhotoGridAdapter adapter;
  private final int position;

  PhotoClickListener(PhotoGridAdapter paramPhotoGridAdapter, int paramInt)
  {
    this.adapter = paramPhotoGridAdapter;
    this.position = paramInt;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.adapter.context, PhotoViewerActivity.class);
    localIntent.putParcelableArrayListExtra("eza_photoArray", this.adapter.photos);
    localIntent.putExtra("eza_selected_photo", this.position);
    this.adapter.context.startActivity(localIntent);
  }
}
