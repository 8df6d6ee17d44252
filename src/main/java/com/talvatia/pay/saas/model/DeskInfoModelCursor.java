/*
 * ObjectBox cursor that writes a DeskInfoModel into the store. put reads each stored value through
 * the entity's getters or public fields and hands the values to the native cursor in a fixed
 * series of collect calls. The first call carries PUT_FLAG_FIRST, and the last carries
 * PUT_FLAG_COMPLETE with the key and returns the id, which is written back into tableId. Fields
 * with no property id here, such as deskStatus, lightStatus and tableRemarks, are not written on
 * their own and travel inside extJson. Factory lets ObjectBox build the cursor for a transaction.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor that writes DeskInfoModel entities.
 */
public final class DeskInfoModelCursor extends Cursor<DeskInfoModel> {
    /**
     * Reads an entity's id for getId, as supplied by the DeskInfoModel_ meta class.
     */
    private static final DeskInfoModel_.DeskInfoModelIdGetter ID_GETTER = DeskInfoModel_.__ID_GETTER;

    /**
     * Property ids from DeskInfoModel_. Each one pairs a value with its column in the collect
     * calls, and a 0 in an id slot makes the store skip that slot.
     */
    private final static int __ID_termId = DeskInfoModel_.termId.id;
    private final static int __ID_parentTermId = DeskInfoModel_.parentTermId.id;
    private final static int __ID_tableNm = DeskInfoModel_.tableNm.id;
    private final static int __ID_tmUserCd = DeskInfoModel_.tmUserCd.id;
    private final static int __ID_tmSerialNo = DeskInfoModel_.tmSerialNo.id;
    private final static int __ID_tableSn = DeskInfoModel_.tableSn.id;
    private final static int __ID_areaId = DeskInfoModel_.areaId.id;
    private final static int __ID_seatNum = DeskInfoModel_.seatNum.id;
    private final static int __ID_tableState = DeskInfoModel_.tableState.id;
    private final static int __ID_eatingModel = DeskInfoModel_.eatingModel.id;
    private final static int __ID_recUpdTm = DeskInfoModel_.recUpdTm.id;
    private final static int __ID_serviceChargeListJson = DeskInfoModel_.serviceChargeListJson.id;
    private final static int __ID_orderAmt = DeskInfoModel_.orderAmt.id;
    private final static int __ID_curSeatNum = DeskInfoModel_.curSeatNum.id;
    private final static int __ID_orderNo = DeskInfoModel_.orderNo.id;
    private final static int __ID_thirdOrderNo = DeskInfoModel_.thirdOrderNo.id;
    private final static int __ID_totalGoodsNum = DeskInfoModel_.totalGoodsNum.id;
    private final static int __ID_openTm = DeskInfoModel_.openTm.id;
    private final static int __ID_isOrderLocked = DeskInfoModel_.isOrderLocked.id;
    private final static int __ID_isPrintSettleList = DeskInfoModel_.isPrintSettleList.id;
    private final static int __ID_reserveNo = DeskInfoModel_.reserveNo.id;
    private final static int __ID_qrCodeUrl = DeskInfoModel_.qrCodeUrl.id;
    private final static int __ID_tableQrCodeUrl = DeskInfoModel_.tableQrCodeUrl.id;
    private final static int __ID_redirectQrCodeUrl = DeskInfoModel_.redirectQrCodeUrl.id;
    private final static int __ID_seatingNo = DeskInfoModel_.seatingNo.id;
    private final static int __ID_extJson = DeskInfoModel_.extJson.id;
    private final static int __ID_isFirstOpenDesk = DeskInfoModel_.isFirstOpenDesk.id;

