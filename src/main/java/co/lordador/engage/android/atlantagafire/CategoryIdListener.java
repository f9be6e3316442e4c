/*
 * Copies the trimmed text of a category's id element into the NewsCategory that CategoryParser
 * shares among its listeners.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class CategoryIdListener implements EndTextElementListener {
	final CategoryParser parser;
	private final NewsCategory category;

	CategoryIdListener(CategoryParser parser, NewsCategory category) {
		this.parser = parser;
		this.category = category;
	}

    public final void end(String body) {
        category.setId(body);
    }
}
