// Stand-in for Realm Java's io.realm.RealmModel (io.realm:realm-android-library).
package io.realm;

public interface RealmModel {
}
