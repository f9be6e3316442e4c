/*
 * Stores the trimmed text of a contact's id element on the ContactItem shared with the other
 * contact listeners during one parse.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class ContactIdListener implements EndTextElementListener{
	
	final ContactParser parser;
	private final ContactItem contact;

	ContactIdListener(ContactParser parser, ContactItem contact) {
		super();
		this.parser = parser;
		this.contact = contact;
	}

	@Override
	public final void end(String body) {
		this.contact.setId(body);		
	}
}
