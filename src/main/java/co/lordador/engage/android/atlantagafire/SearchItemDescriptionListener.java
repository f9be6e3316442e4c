/*
 * Copies the trimmed text of a search item's description element into the NewsItem that
 * NewsSearchParser shares among its listeners.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class SearchItemDescriptionListener implements EndTextElementListener {
	final NewsSearchParser parser;
	private final NewsItem item;

	SearchItemDescriptionListener(NewsSearchParser parser, NewsItem item) {
		this.parser = parser;
		this.item = item;
	}

    public final void end(String body) {
    	item.setDescription(body);
    }
}
