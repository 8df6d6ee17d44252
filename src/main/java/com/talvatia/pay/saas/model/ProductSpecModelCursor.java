/*
 * Writes ProductSpecModel entities into an ObjectBox store. put sends the three string properties
 * and the two long properties with specId as the key, then writes the id the store returns back
 * into the entity, so a new entity learns its assigned id. Property ids come from
 * ProductSpecModel_, and the nested Factory lets the store create this cursor for each
 * transaction.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ProductSpecModelCursor extends Cursor<ProductSpecModel> {
    private static final ProductSpecModel_.ProductSpecModelIdGetter ID_GETTER = ProductSpecModel_.__ID_GETTER;
    private static final int __ID_goodsId = ProductSpecModel_.goodsId.id;
    private static final int __ID_specName = ProductSpecModel_.specName.id;
    private static final int __ID_json = ProductSpecModel_.json.id;
    private static final int __ID_sort = ProductSpecModel_.sort.id;
    private static final int __ID_isRequired = ProductSpecModel_.isRequired.id;

    public ProductSpecModelCursor(Transaction transaction, long rawCursor, BoxStore boxStore) {
        super(transaction, rawCursor, ProductSpecModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ProductSpecModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ProductSpecModel entity) {
        String specName = entity.getSpecName();
        // A null string is passed with property id 0, which marks the slot as unused so that
        // property is not written.
        int __id2 = specName != null ? __ID_specName : 0;
        String json = entity.getJson();
        int __id3 = json != null ? __ID_json : 0;
        String isRequired = entity.getIsRequired();
        int __id6 = isRequired != null ? __ID_isRequired : 0;
        long __assignedId = collect313311(cursor, entity.getSpecId(), 3,
                __id2, specName, __id3, json, __id6, isRequired, 0, null,
                __ID_goodsId, entity.getGoodsId(), __ID_sort, entity.getSort(), 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the id back keeps the entity and the stored row in step; a later put with the
        // same id updates that row.
        entity.setSpecId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<ProductSpecModel> {
        @Override
        public Cursor<ProductSpecModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ProductSpecModelCursor(tx, cursor, boxStore);
        }
    }
}
