/*
 * Stores the text of each item's title element on the CalendarEvent builder shared by all
 * listeners of one EventsXmlParser run.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class EventTitleListener implements EndTextElementListener {
	final EventsXmlParser parser;
	private final CalendarEvent builder;

	EventTitleListener(final EventsXmlParser xmlParser, final CalendarEvent builder) {
		parser = xmlParser;
		this.builder = builder;
	}

	@Override
	public final void end(final String body) {
		builder.setTitle(body);

	}
}
