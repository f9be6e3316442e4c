package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

/**
 * Stores the text of an item's id element as the builder's uid.
 */
final class IdListener2 implements EndTextElementListener {
	final EventsXmlParser parser;
	private final CalendarEvent builder;

	IdListener2(final EventsXmlParser xmlParser, final CalendarEvent builder) {
		parser = xmlParser;
		this.builder = builder;
	}

	@Override
	public final void end(final String body) {
		builder.setUid(body);

	}
}
