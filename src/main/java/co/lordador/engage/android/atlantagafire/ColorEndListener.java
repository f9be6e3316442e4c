/*
 * Hands the text of a color element nested inside an item to the shared builder's setColor, apart
 * from the root-level default color.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class ColorEndListener implements EndTextElementListener {
	final EventsXmlParser parser;
	private final CalendarEvent builder;

	ColorEndListener(final EventsXmlParser xmlParser, final CalendarEvent builder) {
		parser = xmlParser;
		this.builder = builder;
	}

	@Override
	public final void end(final String body) {
		builder.setColor(body);
	}
}
