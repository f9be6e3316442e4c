/*
 * At the end of each category element, appends a copy of the shared NewsCategory to the result
 * list, so later writes to the shared object leave stored entries unchanged.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndElementListener;

import java.util.List;

final class NewsCategoryEndListener implements EndElementListener {
	final CategoryParser parser;
	private final List categories;
	private final NewsCategory category;

	NewsCategoryEndListener(CategoryParser parser, List categories, NewsCategory category) {
		this.parser = parser;
		this.categories = categories;
		this.category = category;
	}

    public final void end() {
        categories.add(category.copy());
    }
}
