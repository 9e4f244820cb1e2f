// Stand-in for Realm Java (io.realm:realm-android-library), whose native store loads only on an
// Android device. Written from this app's callers: an unmanaged list.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
