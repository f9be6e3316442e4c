/*
 * Stores the finished element's trimmed text as the title of the shared VideoFeedItem; titles
 * later set its descending sort order in compareTo.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class ItemTitleListener implements EndTextElementListener {
	final VideoFeedParser parser;
	private final VideoFeedItem item;

	ItemTitleListener(final VideoFeedParser parser,
			final VideoFeedItem item) {
		this.parser = parser;
		this.item = item;
	}

	public final void end(final String body) {
		this.item.setTitle(body);
	}
}
