// Stand-in for Realm Java (io.realm:realm-android-library), whose native store loads only on an
// Android device. Written from this app's callers.
package io.realm;

public enum Sort {
    ASCENDING
}
