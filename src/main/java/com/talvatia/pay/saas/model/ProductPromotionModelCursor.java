/*
 * Writes ProductPromotionModel objects into the ObjectBox store, using the property ids defined in
 * ProductPromotionModel_. put sends the four String properties in a first collect call, then the
 * two long properties and the object's id in a final call that completes the record and returns
 * its id. That id is then stored back in the object. The nested Factory is what
 * ProductPromotionModel_ hands to ObjectBox to build this cursor for a transaction.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ProductPromotionModelCursor extends Cursor<ProductPromotionModel> {
    private final static ProductPromotionModel_.ProductPromotionModelIdGetter ID_GETTER = ProductPromotionModel_.__ID_GETTER;
    private final static int __ID_goodsId = ProductPromotionModel_.goodsId.id;
    private final static int __ID_recUpdTm = ProductPromotionModel_.recUpdTm.id;
    private final static int __ID_promotionId = ProductPromotionModel_.promotionId.id;
    private final static int __ID_promotionType = ProductPromotionModel_.promotionType.id;
    private final static int __ID_promotionMemo = ProductPromotionModel_.promotionMemo.id;
    private final static int __ID_json = ProductPromotionModel_.json.id;

    public ProductPromotionModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ProductPromotionModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ProductPromotionModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ProductPromotionModel entity) {
        // A property id of 0 tells the collect call to skip that slot, so a null string is left
        // out of the record instead of being stored.
        int __id7 = entity.getRecUpdTm() != null ? __ID_recUpdTm : 0;
        int __id4 = entity.getPromotionType() != null ? __ID_promotionType : 0;
        int __id5 = entity.getPromotionMemo() != null ? __ID_promotionMemo : 0;
        int __id8 = entity.getJson() != null ? __ID_json : 0;

        // PUT_FLAG_FIRST opens the record and PUT_FLAG_COMPLETE on the next call closes it, so
        // this call must come first; the trailing zero pairs in the next call fill unused long
        // slots.
        collect400000(this.cursor, 0, PUT_FLAG_FIRST, __id7, entity.getRecUpdTm(), __id4, entity.getPromotionType(), __id5, entity.getPromotionMemo(), __id8, entity.getJson());
        long __assignedId1 = collect004000(this.cursor, entity.getId(), PUT_FLAG_COMPLETE, __ID_goodsId, entity.getGoodsId(), __ID_promotionId, entity.getPromotionId(), 0, 0, 0, 0);
        // An entity id of 0 asks ObjectBox for a new id; writing the returned id back makes a
        // later put of the same object update its record rather than insert another.
        entity.setId(__assignedId1);

        return __assignedId1;
    }

    static final class Factory implements CursorFactory<ProductPromotionModel> {
        @Override
        public Cursor<ProductPromotionModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ProductPromotionModelCursor(tx, cursor, boxStore);
        }
    }
}
