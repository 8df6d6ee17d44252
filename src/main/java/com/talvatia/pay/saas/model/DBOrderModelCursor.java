/*
 * ObjectBox cursor that writes DBOrderModel entities. put gathers the four string properties in
 * one collect call. A second call then writes the numeric properties with the entity id and
 * returns the stored id, which is written back onto the entity. Property ids are read once from
 * the DBOrderModel_ metadata, and the nested Factory lets that metadata create cursors.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DBOrderModel.
 */
@SuppressWarnings("unused")
public final class DBOrderModelCursor extends Cursor<DBOrderModel> {

    @Override
    public final long getId(DBOrderModel entity) {
        // Delegates to the shared id getter, which reads the public id field directly.
        return ID_GETTER.getId(entity);
    }

    public DBOrderModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DBOrderModel_.__INSTANCE, boxStore);
    }

    /**
     * Puts all property values, stores the resulting id on the entity and returns it.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final long put(DBOrderModel entity) {
            // getName may fill an empty name from id+1 and cache it. For a new entity, where id is
            // 0, the empty name is stored as it is.
            String name = entity.getName();
        // A property id of 0 tells collect to skip the slot, so null strings are left unwritten
        // instead of stored.
        int idName = name != null ? __ID_name : 0;
            String cashier = entity.getCashier();
        int idCashier = cashier != null ? __ID_cashier : 0;
            String tableTermId = entity.getTableTermId();
        int idTableTermId = tableTermId != null ? __ID_tableTermId : 0;
            String json = entity.getJson();
        int idJson = json != null ? __ID_json : 0;
        // Flag 1 marks the first call of this put. It passes id 0 because the entity id goes only
        // to the final call.
        collect400000(cursor, 0, 1,
                idName, name,
                idCashier, cashier,
                idTableTermId, tableTermId,
                idJson, json);
        // Flag 2 completes the put. An entity.id of 0 asks the store for a new id; a nonzero id
        // overwrites that object.
        long newId = collect313311(cursor, entity.id, 2,
                0, null,
                0, null,
                0, null,
                0, null,
                    __ID_timeCrt, entity.getTimeCrt(),
                    __ID_totalAmt, entity.getTotalAmt(),
                    __ID_productSize, entity.getProductSize(),
                    __ID_type, entity.getType(),
                    0, 0,
                    0, 0,
                    0, 0,
                    __ID_totalCount, entity.getTotalCount());
        // Writing the id back lets a later put of the same object update it instead of inserting a
        // copy.
        entity.id = newId;
        return newId;
    }

    /**
     * Returned by DBOrderModel_.getCursorFactory so the store can build a cursor per transaction.
     */
    static final class Factory implements CursorFactory<DBOrderModel> {
        @Override
        public Cursor<DBOrderModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DBOrderModelCursor(tx, cursor, boxStore);
        }
    }

    private static final DBOrderModel_.DBOrderModelIdGetter ID_GETTER = DBOrderModel_.__ID_GETTER;

    /**
     * Property ids come from DBOrderModel_, so they match the ids stored in the model.
     */
    private static final int __ID_timeCrt = DBOrderModel_.timeCrt.id;
    private static final int __ID_name = DBOrderModel_.name.id;
    private static final int __ID_cashier = DBOrderModel_.cashier.id;
    private static final int __ID_totalAmt = DBOrderModel_.totalAmt.id;
    private static final int __ID_totalCount = DBOrderModel_.totalCount.id;
    private static final int __ID_productSize = DBOrderModel_.productSize.id;
    private static final int __ID_tableTermId = DBOrderModel_.tableTermId.id;
    private static final int __ID_type = DBOrderModel_.type.id;
    private static final int __ID_json = DBOrderModel_.json.id;
}
