/*
 * Parses a data/item photo feed into a list of PhotoItem copies. One template item is filled by
 * the title, url, description, published and thumbnail_url listeners, and is copied into the list
 * at each item end.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.Element;
import android.sax.RootElement;
import android.util.Xml;

import java.util.ArrayList;
import java.util.List;

public final class PhotosXmlParser extends BaseParser
{
  private String xml;

  public PhotosXmlParser(String paramString)
  {
    this.xml = paramString;
  }

  public final ArrayList parsePhotos()
  {
    // No start listener clears this template, so each field holds the last value read for it.
    PhotoItem localPhotoItem = new PhotoItem();
    RootElement localRootElement = new RootElement("data");
    ArrayList localArrayList = new ArrayList();
    Element localElement = localRootElement.getChild("item");
    localElement.setEndElementListener(new PhotoItemEndListener(this, localArrayList, localPhotoItem));
    localElement.getChild("title").setEndTextElementListener(new PhotoTitleListener(this, localPhotoItem));
    localElement.getChild("url").setEndTextElementListener(new PhotoUrlListener(this, localPhotoItem));
    localElement.getChild("description").setEndTextElementListener(new PhotoDescriptionListener(this, localPhotoItem));
    localElement.getChild("published").setEndTextElementListener(new PhotoPublishedListener(this, localPhotoItem));
    localElement.getChild("thumbnail_url").setEndTextElementListener(new PhotoThumbnailListener(this, localPhotoItem));
    try
    {
      // Any parse error surfaces as a RuntimeException wrapping it, and no partial list is
      // returned.
      Xml.parse(this.xml, localRootElement.getContentHandler());
      return localArrayList;
    }
    catch (Exception localException)
    {
      throw new RuntimeException(localException);
    }
  }

  @Override
  public final List parse()
  {
    // This only delegates, so parse and parsePhotos give the same result.
    return parsePhotos();
  }
}
