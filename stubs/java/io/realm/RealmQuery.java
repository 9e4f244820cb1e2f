// Stand-in for Realm Java (io.realm:realm-android-library), whose native store loads only on an
// Android device. Written from this app's callers: filters and sorts on the models' public fields.
package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {
    final Class<E> clazz;
    /**
     * Keyed by field name, so a second condition on the same field replaces the first, whereas
     * Realm combines both with AND.
     */
    private final Map<String, Object> equalTo = new LinkedHashMap<>();
    private String sortField;

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        equalTo.put(fieldName, value);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        equalTo.put(fieldName, value);
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        // The order argument is ignored in this stub, so rows always sort ascending.
        sortField = fieldName;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    // Called with Realm.lock held
    @SuppressWarnings({"unchecked", "rawtypes"})
    List<E> rows() {
        List<E> rows = new ArrayList<>();
        for (Object row : Realm.tables.getOrDefault(clazz, Collections.emptyList())) {
            boolean matches = true;
            for (Map.Entry<String, Object> condition : equalTo.entrySet()) {
                matches &= Objects.equals(value(row, condition.getKey()), condition.getValue());
            }
            if (matches) {
                rows.add((E) row);
            }
        }
        if (sortField != null) {
            rows.sort(Comparator.comparing(row -> (Comparable) value(row, sortField),
                    Comparator.nullsFirst(Comparator.naturalOrder())));
        }
        return rows;
    }

    private static Object value(Object row, String fieldName) {
        try {
            return row.getClass().getField(fieldName).get(row);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found", e);
        }
    }
}
