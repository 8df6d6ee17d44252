// Stand-in for ObjectBox on machines where its native library does not load (see pom.xml, profile objectbox-standin).
package io.objectbox;

import io.objectbox.converter.PropertyConverter;
import io.objectbox.exception.DbException;
import io.objectbox.query.QueryBuilder;
import io.objectbox.relation.RelationInfo;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;

/**
 * put() runs the entity's generated cursor, which hands its values to Cursor.collect*; get() makes a
 * new instance (no-arg constructor) and sets every property field by reflection, through the
 * property's converter where it has one, and __boxStore like ObjectBox does.
 */
public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;
    private final Map<String, Field> fields = new HashMap<>();
    private final Map<Property<T>, PropertyConverter<Object, Object>> converters = new HashMap<>();

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
    }

    public BoxStore getStore() {
        return store;
    }

    /**
     * Empty here: the stub keeps no per-thread reader cursors, whereas ObjectBox uses this call to
     * release the calling thread's cached read resources.
     */
    public void closeThreadResources() {
    }

    public T get(long id) {
        // Reads take the same store lock as writes, so readers wait for each other and for any
        // running transaction, unlike ObjectBox, where reads run alongside a write.
        synchronized (store) {
            store.checkOpen();
            Map<Integer, Object> row = store.table(info).get(id);
            return row == null ? null : read(id, row);
        }
    }

    public List<T> getAll() {
        synchronized (store) {
            store.checkOpen();
            List<T> list = new ArrayList<>();
            store.table(info).forEach((id, row) -> list.add(read(id, row)));
            return list;
        }
    }

    public long count() {
        synchronized (store) {
            store.checkOpen();
            return store.table(info).size();
        }
    }

    public long put(T entity) {
        synchronized (store) {
            store.checkOpen();
            Cursor<T> cursor = store.newCursor(info);
            try {
                return cursor.put(entity);
            } finally {
                cursor.close();
            }
        }
    }

    public void put(Collection<T> entities) {
        if (entities == null || entities.isEmpty()) return;
        store.runInTx(() -> {
            for (T entity : entities) put(entity);
        });
    }

    public boolean remove(long id) {
        synchronized (store) {
            store.checkOpen();
            return store.delete(info, id);
        }
    }

    public void remove(long... ids) {
        if (ids == null) return;
        synchronized (store) {
            store.checkOpen();
            for (long id : ids) store.delete(info, id);
        }
    }

    public boolean remove(T entity) {
        return remove(info.getIdGetter().getId(entity));
    }

    public void remove(Collection<T> entities) {
        if (entities == null) return;
        synchronized (store) {
            store.checkOpen();
            for (T entity : entities) store.delete(info, info.getIdGetter().getId(entity));
        }
    }

    public void removeAll() {
        synchronized (store) {
            store.checkOpen();
            for (Long id : new ArrayList<>(store.table(info).keySet())) store.delete(info, id);
        }
    }

    public QueryBuilder<T> query() {
        store.checkOpen();
        return new QueryBuilder<>(this, 0, info.getDbName());
    }

    /** Targets of a standalone relation of the given source object, ordered by id (used by ToMany). */
    public List<T> getRelationEntities(RelationInfo<?, T> relationInfo, long id) {
        synchronized (store) {
            store.checkOpen();
            List<T> list = new ArrayList<>();
            for (long targetId : store.relationTargets(relationInfo.relationId, id)) {
                T target = get(targetId);
                if (target != null) list.add(target);
            }
            return list;
        }
    }

    /**
     * Not ObjectBox API: the stored rows (id -> property id -> value) for Query; call it holding the
     * store's lock (synchronized on getStore()).
     */
    public SortedMap<Long, Map<Integer, Object>> internalRows() {
        store.checkOpen();
        return Collections.unmodifiableSortedMap(store.table(info));
    }

    // ---- reading rows back into objects ----

    private T read(long id, Map<Integer, Object> row) {
        Class<T> entityClass = info.getEntityClass();
        T entity;
        try {
            // Only a no-arg constructor is used, so an entity that offers just an all-properties
            // constructor fails here with DbException, while ObjectBox can build it through that
            // constructor.
            Constructor<T> constructor = entityClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            entity = constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new DbException("Entity is expected to have a no-arg constructor: " + entityClass.getName());
        } catch (ReflectiveOperationException e) {
            throw new DbException("Entity creation failed: " + entityClass.getName() + ": " + e);
        }
        try {
            for (Property<T> property : info.getAllProperties()) {
                Field field = field(property.name);
                if (field == null) continue;
                Object value = property.isId ? Long.valueOf(id) : row.get(property.id);
                if (property.converterClass != null) {
                    Object dbValue = value == null ? null : coerce(property.type, value);
                    field.set(entity, converter(property).convertToEntityProperty(dbValue));
                } else if (value == null) {
                    field.set(entity, field.getType().isPrimitive() ? Array.get(Array.newInstance(field.getType(), 1), 0) : null);
                } else {
                    field.set(entity, coerce(field.getType(), value));
                }
            }
            Field boxStoreField = field("__boxStore");
            if (boxStoreField != null) boxStoreField.set(entity, store);
        } catch (IllegalAccessException e) {
            throw new DbException("Could not set a field of " + entityClass.getName() + ": " + e);
        }
        return entity;
    }

    private Field field(String name) {
        if (fields.containsKey(name)) return fields.get(name);
        Field found = null;
        for (Class<?> c = info.getEntityClass(); c != null && found == null; c = c.getSuperclass()) {
            try {
                found = c.getDeclaredField(name);
                found.setAccessible(true);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        fields.put(name, found);
        return found;
    }

    @SuppressWarnings("unchecked")
    private PropertyConverter<Object, Object> converter(Property<T> property) {
        return converters.computeIfAbsent(property, p -> {
            try {
                Constructor<?> constructor = p.converterClass.getDeclaredConstructor();
                constructor.setAccessible(true);
                return (PropertyConverter<Object, Object>) constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new DbException("Could not create converter " + p.converterClass.getName() + ": " + e);
            }
        });
    }

    /** Stored values are Long (integers, booleans as 1/0, dates as ms), Float, Double, String or byte[]. */
    private static Object coerce(Class<?> type, Object value) {
        if (!(value instanceof Number)) return value instanceof byte[] ? ((byte[]) value).clone() : value;
        Number n = (Number) value;
        if (type == boolean.class || type == Boolean.class) return n.longValue() != 0;
        if (type == long.class || type == Long.class) return n.longValue();
        if (type == int.class || type == Integer.class) return n.intValue();
        if (type == short.class || type == Short.class) return n.shortValue();
        if (type == byte.class || type == Byte.class) return n.byteValue();
        if (type == char.class || type == Character.class) return (char) n.intValue();
        if (type == float.class || type == Float.class) return n.floatValue();
        if (type == double.class || type == Double.class) return n.doubleValue();
        if (type == Date.class) return new Date(n.longValue());
        return value;
    }
}
