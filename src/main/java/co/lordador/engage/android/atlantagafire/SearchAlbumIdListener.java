/*
 * Sets the shared search album's id from the trimmed text of its uid element. An album without a
 * uid keeps the "0" that reset gave it at the album start.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class SearchAlbumIdListener
  implements EndTextElementListener
{
  final AlbumXmlParser parser;
  private final Album album;

  SearchAlbumIdListener(AlbumXmlParser paramAlbumXmlParser, Album paramAlbum)
  {
    this.parser = paramAlbumXmlParser;
    this.album = paramAlbum;
  }

  @Override
  public final void end(String paramString)
  {
    this.album.setId(paramString);
  }
}
