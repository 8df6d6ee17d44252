/*
 * Writes TableCacheModel entities into ObjectBox. put reads each stored field through the getters
 * and passes them to the native collect calls in two steps, keyed by property ids from
 * TableCacheModel_. The id the store returns is set back on the entity. Factory lets the store
 * create this cursor for a transaction.
 */
package com.talvatia.pay.saas.jarmodel;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for TableCacheModel.
 */
@Internal
public final class TableCacheModelCursor extends Cursor<TableCacheModel> {
    /**
     * Property ids are read once from TableCacheModel_, so put passes them without lookups.
     */
    private final static TableCacheModel_.TableCacheModelIdGetter ID_GETTER = TableCacheModel_.__ID_GETTER;
    private final static int __ID_orderNo = TableCacheModel_.orderNo.id;
    private final static int __ID_thirdOrderNo = TableCacheModel_.thirdOrderNo.id;
    private final static int __ID_tableTalvatiaId = TableCacheModel_.tableTalvatiaId.id;
    private final static int __ID_openId = TableCacheModel_.openId.id;
    private final static int __ID_phone = TableCacheModel_.phone.id;
    private final static int __ID_isHeavy = TableCacheModel_.isHeavy.id;
    private final static int __ID_json = TableCacheModel_.json.id;

    public TableCacheModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TableCacheModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(TableCacheModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @noinspection ConstantConditions
     */
    @Override
    public final long put(TableCacheModel entity) {
        // A null string gets property id 0, which makes the collect call skip that value instead
        // of writing it.
        String thirdOrderNo = entity.getThirdOrderNo();
        int __id3 = thirdOrderNo != null ? __ID_thirdOrderNo : 0;
        String tableTalvatiaId = entity.getTableTalvatiaId();
        int __id4 = tableTalvatiaId != null ? __ID_tableTalvatiaId : 0;
        String openId = entity.getOpenId();
        int __id5 = openId != null ? __ID_openId : 0;
        String phone = entity.getPhone();
        int __id6 = phone != null ? __ID_phone : 0;

        // PUT_FLAG_FIRST opens a multi-part put with the four strings; the next call, with
        // PUT_FLAG_COMPLETE, adds json, orderNo and isHeavy and finishes it.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id3, thirdOrderNo, __id4, tableTalvatiaId, __id5, openId, __id6, phone);

        String json = entity.getJson();
        int __id8 = json != null ? __ID_json : 0;

        // isHeavy travels as 1 or 0, and the zero ids fill unused slots.
        long assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id8, json, 0, null, 0, null,
                0, null, __ID_orderNo, entity.getOrderNo(),
                __ID_isHeavy, entity.isHeavy() ? 1 : 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0);
        // Writes back the id the store assigned, so a later put of the same object targets that
        // same id.
        entity.setId(assignedId);
        return assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<TableCacheModel> {
        @Override
        public Cursor<TableCacheModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TableCacheModelCursor(tx, cursor, boxStore);
        }
    }
}
