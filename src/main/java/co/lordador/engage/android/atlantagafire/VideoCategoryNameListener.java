/*
 * Passes the name element's text to setTitle on the shared VideoCategory; this trimmed title is
 * what equals, hashCode and compareTo use.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class VideoCategoryNameListener implements EndTextElementListener {
	final VideoCategoriesParser outer;
	private final VideoCategory category;

	VideoCategoryNameListener(VideoCategoriesParser outer, VideoCategory category) {
		this.outer = outer;
		this.category = category;
	}

	public final void end(String body) {
		category.setTitle(body);
	}
}
