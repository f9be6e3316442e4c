package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

/**
 * Maps the <name> text to the category title, trimmed.
 */
final class ItemsCategoryNameListener implements EndTextElementListener {
	final ItemsParser outer;
	private final Category4 category;

	ItemsCategoryNameListener(ItemsParser outer, Category4 category) {
		this.outer = outer;
		this.category = category;
	}

	public final void end(String body) {
		category.setTitle(body);
	}
}
