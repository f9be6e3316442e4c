/*
 * Copies the trimmed text of a search item's title element into the NewsItem that NewsSearchParser
 * shares among its listeners.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class SearchItemTitleListener implements EndTextElementListener {
	final NewsSearchParser parser;
	private final NewsItem item;

	SearchItemTitleListener(NewsSearchParser parser, NewsItem item) {
		this.parser = parser;
		this.item = item;
	}

    public final void end(String body) {
    	item.setTitle(body);
    }
}
