/*
 * At the start of each category element in NewsSearchParser, resets the shared NewsCategory to id
 * "0", a null title and a new item list, so nothing carries over from the previous category.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.StartElementListener;

import org.xml.sax.Attributes;

final class CategoryStartListener implements StartElementListener {
	final NewsSearchParser parser;
	private final NewsCategory category;

	CategoryStartListener(NewsSearchParser parser, NewsCategory category) {
		this.parser = parser;
		this.category = category;
	}

	public final void start(Attributes attributes) {
        category.reset();
    }
}
