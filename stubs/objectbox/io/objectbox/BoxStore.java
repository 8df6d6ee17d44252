// Stand-in for ObjectBox on machines where its native library does not load (see pom.xml, profile objectbox-standin).
package io.objectbox;

import io.objectbox.exception.DbException;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicLong;

/**
 * In-memory store. Objects are kept as the rows the generated cursors write (property id -> value),
 * per entity and id, so reads build new instances like ObjectBox does. The data of a directory
 * outlives close(), as the database files would, for the rest of the JVM's life. One lock (this) guards
 * everything; runInTx rolls back on an exception.
 */
public class BoxStore implements Closeable {
    private static final Map<String, Data> FILES = new HashMap<>();
    private static final Set<String> OPEN = new HashSet<>();
    private static final AtomicLong HANDLES = new AtomicLong();

    static final class Data {
        final Map<String, TreeMap<Long, Map<Integer, Object>>> rows = new HashMap<>(); // entity db name -> id -> row
        final Map<String, Long> lastIds = new HashMap<>();
        final Map<Integer, TreeMap<Long, TreeSet<Long>>> links = new HashMap<>(); // relation id -> source -> targets

        void copyFrom(Data other) {
            rows.clear();
            other.rows.forEach((k, v) -> rows.put(k, new TreeMap<>(v)));
            lastIds.clear();
            lastIds.putAll(other.lastIds);
            links.clear();
            other.links.forEach((k, v) -> {
                TreeMap<Long, TreeSet<Long>> copy = new TreeMap<>();
                v.forEach((source, targets) -> copy.put(source, new TreeSet<>(targets)));
                links.put(k, copy);
            });
        }
    }

    private final String path;
    private final Data data;
    private final Map<Class<?>, EntityInfo<?>> infos = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    private final Set<String> selfAssignableIds = new HashSet<>();
    private final Map<Integer, String[]> relationEnds = new HashMap<>(); // relation id -> {source, target} db name
    private boolean closed;
    private int txDepth;

    BoxStore(BoxStoreBuilder builder) {
        File dir = builder.storeDirectory();
        String canonical;
        try {
            canonical = dir.getCanonicalPath();
        } catch (IOException e) {
            canonical = dir.getAbsolutePath();
        }
        path = canonical;
        Map<Integer, String> namesById = new HashMap<>();
        Map<String, int[]> relationsByEntity = new HashMap<>();
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(builder.model))) {
            for (int i = in.readInt(); i > 0; i--) {
                String name = in.readUTF();
                namesById.put(in.readInt(), name);
                if ((in.readInt() & 128) != 0) selfAssignableIds.add(name); // 128 = ID_SELF_ASSIGNABLE
                int[] relations = new int[in.readInt() * 2];
                for (int r = 0; r < relations.length; r++) relations[r] = in.readInt();
                relationsByEntity.put(name, relations);
            }
        } catch (IOException e) {
            throw new DbException("Model could not be read: " + e);
        }
        relationsByEntity.forEach((source, relations) -> {
            for (int r = 0; r < relations.length; r += 2) {
                relationEnds.put(relations[r], new String[]{source, namesById.get(relations[r + 1])});
            }
        });
        for (EntityInfo<?> info : builder.entityInfoList) {
            if (!namesById.containsValue(info.getDbName())) {
                throw new DbException("Entity " + info.getDbName() + " is not in the model");
            }
            infos.put(info.getEntityClass(), info);
        }
        synchronized (BoxStore.class) {
            if (!OPEN.add(path)) {
                throw new DbException("Another BoxStore is still open for this directory: " + path
                        + ". Hint: for most apps it's recommended to keep a BoxStore for the app's life time.");
            }
            data = FILES.computeIfAbsent(path, k -> new Data());
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            box = new Box<>(this, info(entityClass));
            boxes.put(entityClass, box);
        }
        return box;
    }

    public synchronized void runInTx(Runnable runnable) {
        checkOpen();
        Data before = beginTx();
        boolean done = false;
        try {
            runnable.run();
            done = true;
        } finally {
            endTx(before, done);
        }
    }

    public synchronized void close() {
        if (closed) return;
        closed = true;
        synchronized (BoxStore.class) {
            OPEN.remove(path);
        }
    }

    // ---- used by Box, Cursor (same package) ----

    void checkOpen() {
        if (closed) throw new IllegalStateException("Store is closed");
    }

    private Data beginTx() {
        Data before = null;
        // A rollback here restores a full copy of the directory's data, taken when the outermost
        // transaction begins, instead of discarding a native write transaction; nested calls take
        // no copy of their own and rely on the outermost one.
        if (txDepth++ == 0) {
            before = new Data();
            before.copyFrom(data);
        }
        return before;
    }

    private void endTx(Data before, boolean done) {
        txDepth--;
        if (!done && before != null) data.copyFrom(before);
    }

    @SuppressWarnings("unchecked")
    synchronized <T> EntityInfo<T> info(Class<T> entityClass) {
        EntityInfo<T> info = (EntityInfo<T>) infos.get(entityClass);
        if (info == null) throw new IllegalArgumentException(entityClass + " is not a known entity");
        return info;
    }

    <T> Cursor<T> newCursor(EntityInfo<T> info) {
        long handle = HANDLES.incrementAndGet();
        return info.getCursorFactory().createCursor(new Transaction(this, handle, 0), handle, this);
    }

    TreeMap<Long, Map<Integer, Object>> table(EntityInfo<?> info) {
        return data.rows.computeIfAbsent(info.getDbName(), k -> new TreeMap<>());
    }

    /** Stores a complete row; id 0 takes the next id, like the native put. */
    long write(EntityInfo<?> info, long id, Map<Integer, Object> row) {
        String name = info.getDbName();
        long last = data.lastIds.getOrDefault(name, 0L);
        if (id == 0) {
            id = last + 1;
        } else if (id > last && !selfAssignableIds.contains(name)) {
            throw new IllegalArgumentException("ID is higher or equal to internal ID sequence: " + id + " (vs. "
                    + (last + 1) + "). Use ID 0 (zero) to insert new objects.");
        }
        data.lastIds.put(name, Math.max(last, id));
        table(info).put(id, row);
        return id;
    }

    boolean delete(EntityInfo<?> info, long id) {
        if (table(info).remove(id) == null) return false;
        String name = info.getDbName();
        relationEnds.forEach((relationId, ends) -> {
            TreeMap<Long, TreeSet<Long>> links = data.links.get(relationId);
            if (links == null) return;
            if (name.equals(ends[0])) links.remove(id);
            if (name.equals(ends[1])) links.values().forEach(targets -> targets.remove(id));
        });
        return true;
    }

    void modifyRelations(int relationId, long sourceId, long[] targetIds, boolean remove) {
        TreeSet<Long> targets = data.links.computeIfAbsent(relationId, k -> new TreeMap<>())
                .computeIfAbsent(sourceId, k -> new TreeSet<>());
        for (long targetId : targetIds) {
            if (remove) targets.remove(targetId);
            else targets.add(targetId);
        }
    }

    long[] relationTargets(int relationId, long sourceId) {
        TreeMap<Long, TreeSet<Long>> links = data.links.get(relationId);
        TreeSet<Long> targets = links != null ? links.get(sourceId) : null;
        return targets == null ? new long[0] : targets.stream().mapToLong(Long::longValue).toArray();
    }
}
