package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class ItemPubDateListener implements EndTextElementListener {
	final FeedParser2 parser;
	private final FeedItem2 item;

	ItemPubDateListener(final FeedParser2 parser,
			final FeedItem2 item) {
		this.parser = parser;
		this.item = item;
	}

	public final void end(final String body) {
		// Text not in the yyyy-MM-dd HH:mm:ss form throws and stops the whole parse.
		this.item.setPubDate(body);
	}
}
