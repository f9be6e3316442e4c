/*
 * Turns an item's link text into a URL on the shared NewsItem. A malformed link aborts the parse
 * with a RuntimeException.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class NewsItemLinkListener implements EndTextElementListener {
	final NewsItemParser parser;
	private final NewsItem item;

	NewsItemLinkListener(NewsItemParser parser, NewsItem item) {
		this.parser = parser;
		this.item = item;
	}

    public final void end(String body) {
    	item.setLink(body);
    }
}
