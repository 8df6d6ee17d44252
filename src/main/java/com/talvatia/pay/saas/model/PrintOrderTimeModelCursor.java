/*
 * An ObjectBox cursor that writes PrintOrderTimeModel entities. The factory creates it for a
 * transaction, and getId reads the id through the entity-info getter. put hands openId, json and
 * updateTime to the native collect call, then writes the id that the store returns back into
 * tableId.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox generated code.
 */
public final class PrintOrderTimeModelCursor extends Cursor<PrintOrderTimeModel> {
    /**
     * Property ids are read once from PrintOrderTimeModel_, so put passes the ids declared there.
     */
    private final static PrintOrderTimeModel_.PrintOrderTimeModelIdGetter ID_GETTER =
            PrintOrderTimeModel_.__ID_GETTER;

    private final static int __ID_openId = PrintOrderTimeModel_.openId.id;
    private final static int __ID_updateTime = PrintOrderTimeModel_.updateTime.id;
    private final static int __ID_json = PrintOrderTimeModel_.json.id;

    public PrintOrderTimeModelCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
        super(tx, rawCursor, PrintOrderTimeModel_.__INSTANCE, boxStore);
    }

    static final class Factory implements CursorFactory<PrintOrderTimeModel> {
        @Override
        public Cursor<PrintOrderTimeModel> createCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
            return new PrintOrderTimeModelCursor(tx, rawCursor, boxStore);
        }
    }

    @Override
    public final long getId(PrintOrderTimeModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of this object within its box.
     */
    @Override
    public final long put(PrintOrderTimeModel entity) {
        // A null string passes property id 0, which leaves that slot unwritten instead of storing
        // null.
        int __id4 = entity.getOpenId() != null ? __ID_openId : 0;
        int __id5 = entity.getJson() != null ? __ID_json : 0;
        long __assignedId = collect313311(cursor, entity.tableId, 3, __id4, entity.getOpenId(), __id5,
                entity.getJson(), 0, null, 0, null,
                __ID_updateTime, entity.getUpdateTime(), 0, 0L,
                0, 0L, 0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        // Writing the assigned id back lets a later put of the same object update its record
        // rather than insert a new one.
        entity.tableId = __assignedId;
        return __assignedId;
    }

}
