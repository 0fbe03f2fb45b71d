// Stand-in for Realm Java's io.realm.RealmObject (io.realm:realm-android-library): the base of the
// stored classes. An object read from a Realm knows the store that holds it.
package io.realm;

public abstract class RealmObject implements RealmModel {
  /** The store holding this object while it is stored (managed); transient, so not a stored field. */
  transient Realm.Store store;

  public final void deleteFromRealm() {
    if (store == null) {
      throw new IllegalStateException("This object is not stored in a Realm.");
    }
    synchronized (store) {
      store.remove(this);
    }
  }
}
