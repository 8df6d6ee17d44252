/*
 * Writes OrderModel entities into an ObjectBox store by streaming their properties to the native
 * cursor through a series of collect calls. Each property is addressed by a numeric property id
 * cached from the OrderModel_ metadata. Passing 0 in place of an id makes the native side skip
 * that slot, which is how null strings and dates are left out. The first collect call carries
 * PUT_FLAG_FIRST, the middle calls carry no flag, and the last call carries PUT_FLAG_COMPLETE with
 * the entity's id; it returns the id the store assigned, and put writes that id back into the
 * entity. The nested Factory lets ObjectBox create this cursor for a transaction.
 */
package com.talvatia.pay.saas.jarmodel;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor for "OrderModel".
 */
public final class OrderModelCursor extends Cursor<OrderModel> {
    /**
     * Reads the entity's id for getId. It comes from the generated OrderModel_ metadata, not from
     * a field read in this class.
     */
    private final static OrderModel_.OrderModelIdGetter ID_GETTER = OrderModel_.__ID_GETTER;

    /**
     * Property ids are resolved once at class load from OrderModel_. They must match the stored
     * model, because the collect calls address properties only by these numbers.
     */
    private final static int __ID_queryOrderInfo = OrderModel_.queryOrderInfo.id;
    private final static int __ID_orderNo = OrderModel_.orderNo.id;
    private final static int __ID_thirdOrderNo = OrderModel_.thirdOrderNo.id;
    private final static int __ID_parentOrderNo = OrderModel_.parentOrderNo.id;
    private final static int __ID_isMainOrder = OrderModel_.isMainOrder.id;
    private final static int __ID_shopId = OrderModel_.shopId.id;
    private final static int __ID_tmTalvatiaId = OrderModel_.tmTalvatiaId.id;
    private final static int __ID_termName = OrderModel_.termName.id;
    private final static int __ID_orderType = OrderModel_.orderType.id;
    private final static int __ID_buffetEndTimeLimit = OrderModel_.buffetEndTimeLimit.id;
    private final static int __ID_takeoutFlag = OrderModel_.takeoutFlag.id;
    private final static int __ID_groupBuyingOrderState = OrderModel_.groupBuyingOrderState.id;
    private final static int __ID_orderAmt = OrderModel_.orderAmt.id;
    private final static int __ID_orderDisAmt = OrderModel_.orderDisAmt.id;
    private final static int __ID_payAmt = OrderModel_.payAmt.id;
    private final static int __ID_unionPayDisAmt = OrderModel_.unionPayDisAmt.id;
    private final static int __ID_macauTakeoutTipAmt = OrderModel_.macauTakeoutTipAmt.id;
    private final static int __ID_guestsCount = OrderModel_.guestsCount.id;
    private final static int __ID_userMemo = OrderModel_.userMemo.id;
    private final static int __ID_isAccountOrder = OrderModel_.isAccountOrder.id;
    private final static int __ID_mealCode = OrderModel_.mealCode.id;
    private final static int __ID_discountType = OrderModel_.discountType.id;
    private final static int __ID_discountTypeExtra = OrderModel_.discountTypeExtra.id;
    private final static int __ID_extraOrderType = OrderModel_.extraOrderType.id;
    private final static int __ID_couponAmt = OrderModel_.couponAmt.id;
    private final static int __ID_memberDayDisAmt = OrderModel_.memberDayDisAmt.id;
    private final static int __ID_integralDeductionAmt = OrderModel_.integralDeductionAmt.id;
    private final static int __ID_expressAmt = OrderModel_.expressAmt.id;
    private final static int __ID_fullMinusAmt = OrderModel_.fullMinusAmt.id;
    private final static int __ID_integral = OrderModel_.integral.id;
    private final static int __ID_crtTm = OrderModel_.crtTm.id;
    private final static int __ID_recUpdTm = OrderModel_.recUpdTm.id;
    /**
     * recUpdTm is written as a string and recUpdTmDate as a Date, so they are stored as two
     * separate properties.
     */
    private final static int __ID_recUpdTmDate = OrderModel_.recUpdTmDate.id;
    private final static int __ID_payTm = OrderModel_.payTm.id;
    private final static int __ID_finshTm = OrderModel_.finshTm.id;
    private final static int __ID_payDeadlineTm = OrderModel_.payDeadlineTm.id;
    private final static int __ID_cashierDisAmt = OrderModel_.cashierDisAmt.id;
    private final static int __ID_cashierId = OrderModel_.cashierId.id;
    private final static int __ID_channelType = OrderModel_.channelType.id;
    private final static int __ID_orderState = OrderModel_.orderState.id;
    private final static int __ID_expressState = OrderModel_.expressState.id;
    private final static int __ID_payType = OrderModel_.payType.id;
    private final static int __ID_mchntExpressCost = OrderModel_.mchntExpressCost.id;
    private final static int __ID_orderCancelReason = OrderModel_.orderCancelReason.id;
    private final static int __ID_isMealOrder = OrderModel_.isMealOrder.id;
    private final static int __ID_orderModel = OrderModel_.orderModel.id;
    private final static int __ID_notConfirmDishCount = OrderModel_.notConfirmDishCount.id;
    private final static int __ID_commentState = OrderModel_.commentState.id;
    private final static int __ID_json = OrderModel_.json.id;
    private final static int __ID_mealConfirmOffline = OrderModel_.mealConfirmOffline.id;
    private final static int __ID_orderVersion = OrderModel_.orderVersion.id;
    private final static int __ID_invoiceState = OrderModel_.invoiceState.id;
    private final static int __ID_invoiceAmt = OrderModel_.invoiceAmt.id;
    private final static int __ID_canChooseCustomDis = OrderModel_.canChooseCustomDis.id;
    private final static int __ID_thirdIsBaskets = OrderModel_.thirdIsBaskets.id;

