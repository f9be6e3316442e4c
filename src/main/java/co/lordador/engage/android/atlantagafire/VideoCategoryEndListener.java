/*
 * When a category element ends, appends a copy of the shared VideoCategory, so each entry keeps
 * the title and id read for that category.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndElementListener;

import java.util.List;

final class VideoCategoryEndListener implements EndElementListener {
	final VideoCategoriesParser outer;
	private final List list;
	private final VideoCategory category;

	VideoCategoryEndListener(VideoCategoriesParser outer, List list,
			VideoCategory category) {
		this.outer = outer;
		this.list = list;
		this.category = category;
	}

	public final void end() {
		list.add(category.copy());
	}
}
