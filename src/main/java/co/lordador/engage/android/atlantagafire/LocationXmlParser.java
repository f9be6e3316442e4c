/*
 * Turns an XML string of locations into a List of LocationInfo copies using Android SAX. Each
 * child element of a location writes into one LocationInfo, and the end listener snapshots it into
 * the list when the location element closes.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.Element;
import android.sax.RootElement;
import android.util.Xml;

import java.util.ArrayList;
import java.util.List;

public final class LocationXmlParser extends BaseParser {

	private String xmlSource;

	public LocationXmlParser(String xmlSource) {
		this.xmlSource = xmlSource;
	}

	@Override
	public List parse() {
		// One instance is shared by every listener below, which is why LocationEndListener must
		// store copies.
		final LocationInfo location = new LocationInfo();
		RootElement root = new RootElement("locations");
		final List list = new ArrayList();
		Element item = root.getChild("location");
		item.setEndElementListener(new LocationEndListener(this, list, location));
		// The name element fills title and type fills category; the other children map to
		// same-named fields.
		Element name = item.getChild("name");
		name.setEndTextElementListener(new LocationTitleListener(this, location));
		Element id = item.getChild("id");
		id.setEndTextElementListener(new LocationIdListener(this, location));
		Element type = item.getChild("type");
		type.setEndTextElementListener(new CategoryListener(this, location));
		Element latitude = item.getChild("latitude");
		latitude.setEndTextElementListener(new LatitudeListener(this, location));
		Element longitude = item.getChild("longitude");
		longitude.setEndTextElementListener(new LongitudeListener(this, location));
		Element address = item.getChild("address");
		address.setEndTextElementListener(new AddressListener(this, location));
		Element description = item.getChild("description");
		description.setEndTextElementListener(new LocationDescriptionListener(this, location));
		
		try {
			// Xml.parse runs synchronously, so the list is complete on return; any failure is
			// rethrown unchecked, wrapped in a RuntimeException.
			Xml.parse(xmlSource, root.getContentHandler());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		
		return list;
	}

}
