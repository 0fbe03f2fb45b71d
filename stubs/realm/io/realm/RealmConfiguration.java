// Stand-in for Realm Java's io.realm.RealmConfiguration (io.realm:realm-android-library): names the
// store. Stores live in memory, one per path (files directory of the context given to Realm.init
// plus the name), so the same path gives the same data for the life of the process.
package io.realm;

import java.io.File;

public class RealmConfiguration {
  final String path;

  RealmConfiguration(String path) {
    this.path = path;
  }

  public String getPath() {
    return path;
  }

  public static class Builder {
    private String name = "default.realm";

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    // Migrations, compaction and threading rules of the file-backed Realm do not apply in memory.
    public Builder deleteRealmIfMigrationNeeded() {
      return this;
    }

    public Builder compactOnLaunch() {
      return this;
    }

    public Builder schemaVersion(long schemaVersion) {
      return this;
    }

    public Builder allowQueriesOnUiThread(boolean allow) {
      return this;
    }

    public Builder allowWritesOnUiThread(boolean allow) {
      return this;
    }

    public RealmConfiguration build() {
      if (Realm.context == null) {
        throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
      }
      return new RealmConfiguration(new File(Realm.context.getFilesDir(), name).getAbsolutePath());
    }
  }
}
