/*
 * When an item element ends, appends a copy of the shared VideoFeedItem to the result list; the
 * copy matters because the same instance is refilled for the next item.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndElementListener;

import java.util.List;

final class VideoFeedItemEndListener implements EndElementListener {
	final VideoFeedParser parser;

	private final List items;
	private final VideoFeedItem item;

	VideoFeedItemEndListener(final VideoFeedParser parser, final List items,
			final VideoFeedItem item) {
		this.parser = parser;
		this.items = items;
		this.item = item;
	}

	public final void end() {
		this.items.add(this.item.copy());
	}
}
