// Stand-in for Realm Java (io.realm:realm-android-library), whose native store loads only on an
// Android device. Written from this app's callers; the in-memory store has no schema to migrate.
package io.realm;

public class RealmConfiguration {

    public static class Builder {
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
