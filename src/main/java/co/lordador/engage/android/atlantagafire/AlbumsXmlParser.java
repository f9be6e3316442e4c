/*
 * Parses an album index in which each data/category element, with name and id children, becomes
 * one Album in the returned list.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.Element;
import android.sax.RootElement;
import android.util.Xml;

import java.util.ArrayList;
import java.util.List;

public final class AlbumsXmlParser extends BaseParser
{
  private String xml;

  public AlbumsXmlParser(String paramString)
  {
    this.xml = paramString;
  }

  @Override
  public final List parse()
  {
    // Nothing resets this template between categories, so each field holds the last value set and
    // the photo list stays null. Each category end copies the template as it stands.
    Album localAlbum = new Album();
    RootElement localRootElement = new RootElement("data");
    ArrayList localArrayList = new ArrayList();
    Element localElement = localRootElement.getChild("category");
    localElement.setEndElementListener(new AlbumEndListener(this, localArrayList, localAlbum));
    localElement.getChild("name").setEndTextElementListener(new AlbumNameListener(this, localAlbum));
    localElement.getChild("id").setEndTextElementListener(new AlbumIdListener(this, localAlbum));
    try
    {
      Xml.parse(this.xml, localRootElement.getContentHandler());
      return localArrayList;
    }
    catch (Exception localException)
    {
      throw new RuntimeException(localException);
    }
  }
}
