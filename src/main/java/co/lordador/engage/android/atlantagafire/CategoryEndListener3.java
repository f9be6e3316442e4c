package co.lordador.engage.android.atlantagafire;

import android.sax.EndElementListener;

import java.util.List;

/**
 * Runs at each </category> and stores a snapshot of the shared category.
 */
final class CategoryEndListener3 implements EndElementListener {
	final CategoriesParser2 outer;
	private final List list;
	private final Category4 category;

	CategoryEndListener3(CategoriesParser2 outer, List list,
			Category4 category) {
		this.outer = outer;
		this.list = list;
		this.category = category;
	}

	public final void end() {
		// The copy is required because the same instance is overwritten by the next category.
		list.add(category.copy());
	}
}
