/*
 * Stores the trimmed url text on the FeedItem shared with the other feed listeners.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class UrlListener implements EndTextElementListener {
	final FeedParser feed;
	private final FeedItem item;

	UrlListener(FeedParser feed, FeedItem item) {
		super();
		this.feed = feed;
		this.item = item;
	}

	@Override
	public final void end(String body) {
		item.setUrl(body);
	}
}
