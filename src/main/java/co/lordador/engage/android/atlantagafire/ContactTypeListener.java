/*
 * Stores the trimmed text of a contact's type element on the ContactItem shared with the other
 * contact listeners.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class ContactTypeListener implements EndTextElementListener {
	
	final ContactParser parser;
	private final ContactItem contact;

	ContactTypeListener(ContactParser parser, ContactItem contact) {
		super();
		this.parser = parser;
		this.contact = contact;
	}

	@Override
	public final void end(String body) {
		this.contact.setType(body);		
	}
	
}
