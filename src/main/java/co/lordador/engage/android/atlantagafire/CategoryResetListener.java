/*
 * When its element starts, calls reset on the shared VideoCategory, which sets id to "0", clears
 * the title and gives a fresh items list.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.StartElementListener;

import org.xml.sax.Attributes;

final class CategoryResetListener implements StartElementListener {
	final ItemsParser outer;
	private final VideoCategory category;

	CategoryResetListener(ItemsParser outer, VideoCategory category) {
		this.outer = outer;
		this.category = category;
	}

	public final void start(Attributes attributes) {
		category.reset();
	}
}
