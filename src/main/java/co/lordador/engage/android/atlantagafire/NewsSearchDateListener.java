/*
 * Parses a search item's published text into the shared NewsItem's date. A bad date throws a
 * RuntimeException that ends the whole parse.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class NewsSearchDateListener implements EndTextElementListener {
	final NewsSearchParser parser;
	private final NewsItem item;

	NewsSearchDateListener(NewsSearchParser parser, NewsItem item) {
		this.parser = parser;
		this.item = item;
	}

    public final void end(String body) {
    	item.setDate(body);
    }
}
