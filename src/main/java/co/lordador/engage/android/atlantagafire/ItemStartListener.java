/*
 * At the start of each item element, calls reset on the shared builder before any of the item's
 * child elements are read.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.StartElementListener;

import org.xml.sax.Attributes;

final class ItemStartListener implements StartElementListener {
	final EventsXmlParser parser;
	private final CalendarEvent builder;

	ItemStartListener(final EventsXmlParser xmlParser, final CalendarEvent builder) {
		parser = xmlParser;
		this.builder = builder;
	}

	@Override
	public final void start(final Attributes attributes) {
        builder.reset();
	}
}
