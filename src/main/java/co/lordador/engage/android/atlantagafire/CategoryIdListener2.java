package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

/**
 * Puts the <id> text into the shared category as its trimmed id.
 */
final class CategoryIdListener2 implements EndTextElementListener {
	final CategoriesParser2 outer;
	private final Category4 category;

	CategoryIdListener2(CategoriesParser2 outer, Category4 category) {
		this.outer = outer;
		this.category = category;
	}

	public final void end(String body) {
		category.setId(body);
	}
}
