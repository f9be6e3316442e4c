/*
 * When a description element ends, passes its text to setDescription on the VideoFeedItem that
 * ItemsParser shares across its item listeners.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class VideoSearchDescriptionListener implements EndTextElementListener {
	final ItemsParser outer;
	private final VideoFeedItem item;

	VideoSearchDescriptionListener(ItemsParser outer, VideoFeedItem item) {
		this.outer = outer;
		this.item = item;
	}

	public final void end(String body) {
		item.setDescription(body);
	}
}
