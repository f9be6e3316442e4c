/*
 * Resets the shared ContactItem each time a contact element opens, so fields missing from one
 * contact stay cleared.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.StartElementListener;

import org.xml.sax.Attributes;

final class ContactStartListener implements StartElementListener {
	final ContactParser parser;
	private final ContactItem contact;
	
	ContactStartListener(ContactParser parser, ContactItem contact) {
		super();
		this.parser = parser;
		this.contact = contact;
	}

	@Override
	public final void start(Attributes attributes) {
		contact.reset();
	}
}
