/*
 * At the end of each category element, appends a snapshot of the shared template album to the
 * result list, so that later categories overwriting the template leave earlier entries unchanged.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndElementListener;

import java.util.List;

final class AlbumEndListener
  implements EndElementListener
{
  final AlbumsXmlParser parser;
  private final List list;
  private final Album album;

  AlbumEndListener(AlbumsXmlParser paramAlbumsXmlParser, List paramList, Album paramAlbum)
  {
    this.parser = paramAlbumsXmlParser;
    this.list = paramList;
    this.album = paramAlbum;
  }

  @Override
  public final void end()
  {
    this.list.add(this.album.copy());
  }
}
