/*
 * Called at the close of each contact element, it copies the shared ContactItem into the result
 * list.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndElementListener;

import java.util.List;

final class ContactEndListener implements EndElementListener {

	final ContactParser parser;

	private final List list;
	private final ContactItem contact;

	ContactEndListener(ContactParser parser, List list, ContactItem contact) {
		super();
		this.parser = parser;
		this.list = list;
		this.contact = contact;
	}

	@Override
	public final void end() {
		// A copy is needed because the same contact instance is reset and refilled for the next
		// element.
		list.add(this.contact.copy());
	}
}
