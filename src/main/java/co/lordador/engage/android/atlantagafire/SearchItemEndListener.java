/*
 * At the end of each item element, adds a copy of the shared NewsItem to the current category's
 * item list, so the next item's writes leave it unchanged.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndElementListener;

final class SearchItemEndListener implements EndElementListener {
	final NewsSearchParser parser;
	private final NewsCategory category;
	private final NewsItem item;

	SearchItemEndListener(NewsSearchParser parser, NewsCategory category, NewsItem item) {
		this.parser = parser;
		this.category = category;
		this.item = item;
	}

    public final void end() {
        category.addItem(item.copy());
    }
}
