// Stand-in for Realm's io.realm.Realm, which can't run on the
// JVM: objects are kept in memory for the app's run, one store per configuration's file, with
// write transactions and change listeners told on their own thread after each commit.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class Realm {
	private static final Map<String, Map<Class, List>> STORES = new HashMap<String, Map<Class, List>>();
	private static final Map<String, ReentrantLock> LOCKS = new HashMap<String, ReentrantLock>();
	private static final List<Realm> OPEN = new ArrayList<Realm>();

	private final String path;
	private final Map<Class, List> store;
	private final ReentrantLock lock;
	private final Looper looper = Looper.myLooper();
	private final List<RealmChangeListener> listeners = new ArrayList<RealmChangeListener>();

	private Realm(String path) {
		this.path = path;
		if (!STORES.containsKey(path)) {
			STORES.put(path, new HashMap<Class, List>());
			LOCKS.put(path, new ReentrantLock());
		}
		store = STORES.get(path);
		lock = LOCKS.get(path);
	}

	public static synchronized Realm getInstance(RealmConfiguration configuration) {
		Realm realm = new Realm(configuration.path);
		OPEN.add(realm);
		return realm;
	}

	/** A query over the stored objects of klass. */
	public <E> RealmQuery<E> where(Class<E> klass) {
		synchronized (store) {
			List objects = store.get(klass);
			// Later commits never reach this copy, unlike Realm, whose results update live.
			return new RealmQuery<E>(objects == null ? new ArrayList<E>() : new ArrayList<E>(objects));
		}
	}

	/** Holds the store's write lock until the commit. */
	public void beginTransaction() {
		lock.lock();
	}

	/** Ends the write and tells the listeners of every open instance of this store. */
	public void commitTransaction() {
		lock.unlock();
		synchronized (Realm.class) {
			for (final Realm realm : OPEN)
				if (realm.path.equals(path) && realm.looper != null)
					for (final RealmChangeListener listener : realm.listeners)
						new Handler(realm.looper).post(new Runnable() {
							public void run() {
								if (realm.listeners.contains(listener))
									listener.onChange();
							}
						});
		}
	}

	/** A new stored object of klass, inside a transaction. */
	public <E> E createObject(Class<E> klass) {
		try {
			// No transaction is required here, unlike Realm, which throws IllegalStateException
			// outside one.
			E object = klass.newInstance();
			synchronized (store) {
				if (!store.containsKey(klass))
					store.put(klass, new ArrayList());
				store.get(klass).add(object);
			}
			return object;
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public synchronized void addChangeListener(RealmChangeListener listener) {
		listeners.add(listener);
	}

	public synchronized void removeChangeListener(RealmChangeListener listener) {
		listeners.remove(listener);
	}

	public void close() {
		synchronized (Realm.class) {
			OPEN.remove(this);
		}
		listeners.clear();
	}
}
