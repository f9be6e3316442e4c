/*
 * At the end of each category element, appends a copy of the shared NewsCategory to the result.
 * The copy keeps the item list that the category's items were added to.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndElementListener;

import java.util.List;

/*
 * Tag listener class.
 * */
final class SearchCategoryEndListener implements EndElementListener {
	final NewsSearchParser parser;
	private final List categories;
	private final NewsCategory category;

	SearchCategoryEndListener(NewsSearchParser parser, List categories, NewsCategory category) {
		this.parser = parser;
		this.categories = categories;
		this.category = category;
	}

    public final void end() {
        categories.add(category.copy());
    }
}
