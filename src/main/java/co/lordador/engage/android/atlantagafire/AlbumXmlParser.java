/*
 * Parses a search result document shaped as data/album/items/item into a list of albums, each
 * carrying its photos. One template album and one template photo are shared by all listeners. The
 * album start resets the album and each item start clears the photo. The child-text listeners fill
 * them, each item end adds a photo copy to the album, and each album end adds an album copy to the
 * list.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.Element;
import android.sax.RootElement;
import android.util.Xml;

import java.util.ArrayList;
import java.util.List;

public final class AlbumXmlParser extends BaseParser
{
  private String xml;

  public AlbumXmlParser(String paramString)
  {
    this.xml = paramString;
  }

  @Override
  public final List parse()
  {
    Album localAlbum = new Album();
    PhotoItem localPhotoItem = new PhotoItem();
    RootElement localRootElement = new RootElement("data");
    ArrayList localArrayList = new ArrayList();
    Element localAlbumElement = localRootElement.getChild("album");
    // Only item elements under album/items are matched, so items anywhere else are ignored.
    Element localElement = localAlbumElement.getChild("items").getChild("item");
    localAlbumElement.setStartElementListener(new SearchAlbumStartListener(this, localAlbum));
    localElement.setStartElementListener(new SearchAlbumItemStartListener(this, localPhotoItem));
    localAlbumElement.setEndElementListener(new SearchAlbumEndListener(this, localArrayList, localAlbum));
    localElement.setEndElementListener(new SearchAlbumItemEndListener(this, localAlbum, localPhotoItem));
    localAlbumElement.getChild("uid").setEndTextElementListener(new SearchAlbumIdListener(this, localAlbum));
    localAlbumElement.getChild("name").setEndTextElementListener(new SearchAlbumNameListener(this, localAlbum));
    localElement.getChild("title").setEndTextElementListener(new SearchAlbumItemTitleListener(this, localPhotoItem));
    localElement.getChild("url").setEndTextElementListener(new SearchAlbumItemUrlListener(this, localPhotoItem));
    localElement.getChild("description").setEndTextElementListener(new SearchAlbumItemDescriptionListener(this, localPhotoItem));
    localElement.getChild("published").setEndTextElementListener(new SearchAlbumItemPublishedListener(this, localPhotoItem));
    localElement.getChild("thumbnail_url").setEndTextElementListener(new SearchAlbumItemThumbnailListener(this, localPhotoItem));
    try
    {
      // Any parse failure, including malformed XML, comes out as an unchecked RuntimeException
      // wrapping the cause, and no partial list is returned.
      Xml.parse(this.xml, localRootElement.getContentHandler());
      return localArrayList;
    }
    catch (Exception localException)
    {
      throw new RuntimeException(localException);
    }
  }
}
