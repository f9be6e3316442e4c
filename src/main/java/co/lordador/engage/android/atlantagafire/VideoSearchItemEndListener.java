/*
 * When an item element ends, adds a copy of the shared VideoFeedItem to the shared category, since
 * that same item object is cleared at the next item.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndElementListener;

final class VideoSearchItemEndListener implements EndElementListener {
	final ItemsParser outer;
	private final VideoCategory category;
	private final VideoFeedItem item;

	VideoSearchItemEndListener(ItemsParser outer, VideoCategory category, VideoFeedItem item) {
		this.outer = outer;
		this.category = category;
		this.item = item;
	}

	public final void end() {
		category.addItem(item.copy());
	}
}
