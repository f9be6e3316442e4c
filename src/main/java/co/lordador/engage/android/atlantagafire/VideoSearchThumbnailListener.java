/*
 * When a thumbnail element ends, passes its text to setThumbnail on the VideoFeedItem shared by
 * ItemsParser's item listeners.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class VideoSearchThumbnailListener implements EndTextElementListener {
	final ItemsParser outer;
	private final VideoFeedItem item;

	VideoSearchThumbnailListener(ItemsParser outer, VideoFeedItem item) {
		this.outer = outer;
		this.item = item;
	}

	public final void end(String body) {
		item.setThumbnail(body);
	}
}
