/*
 * Turns a search item's link text into a URL on the shared NewsItem. A malformed link aborts the
 * parse with a RuntimeException.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class SearchItemLinkListener implements EndTextElementListener {
	final NewsSearchParser parser;
	private final NewsItem item;

	SearchItemLinkListener(NewsSearchParser parser, NewsItem item) {
		this.parser = parser;
		this.item = item;
	}

    public final void end(String body) {
    	item.setLink(body);
    }
}
