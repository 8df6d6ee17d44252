/*
 * Writes a DBOrderModel into the ObjectBox store through four chained native collect calls on the
 * same cursor handle, then copies the returned id back into the order. Each call carries some
 * properties under the ids from DBOrderModel_: eight strings over the first two, json and the
 * numeric fields in the third, the order id with guestsCount in the last. The calls must stay in
 * this order, since only the last passes the real id and yields the result.
 */
package com.talvatia.pay.saas.jarmodel;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DBOrderModelCursor extends Cursor<DBOrderModel> {
    private final static DBOrderModel_.DBOrderModelIdGetter ID_GETTER = DBOrderModel_.__ID_GETTER;
    private final static int __ID_orderNo = DBOrderModel_.orderNo.id;
    private final static int __ID_timeCrt = DBOrderModel_.timeCrt.id;
    private final static int __ID_name = DBOrderModel_.name.id;
    private final static int __ID_cashier = DBOrderModel_.cashier.id;
    private final static int __ID_mechanicId = DBOrderModel_.mechanicId.id;
    private final static int __ID_totalAmt = DBOrderModel_.totalAmt.id;
    private final static int __ID_totalCount = DBOrderModel_.totalCount.id;
    private final static int __ID_productSize = DBOrderModel_.productSize.id;
    private final static int __ID_tableTermId = DBOrderModel_.tableTermId.id;
    private final static int __ID_type = DBOrderModel_.type.id;
    private final static int __ID_thirdOrderNo = DBOrderModel_.thirdOrderNo.id;
    private final static int __ID_lightTableId = DBOrderModel_.lightTableId.id;
    private final static int __ID_lightTableName = DBOrderModel_.lightTableName.id;
    private final static int __ID_cashierMemo = DBOrderModel_.cashierMemo.id;
    private final static int __ID_guestsCount = DBOrderModel_.guestsCount.id;
    private final static int __ID_json = DBOrderModel_.json.id;


    public DBOrderModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DBOrderModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DBOrderModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DBOrderModel entity) {
        // Goes through getName, so putting a stored order without a name stores and caches the one
        // generated from its id; a new order (id 0) is put without a name.
        String name = entity.getName();
        // A null string goes with property id 0, so the store leaves that property out; the same
        // check is made for each string below.
        int __id1 = name != null ? __ID_name : 0;
        String cashier = entity.getCashier();
        int __id2 = cashier != null ? __ID_cashier : 0;
        String mechanicId = entity.getMechanicId();
        int __id3 = mechanicId != null ? __ID_mechanicId : 0;
        String tableTermId = entity.getTableTermId();
        int __id4 = tableTermId != null ? __ID_tableTermId : 0;

        // The id slot is 0 here and in the next two calls; the flag argument is 1 here, 0 in the
        // two middle calls and 2 in the last, so the four calls together form one put.
        collect400000(this.cursor, 0, 1, __id1, name, __id2, cashier, __id3, mechanicId, __id4, tableTermId);
        String thirdOrderNo = entity.getThirdOrderNo();
        int __id5 = thirdOrderNo != null ? __ID_thirdOrderNo : 0;
        String lightTableId = entity.getLightTableId();
        int __id6 = lightTableId != null ? __ID_lightTableId : 0;
        String lightTableName = entity.getLightTableName();
        int __id7 = lightTableName != null ? __ID_lightTableName : 0;
        String cashierMemo = entity.getCashierMemo();
        int __id8 = cashierMemo != null ? __ID_cashierMemo : 0;

        collect400000(this.cursor, 0, 0, __id5, thirdOrderNo, __id6, lightTableId, __id7, lightTableName, __id8, cashierMemo);

        String json = entity.getJson();
        int __id9 = json != null ? __ID_json : 0;

        // Along with json this sends orderNo, timeCrt and totalAmt as longs, productSize and type
        // as ints and totalCount as the one double; the 0 pairs fill unused slots.
        collect313311(this.cursor, 0, 0, __id9, json, 0, null, 0, null, 0, null, __ID_orderNo, entity.getOrderNo(), __ID_timeCrt, entity.getTimeCrt(), __ID_totalAmt, entity.getTotalAmt(), __ID_productSize, entity.getProductSize(), __ID_type, entity.getType(), 0, 0, 0, 0, __ID_totalCount, entity.getTotalCount());
        // Only here is the real id passed: zero for a new order, so the store assigns one,
        // otherwise the stored order with that id is replaced.
        long __id = collect004000(this.cursor, entity.getId(), 2, __ID_guestsCount, entity.getGuestsCount(), 0, 0, 0, 0, 0, 0);
        // Keeps the object in step with its record, so the next put updates it and getName can
        // build a name from the id.
        entity.setId(__id);
        return __id;
    }

    static final class Factory implements CursorFactory<DBOrderModel> {
        public Cursor<DBOrderModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DBOrderModelCursor(tx, cursor, boxStore);
        }
    }

}
