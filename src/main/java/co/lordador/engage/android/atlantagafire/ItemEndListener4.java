package co.lordador.engage.android.atlantagafire;

import android.sax.EndElementListener;

import java.util.List;

final class ItemEndListener4 implements EndElementListener {
	final FeedParser2 parser;

	private final List items;
	private final FeedItem2 item;

	ItemEndListener4(final FeedParser2 parser, final List items,
			final FeedItem2 item) {
		this.parser = parser;
		this.items = items;
		this.item = item;
	}

	public final void end() {
		// Copying is needed because the same item object is reused for the next element; fields an
		// item lacks keep earlier values.
		this.items.add(this.item.copy());
	}
}
