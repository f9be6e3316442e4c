// Stand-in for Realm's io.realm.RealmObject: the base of stored classes.
package io.realm;

public abstract class RealmObject {
}
