package co.lordador.engage.android.atlantagafire;

import android.sax.Element;
import android.sax.RootElement;
import android.util.Xml;

import java.util.ArrayList;
import java.util.List;

public final class CrimeReportsXmlParser extends BaseParser
{
  private String xml;

  public CrimeReportsXmlParser(String paramString)
  {
    this.xml = paramString;
  }

  /**
   * One CrimeReport is reused for every item, reset by the start listener and copied by the end
   * listener.
   */
  public final ArrayList parseIncidents()
  {
    CrimeReport localCrimeReport = new CrimeReport();
    RootElement localRootElement = new RootElement("data");
    ArrayList localArrayList = new ArrayList();
    Element localElement = localRootElement.getChild("item");
    localElement.setStartElementListener(new ElementStartListener(this, localCrimeReport));
    localElement.setEndElementListener(new VideoEndListener(this, localArrayList, localCrimeReport));
    localElement.getChild("id").setEndTextElementListener(new VideoIdListener(this, localCrimeReport));
    localElement.getChild("title").setEndTextElementListener(new VideoTitleListener(this, localCrimeReport));
    // Listener names do not match the tags; each tag is routed by the listener it is given here.
    localElement.getChild("description").setEndTextElementListener(new VideoLinkListener(this, localCrimeReport));
    localElement.getChild("case_number").setEndTextElementListener(new VideoDateListener(this, localCrimeReport));
    localElement.getChild("date_occured").setEndTextElementListener(new VideoThumbnailListener(this, localCrimeReport));
    localElement.getChild("block_address").setEndTextElementListener(new VideoDurationListener(this, localCrimeReport));
    localElement.getChild("city").setEndTextElementListener(new VideoUrlListener(this, localCrimeReport));
    localElement.getChild("state").setEndTextElementListener(new VideoDescriptionListener(this, localCrimeReport));
    localElement.getChild("zip").setEndTextElementListener(new VideoAuthorListener(this, localCrimeReport));
    localElement.getChild("latitude").setEndTextElementListener(new VideoSourceListener(this, localCrimeReport));
    localElement.getChild("longitude").setEndTextElementListener(new VideoLengthListener(this, localCrimeReport));
    localElement.getChild("incident_id").setEndTextElementListener(new VideoRatingListener(this, localCrimeReport));
    try
    {
      Xml.parse(this.xml, localRootElement.getContentHandler());
      return localArrayList;
    }
    catch (Exception localException)
    {
      // A malformed document is rethrown unchecked; the incidents collected so far are dropped.
      throw new RuntimeException(localException);
    }
  }

  @Override
  public final List parse()
  {
    return parseIncidents();
  }
}
