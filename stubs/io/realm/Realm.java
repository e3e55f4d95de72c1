// Stand-in for io.realm.Realm (Realm Java): served, but it cannot run on the JVM (an Android native
// library plus a bytecode transformer). A small in-memory object store: each configuration name
// has its own rows per model class; copyToRealm stores a copy (fields copied by reflection,
// RealmObject and RealmList values copied in depth), copyFromRealm hands back detached copies.
package io.realm;

import android.content.Context;

import io.realm.annotations.Ignore;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class Realm implements Closeable {

    private static final Map<String, Realm> sStores = new HashMap<>();
    private static RealmConfiguration sDefaultConfiguration;

    private final Map<Class<?>, List<RealmObject>> mRows = new HashMap<>();
    private final ReentrantLock mWriteLock = new ReentrantLock();

    private Realm() {
    }

    /** No native library to load; sets the default configuration if none was set yet. */
    public static synchronized void init(Context context) {
        if (sDefaultConfiguration == null) {
            sDefaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        sDefaultConfiguration = configuration;
    }

    /** All instances of one configuration share the same rows, as they share one file on a device. */
    public static synchronized Realm getDefaultInstance() {
        if (sDefaultConfiguration == null) {
            throw new IllegalStateException("Call Realm.init(Context) before using Realm.");
        }
        Realm realm = sStores.get(sDefaultConfiguration.getName());
        if (realm == null) {
            realm = new Realm();
            sStores.put(sDefaultConfiguration.getName(), realm);
        }
        return realm;
    }

    /** One write transaction at a time; another thread waits here until the first commits. */
    public void beginTransaction() {
        mWriteLock.lock();
    }

    public void commitTransaction() {
        mWriteLock.unlock();
    }

    @Override
    public void close() {
    }

    public synchronized <E extends RealmObject> E copyToRealm(E object) {
        @SuppressWarnings("unchecked")
        E managed = (E) copy(object);
        rowsOf(object.getClass()).add(managed);
        managed.mRealm = this;
        return managed;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyFromRealm(E object) {
        return (E) copy(object);
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyFromRealm(object));
        }
        return copies;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(snapshot(clazz));
    }

    /** Removes every object of every model class. */
    public synchronized void deleteAll() {
        for (List<RealmObject> rows : mRows.values()) {
            for (RealmObject row : rows) {
                row.mRealm = null;
            }
            rows.clear();
        }
    }

    synchronized void delete(RealmObject object) {
        rowsOf(object.getClass()).removeIf(row -> row == object);
        object.mRealm = null;
    }

    synchronized <E extends RealmObject> List<E> snapshot(Class<E> clazz) {
        List<E> rows = new ArrayList<>();
        for (RealmObject row : rowsOf(clazz)) {
            rows.add(clazz.cast(row));
        }
        return rows;
    }

    private List<RealmObject> rowsOf(Class<?> clazz) {
        List<RealmObject> rows = mRows.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            mRows.put(clazz, rows);
        }
        return rows;
    }

    /** Static, transient and @Ignore fields are not stored, as in Realm; they read as defaults. */
    private static Object copy(Object value) {
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(copy(element));
            }
            return list;
        }
        if (!(value instanceof RealmObject)) {
            return value;
        }
        try {
            Constructor<?> constructor = value.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            Object copy = constructor.newInstance();
            for (Class<?> c = value.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                            || field.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    field.setAccessible(true);
                    field.set(copy, copy(field.get(value)));
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot copy " + value.getClass().getName(), e);
        }
    }
}
