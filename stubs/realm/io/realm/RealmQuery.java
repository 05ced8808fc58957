// Stand-in for io.realm.RealmQuery: matches stored rows by field values.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    final Class<E> clazz;
    private final List<String> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return match(field, value);
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return match(field, value);
    }

    /**
     * Field names are not checked here; an unknown one throws only when a stored row is compared,
     * so it passes on an empty table, while Realm's equalTo throws at once.
     */
    private RealmQuery<E> match(String field, Object value) {
        fields.add(field);
        values.add(value);
        return this;
    }

    public E findFirst() {
        List<E> rows = rows();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, this);
    }

    // The first load reaches the change listeners, as an async query's completion does.
    public RealmResults<E> findAllAsync() {
        RealmResults<E> results = findAll();
        Realm.post(results);
        return results;
    }

    public Number max(String field) {
        Number max = null;
        for (E row : rows()) {
            Number n = (Number) get(row, field);
            if (n != null && (max == null || n.doubleValue() > max.doubleValue())) max = n;
        }
        if (max == null) return null;
        return max instanceof Double || max instanceof Float ? (Number) max.doubleValue() : (Number) max.longValue();
    }

    List<E> rows() {
        List<E> rows = new ArrayList<>();
        synchronized (Realm.TABLES) {
            next:
            for (RealmObject row : Realm.table(clazz)) {
                for (int i = 0; i < fields.size(); i++) {
                    // Objects.equals compares boxed values, so an Integer never matches a long
                    // field's Long, though Realm matches across integer sizes.
                    if (!Objects.equals(get(row, fields.get(i)), values.get(i))) continue next;
                }
                rows.add(clazz.cast(row));
            }
        }
        return rows;
    }

    private static Object get(Object row, String name) {
        try {
            for (Field f : Realm.fields(row.getClass())) {
                if (f.getName().equals(name)) return f.get(row);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException("No field " + name + " in " + row.getClass().getSimpleName());
    }
}
