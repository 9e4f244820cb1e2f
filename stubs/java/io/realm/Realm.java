// Stand-in for Realm Java (io.realm:realm-android-library), whose native store loads only on an
// Android device. Written from this app's callers: rows are kept per model class in one in-memory
// store for the process (like the file on a device, it outlives the Realm instances). One lock
// guards it, and a transaction holds that lock from begin to commit, so a query from another
// thread (SDK callbacks, timers) waits and never sees a half-done write.
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class Realm {
    static final ReentrantLock lock = new ReentrantLock();
    static final Map<Class<?>, List<Object>> tables = new HashMap<>();
    // Bumped on every change, so results know when to read the store again
    static int version;

    public static void init(Context context) {
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    public void beginTransaction() {
        if (!lock.isHeldByCurrentThread()) {
            lock.lock();
        }
    }

    public void commitTransaction() {
        if (lock.isHeldByCurrentThread()) {
            // Rows may have been changed in place through their fields
            version++;
            lock.unlock();
        }
    }

    /**
     * Stores a copy, so later edits to the passed object do not persist; lists are copied too.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealm(E object) {
        lock.lock();
        try {
            E copy = (E) object.getClass().getConstructor().newInstance();
            for (Field field : object.getClass().getFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                Object value = field.get(object);
                if (value instanceof RealmList) {
                    RealmList<Object> list = new RealmList<>();
                    list.addAll((RealmList<?>) value);
                    value = list;
                }
                field.set(copy, value);
            }
            tables.computeIfAbsent(object.getClass(), c -> new ArrayList<>()).add(copy);
            version++;
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        } finally {
            lock.unlock();
        }
    }
}
