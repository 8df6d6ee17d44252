/*
 * Writes KDSNoticeModel objects into an ObjectBox store. The static block copies each property id
 * from KDSNoticeModel_ once. put passes every field with its property id in a single native call,
 * turns the dish list into a string through ListToStringConverter, and stores the returned id on
 * the entity. Factory is how KDSNoticeModel_ creates these cursors.
 */
package com.talvatia.pay.saas.model.kds;

import com.talvatia.pay.saas.utils.ListToStringConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.ArrayList;

/**
 * ObjectBox
 */
public final class KDSNoticeModelCursor extends Cursor<KDSNoticeModel> {
    private static final KDSNoticeModel_.KDSNoticeModelIdGetter ID_GETTER;
    private static final int __ID_orderNo;
    private static final int __ID_thridOrderNo;
    private static final int __ID_isShowInDesk;
    private static final int __ID_makeDishDetailList;
    private static final int __ID_tableTalvatiaId;
    /**
     * One converter per cursor; only put uses it.
     */
    private final ListToStringConverter makeDishDetailListConverter = new ListToStringConverter();

    public KDSNoticeModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, KDSNoticeModel_.__INSTANCE, boxStore);
    }

    public final long getId(KDSNoticeModel entity) {
        return ID_GETTER.getId(entity);
    }

    public final long put(KDSNoticeModel entity) {
        String thridOrderNo = entity.getThridOrderNo();
        // A property id of 0 marks the slot as unused in the native call, so a null string is
        // skipped rather than written.
        int __id2 = thridOrderNo != null ? __ID_thridOrderNo : 0;
        ArrayList<String> makeDishDetailList = entity.getMakeDishDetailList();
        int __id3;
        if (makeDishDetailList != null) {
            __id3 = __ID_makeDishDetailList;
        } else {
            __id3 = 0;
        }

        String tableTalvatiaId = entity.getTableTalvatiaId();
        int __id4 = tableTalvatiaId != null ? __ID_tableTalvatiaId : 0;
        // The slots run as three string pairs, one byte-array pair, three long pairs, three int
        // pairs, one float pair and one double pair; unused ones get id 0. The boolean is passed
        // as the long 1 or 0. The list is converted only when its slot is in use. An entity id of
        // 0 asks the store to assign a new one.
        long __assignedId54 = collect313311(this.cursor, entity.getId(), 3, __id2, thridOrderNo, __id3, __id3 != 0 ? this.makeDishDetailListConverter.convertToDatabaseValue(makeDishDetailList) : null, __id4, tableTalvatiaId, 0, (byte[])null, __ID_orderNo, entity.getOrderNo(), __ID_isShowInDesk, entity.isShowInDesk() ? 1L : 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0D);
        // Writing the id back means a later put of the same object updates that row instead of
        // inserting another.
        entity.setId(__assignedId54);
        return __assignedId54;
    }

    static {
        // These ids must be the ones KDSNoticeModel_ assigns, or each value would land in a
        // different property.
        ID_GETTER = KDSNoticeModel_.__ID_GETTER;
        __ID_orderNo = KDSNoticeModel_.orderNo.id;
        __ID_thridOrderNo = KDSNoticeModel_.thridOrderNo.id;
        __ID_isShowInDesk = KDSNoticeModel_.isShowInDesk.id;
        __ID_makeDishDetailList = KDSNoticeModel_.makeDishDetailList.id;
        __ID_tableTalvatiaId = KDSNoticeModel_.tableTalvatiaId.id;
    }

    static final class Factory implements CursorFactory<KDSNoticeModel> {
        public Cursor<KDSNoticeModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new KDSNoticeModelCursor(tx, cursor, boxStore);
        }
    }
}
