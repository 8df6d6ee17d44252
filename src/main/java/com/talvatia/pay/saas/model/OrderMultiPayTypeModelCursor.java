/*
 * Writes OrderMultiPayTypeModel records into the ObjectBox store. The static ids are copied from
 * the Property fields of OrderMultiPayTypeModel_. put packs the entity's values into one collect
 * call keyed by those ids, and Factory builds this cursor for a transaction.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * 分开支付实体类的游标
 */
public final class OrderMultiPayTypeModelCursor extends Cursor<OrderMultiPayTypeModel> {
    private final static OrderMultiPayTypeModel_.OrderMultiPayTypeModelIdGetter ID_GETTER = OrderMultiPayTypeModel_.__ID_GETTER;
    private final static int __ID_orderNo = OrderMultiPayTypeModel_.orderNo.id;
    private final static int __ID_payAmt = OrderMultiPayTypeModel_.payAmt.id;
    private final static int __ID_payType = OrderMultiPayTypeModel_.payType.id;
    private final static int __ID_updateTime = OrderMultiPayTypeModel_.updateTime.id;

    @Override
    public final long getId(OrderMultiPayTypeModel entity) {
        return ID_GETTER.getId(entity);
    }

    public OrderMultiPayTypeModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OrderMultiPayTypeModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long put(OrderMultiPayTypeModel entity) {
        String payType = entity.getPayType();
        // A null payType is sent with id 0, like an unused slot, so no value is written for it.
        int __id3 = payType != null ? __ID_payType : 0;

        // payType fills the first string slot and the three long fields fill the three long slots;
        // every other slot is padded with id 0, and getId() is the key.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id3, payType, 0, null, 0, null, 0, null,
                __ID_orderNo, entity.getOrderNo(),
                __ID_payAmt, entity.getPayAmt(),
                __ID_updateTime, entity.getUpdateTime(),
                0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // The id the store used is written back, so a later put of the same object targets the
        // same record.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<OrderMultiPayTypeModel> {
        @Override
        public Cursor<OrderMultiPayTypeModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new OrderMultiPayTypeModelCursor(tx, cursor, boxStore);
        }
    }
}