    /**
     * Wraps a native cursor handle opened within the given transaction, with
     * DeskInfoModel_.__INSTANCE supplying the entity description.
     */
    public DeskInfoModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DeskInfoModel_.__INSTANCE, boxStore);
    }

    /**
     * Delegates to the meta class getter instead of reading tableId directly.
     */
    @SuppressWarnings("unused")
    @Override
    public final long getId(DeskInfoModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Strings go four at a time through collect400000. The remaining strings and the numbers go
     * through collect313311, whose slots are three strings, one byte array, three longs, three
     * ints, one float and one double, with id 0 in any unused slot. The boolean isFirstOpenDesk is
     * stored as the int 1 or 0.
     */
    @SuppressWarnings("unused")
    @Override
    public final long put(DeskInfoModel entity) {
        String termId = entity.getTermId();
        // Each string travels as an id and value pair, and only a non-null value gets its property
        // id, so a null string is skipped.
        int __id1 = termId != null ? __ID_termId : 0;
        String parentTermId = entity.getParentTermId();
        int __id2 = parentTermId != null ? __ID_parentTermId : 0;
        String tableNm = entity.getTableNm();
        int __id3 = tableNm != null ? __ID_tableNm : 0;
        String tmUserCd = entity.getTmUserCd();

        int __id4 = tmUserCd != null ? __ID_tmUserCd : 0;
        // PUT_FLAG_FIRST opens the put, and the following collect calls pass 0 as flags until the
        // final one.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, termId, __id2, parentTermId, __id3, tableNm, __id4, tmUserCd);

        String tmSerialNo = entity.getTmSerialNo();
        int __id5 = tmSerialNo != null ? __ID_tmSerialNo : 0;
        String tableState = entity.getTableState();
        int __id7 = tableState != null ? __ID_tableState : 0;
        String eatingModel = entity.getEatingModel();
        int __id8 = eatingModel != null ? __ID_eatingModel : 0;
        String recUpdTm = entity.getRecUpdTm();
        int __id9 = recUpdTm != null ? __ID_recUpdTm : 0;
        collect400000(cursor, 0, 0, __id5, tmSerialNo, __id7, tableState, __id8, eatingModel, __id9, recUpdTm);

        String serviceChargeListJson = entity.getServiceChargeListJson();
        int __id10 = serviceChargeListJson != null ? __ID_serviceChargeListJson : 0;
        String thirdOrderNo = entity.getThirdOrderNo();
        int __id12 = thirdOrderNo != null ? __ID_thirdOrderNo : 0;
        String openTm = entity.getOpenTm();
        int __id13 = openTm != null ? __ID_openTm : 0;
        String isOrderLocked = entity.getIsOrderLocked();
        int __id14 = isOrderLocked != null ? __ID_isOrderLocked : 0;
        collect400000(cursor, 0, 0, __id10, serviceChargeListJson, __id12, thirdOrderNo, __id13, openTm, __id14, isOrderLocked);

        String isPrintSettleList = entity.getIsPrintSettleList();
        int __id15 = isPrintSettleList != null ? __ID_isPrintSettleList : 0;
        String qrCodeUrl = entity.getQrCodeUrl();
        int __id16 = qrCodeUrl != null ? __ID_qrCodeUrl : 0;
        String tableQrCodeUrl = entity.getTableQrCodeUrl();
        int __id17 = tableQrCodeUrl != null ? __ID_tableQrCodeUrl : 0;
        String redirectQrCodeUrl = entity.getRedirectQrCodeUrl();
        int __id18 = redirectQrCodeUrl != null ? __ID_redirectQrCodeUrl : 0;
        collect400000(cursor, 0, 0, __id15, isPrintSettleList, __id16, qrCodeUrl, __id17, tableQrCodeUrl, __id18, redirectQrCodeUrl);

        String seatingNo = entity.getSeatingNo();
        int __id19 = seatingNo != null ? __ID_seatingNo : 0;
        String extJson = entity.getExtJson();
        int __id20 = extJson != null ? __ID_extJson : 0;
        collect313311(cursor, 0, 0, __id19, seatingNo, __id20, extJson, 0, null, 0, null, __ID_tableSn, entity.getTableSn(), __ID_areaId, entity.getAreaId(),
                __ID_seatNum, entity.getSeatNum(), __ID_isFirstOpenDesk, entity.isFirstOpenDesk ? 1 : 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_orderAmt, entity.getOrderAmt(), __ID_curSeatNum, entity.getCurSeatNum(),
                __ID_orderNo, entity.getOrderNo(), 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // entity.getTableId() is the key for this put. The call completes it with
        // PUT_FLAG_COMPLETE and returns the id the store used.
        long __assignedId = collect004000(cursor, entity.getTableId(), PUT_FLAG_COMPLETE, __ID_totalGoodsNum, entity.getTotalGoodsNum(),
                __ID_reserveNo, entity.getReserveNo(), 0, 0, 0, 0);
        // Writes the id back through the long overload of setTableId, so getId and
        // getCacheRuleModelKey see it from then on.
        entity.setTableId(__assignedId);
        return __assignedId;
    }

    /**
     * Handed to ObjectBox so it can create a DeskInfoModelCursor for each transaction and native
     * cursor handle.
     */
    static final class Factory implements CursorFactory<DeskInfoModel> {
        @Override
        public Cursor<DeskInfoModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DeskInfoModelCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
