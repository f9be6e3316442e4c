/*
 * Receives the text of the color element directly under the root data element and stores it as the
 * shared builder's default color.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class EventDefaultColorListener implements EndTextElementListener {
	final EventsXmlParser parser;
	private final CalendarEvent builder;

	EventDefaultColorListener(final EventsXmlParser xmlParser, final CalendarEvent builder) {
		parser = xmlParser;
		this.builder = builder;
	}

	@Override
	public final void end(final String body) {
		builder.setDefaultColor(body);
	}
}
