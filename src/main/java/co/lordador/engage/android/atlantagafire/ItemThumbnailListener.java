package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class ItemThumbnailListener implements EndTextElementListener {
	final FeedParser2 parser;
	private final FeedItem2 item;

	ItemThumbnailListener(final FeedParser2 parser,
			final FeedItem2 item) {
		this.parser = parser;
		this.item = item;
	}

	public final void end(final String body) {
		// Writes into the one shared item; body is trimmed.
		this.item.setThumbnail(body);
	}
}
