/*
 * Passes the text of an item's id element to the shared builder's setUid during an EventsXmlParser
 * run.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class EventUidListener implements EndTextElementListener {
	final EventsXmlParser parser;
	private final CalendarEvent builder;

	EventUidListener(final EventsXmlParser xmlParser, final CalendarEvent builder) {
		parser = xmlParser;
		this.builder = builder;
	}

	@Override
	public final void end(final String body) {
		builder.setUid(body);

	}
}
