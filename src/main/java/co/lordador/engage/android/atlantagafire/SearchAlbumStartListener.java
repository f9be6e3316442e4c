/*
 * Resets the shared template album at each album start: id becomes "0", title becomes null, and a
 * new photo list replaces the old one, which earlier copies keep.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.StartElementListener;

import org.xml.sax.Attributes;

final class SearchAlbumStartListener
  implements StartElementListener
{
  final AlbumXmlParser parser;
  private final Album album;

  SearchAlbumStartListener(AlbumXmlParser paramAlbumXmlParser, Album paramAlbum)
  {
    this.parser = paramAlbumXmlParser;
    this.album = paramAlbum;
  }

  @Override
  public final void start(Attributes paramAttributes)
  {
    this.album.reset();
  }
}
