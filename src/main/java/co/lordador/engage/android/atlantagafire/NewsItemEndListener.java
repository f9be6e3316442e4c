/*
 * At the end of each item element, appends a copy of the shared NewsItem to the result list, so
 * later writes to the shared item leave stored entries unchanged.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndElementListener;

import java.util.List;

final class NewsItemEndListener implements EndElementListener {
	final NewsItemParser parser;
	private final List items;
	private final NewsItem item;

	NewsItemEndListener(NewsItemParser parser, List items, NewsItem item) {
		this.parser = parser;
		this.items = items;
		this.item = item;
	}

    public final void end() {
    	items.add(item.copy());
    }
}
