/*
 * Passes the raw text of an item's startDate element to the shared builder's setStartText during
 * an EventsXmlParser run.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class StartDateListener implements EndTextElementListener {
	final EventsXmlParser parser;
	private final CalendarEvent builder;

	StartDateListener(final EventsXmlParser xmlParser, final CalendarEvent builder) {
		parser = xmlParser;
		this.builder = builder;
	}

	@Override
	public final void end(final String body) {
		builder.setStartText(body);

	}
}
