/*
 * Stores the trimmed text of a contact's title element on the ContactItem shared with the other
 * contact listeners.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class ContactTitleListener implements EndTextElementListener {
	final ContactParser parser;

	private final ContactItem contact;

	ContactTitleListener(ContactParser parser, ContactItem contact) {
		super();
		this.parser = parser;
		this.contact = contact;
	}

	@Override
	public final void end(String body) {
		contact.setTitle(body);		
	}
}
