/*
 * Copies the trimmed text of a search category's uid element into the id of the NewsCategory that
 * NewsSearchParser shares.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class SearchCategoryUidListener implements EndTextElementListener {
	final NewsSearchParser parser;
	private final NewsCategory category;

	SearchCategoryUidListener(NewsSearchParser parser, NewsCategory category) {
		this.parser = parser;
		this.category = category;
	}

    public final void end(String body) {
        category.setId(body);
    }
}
