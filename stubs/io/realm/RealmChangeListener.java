// Stand-in for Realm's io.realm.RealmChangeListener (the code also names it io.realm.r).
package io.realm;

public interface RealmChangeListener {
	/** onChange: a transaction was committed to the store. */
	void a();
}
