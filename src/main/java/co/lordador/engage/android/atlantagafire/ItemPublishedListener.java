package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

/**
 * Stores the raw <published> text as the item's publication date.
 */
final class ItemPublishedListener implements EndTextElementListener {
	final ItemsParser outer;
	private final FeedItem2 item;

	ItemPublishedListener(ItemsParser outer, FeedItem2 item) {
		this.outer = outer;
		this.item = item;
	}

	public final void end(String body) {
		item.setPubDate(body);
	}
}
