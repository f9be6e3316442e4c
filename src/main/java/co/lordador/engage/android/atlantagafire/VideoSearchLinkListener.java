/*
 * When a link element ends, passes its text to setLink on the VideoFeedItem shared by
 * ItemsParser's item listeners.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class VideoSearchLinkListener implements EndTextElementListener {
	final ItemsParser outer;
	private final VideoFeedItem item;

	VideoSearchLinkListener(ItemsParser outer, VideoFeedItem item) {
		this.outer = outer;
		this.item = item;
	}

	public final void end(String body) {
		item.setLink(body);
	}
}
