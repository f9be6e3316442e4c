/*
 * Passes the text of each item's published element to the shared PhotoItem template's setDate,
 * before the item end listener copies the template into the list.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class PhotoPublishedListener
  implements EndTextElementListener
{
  final PhotosXmlParser parser;
  private final PhotoItem item;

  PhotoPublishedListener(PhotosXmlParser paramPhotosXmlParser, PhotoItem paramPhotoItem)
  {
    this.parser = paramPhotosXmlParser;
    this.item = paramPhotoItem;
  }

  /**
   * The published text is parsed into the item's date.
   */
  @Override
  public final void end(String paramString)
  {
    this.item.setDate(paramString);
  }
}
