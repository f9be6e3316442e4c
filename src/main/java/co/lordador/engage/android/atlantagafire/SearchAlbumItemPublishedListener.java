/*
 * Passes each search item's published text to the shared photo template's setDate, after the item
 * start listener has cleared the template.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class SearchAlbumItemPublishedListener
  implements EndTextElementListener
{
  final AlbumXmlParser parser;
  private final PhotoItem item;

  SearchAlbumItemPublishedListener(AlbumXmlParser paramAlbumXmlParser, PhotoItem paramPhotoItem)
  {
    this.parser = paramAlbumXmlParser;
    this.item = paramPhotoItem;
  }

  @Override
  public final void end(String paramString)
  {
    this.item.setDate(paramString);
  }
}
