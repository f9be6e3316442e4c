/*
 * Copies the trimmed text of an item's image_url element into the NewsItem that NewsItemParser
 * shares among its listeners.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class NewsItemImageListener implements EndTextElementListener {
	final NewsItemParser parser;
	private final NewsItem item;

	NewsItemImageListener(NewsItemParser parser, NewsItem item) {
		this.parser = parser;
		this.item = item;
	}

    public final void end(String body) {
    	item.setImageUrl(body);
    }
}
