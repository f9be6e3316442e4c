/*
 * Copies the text of each item's description element into the parser's shared PhotoItem template,
 * which the item end listener snapshots into the photo list.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class PhotoDescriptionListener
  implements EndTextElementListener
{
  final PhotosXmlParser parser;
  private final PhotoItem item;

  PhotoDescriptionListener(PhotosXmlParser paramPhotosXmlParser, PhotoItem paramPhotoItem)
  {
    this.parser = paramPhotosXmlParser;
    this.item = paramPhotoItem;
  }

  @Override
  public final void end(String paramString)
  {
    this.item.setDescription(paramString);
  }
}
