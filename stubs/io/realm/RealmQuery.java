// Stand-in for io.realm.RealmQuery (Realm Java): Realm cannot run on the JVM (native library).
// Conditions and sort on model fields, read by field name with reflection, over the rows of one
// model class.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {
    private final List<E> rows;
    private final List<Predicate<E>> conditions = new ArrayList<>();
    private Comparator<E> order;

    RealmQuery(List<E> rows) {
        // Rows are fixed when where runs, so these results never update, unlike Realm's live
        // results.
        this.rows = rows;
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        conditions.add(row -> Objects.equals(read(row, fieldName), value));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        // An int or Integer field never matches here, as Objects.equals of an Integer and a Long
        // is false; Realm matches by numeric value.
        conditions.add(row -> Objects.equals(read(row, fieldName), value));
        return this;
    }

    /** A null field value matches no comparison. */
    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        conditions.add(row -> read(row, fieldName) != null && ((Number) read(row, fieldName)).longValue() >= value);
        return this;
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        conditions.add(row -> read(row, fieldName) != null && ((Number) read(row, fieldName)).longValue() <= value);
        return this;
    }

    /** Nulls come first in ascending order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Comparator<E> ascending = Comparator.comparing(row -> (Comparable) read(row, fieldName),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        order = sortOrder == Sort.DESCENDING ? ascending.reversed() : ascending;
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        rows:
        for (E row : rows) {
            for (Predicate<E> condition : conditions) {
                if (!condition.test(row)) {
                    continue rows;
                }
            }
            found.add(row);
        }
        if (order != null) {
            found.sort(order);
        }
        return new RealmResults<>(found);
    }

    /** Returns null when nothing matches. */
    public E findFirst() {
        RealmResults<E> found = findAll();
        return found.isEmpty() ? null : found.get(0);
    }

    private static Object read(Object row, String fieldName) {
        for (Class<?> c = row.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(row);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + fieldName + "'");
    }
}
