/*
 * At each item end inside a search album, adds a copy of the shared photo template to the current
 * album. This relies on the album start listener's reset having created the album's photo list.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndElementListener;

final class SearchAlbumItemEndListener
  implements EndElementListener
{
  final AlbumXmlParser parser;
  private final Album album;
  private final PhotoItem item;

  SearchAlbumItemEndListener(AlbumXmlParser paramAlbumXmlParser, Album paramAlbum, PhotoItem paramPhotoItem)
  {
    this.parser = paramAlbumXmlParser;
    this.album = paramAlbum;
    this.item = paramPhotoItem;
  }

  @Override
  public final void end()
  {
    this.album.addPhoto(this.item.copy());
  }
}
