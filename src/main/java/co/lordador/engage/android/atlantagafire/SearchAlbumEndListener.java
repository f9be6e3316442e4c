/*
 * At each album end in a search result, appends a copy of the shared template album to the result
 * list. That album's photo list was filled by the item end listener.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndElementListener;

import java.util.List;

final class SearchAlbumEndListener
  implements EndElementListener
{
  final AlbumXmlParser parser;
  private final List list;
  private final Album album;

  SearchAlbumEndListener(AlbumXmlParser paramAlbumXmlParser, List paramList, Album paramAlbum)
  {
    this.parser = paramAlbumXmlParser;
    this.list = paramList;
    this.album = paramAlbum;
  }

  @Override
  public final void end()
  {
    this.list.add(this.album.copy());
  }
}
