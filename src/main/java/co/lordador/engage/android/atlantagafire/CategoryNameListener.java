/*
 * Copies the trimmed text of a category's name element into the title of the NewsCategory that
 * CategoryParser shares among its listeners.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class CategoryNameListener implements EndTextElementListener {
	final CategoryParser parser;
	private final NewsCategory category;

	CategoryNameListener(CategoryParser parser, NewsCategory category) {
		this.parser = parser;
		this.category = category;
	}

    public final void end(String body) {
        category.setTitle(body);
    }
}
