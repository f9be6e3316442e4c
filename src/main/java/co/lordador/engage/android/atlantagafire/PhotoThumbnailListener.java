/*
 * Stores each item's thumbnail_url text as the shared PhotoItem's thumbnail URL, which the photo
 * grid loads for its cells.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class PhotoThumbnailListener
  implements EndTextElementListener
{
  final PhotosXmlParser parser;
  private final PhotoItem item;

  PhotoThumbnailListener(PhotosXmlParser paramPhotosXmlParser, PhotoItem paramPhotoItem)
  {
    this.parser = paramPhotosXmlParser;
    this.item = paramPhotoItem;
  }

  @Override
  public final void end(String paramString)
  {
    this.item.setThumbnailUrl(paramString);
  }
}
