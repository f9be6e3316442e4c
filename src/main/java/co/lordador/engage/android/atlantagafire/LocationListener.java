/*
 * Stores the text of each item's location element on the shared CalendarEvent builder during an
 * EventsXmlParser run.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class LocationListener implements EndTextElementListener {
	final EventsXmlParser parser;
	private final CalendarEvent builder;

	LocationListener(final EventsXmlParser xmlParser, final CalendarEvent builder) {
		parser = xmlParser;
		this.builder = builder;
	}

	@Override
	public final void end(final String body) {
		builder.setLocation(body);

	}
}
