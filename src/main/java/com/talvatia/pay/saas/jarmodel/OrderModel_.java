/*
 * Describes the stored OrderModel entity to the ObjectBox runtime. It holds one static Property
 * per persisted field, each giving its position, model property id, Java type and name. It also
 * holds the entity's name, id, id getter and cursor factory. The EntityInfo methods at the end
 * only hand back these static constants, so the store, QueryBuilder conditions and cursors all
 * share one set of descriptors.
 */
package com.talvatia.pay.saas.jarmodel;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Properties for entity "OrderModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class OrderModel_ implements EntityInfo<OrderModel> {

    /**
     * Returns the same literal as __DB_NAME, so the table name seen through the interface and
     * through the constant stay identical; changing one without the other would split them.
     */
    @Override
    public String getDbName() {
        return "OrderModel";
    }

    public static final String __DB_NAME = "OrderModel";

    /**
     * Entity id within the ObjectBox model, returned by getEntityId.
     */
    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "OrderModel";

    public static final Class<OrderModel> __ENTITY_CLASS = OrderModel.class;

    /**
     * Factory the store uses to create cursors that read and write OrderModel objects;
     * getCursorFactory returns this one shared instance.
     */
    public static final CursorFactory<OrderModel> __CURSOR_FACTORY = new OrderModelCursor.Factory();

    static final OrderModelIdGetter __ID_GETTER = new OrderModelIdGetter();

    /**
     * Must be initialized before the Property fields that follow, because each passes __INSTANCE
     * as its owning entity. Java runs static initializers top to bottom, so moving this line below
     * them would leave those properties holding null.
     */
    public final static OrderModel_ __INSTANCE = new OrderModel_();

    /**
     * Arguments are the owning entity, the ordinal (this field's position, equal to its index in
     * __ALL_PROPERTIES), the property id in the ObjectBox model, the Java type and the name.
     * Ordinals run 0 to 55 in declaration order but the ids do not: this first property has
     * ordinal 0 yet id 61, so an id can't be derived from position.
     */
    public final static Property<OrderModel> queryOrderInfo = new Property<>(__INSTANCE, 0, 61, boolean.class, "queryOrderInfo");

    /**
     * The extra true marks tableId as the id property, and the last argument is its database name;
     * __ID_PROPERTY and OrderModelIdGetter both refer back to this field.
     */
    public final static Property<OrderModel> tableId = new Property<>(__INSTANCE, 1, 49, long.class, "tableId", true, "tableId");

    public final static Property<OrderModel> orderNo = new Property<>(__INSTANCE, 2, 1, long.class, "orderNo");

    public final static Property<OrderModel> thirdOrderNo = new Property<>(__INSTANCE, 3, 50, String.class, "thirdOrderNo");

    public final static Property<OrderModel> parentOrderNo = new Property<>(__INSTANCE, 4, 47, String.class, "parentOrderNo");

    /**
     * isMainOrder is typed String, not boolean, so queries must match its stored text. The same
     * holds for the other flag-like fields here, except the three boolean ones: queryOrderInfo,
     * mealConfirmOffline and canChooseCustomDis.
     */
    public final static Property<OrderModel> isMainOrder = new Property<>(__INSTANCE, 5, 62, String.class, "isMainOrder");

    public final static Property<OrderModel> shopId = new Property<>(__INSTANCE, 6, 2, long.class, "shopId");

    public final static Property<OrderModel> tmTalvatiaId = new Property<>(__INSTANCE, 7, 3, String.class, "tmTalvatiaId");

    public final static Property<OrderModel> termName = new Property<>(__INSTANCE, 8, 4, String.class, "termName");

    public final static Property<OrderModel> orderType = new Property<>(__INSTANCE, 9, 5, String.class, "orderType");

    public final static Property<OrderModel> buffetEndTimeLimit = new Property<>(__INSTANCE, 10, 66, String.class, "buffetEndTimeLimit");

    public final static Property<OrderModel> takeoutFlag = new Property<>(__INSTANCE, 11, 69, String.class, "takeoutFlag");

    public final static Property<OrderModel> groupBuyingOrderState = new Property<>(__INSTANCE, 12, 64, String.class, "groupBuyingOrderState");

    public final static Property<OrderModel> orderAmt = new Property<>(__INSTANCE, 13, 6, long.class, "orderAmt");

    public final static Property<OrderModel> orderDisAmt = new Property<>(__INSTANCE, 14, 7, long.class, "orderDisAmt");

    public final static Property<OrderModel> payAmt = new Property<>(__INSTANCE, 15, 8, long.class, "payAmt");

    public final static Property<OrderModel> unionPayDisAmt = new Property<>(__INSTANCE, 16, 67, long.class, "unionPayDisAmt");

    public final static Property<OrderModel> macauTakeoutTipAmt = new Property<>(__INSTANCE, 17, 68, long.class, "macauTakeoutTipAmt");

    public final static Property<OrderModel> guestsCount = new Property<>(__INSTANCE, 18, 9, long.class, "guestsCount");

    public final static Property<OrderModel> userMemo = new Property<>(__INSTANCE, 19, 10, String.class, "userMemo");

    public final static Property<OrderModel> isAccountOrder = new Property<>(__INSTANCE, 20, 39, String.class, "isAccountOrder");

    public final static Property<OrderModel> mealCode = new Property<>(__INSTANCE, 21, 11, String.class, "mealCode");

    public final static Property<OrderModel> discountType = new Property<>(__INSTANCE, 22, 12, String.class, "discountType");

    public final static Property<OrderModel> discountTypeExtra = new Property<>(__INSTANCE, 23, 40, String.class, "discountTypeExtra");

    public final static Property<OrderModel> extraOrderType = new Property<>(__INSTANCE, 24, 65, String.class, "extraOrderType");

    public final static Property<OrderModel> couponAmt = new Property<>(__INSTANCE, 25, 13, long.class, "couponAmt");

    public final static Property<OrderModel> memberDayDisAmt = new Property<>(__INSTANCE, 26, 41, long.class, "memberDayDisAmt");

    public final static Property<OrderModel> integralDeductionAmt = new Property<>(__INSTANCE, 27, 14, long.class, "integralDeductionAmt");

    public final static Property<OrderModel> expressAmt = new Property<>(__INSTANCE, 28, 15, long.class, "expressAmt");

    public final static Property<OrderModel> fullMinusAmt = new Property<>(__INSTANCE, 29, 16, long.class, "fullMinusAmt");

    public final static Property<OrderModel> integral = new Property<>(__INSTANCE, 30, 17, long.class, "integral");

    /**
     * crtTm is a java.util.Date, whereas most other time fields such as recUpdTm, payTm and
     * finshTm are Strings, so conditions on it take Date values rather than text.
     */
    public final static Property<OrderModel> crtTm = new Property<>(__INSTANCE, 31, 18, java.util.Date.class, "crtTm");

    public final static Property<OrderModel> recUpdTm = new Property<>(__INSTANCE, 32, 20, String.class, "recUpdTm");

    /**
     * Date counterpart of the String recUpdTm above; the two are separate properties with their
     * own ids, and nothing in this class keeps them in sync.
     */
    public final static Property<OrderModel> recUpdTmDate = new Property<>(__INSTANCE, 33, 36, java.util.Date.class, "recUpdTmDate");

    public final static Property<OrderModel> payTm = new Property<>(__INSTANCE, 34, 35, String.class, "payTm");

    public final static Property<OrderModel> finshTm = new Property<>(__INSTANCE, 35, 19, String.class, "finshTm");

    public final static Property<OrderModel> payDeadlineTm = new Property<>(__INSTANCE, 36, 21, String.class, "payDeadlineTm");

    public final static Property<OrderModel> cashierDisAmt = new Property<>(__INSTANCE, 37, 22, long.class, "cashierDisAmt");

    public final static Property<OrderModel> cashierId = new Property<>(__INSTANCE, 38, 23, String.class, "cashierId");

    public final static Property<OrderModel> channelType = new Property<>(__INSTANCE, 39, 24, String.class, "channelType");

    public final static Property<OrderModel> orderState = new Property<>(__INSTANCE, 40, 25, String.class, "orderState");

    public final static Property<OrderModel> expressState = new Property<>(__INSTANCE, 41, 26, String.class, "expressState");

    public final static Property<OrderModel> payType = new Property<>(__INSTANCE, 42, 27, String.class, "payType");

    public final static Property<OrderModel> mchntExpressCost = new Property<>(__INSTANCE, 43, 28, long.class, "mchntExpressCost");

    public final static Property<OrderModel> orderCancelReason = new Property<>(__INSTANCE, 44, 29, String.class, "orderCancelReason");

    public final static Property<OrderModel> isMealOrder = new Property<>(__INSTANCE, 45, 30, String.class, "isMealOrder");

    public final static Property<OrderModel> orderModel = new Property<>(__INSTANCE, 46, 56, String.class, "orderModel");

    public final static Property<OrderModel> notConfirmDishCount = new Property<>(__INSTANCE, 47, 37, long.class, "notConfirmDishCount");

    public final static Property<OrderModel> commentState = new Property<>(__INSTANCE, 48, 38, String.class, "commentState");

    public final static Property<OrderModel> json = new Property<>(__INSTANCE, 49, 32, String.class, "json");

    public final static Property<OrderModel> mealConfirmOffline = new Property<>(__INSTANCE, 50, 58, boolean.class, "mealConfirmOffline");

    public final static Property<OrderModel> orderVersion = new Property<>(__INSTANCE, 51, 63, long.class, "orderVersion");

    public final static Property<OrderModel> invoiceState = new Property<>(__INSTANCE, 52, 33, String.class, "invoiceState");

    public final static Property<OrderModel> invoiceAmt = new Property<>(__INSTANCE, 53, 34, long.class, "invoiceAmt");

    public final static Property<OrderModel> canChooseCustomDis = new Property<>(__INSTANCE, 54, 59, boolean.class, "canChooseCustomDis");

    public final static Property<OrderModel> thirdIsBaskets = new Property<>(__INSTANCE, 55, 43, String.class, "thirdIsBaskets");

    /**
     * Reads the id straight from the entity's tableId, matching __ID_PROPERTY; a null object would
     * throw NullPointerException here.
     */
    static final class OrderModelIdGetter implements IdGetter<OrderModel> {
        @Override
        public long getId(OrderModel object) {
            return object.getTableId();
        }
    }

    /** The ID property. */
    public static final Property<OrderModel> __ID_PROPERTY = tableId;

    /**
     * A raw Property[] is created because Java forbids generic array creation, hence the unchecked
     * suppression. Entries must stay in ordinal order, so index i holds the property whose ordinal
     * is i. __ID_PROPERTY above is only an alias for tableId at index 1.
     */
    @SuppressWarnings("unchecked")
    public static final Property<OrderModel>[] __ALL_PROPERTIES = new Property[]{
            queryOrderInfo,
            tableId,
            orderNo,
            thirdOrderNo,
            parentOrderNo,
            isMainOrder,
            shopId,
            tmTalvatiaId,
            termName,
            orderType,
            buffetEndTimeLimit,
            takeoutFlag,
            groupBuyingOrderState,
            orderAmt,
            orderDisAmt,
            payAmt,
            unionPayDisAmt,
            macauTakeoutTipAmt,
            guestsCount,
            userMemo,
            isAccountOrder,
            mealCode,
            discountType,
            discountTypeExtra,
            extraOrderType,
            couponAmt,
            memberDayDisAmt,
            integralDeductionAmt,
            expressAmt,
            fullMinusAmt,
            integral,
            crtTm,
            recUpdTm,
            recUpdTmDate,
            payTm,
            finshTm,
            payDeadlineTm,
            cashierDisAmt,
            cashierId,
            channelType,
            orderState,
            expressState,
            payType,
            mchntExpressCost,
            orderCancelReason,
            isMealOrder,
            orderModel,
            notConfirmDishCount,
            commentState,
            json,
            mealConfirmOffline,
            orderVersion,
            invoiceState,
            invoiceAmt,
            canChooseCustomDis,
            thirdIsBaskets
    };

    /**
     * Returns the shared array itself, not a copy, so a caller writing into it would change the
     * descriptors for every user.
     */
    @Override
    public Property<OrderModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<OrderModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * Returns the single OrderModelIdGetter, which reads tableId.
     */
    @Override
    public IdGetter<OrderModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<OrderModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<OrderModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * Returns __ENTITY_ID (1), the value the ObjectBox model uses for this entity.
     */
    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }
}
