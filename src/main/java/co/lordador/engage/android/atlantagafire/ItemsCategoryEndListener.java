/*
 * When a category element ends, appends a copy of the shared VideoCategory; the copy shares its
 * items list, which works because reset assigns a new list.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndElementListener;

import java.util.List;

final class ItemsCategoryEndListener implements EndElementListener {
	final ItemsParser outer;
	private final List list;
	private final VideoCategory category;

	ItemsCategoryEndListener(ItemsParser outer, List list, VideoCategory category) {
		this.outer = outer;
		this.list = list;
		this.category = category;
	}

	public final void end() {
		list.add(category.copy());
	}
}
