/*
 * Passes the name element's text to setTitle on the shared VideoCategory, which trims it before
 * storing it.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class ItemsCategoryNameListener implements EndTextElementListener {
	final ItemsParser outer;
	private final VideoCategory category;

	ItemsCategoryNameListener(ItemsParser outer, VideoCategory category) {
		this.outer = outer;
		this.category = category;
	}

	public final void end(String body) {
		category.setTitle(body);
	}
}
