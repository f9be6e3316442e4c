/*
 * Turns an XML string into a list of CalendarEvent objects by binding android.sax listeners to
 * elements under a root data element. A single CalendarEvent serves as a builder shared by all
 * listeners: the item start listener resets it, each child listener sets one field from its text,
 * and the item end listener adds a copy to the returned list. Elements without a bound listener
 * are skipped by the parse.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.Element;
import android.sax.EndElementListener;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.sax.StartElementListener;
import android.util.Xml;

import java.util.ArrayList;
import java.util.List;

public final class EventsXmlParser extends BaseParser {
	public EventsXmlParser(final String xml){
		this.xml = xml;
	}
	private String xml;
	
  @Override
public final List parse() {
	  // The builder and list are created per call, so repeated parse calls on one parser don't
	  // share results.
	  final CalendarEvent builder = new CalendarEvent();
	  final RootElement root = new RootElement("data");
	  final List events = new ArrayList();
	  final Element item = root.getChild("item");
	  final StartElementListener itemListener = new ItemStartListener(this, builder);

	  final EndTextElementListener colorListener = new EventDefaultColorListener(this, builder);
	  // This color is the one directly under data and goes to the builder's default color; the
	  // color inside each item is bound separately to setColor.
	  root.getChild("color").setEndTextElementListener(colorListener);
			
	  final EndElementListener itemEndListener = new EventItemEndListener(this, events, builder);
	  item.setStartElementListener(itemListener);
	  item.setEndElementListener(itemEndListener);
	  
	  final EndTextElementListener idListener = new EventUidListener(this, builder);
	  item.getChild("id").setEndTextElementListener(idListener);

	  final EndTextElementListener titleListener = new EventTitleListener(this, builder);
	  item.getChild("title").setEndTextElementListener(titleListener);
	  
	  final EndTextElementListener descriptionListener = new DescriptionListener(this, builder);
	  item.getChild("description").setEndTextElementListener(descriptionListener);
	  
	  final EndTextElementListener categoryListener = new AdmissionListener(this, builder);
	  item.getChild("admission").setEndTextElementListener(categoryListener);
	  
	  final EndTextElementListener locationListener = new LocationListener(this, builder);
	  item.getChild("location").setEndTextElementListener(locationListener);

	  final EndTextElementListener startTextListener = new StartDateListener(this, builder);
	  item.getChild("startDate").setEndTextElementListener(startTextListener);

	  final EndTextElementListener endDateListener = new EndDateListener(this, builder);
	  item.getChild("endDate").setEndTextElementListener(endDateListener);
	  
	  final EndTextElementListener allDayListener = new AllDayListener(this, builder);
	  item.getChild("allday").setEndTextElementListener(allDayListener);
	  
	  final EndTextElementListener colorEndListener = new ColorEndListener(this, builder);
	  item.getChild("color").setEndTextElementListener(colorEndListener);

	  try {
	    // Any failure, including malformed XML, is rethrown unchecked, so callers get an exception
	    // instead of a partial list.
	    Xml.parse(xml, root.getContentHandler());
	  } catch (Exception e) {
	    throw new RuntimeException(e);
	  }
	  return events;
	}
  

}
