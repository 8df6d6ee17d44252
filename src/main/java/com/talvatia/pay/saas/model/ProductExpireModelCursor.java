/*
 * ObjectBox cursor that writes ProductExpireModel entities. put sends the id, the json string and
 * goodsId to the native store and copies the id the store assigns back onto the entity. The nested
 * factory lets ProductExpireModel_ create these cursors for a given transaction.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for ProductExpireModel
 *
 * @see Cursor
 */
public final class ProductExpireModelCursor extends Cursor<ProductExpireModel> {
    private final static ProductExpireModel_.ProductExpireModelIdGetter ID_GETTER = ProductExpireModel_.__ID_GETTER;
    private final static int __ID_goodsId = ProductExpireModel_.goodsId.id;
    private final static int __ID_json = ProductExpireModel_.json.id;

    public ProductExpireModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ProductExpireModel_.__INSTANCE, boxStore);
    }
    @Override
    public final long getId(ProductExpireModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ProductExpireModel entity) {
        String json = entity.getJson();
        // A null json passes property id 0, which leaves that slot unused so no string is written.
        int __id3 = json != null ? __ID_json : 0;

        long __assignedId = collect313311(
            cursor, entity.getId(), 3,
            __id3, json, 0, null, 0, null, 0, null,
            __ID_goodsId, entity.getGoodsId(), 0, 0,
            0, 0,  0, 0, 0,  0, 0, 0,
            0, 0,  0, 0);
        // Writing the assigned id back means a new entity with id 0 now carries its stored id, so
        // a later put updates the same record.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<ProductExpireModel> {
        @Override
        public Cursor<ProductExpireModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ProductExpireModelCursor(tx, cursor, boxStore);
        }
    }
}
