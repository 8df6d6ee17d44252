/*
 * Writes StockSheetModel objects into an ObjectBox store through a cursor bound to one
 * transaction, using the property ids read from StockSheetModel_ when the class loads. put reads
 * each getter and sends the values to native code in four collect calls. These must run in order:
 * the first carries PUT_FLAG_FIRST, the two middle ones carry flag 0, and the last carries
 * PUT_FLAG_COMPLETE. The id returned by the last call is written back into the entity.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class StockSheetModelCursor extends Cursor<StockSheetModel> {
    @Internal
    static final class Factory implements CursorFactory<StockSheetModel> {
        @Override
        public Cursor<StockSheetModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new StockSheetModelCursor(tx, cursor, boxStore);
        }
    }

    private static final StockSheetModel_.StockSheetModelIdGetter ID_GETTER = StockSheetModel_.__ID_GETTER;

    /**
     * put passes these ids so native code knows which property each value fills; for example
     * __ID_mchntCd is 2 and __ID_remark is 7.
     */
    private final static int __ID_mchntCd = StockSheetModel_.mchntCd.id;
    private final static int __ID_shopId = StockSheetModel_.shopId.id;
    private final static int __ID_shopName = StockSheetModel_.shopName.id;
    private final static int __ID_planNo = StockSheetModel_.planNo.id;
    private final static int __ID_takeStockNo = StockSheetModel_.takeStockNo.id;
    private final static int __ID_remark = StockSheetModel_.remark.id;
    private final static int __ID_status = StockSheetModel_.status.id;
    private final static int __ID_submitUser = StockSheetModel_.submitUser.id;
    private final static int __ID_createTime = StockSheetModel_.createTime.id;
    private final static int __ID_createTimeStr = StockSheetModel_.createTimeStr.id;
    private final static int __ID_crtUser = StockSheetModel_.crtUser.id;
    private final static int __ID_updateTime = StockSheetModel_.updateTime.id;
    private final static int __ID_updateTimeStr = StockSheetModel_.updateTimeStr.id;
    private final static int __ID_updUser = StockSheetModel_.updUser.id;
    private final static int __ID_goodsJson = StockSheetModel_.goodsJson.id;

    public StockSheetModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, StockSheetModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(StockSheetModel entity) {
        // The shared getter maps a null Long id to 0.
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(StockSheetModel entity) {
        String mchntCd = entity.getMchntCd();
        // A slot id of 0 marks the slot unused, so a null string is skipped rather than stored; a
        // non-null mchntCd goes out under id 2.
        int __id1 = mchntCd != null ? __ID_mchntCd : 0;
        String shopName = entity.getShopName();
        int __id3 = shopName != null ? __ID_shopName : 0;
        String planNo = entity.getPlanNo();
        int __id4 = planNo != null ? __ID_planNo : 0;
        String takeStockNo = entity.getTakeStockNo();
        int __id5 = takeStockNo != null ? __ID_takeStockNo : 0;
        // Each collect400000 takes at most four strings, so the fourteen string fields are spread
        // over three calls; the key 0 in these calls is not the object's id.
        collect400000(cursor, 0, Cursor.PUT_FLAG_FIRST,
                __id1, mchntCd,
                __id3, shopName,
                __id4, planNo,
                __id5, takeStockNo);

        String remark = entity.getRemark();
        int __id6 = remark != null ? __ID_remark : 0;
        String status = entity.getStatus();
        int __id7 = status != null ? __ID_status : 0;
        String submitUser = entity.getSubmitUser();
        int __id8 = submitUser != null ? __ID_submitUser : 0;
        String createTime = entity.getCreateTime();
        int __id9 = createTime != null ? __ID_createTime : 0;
        collect400000(cursor, 0, 0,
                __id6, remark,
                __id7, status,
                __id8, submitUser,
                __id9, createTime);

        String createTimeStr = entity.getCreateTimeStr();
        int __id10 = createTimeStr != null ? __ID_createTimeStr : 0;
        String crtUser = entity.getCrtUser();
        int __id11 = crtUser != null ? __ID_crtUser : 0;
        String updateTime = entity.getUpdateTime();
        int __id12 = updateTime != null ? __ID_updateTime : 0;
        String updateTimeStr = entity.getUpdateTimeStr();
        int __id13 = updateTimeStr != null ? __ID_updateTimeStr : 0;
        collect400000(cursor, 0, 0,
                __id10, createTimeStr,
                __id11, crtUser,
                __id12, updateTime,
                __id13, updateTimeStr);

        Long id = entity.getId();
        String updUser = entity.getUpdUser();
        int __id = updUser != null ? __ID_updUser : 0;
        String goodsJson = entity.getGoodsJson();
        int __id14 = goodsJson != null ? __ID_goodsJson : 0;

        // The closing call has three string slots, one byte-array slot, three long, three int, one
        // float and one double slot. Only updUser, goodsJson and shopId are filled, with shopId
        // widened into the first long slot. A null id goes in as 0, and the store then assigns a
        // fresh id, which this call returns.
        long __assignedId = collect313311(cursor, id != null ? id : 0, Cursor.PUT_FLAG_COMPLETE,
                __id, updUser,
                __id14, goodsJson,

                0, null,
                0, null,
                __ID_shopId, entity.getShopId(),

                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0);

        // Writing the assigned id back means a later put of the same object targets that id
        // instead of inserting a new one.
        entity.setId(__assignedId);

        return __assignedId;
    }
}
