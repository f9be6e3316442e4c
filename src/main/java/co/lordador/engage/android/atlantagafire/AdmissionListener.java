/*
 * Receives the text of each item's admission element during an EventsXmlParser run and stores it
 * as the shared CalendarEvent builder's category.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class AdmissionListener implements EndTextElementListener {
	final EventsXmlParser parser;
	private final CalendarEvent builder;

	AdmissionListener(final EventsXmlParser xmlParser, final CalendarEvent builder) {
		parser = xmlParser;
		this.builder = builder;
	}

	@Override
	public final void end(final String body) {
		builder.setCategory(body);

	}
}
