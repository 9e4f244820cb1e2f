// Stand-in for Realm Java (io.realm:realm-android-library), whose native store loads only on an
// Android device. Written from this app's callers; no model implements it here.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
