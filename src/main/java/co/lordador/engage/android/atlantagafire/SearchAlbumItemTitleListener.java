/*
 * Sets the shared photo template's title from a search item's title text, between the item start
 * clear and the item end copy.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class SearchAlbumItemTitleListener
  implements EndTextElementListener
{
  final AlbumXmlParser parser;
  private final PhotoItem item;

  SearchAlbumItemTitleListener(AlbumXmlParser paramAlbumXmlParser, PhotoItem paramPhotoItem)
  {
    this.parser = paramAlbumXmlParser;
    this.item = paramPhotoItem;
  }

  @Override
  public final void end(String paramString)
  {
    this.item.setTitle(paramString);
  }
}
