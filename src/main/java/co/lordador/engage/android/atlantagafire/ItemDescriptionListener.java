/*
 * Copies the finished element's text into the VideoFeedItem that VideoFeedParser shares among its
 * listeners; setDescription trims it, so null text would throw.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class ItemDescriptionListener implements EndTextElementListener {
	final VideoFeedParser parser;
	private final VideoFeedItem item;

	ItemDescriptionListener(final VideoFeedParser parser,
			final VideoFeedItem item) {
		this.parser = parser;
		this.item = item;
	}

	public final void end(final String body) {
		this.item.setDescription(body);
	}
}
