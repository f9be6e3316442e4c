// Stand-in for Realm's io.realm.RealmQuery: filters the stored objects by their fields.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RealmQuery<E> {
	private final List<E> objects;

	RealmQuery(List<E> objects) {
		this.objects = objects;
	}

	/** Keeps the objects whose field equals value. */
	public RealmQuery<E> equalTo(String field, String value) {
		for (Iterator<E> it = objects.iterator(); it.hasNext();)
			if (!value.equals(get(it.next(), field)))
				it.remove();
		return this;
	}

	public RealmResults<E> findAll() {
		return new RealmResults<E>(objects);
	}

	static Object get(Object object, String field) {
		try {
			Field f = object.getClass().getDeclaredField(field);
			f.setAccessible(true);
			return f.get(object);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Field '" + field + "' does not exist.", e);
		}
	}
}
