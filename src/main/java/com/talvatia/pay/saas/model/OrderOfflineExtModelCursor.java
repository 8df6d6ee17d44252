/*
 * Writes OrderOfflineExtModel records into the ObjectBox store. The two static ids come from
 * OrderOfflineExtModel_. put sends actionId and orderVersion in one collect call keyed by tableId,
 * and Factory creates the cursor for a transaction.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * 订单后台信息
 * */
public final class OrderOfflineExtModelCursor extends Cursor<OrderOfflineExtModel> {
    private final static OrderOfflineExtModel_.OrderOfflineExtModelIdGetter ID_GETTER = OrderOfflineExtModel_.__ID_GETTER;
    private final static int __ID_actionId = OrderOfflineExtModel_.actionId.id;
    private final static int __ID_orderVersion = OrderOfflineExtModel_.orderVersion.id;

    @Override
    public final long getId(OrderOfflineExtModel entity) {
        return ID_GETTER.getId(entity);
    }

    public OrderOfflineExtModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OrderOfflineExtModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long put(OrderOfflineExtModel entity) {
        String actionId = entity.getActionId();
        // A null actionId is sent with id 0 and so is not written.
        int __id1 = actionId != null ? __ID_actionId : 0;

        // tableId is the key; actionId fills the first string slot and orderVersion the first long
        // slot, and all other slots are padded with id 0.
        long __assignedId = collect313311(cursor, entity.getTableId(), 3,
                __id1, actionId, 0, null, 0, null, 0, null,
                __ID_orderVersion, entity.getOrderVersion(),
                0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the assigned id back into tableId keeps getId and the next put pointed at the
        // same record.
        entity.setTableId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<OrderOfflineExtModel> {
        @Override
        public Cursor<OrderOfflineExtModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new OrderOfflineExtModelCursor(tx, cursor, boxStore);
        }
    }
}
