// Stand-in for Realm Java (io.realm:realm-android-library), whose native store loads only on an
// Android device. Written from this app's callers: live results that read the store again after
// any change.
package io.realm;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private List<E> rows;
    private int version = -1;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    private List<E> rows() {
        Realm.lock.lock();
        try {
            if (version != Realm.version) {
                rows = query.rows();
                version = Realm.version;
            }
            return rows;
        } finally {
            Realm.lock.unlock();
        }
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return rows().iterator();
    }

    public E first() {
        List<E> rows = rows();
        if (rows.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return rows.get(0);
    }

    /**
     * This stub takes the lock itself and needs no open transaction, unlike Realm, which throws
     * IllegalStateException outside a write transaction.
     */
    public boolean deleteAllFromRealm() {
        Realm.lock.lock();
        try {
            List<E> rows = rows();
            if (rows.isEmpty()) {
                return false;
            }
            Realm.tables.get(query.clazz).removeAll(rows);
            Realm.version++;
            return true;
        } finally {
            Realm.lock.unlock();
        }
    }
}
