/*
 * When its element ends, passes the text body to setPubDate on the one VideoFeedItem that
 * ItemsParser shares among its item listeners.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class ItemPublishedListener implements EndTextElementListener {
	final ItemsParser outer;
	private final VideoFeedItem item;

	ItemPublishedListener(ItemsParser outer, VideoFeedItem item) {
		this.outer = outer;
		this.item = item;
	}

	public final void end(String body) {
		item.setPubDate(body);
	}
}
