/*
 * Passes the raw text of an item's endDate element to the shared builder's setEndText during an
 * EventsXmlParser run.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class EndDateListener implements EndTextElementListener {
	final EventsXmlParser parser;
	private final CalendarEvent builder;

	EndDateListener(final EventsXmlParser xmlParser, final CalendarEvent builder) {
		parser = xmlParser;
		this.builder = builder;
	}

	@Override
	public final void end(final String body) {
		builder.setEndText(body);

	}
}
