// Stand-in for Realm Java's io.realm.Case (io.realm:realm-android-library).
package io.realm;

public enum Case {
  SENSITIVE,
  INSENSITIVE
}
