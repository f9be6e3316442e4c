// Stand-in for Realm's io.realm.RealmChangeListener.
package io.realm;

public interface RealmChangeListener {
	/** A transaction was committed to the store. */
	void onChange();
}
