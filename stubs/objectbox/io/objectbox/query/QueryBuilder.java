// Stand-in for ObjectBox on machines where its native library does not load (see pom.xml, profile objectbox-standin).
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Conditions are ANDed; or() joins the last condition with the next one, left to right, as in
 * ObjectBox. They test the stored values (what the cursor wrote, converters applied); a missing (null)
 * value matches no condition. The two-argument String conditions ignore case (ObjectBox 2.x default).
 * order()/orderDesc() sort strings ignoring case, nulls first, ties by id.
 */
public class QueryBuilder<T> {
    public enum StringOrder {
        CASE_INSENSITIVE,
        CASE_SENSITIVE
    }

    interface Condition {
        boolean test(long id, Map<Integer, Object> row);
    }

    private interface StringTest {
        boolean test(String value, String x);
    }

    private final Box<T> box;
    private final List<Condition> conditions = new ArrayList<>();
    private Comparator<Map.Entry<Long, Map<Integer, Object>>> order;
    private boolean orPending;
    private boolean closed;

    /**
     * storeHandle and entityName are ignored in this stub, while ObjectBox creates a native query
     * builder from them.
     */
    public QueryBuilder(Box<T> box, long storeHandle, String entityName) {
        this.box = box;
    }

    private void verifyHandle() {
        if (closed) throw new IllegalStateException("This QueryBuilder has already been closed. Please use a new instance.");
    }

    public Query<T> build() {
        verifyHandle();
        if (orPending) throw new IllegalStateException("Incomplete logic condition. Use or()/and() between two conditions only.");
        closed = true;
        // The conditions are copied and run in Java against the box's rows on each Query call,
        // while ObjectBox compiles them into a native query.
        return new Query<>(box, new ArrayList<>(conditions), order);
    }

    public QueryBuilder<T> or() {
        verifyHandle();
        if (conditions.isEmpty()) throw new IllegalStateException("No previous condition. Use operators like and() and or() only between two conditions.");
        if (orPending) throw new IllegalStateException("Another operator is pending. Use operators like and() and or() only between two conditions.");
        orPending = true;
        return this;
    }

    private QueryBuilder<T> add(Property<T> property, Predicate<Object> test) {
        verifyHandle();
        Condition condition = (id, row) -> {
            Object value = property.isId ? Long.valueOf(id) : row.get(property.id);
            return value != null && test.test(value);
        };
        if (orPending) {
            Condition last = conditions.remove(conditions.size() - 1);
            Condition next = condition;
            condition = (id, row) -> last.test(id, row) || next.test(id, row);
            orPending = false;
        }
        conditions.add(condition);
        return this;
    }

    /** Compares a stored number with x: integers exactly, floating point values as double. */
    private static int compare(Object value, long x) {
        return value instanceof Long ? Long.compare((Long) value, x) : Double.compare(((Number) value).doubleValue(), x);
    }

    /** Like ObjectBox, conditions must fit the property type (else IllegalArgumentException). */
    private QueryBuilder<T> number(Property<T> property, Predicate<Object> test) {
        Class<?> t = property.type;
        if (!(t == long.class || t == Long.class || t == int.class || t == Integer.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == char.class || t == Character.class
                || t == boolean.class || t == Boolean.class || t == Date.class)) {
            throw new IllegalArgumentException("Property is not a integer scalar type: " + t.getSimpleName());
        }
        return add(property, v -> v instanceof Number && test.test(v));
    }

    private void checkString(Property<T> property) {
        if (property.type != String.class) {
            throw new IllegalArgumentException("Property is not a String type: " + property.type.getSimpleName());
        }
    }

    private static String fold(String s, StringOrder order) {
        return order == StringOrder.CASE_SENSITIVE ? s : s.toLowerCase(Locale.ROOT);
    }

    private QueryBuilder<T> string(Property<T> property, String x, StringOrder order, StringTest test) {
        checkString(property);
        return add(property, v -> v instanceof String && x != null && test.test(fold((String) v, order), fold(x, order)));
    }

    // ---- conditions the app uses ----

    public QueryBuilder<T> equal(Property<T> property, long value) {
        return number(property, v -> compare(v, value) == 0);
    }

