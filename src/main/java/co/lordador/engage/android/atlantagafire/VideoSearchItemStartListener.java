/*
 * Calls clear on the shared VideoFeedItem at each item start, before that item's text listeners
 * write to it.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.StartElementListener;

import org.xml.sax.Attributes;

final class VideoSearchItemStartListener implements StartElementListener {
	final ItemsParser outer;
	private final VideoFeedItem item;

	VideoSearchItemStartListener(ItemsParser outer, VideoFeedItem item) {
		this.outer = outer;
		this.item = item;
	}

	public final void start(Attributes attributes) {
		item.clear();
	}
}
