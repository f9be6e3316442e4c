/*
 * Copies the trimmed text of a search category's name element into the title of the NewsCategory
 * that NewsSearchParser shares.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class SearchCategoryNameListener implements EndTextElementListener {
	final NewsSearchParser parser;
	private final NewsCategory category;

	SearchCategoryNameListener(NewsSearchParser parser, NewsCategory category) {
		this.parser = parser;
		this.category = category;
	}

    public final void end(String body) {
        category.setTitle(body);
    }
}
