/*
 * Stores the trimmed text of a category's id element as the shared template album's id, before the
 * category end listener copies the album.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class AlbumIdListener
  implements EndTextElementListener
{
  final AlbumsXmlParser parser;
  private final Album album;

  AlbumIdListener(AlbumsXmlParser paramAlbumsXmlParser, Album paramAlbum)
  {
    this.parser = paramAlbumsXmlParser;
    this.album = paramAlbum;
  }

  @Override
  public final void end(String paramString)
  {
    this.album.setId(paramString);
  }
}
