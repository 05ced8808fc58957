// Stand-in for io.realm.Realm: one in-memory store per process, with the calls the app makes.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.Closeable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class Realm implements Closeable {
    // Rows of each model class; stored rows are the managed objects handed out by queries.
    static final Map<Class<?>, List<RealmObject>> TABLES = new HashMap<>();
    private static final Set<Class<?>> DIRTY = new HashSet<>();
    private static final Set<RealmResults<?>> LIVE = Collections.newSetFromMap(new IdentityHashMap<>());

    public interface Transaction {
        void execute(Realm realm);
    }

    // A new process starts with an empty store and no listeners.
    public static void init(Context context) {
        synchronized (TABLES) {
            TABLES.clear();
        }
        synchronized (LIVE) {
            LIVE.clear();
        }
    }

    // The in-memory store has no file or schema to configure.
    public static void setDefaultConfiguration(RealmConfiguration configuration) {
    }

    /**
     * Any thread may use any instance here, while Realm confines each instance to the thread that
     * opened it and throws elsewhere.
     */
    public static Realm getDefaultInstance() {
        return new Realm();
    }

    // Change listeners of results made through this instance stop with it.
    @Override
    public void close() {
        synchronized (LIVE) {
            LIVE.removeIf(r -> r.realm == this);
        }
    }

    /**
     * Changes made before an exception in the transaction stay in the store, where Realm cancels
     * the transaction and rolls them back.
     */
    public void executeTransaction(Transaction transaction) {
        Set<Class<?>> changed;
        synchronized (TABLES) {
            DIRTY.clear();
            transaction.execute(this);
            changed = new HashSet<>(DIRTY);
        }
        synchronized (LIVE) {
            for (RealmResults<?> results : LIVE) {
                if (changed.contains(results.query.clazz)) post(results);
            }
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Writes succeed here outside any transaction, where Realm throws IllegalStateException unless
     * a write transaction is open.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        synchronized (TABLES) {
            return store(object);
        }
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> list = new ArrayList<>();
        for (E object : objects) list.add(copyToRealmOrUpdate(object));
        return list;
    }

    public void insertOrUpdate(RealmObject object) {
        copyToRealmOrUpdate(object);
    }

    public <E extends RealmObject> E copyFromRealm(E object) {
        // Unmanaged objects are copied too, where Realm's copyFromRealm throws
        // IllegalArgumentException for them.
        return copy(object, false);
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> list = new ArrayList<>();
        for (E object : objects) list.add(copyFromRealm(object));
        return list;
    }

    public void delete(Class<? extends RealmObject> clazz) {
        synchronized (TABLES) {
            for (RealmObject row : table(clazz)) row.removed = true;
            table(clazz).clear();
            DIRTY.add(clazz);
        }
    }

    void watch(RealmResults<?> results) {
        synchronized (LIVE) {
            LIVE.add(results);
        }
    }

    // Listeners run on the main looper, as for a Realm opened there.
    static void post(RealmResults<?> results) {
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (LIVE) {
                if (!LIVE.contains(results)) return;
            }
            results.changed();
        });
    }

    static List<RealmObject> table(Class<?> clazz) {
        return TABLES.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    static void remove(RealmObject object) {
        synchronized (TABLES) {
            table(object.getClass()).removeIf(row -> row == object);
            object.removed = true;
            DIRTY.add(object.getClass());
        }
    }

    // Upserts on the @PrimaryKey field; linked objects and lists are stored with it.
    private static <E extends RealmObject> E store(E object) {
        if (object.managed) return object;
        Class<?> clazz = object.getClass();
        Field key = null;
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) key = f;
        }
        E row = null;
        try {
            // With no @PrimaryKey field each call adds a new row, where Realm's
            // copyToRealmOrUpdate throws IllegalArgumentException for such a class.
            if (key != null) {
                for (RealmObject r : table(clazz)) {
                    if (Objects.equals(key.get(r), key.get(object))) row = (E) r;
                }
            }
            if (row == null) {
                row = copy(object, true);
                row.managed = true;
                table(clazz).add(row);
            } else {
                fill(object, row, true);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        DIRTY.add(clazz);
        return row;
    }

    private static <E extends RealmObject> E copy(E object, boolean toRealm) {
        try {
            java.lang.reflect.Constructor<? extends RealmObject> c = object.getClass().getDeclaredConstructor();
            c.setAccessible(true);
            E copy = (E) c.newInstance();
            fill(object, copy, toRealm);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void fill(Object from, Object to, boolean toRealm) throws IllegalAccessException {
        for (Field f : fields(from.getClass())) {
            Object value = f.get(from);
            if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object item : (RealmList<?>) value) list.add(link(item, toRealm));
                value = list;
            }
            f.set(to, link(value, toRealm));
        }
    }

    private static Object link(Object value, boolean toRealm) {
        if (!(value instanceof RealmObject)) return value;
        return toRealm ? store((RealmObject) value) : copy((RealmObject) value, false);
    }

    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != RealmObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }
}
