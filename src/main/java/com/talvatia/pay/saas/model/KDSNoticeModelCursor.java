/*
 * ObjectBox cursor that writes KDSNoticeModel entities. put pairs each property value with its
 * property id from KDSNoticeModel_, passes them all in one native collect call and sets the
 * returned id on the entity.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.db.converter.ListToStringConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.ArrayList;

public final class KDSNoticeModelCursor extends Cursor<KDSNoticeModel> {
    private static final KDSNoticeModel_.KDSNoticeModelIdGetter ID_GETTER = KDSNoticeModel_.__ID_GETTER;

    /**
     * Read from KDSNoticeModel_, so these run from 2 for orderNo to 6 for tableTalvatiaId.
     */
    private static final int __ID_orderNo = KDSNoticeModel_.orderNo.id;
    private static final int __ID_thridOrderNo = KDSNoticeModel_.thridOrderNo.id;
    private static final int __ID_isShowInDesk = KDSNoticeModel_.isShowInDesk.id;
    private static final int __ID_makeDishDetailList = KDSNoticeModel_.makeDishDetailList.id;
    private static final int __ID_tableTalvatiaId = KDSNoticeModel_.tableTalvatiaId.id;

    /**
     * Turns the detail-id list into the string stored in the database.
     */
    private final ListToStringConverter makeDishDetailListConverter = new ListToStringConverter();


    public KDSNoticeModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, KDSNoticeModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(KDSNoticeModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(KDSNoticeModel entity) {
        String thridOrderNo = entity.getThridOrderNo();
        // A null value gets id 0 so its slot is skipped; the other zero ids and nulls in the call
        // fill unused slots.
        int __id2 = thridOrderNo != null ? __ID_thridOrderNo : 0;
        ArrayList<String> makeDishDetailList = entity.getMakeDishDetailList();
        int __id5 = makeDishDetailList != null ? __ID_makeDishDetailList : 0;
        String tableTalvatiaId = entity.getTableTalvatiaId();
        int __id6 = tableTalvatiaId != null ? __ID_tableTalvatiaId : 0;

        // The boolean is stored as 1L or 0L, and the list is converted only when it is present.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id2, thridOrderNo, __id5, __id5 != 0 ? makeDishDetailListConverter.convertToDatabaseValue(makeDishDetailList) : null, __id6, tableTalvatiaId, 0, null, __ID_orderNo, entity.getOrderNo(), __ID_isShowInDesk, entity.isShowInDesk() ? 1L : 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Referenced by KDSNoticeModel_.__CURSOR_FACTORY to build a cursor for a given transaction.
     */
    static final class Factory implements CursorFactory<KDSNoticeModel> {
        @Override
        public Cursor<KDSNoticeModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new KDSNoticeModelCursor(tx, cursor, boxStore);
        }
    }
}
