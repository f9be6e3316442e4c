/*
 * Calls clear on the shared photo template at each item start, before any of that item's child
 * listeners write to it.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.StartElementListener;

import org.xml.sax.Attributes;

final class SearchAlbumItemStartListener
  implements StartElementListener
{
  final AlbumXmlParser parser;
  private final PhotoItem item;

  SearchAlbumItemStartListener(AlbumXmlParser paramAlbumXmlParser, PhotoItem paramPhotoItem)
  {
    this.parser = paramAlbumXmlParser;
    this.item = paramPhotoItem;
  }

  @Override
  public final void start(Attributes paramAttributes)
  {
    this.item.clear();
  }
}
