/*
 * Parses the published element's text into the shared NewsItem's date. A bad date throws a
 * RuntimeException that ends the whole parse.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class NewsItemDateListener implements EndTextElementListener {
	final NewsItemParser parser;
	private final NewsItem item;

	NewsItemDateListener(NewsItemParser parser, NewsItem item) {
		this.parser = parser;
		this.item = item;
	}

    public final void end(String body) {
    	item.setDate(body);
    }
}
