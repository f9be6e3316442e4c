/*
 * Turns a contacts XML string into a list of ContactItem objects with Android's SAX helper. One
 * ContactItem is shared by the start, end and field listeners: start resets it, the field
 * listeners fill it, and end adds a copy to the list. Any parse error is rethrown unchecked.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.Element;
import android.sax.RootElement;
import android.util.Xml;

import java.util.ArrayList;
import java.util.List;

public final class ContactParser extends BaseParser {
	private String xml;
	
	public ContactParser(String result) {
		this.xml = result;
	}

	/**
	 * Only elements on the path data/contacts/contact are matched; if none appear the returned
	 * list is empty rather than null.
	 */
	public final List parseContacts()	{
		final ContactItem contact = new ContactItem();
		RootElement root = new RootElement("data");
		final List<ContactItem> list = new ArrayList<ContactItem>();
		Element contacts = root.getChild("contacts");
		Element entry = contacts.getChild("contact");
		entry.setStartElementListener(new ContactStartListener(this, contact));
		entry.setEndElementListener(new ContactEndListener(this, list, contact));

		entry.getChild("id").setEndTextElementListener(new ContactIdListener(this, contact));
		entry.getChild("title").setEndTextElementListener(new ContactTitleListener(this, contact));
		entry.getChild("type").setEndTextElementListener(new ContactTypeListener(this, contact));
		entry.getChild("phone_number").setEndTextElementListener(new ContactPhoneListener(this, contact));
		entry.getChild("url").setEndTextElementListener(new ContactUrlListener(this, contact));		
		
		try {
			// Checked SAX and IO exceptions are wrapped in RuntimeException, so callers get no
			// partial list when parsing fails.
			Xml.parse(this.xml, root.getContentHandler());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

		return list;
	}
}
