// Stand-in for ObjectBox on machines where its native library does not load (see pom.xml, profile objectbox-standin).
package io.objectbox.relation;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.exception.DbDetachedException;
import io.objectbox.internal.IdGetter;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * List of the targets of a standalone relation. Loaded on first access (ordered by target id) through
 * the source's __boxStore, empty while the source has no id. Changes are tracked and written when the
 * source is put: targets with id 0 are put, links are added and removed.
 */
public class ToMany<TARGET> extends AbstractList<TARGET> implements Serializable {
    private final Object entity;
    /**
     * Only standalone relations are handled here, unlike the ObjectBox ToMany, which also serves
     * backlink relations whose links are stored in the targets.
     */
    private final RelationInfo<Object, TARGET> relationInfo;
    private List<TARGET> entities;
    private final List<TARGET> added = new ArrayList<>();
    private final List<TARGET> removed = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public ToMany(Object sourceEntity, RelationInfo<?, TARGET> relationInfo) {
        if (sourceEntity == null) throw new IllegalArgumentException("No source entity given (null)");
        if (relationInfo == null) throw new IllegalArgumentException("No relation info given (null)");
        this.entity = sourceEntity;
        this.relationInfo = (RelationInfo<Object, TARGET>) relationInfo;
    }

    private synchronized List<TARGET> entities() {
        if (entities == null) {
            long id = relationInfo.sourceInfo.getIdGetter().getId(entity);
            if (id == 0) {
                entities = new ArrayList<>();
            } else {
                BoxStore store = boxStore();
                if (store == null) {
                    throw new DbDetachedException("Cannot resolve relation for detached entities, "
                            + "call box.attach(entity) beforehand.");
                }
                entities = new ArrayList<>(store.boxFor(relationInfo.targetInfo.getEntityClass())
                        .getRelationEntities(relationInfo, id));
            }
        }
        return entities;
    }

    private BoxStore boxStore() {
        for (Class<?> c = entity.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("__boxStore");
                field.setAccessible(true);
                return (BoxStore) field.get(entity);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new DbDetachedException("Entity " + entity.getClass().getName() + " has no __boxStore field");
    }

    private static <X> boolean removeSame(List<X> list, Object item) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == item) {
                list.remove(i);
                return true;
            }
        }
        return false;
    }

    private void trackAdd(TARGET target) {
        removeSame(removed, target);
        removeSame(added, target);
        added.add(target);
    }

    private void trackRemove(TARGET target) {
        if (!removeSame(added, target)) removed.add(target);
    }

    @Override
    public TARGET get(int index) {
        return entities().get(index);
    }

    @Override
    public int size() {
        return entities().size();
    }

    @Override
    public synchronized void add(int index, TARGET target) {
        entities().add(index, target);
        trackAdd(target);
        modCount++;
    }

    @Override
    public synchronized TARGET set(int index, TARGET target) {
        TARGET old = entities().set(index, target);
        trackRemove(old);
        trackAdd(target);
        return old;
    }

    @Override
    public synchronized TARGET remove(int index) {
        TARGET old = entities().remove(index);
        trackRemove(old);
        modCount++;
        return old;
    }

    public synchronized boolean internalCheckApplyToDbRequired() {
        return !added.isEmpty() || !removed.isEmpty();
    }

    /** Called by the source's cursor after it stored the source (which therefore has its id). */
    public synchronized void internalApplyToDb(Cursor<?> sourceCursor, Cursor<TARGET> targetCursor) {
        long sourceId = relationInfo.sourceInfo.getIdGetter().getId(entity);
        IdGetter<TARGET> idGetter = relationInfo.targetInfo.getIdGetter();
        List<Long> removeIds = new ArrayList<>();
        for (TARGET target : removed) {
            long id = idGetter.getId(target);
            if (id != 0) removeIds.add(id);
        }
        long[] addIds = new long[added.size()];
        for (int i = 0; i < addIds.length; i++) {
            TARGET target = added.get(i);
            long id = idGetter.getId(target);
            addIds[i] = id != 0 ? id : targetCursor.put(target);
        }
        sourceCursor.modifyRelations(relationInfo.relationId, sourceId,
                removeIds.stream().mapToLong(Long::longValue).toArray(), true);
        sourceCursor.modifyRelations(relationInfo.relationId, sourceId, addIds, false);
        added.clear();
        removed.clear();
    }

    @Override
    public boolean equals(Object other) {
        return this == other;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this);
    }
}
