/*
 * Hands the finished element's text to setPubDate, which parses it with or without a trailing UTC
 * zone and throws RuntimeException on unparseable dates.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class ItemPubDateListener implements EndTextElementListener {
	final VideoFeedParser parser;
	private final VideoFeedItem item;

	ItemPubDateListener(final VideoFeedParser parser,
			final VideoFeedItem item) {
		this.parser = parser;
		this.item = item;
	}

	public final void end(final String body) {
		this.item.setPubDate(body);
	}
}
