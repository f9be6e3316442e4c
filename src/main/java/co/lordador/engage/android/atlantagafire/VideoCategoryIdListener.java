/*
 * Passes the id element's text to setId on the shared VideoCategory, which trims it, so whitespace
 * around it in the XML is dropped.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class VideoCategoryIdListener implements EndTextElementListener {
	final VideoCategoriesParser outer;
	private final VideoCategory category;

	VideoCategoryIdListener(VideoCategoriesParser outer, VideoCategory category) {
		this.outer = outer;
		this.category = category;
	}

	public final void end(String body) {
		category.setId(body);
	}
}