    /**
     * Passes the native cursor handle and the OrderModel_ entity info up to the ObjectBox base
     * class. Instances are built by Factory below.
     */
    public OrderModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OrderModel_.__INSTANCE, boxStore);
    }

    /**
     * Delegates to the generated id getter rather than reading the entity directly.
     */
    @Override
    public final long getId(OrderModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @see BoxStore#runInTx
     */
    @Override
    public final long put(OrderModel entity) {
        // Strings are sent four per collect400000 call, each paired with its property id.
        // Properties beyond a batch of four continue in the following calls.
        String thirdOrderNo = entity.thirdOrderNo;
        // A null value gets id 0, so the native side skips the slot and the property is not
        // written for this put. The same pattern repeats for every nullable string and date below.
        int __id3 = thirdOrderNo != null ? __ID_thirdOrderNo : 0;
        String parentOrderNo = entity.parentOrderNo;
        int __id4 = parentOrderNo != null ? __ID_parentOrderNo : 0;
        String isMainOrder = entity.isMainOrder;
        int __id5 = isMainOrder != null ? __ID_isMainOrder : 0;
        String tmTalvatiaId = entity.tmTalvatiaId;
        int __id6 = tmTalvatiaId != null ? __ID_tmTalvatiaId : 0;
        // PUT_FLAG_FIRST begins a new put on the native cursor and must stay on the first collect
        // call. The id argument is 0 here because the entity id is sent only with the completing
        // call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id3, thirdOrderNo, __id4, parentOrderNo, __id5, isMainOrder, __id6, tmTalvatiaId);

        String termName = entity.termName;
        int __id8 = termName != null ? __ID_termName : 0;
        String orderType = entity.orderType;
        int __id9 = orderType != null ? __ID_orderType : 0;
        // These two values are read through getters rather than fields, so any logic in those
        // getters affects what gets stored.
        String buffetEndTimeLimit = entity.getBuffetEndTimeLimit();
        int __id10 = buffetEndTimeLimit != null ? __ID_buffetEndTimeLimit : 0;
        String takeoutFlag = entity.getTakeoutFlag();
        int __id11 = takeoutFlag != null ? __ID_takeoutFlag : 0;
        // Intermediate calls pass id 0 and no flags, and only add properties to the put already
        // begun.
        collect400000(cursor, 0, 0,
                __id8, termName, __id9, orderType, __id10, buffetEndTimeLimit, __id11, takeoutFlag);

        String groupBuyingOrderState = entity.groupBuyingOrderState;
        int __id13 = groupBuyingOrderState != null ? __ID_groupBuyingOrderState : 0;
        String userMemo = entity.userMemo;
        int __id14 = userMemo != null ? __ID_userMemo : 0;
        String isAccountOrder = entity.isAccountOrder;
        int __id15 = isAccountOrder != null ? __ID_isAccountOrder : 0;
        String mealCode = entity.mealCode;
        int __id16 = mealCode != null ? __ID_mealCode : 0;
        collect400000(cursor, 0, 0,
                __id13, groupBuyingOrderState, __id14, userMemo, __id15, isAccountOrder, __id16, mealCode);

        String discountType = entity.discountType;
        int __id17 = discountType != null ? __ID_discountType : 0;
        String discountTypeExtra = entity.discountTypeExtra;
        int __id18 = discountTypeExtra != null ? __ID_discountTypeExtra : 0;
        String extraOrderType = entity.extraOrderType;
        int __id19 = extraOrderType != null ? __ID_extraOrderType : 0;
        String recUpdTm = entity.recUpdTm;
        int __id21 = recUpdTm != null ? __ID_recUpdTm : 0;
        collect400000(cursor, 0, 0,
                __id17, discountType, __id18, discountTypeExtra, __id19, extraOrderType, __id21, recUpdTm);

        String payTm = entity.payTm;
        int __id23 = payTm != null ? __ID_payTm : 0;
        String finshTm = entity.finshTm;
        int __id24 = finshTm != null ? __ID_finshTm : 0;
        String payDeadlineTm = entity.payDeadlineTm;
        int __id25 = payDeadlineTm != null ? __ID_payDeadlineTm : 0;
        String cashierId = entity.cashierId;
        int __id26 = cashierId != null ? __ID_cashierId : 0;
        collect400000(cursor, 0, 0,
                __id23, payTm, __id24, finshTm, __id25, payDeadlineTm, __id26, cashierId);

        String channelType = entity.channelType;
        int __id27 = channelType != null ? __ID_channelType : 0;
        String orderState = entity.orderState;
        int __id28 = orderState != null ? __ID_orderState : 0;
        String expressState = entity.expressState;
        int __id29 = expressState != null ? __ID_expressState : 0;
        String payType = entity.payType;
        int __id30 = payType != null ? __ID_payType : 0;
        collect400000(cursor, 0, 0,
                __id27, channelType, __id28, orderState, __id29, expressState, __id30, payType);

        String orderCancelReason = entity.orderCancelReason;
        int __id32 = orderCancelReason != null ? __ID_orderCancelReason : 0;
        String isMealOrder = entity.isMealOrder;
        int __id33 = isMealOrder != null ? __ID_isMealOrder : 0;
        String orderModel = entity.orderModel;
        int __id34 = orderModel != null ? __ID_orderModel : 0;
        String commentState = entity.commentState;
        int __id35 = commentState != null ? __ID_commentState : 0;
        collect400000(cursor, 0, 0,
                __id32, orderCancelReason, __id33, isMealOrder, __id34, orderModel, __id35, commentState);

        String json = entity.json;
        int __id37 = json != null ? __ID_json : 0;
        String invoiceState = entity.invoiceState;
        int __id40 = invoiceState != null ? __ID_invoiceState : 0;
        String thirdIsBaskets = entity.thirdIsBaskets;
        int __id41 = thirdIsBaskets != null ? __ID_thirdIsBaskets : 0;
        // In this mixed call, the first four pairs are object slots: three strings, plus a fourth
        // passed as 0 and null. Numeric slots follow, and the boolean properties are sent as 1 for
        // true and 0 for false.
        collect313311(cursor, 0, 0,
                __id37, json, __id40, invoiceState, __id41, thirdIsBaskets, 0, null,
                __ID_orderNo, entity.orderNo,
                __ID_shopId, entity.shopId,
                __ID_orderAmt, entity.orderAmt,
                __ID_queryOrderInfo, entity.queryOrderInfo ? 1 : 0,
                __ID_mealConfirmOffline, entity.mealConfirmOffline ? 1 : 0,
                __ID_canChooseCustomDis, entity.canChooseCustomDis ? 1 : 0,
                0, 0, 0, 0);
        // The remaining numeric properties go three per call in the same call shape. Every string
        // slot and every trailing slot is zeroed, so nothing else is written.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_orderDisAmt, entity.orderDisAmt,
                __ID_payAmt, entity.payAmt,
                __ID_unionPayDisAmt, entity.unionPayDisAmt,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_macauTakeoutTipAmt, entity.macauTakeoutTipAmt,
                __ID_guestsCount, entity.guestsCount,
                __ID_couponAmt, entity.couponAmt,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_memberDayDisAmt, entity.memberDayDisAmt,
                __ID_integralDeductionAmt, entity.integralDeductionAmt,
                __ID_expressAmt, entity.expressAmt,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_fullMinusAmt, entity.fullMinusAmt,
                __ID_integral, entity.integral,
                __ID_cashierDisAmt, entity.cashierDisAmt,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_mchntExpressCost, entity.mchntExpressCost,
                __ID_notConfirmDishCount, entity.notConfirmDishCount,
                __ID_orderVersion, entity.orderVersion,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Dates are stored as epoch milliseconds from getTime(). A null date never has getTime()
        // called on it, because the value is read only when its id is nonzero.
        Date crtTm = entity.crtTm;
        int __id42 = crtTm != null ? __ID_crtTm : 0;
        Date recUpdTmDate = entity.recUpdTmDate;
        int __id43 = recUpdTmDate != null ? __ID_recUpdTmDate : 0;
        // PUT_FLAG_COMPLETE ends the put and must be on the last call. entity.getTableId()
        // supplies the id; when it is 0 ObjectBox assigns a new one, and the call returns the id
        // in effect.
        long __assignedId = collect004000(cursor, entity.getTableId(), PUT_FLAG_COMPLETE,
                __ID_invoiceAmt, entity.invoiceAmt,
                __id42, __id42 != 0 ? crtTm.getTime() : 0,
                __id43, __id43 != 0 ? recUpdTmDate.getTime() : 0,
                0, 0);
        // Writing the assigned id back means a later put of the same object updates this record
        // instead of inserting another.
        entity.setTableId(__assignedId);
        return __assignedId;
    }

    /**
     * ObjectBox uses this factory to build an OrderModelCursor for a given transaction, native
     * cursor handle and store.
     */
    static final class Factory implements CursorFactory<OrderModel> {
        @Override
        public Cursor<OrderModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new OrderModelCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
