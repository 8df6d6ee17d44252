/*
 * Writes OrderPrintModel records into the ObjectBox store. The static ids are read from
 * OrderPrintModel_, so they carry that class's model ids rather than field positions. put sends
 * both strings and both versions in one collect call keyed by tableId, and Factory builds the
 * cursor for a transaction.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * 订单打印信息
 * */
public final class OrderPrintModelCursor extends Cursor<OrderPrintModel> {
    private final static OrderPrintModel_.OrderPrintModelIdGetter ID_GETTER = OrderPrintModel_.__ID_GETTER;
    /**
     * These hold the store model ids 5, 2, 6 and 11, not 1 to 4, because they come from
     * OrderPrintModel_.
     */
    private final static int __ID_actionId = OrderPrintModel_.actionId.id;
    private final static int __ID_lastGoodsListJson = OrderPrintModel_.lastGoodsListJson.id;
    private final static int __ID_orderVersion = OrderPrintModel_.orderVersion.id;
    private final static int __ID_offlineVersion = OrderPrintModel_.offlineVersion.id;

    @Override
    public final long getId(OrderPrintModel entity) {
        return ID_GETTER.getId(entity);
    }

    public OrderPrintModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OrderPrintModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long put(OrderPrintModel entity) {
        String actionId = entity.getActionId();
        // A null actionId is sent with id 0 and so is not written.
        int __id1 = actionId != null ? __ID_actionId : 0;
        // getLastGoodsListJson turns null into an empty string, so the check below always yields
        // __ID_lastGoodsListJson.
        String lastGoodsListJson = entity.getLastGoodsListJson();
        int __id2 = lastGoodsListJson != null ? __ID_lastGoodsListJson : 0;

        // Both string fields fill the first two string slots, and the two versions the first two long
        // slots. The unused slots are padded with id 0.
        long __assignedId = collect313311(cursor, entity.getTableId(), 3,
                __id1, actionId, __id2, lastGoodsListJson, 0, null, 0, null,
                __ID_orderVersion, entity.getOrderVersion(),
                __ID_offlineVersion, entity.getOfflineVersion(), 0, 0L,
                0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // The assigned id is written back into tableId, so the next put updates the same record.
        entity.setTableId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<OrderPrintModel> {
        @Override
        public Cursor<OrderPrintModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new OrderPrintModelCursor(tx, cursor, boxStore);
        }
    }
}
