/*
 * Sets the shared PhotoItem template's title from the text of each item's title element, ahead of
 * the item end listener taking a copy.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class PhotoTitleListener
  implements EndTextElementListener
{
  final PhotosXmlParser parser;
  private final PhotoItem item;

  PhotoTitleListener(PhotosXmlParser paramPhotosXmlParser, PhotoItem paramPhotoItem)
  {
    this.parser = paramPhotosXmlParser;
    this.item = paramPhotoItem;
  }

  @Override
  public final void end(String paramString)
  {
    this.item.setTitle(paramString);
  }
}
