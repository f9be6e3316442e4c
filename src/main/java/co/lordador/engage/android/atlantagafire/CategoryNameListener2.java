package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

/**
 * Puts the <name> text into the shared category as its trimmed title.
 */
final class CategoryNameListener2 implements EndTextElementListener {
	final CategoriesParser2 outer;
	private final Category4 category;

	CategoryNameListener2(CategoriesParser2 outer, Category4 category) {
		this.outer = outer;
		this.category = category;
	}

	public final void end(String body) {
		category.setTitle(body);
	}
}
