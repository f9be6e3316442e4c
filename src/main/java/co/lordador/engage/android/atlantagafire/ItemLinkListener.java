package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class ItemLinkListener implements EndTextElementListener {
	final FeedParser2 parser;
	private final FeedItem2 item;

	ItemLinkListener(final FeedParser2 parser,
			final FeedItem2 item) {
		this.parser = parser;
		this.item = item;
	}

	public final void end(final String body) {
		// A malformed URL throws and stops the whole parse.
		this.item.setLink(body);
	}
}
