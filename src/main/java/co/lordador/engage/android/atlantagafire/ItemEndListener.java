/*
 * At the end of each feed item element, it appends a copy of the shared FeedItem to the result
 * list.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndElementListener;

import java.util.ArrayList;

final class ItemEndListener implements EndElementListener{
	final FeedParser feed;
	private final ArrayList items; private final FeedItem item;

	ItemEndListener(FeedParser feed, ArrayList items, FeedItem item) {
		super();
		this.feed = feed;
		this.items = items; this.item = item;
	}

	@Override
	public final void end() {
		// Copying matters because the same FeedItem is overwritten by the next item's fields.
		items.add(this.item.copy());
	}
}
