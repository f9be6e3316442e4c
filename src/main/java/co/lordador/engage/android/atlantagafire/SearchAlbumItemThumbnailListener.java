/*
 * Stores each search item's thumbnail_url text on the shared photo template, which the item end
 * listener then copies into the current album's photos.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class SearchAlbumItemThumbnailListener
  implements EndTextElementListener
{
  final AlbumXmlParser parser;
  private final PhotoItem item;

  SearchAlbumItemThumbnailListener(AlbumXmlParser paramAlbumXmlParser, PhotoItem paramPhotoItem)
  {
    this.parser = paramAlbumXmlParser;
    this.item = paramPhotoItem;
  }

  @Override
  public final void end(String paramString)
  {
    this.item.setThumbnailUrl(paramString);
  }
}
