/*
 * When an item element closes, appends the builder's copy() result to the events list instead of
 * the builder itself, which ItemStartListener resets for the next item.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndElementListener;

import java.util.List;

final class EventItemEndListener implements EndElementListener {
	final EventsXmlParser parser;
	private final List events;
	private final CalendarEvent builder;
	EventItemEndListener(final EventsXmlParser xmlParser, final List events, final CalendarEvent builder) {
		parser = xmlParser;
		this.events = events;
		this.builder = builder;
	}
	@Override
	public final void end() {
		events.add(builder.copy());
	}
}