    public QueryBuilder<T> equal(Property<T> property, boolean value) {
        return equal(property, value ? 1 : 0);
    }

    public QueryBuilder<T> less(Property<T> property, long value) {
        return number(property, v -> compare(v, value) < 0);
    }

    public QueryBuilder<T> less(Property<T> property, Date value) {
        return less(property, value.getTime());
    }

    public QueryBuilder<T> greater(Property<T> property, long value) {
        return number(property, v -> compare(v, value) > 0);
    }

    public QueryBuilder<T> between(Property<T> property, Date value1, Date value2) {
        long from = value1.getTime();
        long to = value2.getTime();
        return number(property, v -> compare(v, from) >= 0 && compare(v, to) <= 0);
    }

    public QueryBuilder<T> in(Property<T> property, long[] values) {
        return number(property, v -> contains(values, v));
    }

    public QueryBuilder<T> in(Property<T> property, int[] values) {
        long[] longs = new long[values.length];
        for (int i = 0; i < values.length; i++) longs[i] = values[i];
        return in(property, longs);
    }

    public QueryBuilder<T> notIn(Property<T> property, long[] values) {
        return number(property, v -> !contains(values, v));
    }

    private static boolean contains(long[] values, Object v) {
        for (long x : values) if (compare(v, x) == 0) return true;
        return false;
    }

    public QueryBuilder<T> equal(Property<T> property, String value) {
        return equal(property, value, StringOrder.CASE_INSENSITIVE);
    }

    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder order) {
        return string(property, value, order, String::equals);
    }

    public QueryBuilder<T> notEqual(Property<T> property, String value) {
        return string(property, value, StringOrder.CASE_INSENSITIVE, (v, x) -> !v.equals(x));
    }

    public QueryBuilder<T> contains(Property<T> property, String value) {
        return contains(property, value, StringOrder.CASE_INSENSITIVE);
    }

    public QueryBuilder<T> contains(Property<T> property, String value, StringOrder order) {
        return string(property, value, order, String::contains);
    }

    public QueryBuilder<T> startsWith(Property<T> property, String value) {
        return string(property, value, StringOrder.CASE_INSENSITIVE, String::startsWith);
    }

    public QueryBuilder<T> less(Property<T> property, String value) {
        return string(property, value, StringOrder.CASE_INSENSITIVE, (v, x) -> v.compareTo(x) < 0);
    }

    public QueryBuilder<T> greater(Property<T> property, String value) {
        return string(property, value, StringOrder.CASE_INSENSITIVE, (v, x) -> v.compareTo(x) > 0);
    }

    public QueryBuilder<T> in(Property<T> property, String[] values) {
        checkString(property);
        return add(property, v -> {
            if (!(v instanceof String)) return false;
            for (String x : values) if (x != null && ((String) v).equalsIgnoreCase(x)) return true;
            return false;
        });
    }

    // ---- order ----

    public QueryBuilder<T> order(Property<T> property) {
        return order(property, false);
    }

    public QueryBuilder<T> orderDesc(Property<T> property) {
        return order(property, true);
    }

    private QueryBuilder<T> order(Property<T> property, boolean descending) {
        verifyHandle();
        if (orPending) throw new IllegalStateException("An operator is pending. Use operators like and() and or() only between two conditions.");
        Comparator<Map.Entry<Long, Map<Integer, Object>>> next = (a, b) -> compareForOrder(
                property.isId ? a.getKey() : a.getValue().get(property.id),
                property.isId ? b.getKey() : b.getValue().get(property.id), descending);
        order = order == null ? next : order.thenComparing(next);
        return this;
    }

    private static int compareForOrder(Object a, Object b, boolean descending) {
        if (a == null || b == null) return a == b ? 0 : a == null ? -1 : 1; // nulls first either way
        int result;
        if (a instanceof String && b instanceof String) {
            result = ((String) a).compareToIgnoreCase((String) b);
        } else if (a instanceof Long && b instanceof Long) {
            result = Long.compare((Long) a, (Long) b);
        } else if (a instanceof Number && b instanceof Number) {
            result = Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        } else {
            result = 0;
        }
        return descending ? -result : result;
    }
}
