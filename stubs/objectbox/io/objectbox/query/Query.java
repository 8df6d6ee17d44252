// Stand-in for ObjectBox on machines where its native library does not load (see pom.xml, profile objectbox-standin).
package io.objectbox.query;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** Runs its conditions over the box's current rows each time; results are new instances (Box.get). */
public class Query<T> {
    private final Box<T> box;
    private final List<QueryBuilder.Condition> conditions;
    private final Comparator<Map.Entry<Long, Map<Integer, Object>>> order;

    Query(Box<T> box, List<QueryBuilder.Condition> conditions,
          Comparator<Map.Entry<Long, Map<Integer, Object>>> order) {
        this.box = box;
        this.conditions = conditions;
        this.order = order;
    }

    /** Ids of the matching objects in result order; call holding the store's lock. */
    private List<Long> matches() {
        List<Map.Entry<Long, Map<Integer, Object>>> rows = new ArrayList<>();
        for (Map.Entry<Long, Map<Integer, Object>> row : box.internalRows().entrySet()) {
            boolean match = true;
            for (QueryBuilder.Condition condition : conditions) {
                if (!condition.test(row.getKey(), row.getValue())) {
                    match = false;
                    break;
                }
            }
            if (match) rows.add(row);
        }
        if (order != null) rows.sort(order); // stable: ties stay ordered by id
        List<Long> ids = new ArrayList<>(rows.size());
        for (Map.Entry<Long, Map<Integer, Object>> row : rows) ids.add(row.getKey());
        return ids;
    }

    public List<T> find() {
        return find(0, 0);
    }

    /** limit 0: no limit. */
    public List<T> find(long offset, long limit) {
        synchronized (box.getStore()) {
            List<Long> ids = matches();
            List<T> result = new ArrayList<>();
            for (long i = Math.max(offset, 0); i < ids.size() && (limit <= 0 || result.size() < limit); i++) {
                result.add(box.get(ids.get((int) i)));
            }
            return result;
        }
    }

    public T findFirst() {
        synchronized (box.getStore()) {
            List<Long> ids = matches();
            return ids.isEmpty() ? null : box.get(ids.get(0));
        }
    }

    public long[] findIds() {
        synchronized (box.getStore()) {
            return matches().stream().mapToLong(Long::longValue).toArray();
        }
    }

    public long count() {
        synchronized (box.getStore()) {
            return matches().size();
        }
    }

    public long remove() {
        synchronized (box.getStore()) {
            long[] ids = findIds();
            box.remove(ids);
            return ids.length;
        }
    }
}
