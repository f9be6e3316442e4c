/*
 * Sets the shared search album's trimmed title from its name element, so results compare and are
 * equal by that name.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class SearchAlbumNameListener
  implements EndTextElementListener
{
  final AlbumXmlParser parser;
  private final Album album;

  SearchAlbumNameListener(AlbumXmlParser paramAlbumXmlParser, Album paramAlbum)
  {
    this.parser = paramAlbumXmlParser;
    this.album = paramAlbum;
  }

  @Override
  public final void end(String paramString)
  {
    this.album.setTitle(paramString);
  }
}
