/*
 * Describes the DeskInfoModel entity to ObjectBox: its database and entity names, entity id 4, one
 * Property descriptor per stored field, which property is the id, how to read the id from an
 * object, and which factory builds its cursors. ObjectBox reads this through the EntityInfo
 * methods, and queries can name the static Property fields directly. Every member is a static
 * constant built once at class load, in the source order that the initializers below rely on.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DeskInfoModel_ implements EntityInfo<DeskInfoModel> {

    public static final String __DB_NAME = "DeskInfoModel";

    public static final int __ENTITY_ID = 4;

    public static final String __ENTITY_NAME = "DeskInfoModel";

    public static final Class<DeskInfoModel> __ENTITY_CLASS = DeskInfoModel.class;

    /**
     * Returned by getCursorFactory so that ObjectBox can create a DeskInfoModelCursor whenever it
     * opens a cursor for this entity.
     */
    public static final CursorFactory<DeskInfoModel> __CURSOR_FACTORY = new DeskInfoModelCursor.Factory();

    static final DeskInfoModelIdGetter __ID_GETTER = new DeskInfoModelIdGetter();

    /**
     * Must be set before the Property fields below, because each of them receives it as its owning
     * entity. Static fields run in source order, so placing this line after them would hand them
     * null.
     */
    public static final DeskInfoModel_ __INSTANCE = new DeskInfoModel_();

    @Override
    public Class<DeskInfoModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        // Same value as __DB_NAME, written as a literal, so both must change together.
        return "DeskInfoModel";
    }

    @Override
    public int getEntityId() {
        // Same value as __ENTITY_ID, written as a literal, so both must change together.
        return 4;
    }

    @Override
    public String getEntityName() {
        return "DeskInfoModel";
    }

    @Override
    public Property<DeskInfoModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    /**
     * Arguments are owner, ordinal, property id, Java type and name. The ordinal is the position
     * in __ALL_PROPERTIES, from 0 to 27. The property id is separate and does not follow it:
     * tableSn, for example, has ordinal 5 but id 16.
     */
    public final static Property<DeskInfoModel> termId = new Property<>(__INSTANCE, 0, 1, String.class, "termId");

    public final static Property<DeskInfoModel> parentTermId = new Property<>(__INSTANCE, 1, 19, String.class, "parentTermId");

    public final static Property<DeskInfoModel> tableNm = new Property<>(__INSTANCE, 2, 2, String.class, "tableNm");

    public final static Property<DeskInfoModel> tmUserCd = new Property<>(__INSTANCE, 3, 3, String.class, "tmUserCd");

    public final static Property<DeskInfoModel> tmSerialNo = new Property<>(__INSTANCE, 4, 4, String.class, "tmSerialNo");

    public final static Property<DeskInfoModel> tableSn = new Property<>(__INSTANCE, 5, 16, long.class, "tableSn");

    /**
     * The extra true marks tableId as the id property, stored under the name tableId. It is a
     * long, matching the value the id getter returns.
     */
    public final static Property<DeskInfoModel> tableId = new Property<>(__INSTANCE, 6, 5, long.class, "tableId", true, "tableId");

    public final static Property<DeskInfoModel> areaId = new Property<>(__INSTANCE, 7, 6, long.class, "areaId");

    public final static Property<DeskInfoModel> seatNum = new Property<>(__INSTANCE, 8, 7, long.class, "seatNum");

    public final static Property<DeskInfoModel> tableState = new Property<>(__INSTANCE, 9, 8, String.class, "tableState");

    public final static Property<DeskInfoModel> eatingModel = new Property<>(__INSTANCE, 10, 20, String.class, "eatingModel");

    public final static Property<DeskInfoModel> recUpdTm = new Property<>(__INSTANCE, 11, 22, String.class, "recUpdTm");

    public final static Property<DeskInfoModel> serviceChargeListJson = new Property<>(__INSTANCE, 12, 21, String.class, "serviceChargeListJson");

    public final static Property<DeskInfoModel> orderAmt = new Property<>(__INSTANCE, 13, 9, long.class, "orderAmt");

    public final static Property<DeskInfoModel> curSeatNum = new Property<>(__INSTANCE, 14, 10, long.class, "curSeatNum");

    public final static Property<DeskInfoModel> orderNo = new Property<>(__INSTANCE, 15, 11, long.class, "orderNo");

    public final static Property<DeskInfoModel> thirdOrderNo = new Property<>(__INSTANCE, 16, 18, String.class, "thirdOrderNo");

    public final static Property<DeskInfoModel> totalGoodsNum = new Property<>(__INSTANCE, 17, 12, long.class, "totalGoodsNum");

    public final static Property<DeskInfoModel> openTm = new Property<>(__INSTANCE, 18, 13, String.class, "openTm");

    public final static Property<DeskInfoModel> isOrderLocked = new Property<>(__INSTANCE, 19, 14, String.class, "isOrderLocked");

    public final static Property<DeskInfoModel> isPrintSettleList = new Property<>(__INSTANCE, 20, 15, String.class, "isPrintSettleList");

    public final static Property<DeskInfoModel> reserveNo = new Property<>(__INSTANCE, 21, 23, long.class, "reserveNo");

    public final static Property<DeskInfoModel> qrCodeUrl = new Property<>(__INSTANCE, 22, 24, String.class, "qrCodeUrl");

    public final static Property<DeskInfoModel> tableQrCodeUrl = new Property<>(__INSTANCE, 23, 25, String.class, "tableQrCodeUrl");

    public final static Property<DeskInfoModel> redirectQrCodeUrl = new Property<>(__INSTANCE, 24, 26, String.class, "redirectQrCodeUrl");

    public final static Property<DeskInfoModel> seatingNo = new Property<>(__INSTANCE, 25, 27, String.class, "seatingNo");

    public final static Property<DeskInfoModel> extJson = new Property<>(__INSTANCE, 26, 28, String.class, "extJson");

    public final static Property<DeskInfoModel> isFirstOpenDesk = new Property<>(__INSTANCE, 27, 17, boolean.class, "isFirstOpenDesk");

    /**
     * Declared after every property so that no element is read before it is set. The array order
     * matches the ordinals, so index 6 is tableId.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DeskInfoModel>[] __ALL_PROPERTIES = new Property[]{
        termId,
        parentTermId,
        tableNm,
        tmUserCd,
        tmSerialNo,
        tableSn,
        tableId,
        areaId,
        seatNum,
        tableState,
        eatingModel,
        recUpdTm,
        serviceChargeListJson,
        orderAmt,
        curSeatNum,
        orderNo,
        thirdOrderNo,
        totalGoodsNum,
        openTm,
        isOrderLocked,
        isPrintSettleList,
        reserveNo,
        qrCodeUrl,
        tableQrCodeUrl,
        redirectQrCodeUrl,
        seatingNo,
        extJson,
        isFirstOpenDesk
    };

    /**
     * Points at tableId, so getIdProperty and the id getter agree on the same field.
     */
    public final static Property<DeskInfoModel> __ID_PROPERTY = tableId;

    @Override
    public Property<DeskInfoModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DeskInfoModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DeskInfoModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns getTableId() unchanged; a null object makes this throw NullPointerException.
     */
    static final class DeskInfoModelIdGetter implements IdGetter<DeskInfoModel> {
        @Override
        public long getId(DeskInfoModel object) {
            return object.getTableId();
        }
    }
}
