/*
 * Wraps a package-visible ArrayList, created empty by the constructor.
 */
package co.lordador.engage.android.atlantagafire;

import java.util.ArrayList;

public final class ItemList {
	ArrayList items;
	
	public ItemList() {
		/* Initialize Array List instance. */
		items = new ArrayList();
	}
}
