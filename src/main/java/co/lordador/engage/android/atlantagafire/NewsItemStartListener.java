/*
 * At the start of each item element in NewsSearchParser, clears the shared NewsItem so that fields
 * from the previous item don't carry into the next.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.StartElementListener;

import org.xml.sax.Attributes;

/*
 * Tag listener class.
 * */
final class NewsItemStartListener implements StartElementListener {
	final NewsSearchParser parser;
	private final NewsItem item;

	NewsItemStartListener(NewsSearchParser parser, NewsItem item) {
		this.parser = parser;
		this.item = item;
	}

	public final void start(Attributes attributes) {
        item.clear();
    }
}
