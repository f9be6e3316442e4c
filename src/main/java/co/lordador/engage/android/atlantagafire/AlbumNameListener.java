/*
 * Writes the text of a category's name element into the shared template album's title, which the
 * category end listener then snapshots into the result list.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class AlbumNameListener
  implements EndTextElementListener
{
  final AlbumsXmlParser parser;
  private final Album album;

  AlbumNameListener(AlbumsXmlParser paramAlbumsXmlParser, Album paramAlbum)
  {
    this.parser = paramAlbumsXmlParser;
    this.album = paramAlbum;
  }

  /**
   * setTitle trims, so leading and trailing whitespace is dropped.
   */
  @Override
  public final void end(String paramString)
  {
    this.album.setTitle(paramString);
  }
}
