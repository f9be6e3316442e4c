package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class ItemTitleListener implements EndTextElementListener {
	final FeedParser2 parser;
	private final FeedItem2 item;

	ItemTitleListener(final FeedParser2 parser,
			final FeedItem2 item) {
		this.parser = parser;
		this.item = item;
	}

	public final void end(final String body) {
		// Writes into the one shared item; body is trimmed.
		this.item.setTitle(body);
	}
}
