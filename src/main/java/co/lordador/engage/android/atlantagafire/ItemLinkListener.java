/*
 * Passes the finished element's text to setLink, which trims it and turns a malformed URL into a
 * RuntimeException that ends the parse.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class ItemLinkListener implements EndTextElementListener {
	final VideoFeedParser parser;
	private final VideoFeedItem item;

	ItemLinkListener(final VideoFeedParser parser,
			final VideoFeedItem item) {
		this.parser = parser;
		this.item = item;
	}

	public final void end(final String body) {
		this.item.setLink(body);
	}
}
