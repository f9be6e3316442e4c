/*
 * When its element ends, passes the element's text body to setId on the shared VideoCategory,
 * which stores it trimmed.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class CategoryUidListener implements EndTextElementListener {
	final ItemsParser outer;
	private final VideoCategory category;

	CategoryUidListener(ItemsParser outer, VideoCategory category) {
		this.outer = outer;
		this.category = category;
	}

	public final void end(String body) {
		category.setId(body);
	}
}
