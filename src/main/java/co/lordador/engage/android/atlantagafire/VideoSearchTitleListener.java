/*
 * When a title element ends, passes its text to setTitle on the VideoFeedItem shared by
 * ItemsParser's item listeners.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class VideoSearchTitleListener implements EndTextElementListener {
	final ItemsParser outer;
	private final VideoFeedItem item;

	VideoSearchTitleListener(ItemsParser outer, VideoFeedItem item) {
		this.outer = outer;
		this.item = item;
	}

	public final void end(String body) {
		item.setTitle(body);
	}
}
