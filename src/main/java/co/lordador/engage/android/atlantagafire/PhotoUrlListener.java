/*
 * Stores each item's url text as the shared PhotoItem's link, which the photo viewer pages load as
 * the full image.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class PhotoUrlListener
  implements EndTextElementListener
{
  final PhotosXmlParser parser;
  private final PhotoItem item;

  PhotoUrlListener(PhotosXmlParser paramPhotosXmlParser, PhotoItem paramPhotoItem)
  {
    this.parser = paramPhotosXmlParser;
    this.item = paramPhotoItem;
  }

  @Override
  public final void end(String paramString)
  {
    this.item.setLink(paramString);
  }
}
