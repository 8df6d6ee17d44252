/*
 * Writes TableCustomerModel objects into an ObjectBox store through a transaction-bound cursor,
 * using property ids from TableCustomerModel_. put sends five nullable strings and the long
 * orderNo in two native collect calls. The first call is flagged PUT_FLAG_FIRST and the second
 * PUT_FLAG_COMPLETE, and the returned id is stored back into the entity.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class TableCustomerModelCursor extends Cursor<TableCustomerModel> {
    @Internal
    static final class Factory implements CursorFactory<TableCustomerModel> {
        @Override
        public Cursor<TableCustomerModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TableCustomerModelCursor(tx, cursor, boxStore);
        }
    }

    private static final TableCustomerModel_.TableCustomerModelIdGetter ID_GETTER = TableCustomerModel_.__ID_GETTER;

    /**
     * Copied from TableCustomerModel_ on class load; for example __ID_tableTalvatiaId is 2 and
     * __ID_disJson is 7.
     */
    private final static int __ID_tableTalvatiaId = TableCustomerModel_.tableTalvatiaId.id;
    private final static int __ID_openId = TableCustomerModel_.openId.id;
    private final static int __ID_phone = TableCustomerModel_.phone.id;
    private final static int __ID_orderNo = TableCustomerModel_.orderNo.id;
    private final static int __ID_json = TableCustomerModel_.json.id;
    private final static int __ID_disJson = TableCustomerModel_.disJson.id;

    public TableCustomerModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TableCustomerModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(TableCustomerModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(TableCustomerModel entity) {
        String tableTalvatiaId = entity.getTableTalvatiaId();
        // Slot id 0 marks a null string, so native code skips it instead of writing a value.
        int __id1 = tableTalvatiaId != null ? __ID_tableTalvatiaId : 0;
        String openId = entity.getOpenId();
        int __id2 = openId != null ? __ID_openId : 0;
        String phone = entity.getPhone();
        int __id3 = phone != null ? __ID_phone : 0;
        String json = entity.getJson();
        int __id4 = json != null ? __ID_json : 0;
        // PUT_FLAG_FIRST starts the object; the four-string collect holds tableTalvatiaId, openId,
        // phone and json.
        collect400000(cursor, 0, Cursor.PUT_FLAG_FIRST,
                __id1, tableTalvatiaId,
                __id2, openId,
                __id3, phone,
                __id4, json);

        String disJson = entity.getDisJson();
        int __id5 = disJson != null ? __ID_disJson : 0;

        // The closing call offers three string slots, one byte-array slot, three long, three int,
        // one float and one double slot. Only disJson and orderNo are filled; the rest carry id 0.
        // The entity's own id is the key, so 0 makes the store assign a new id.
        long __assignedId = collect313311(cursor, entity.getId(), Cursor.PUT_FLAG_COMPLETE,
                __id5, disJson,

                0, null,
                0, null,
                0, null,
                __ID_orderNo, entity.getOrderNo(),

                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0);

        // Set before returning so the caller's object carries the id the store chose.
        entity.setId(__assignedId);

        return __assignedId;
    }
}
