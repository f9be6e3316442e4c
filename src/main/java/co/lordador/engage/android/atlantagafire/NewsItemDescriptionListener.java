/*
 * Copies the trimmed text of an item's description element into the NewsItem that NewsItemParser
 * shares among its listeners.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class NewsItemDescriptionListener implements EndTextElementListener {
	final NewsItemParser parser;
	private final NewsItem item;

	NewsItemDescriptionListener(NewsItemParser parser, NewsItem item) {
		this.parser = parser;
		this.item = item;
	}

    public final void end(String body) {
    	item.setDescription(body);
    }
}
