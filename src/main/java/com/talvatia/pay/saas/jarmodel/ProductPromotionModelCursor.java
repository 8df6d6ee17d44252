/*
 * Writes ProductPromotionModel objects into ObjectBox. put sends the four string properties in one
 * native collect call, then the two long properties, check and the id in a second call. It then
 * copies the id the store assigns back onto the entity. Property ids are looked up once from
 * ProductPromotionModel_, and only these seven properties plus the id are written; the other
 * fields parseWithJSON derives are not stored.
 */
package com.talvatia.pay.saas.jarmodel;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "ProductPromotionModel".
 */
public final class ProductPromotionModelCursor extends Cursor<ProductPromotionModel> {
    @Internal
    static final class Factory implements CursorFactory<ProductPromotionModel> {
        @Override
        public Cursor<ProductPromotionModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ProductPromotionModelCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final ProductPromotionModel_.ProductPromotionModelIdGetter ID_GETTER = ProductPromotionModel_.__ID_GETTER;


    /**
     * Cached from the id field of each Property in ProductPromotionModel_, so these values follow
     * that class's property ids, not the property order.
     */
    private static final int __ID_goodsId = ProductPromotionModel_.goodsId.id;
    private static final int __ID_recUpdTm = ProductPromotionModel_.recUpdTm.id;
    private static final int __ID_promotionId = ProductPromotionModel_.promotionId.id;
    private static final int __ID_promotionType = ProductPromotionModel_.promotionType.id;
    private static final int __ID_promotionMemo = ProductPromotionModel_.promotionMemo.id;
    private static final int __ID_json = ProductPromotionModel_.json.id;
    private static final int __ID_check = ProductPromotionModel_.check.id;

    public ProductPromotionModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ProductPromotionModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ProductPromotionModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its database. Key must be null or zero to insert and non-zero to update an existing entity.
     *
     * @return The ID of the object within its database.
     */
    @Override
    public final long put(ProductPromotionModel entity) {
        String recUpdTm = entity.getRecUpdTm();
        // A property id of 0 makes collect400000 skip that slot, so a null string is left out
        // rather than written.
        int __id3 = recUpdTm != null ? __ID_recUpdTm : 0;
        String promotionType = entity.getPromotionType();
        int __id5 = promotionType != null ? __ID_promotionType : 0;
        String promotionMemo = entity.getPromotionMemo();
        int __id6 = promotionMemo != null ? __ID_promotionMemo : 0;
        String json = entity.getJson();
        int __id7 = json != null ? __ID_json : 0;

        // PUT_FLAG_FIRST with key 0 opens the put. The following call must carry PUT_FLAG_COMPLETE
        // and the entity id to finish it, so the two calls cannot be reordered.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id3, recUpdTm, __id5, promotionType, __id6, promotionMemo, __id7, json);

        // An entity id of 0 inserts a new object and gets a fresh id back, and a non-zero id
        // updates that object. check goes in as 1 or 0, and the trailing 0, 0 fills the unused
        // fourth slot.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_goodsId, entity.getGoodsId(), __ID_promotionId, entity.getPromotionId(), __ID_check, entity.check ? 1 : 0, 0, 0);
        entity.setId(__assignedId);

        return __assignedId;
    }
}
