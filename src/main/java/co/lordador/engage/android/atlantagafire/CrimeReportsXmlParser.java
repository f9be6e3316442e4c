/*
 * Parses a crime feed of data/item elements into a list of crime reports. One shared report is
 * handed to ElementStartListener at each item start. One listener per child element fills it (id,
 * title, description, case number, date, address parts, coordinates, incident id), and
 * CrimeItemEndListener adds it to the list at each item end.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.Element;
import android.sax.RootElement;
import android.util.Xml;

import java.util.ArrayList;
import java.util.List;

public final class CrimeReportsXmlParser extends BaseParser
{
  private String xml;

  public CrimeReportsXmlParser(String xml)
  {
    this.xml = xml;
  }

  public final ArrayList parseIncidents()
  {
    CrimeReport report = new CrimeReport();
    RootElement root = new RootElement("data");
    ArrayList incidents = new ArrayList();
    // Only item elements directly under data are matched.
    Element item = root.getChild("item");
    item.setStartElementListener(new ElementStartListener(this, report));
    item.setEndElementListener(new CrimeItemEndListener(this, incidents, report));
    item.getChild("id").setEndTextElementListener(new CrimeIdListener(this, report));
    item.getChild("title").setEndTextElementListener(new CrimeTitleListener(this, report));
    item.getChild("description").setEndTextElementListener(new CrimeDescriptionListener(this, report));
    item.getChild("case_number").setEndTextElementListener(new CrimeCaseNumberListener(this, report));
    // The tag is matched literally as date_occured, so a date element spelled any other way is not
    // read.
    item.getChild("date_occured").setEndTextElementListener(new CrimeDateListener(this, report));
    item.getChild("block_address").setEndTextElementListener(new CrimeBlockAddressListener(this, report));
    item.getChild("city").setEndTextElementListener(new CrimeCityListener(this, report));
    item.getChild("state").setEndTextElementListener(new CrimeStateListener(this, report));
    item.getChild("zip").setEndTextElementListener(new CrimeZipListener(this, report));
    item.getChild("latitude").setEndTextElementListener(new CrimeLatitudeListener(this, report));
    item.getChild("longitude").setEndTextElementListener(new CrimeLongitudeListener(this, report));
    item.getChild("incident_id").setEndTextElementListener(new CrimeIncidentIdListener(this, report));
    try
    {
      // A failure is rethrown unchecked, and no partial list is returned.
      Xml.parse(this.xml, root.getContentHandler());
      return incidents;
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
  }

  @Override
  public final List parse()
  {
    // parse only delegates, so both entry points return the same ArrayList.
    return parseIncidents();
  }
}
