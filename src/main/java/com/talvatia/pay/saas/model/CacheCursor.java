/*
 * Writes Cache objects into an ObjectBox store in a single native call holding the key string and
 * the data bytes, then stores the returned id on the object. The nested Factory lets the store
 * build this cursor for each transaction.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

@SuppressWarnings("unused")
public final class CacheCursor extends Cursor<Cache> {
    private static final Cache_.CacheIdGetter ID_GETTER = Cache_.__ID_GETTER;

    private static final int __ID_key = Cache_.key.id;
    private static final int __ID_data = Cache_.data.id;

    public CacheCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Cache_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Cache entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Cache entity) {
        String key = entity.getKey();
        // A property id of 0 makes the native call skip that slot, so a null key or null data is
        // not written.
        int __id1 = key != null ? __ID_key : 0;
        byte[] data = entity.getData();
        int __id2 = data != null ? __ID_data : 0;

        // Flag 3 opens and completes the put in one call; an mId of 0 gets a new id, and any other
        // mId replaces that record.
        long mId = collect313311(
                this.cursor, entity.getMId(), 3,
                __id1, key,
                0, null,
                0, null,
                __id2, data,
                0, 0L,
                0, 0L,
                0, 0L,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0
        );
        // Keeps the object's id in step with the store so the next put updates the same record.
        entity.setMId(mId);
        return mId;
    }

    static final class Factory implements CursorFactory<Cache> {
        @Override
        public Cursor<Cache> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CacheCursor(tx, cursor, boxStore);
        }
    }
}
