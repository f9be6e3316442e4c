// Stand-in for Realm's io.realm.RealmResults: the objects a query found.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;

public class RealmResults<E> extends ArrayList<E> {
	RealmResults(Collection<E> objects) {
		super(objects);
	}

	/** The first object, or null when nothing was found. */
	public E first() {
		// Realm throws instead when the results are empty.
		return isEmpty() ? null : get(0);
	}

	/** Sorts in place by field's values. */
	public void sort(final String field, Sort order) {
		Comparator<E> byField = new Comparator<E>() {
			public int compare(E x, E y) {
				Comparable a = (Comparable) RealmQuery.get(x, field), b = (Comparable) RealmQuery.get(y, field);
				return a == null ? (b == null ? 0 : -1) : b == null ? 1 : a.compareTo(b);
			}
		};
		sort(order == Sort.DESCENDING ? byField.reversed() : byField);
	}
}
