/*
 * Writes OrderModel entities into an ObjectBox store. put streams the entity's properties through
 * a series of collect calls: the first opens the object with PUT_FLAG_FIRST, later calls add more
 * values, and the last, collect004000 with PUT_FLAG_COMPLETE, finishes the write and returns the
 * object's id. That id is then stored back on the entity. Property ids are read once from the
 * OrderModel_ metadata into static fields, and Factory lets the store create a cursor for each
 * transaction.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * ObjectBox generated entity Cursor for {@link OrderModel}.
 */
@SuppressWarnings("unused")
public final class OrderModelCursor extends Cursor<OrderModel> {
    /**
     * Reads an entity's id for getId; it comes from the same OrderModel_ metadata that describes
     * the stored properties.
     */
    private final static OrderModel_.OrderModelIdGetter ID_GETTER = OrderModel_.__ID_GETTER;

    /**
     * Each constant is a property id from the OrderModel_ metadata. Passing one of these tells a
     * collect call where to store a value, while passing 0 in its place makes that slot be
     * ignored.
     */
    private final static int __ID_orderNo = OrderModel_.orderNo.id;
    private final static int __ID_thirdOrderNo = OrderModel_.thirdOrderNo.id;
    private final static int __ID_parentOrderNo = OrderModel_.parentOrderNo.id;
    private final static int __ID_shopId = OrderModel_.shopId.id;
    private final static int __ID_tmTalvatiaId = OrderModel_.tmTalvatiaId.id;
    private final static int __ID_termName = OrderModel_.termName.id;
    private final static int __ID_orderType = OrderModel_.orderType.id;
    private final static int __ID_orderAmt = OrderModel_.orderAmt.id;
    private final static int __ID_orderDisAmt = OrderModel_.orderDisAmt.id;
    private final static int __ID_cashierDisAmt = OrderModel_.cashierDisAmt.id;
    private final static int __ID_payAmt = OrderModel_.payAmt.id;
    private final static int __ID_guestsCount = OrderModel_.guestsCount.id;
    private final static int __ID_userMemo = OrderModel_.userMemo.id;
    private final static int __ID_isAccountOrder = OrderModel_.isAccountOrder.id;
    private final static int __ID_mealCode = OrderModel_.mealCode.id;
    private final static int __ID_discountType = OrderModel_.discountType.id;
    private final static int __ID_discountTypeExtra = OrderModel_.discountTypeExtra.id;
    private final static int __ID_couponAmt = OrderModel_.couponAmt.id;
    private final static int __ID_memberDayDisAmt = OrderModel_.memberDayDisAmt.id;
    private final static int __ID_integralDeductionAmt = OrderModel_.integralDeductionAmt.id;
    private final static int __ID_expressAmt = OrderModel_.expressAmt.id;
    private final static int __ID_fullMinusAmt = OrderModel_.fullMinusAmt.id;
    private final static int __ID_integral = OrderModel_.integral.id;
    private final static int __ID_crtTm = OrderModel_.crtTm.id;
    private final static int __ID_recUpdTm = OrderModel_.recUpdTm.id;
    private final static int __ID_recUpdTmDate = OrderModel_.recUpdTmDate.id;
    private final static int __ID_payTm = OrderModel_.payTm.id;
    private final static int __ID_finshTm = OrderModel_.finshTm.id;
    private final static int __ID_payDeadlineTm = OrderModel_.payDeadlineTm.id;
    private final static int __ID_cashierId = OrderModel_.cashierId.id;
    private final static int __ID_channelType = OrderModel_.channelType.id;
    private final static int __ID_orderState = OrderModel_.orderState.id;
    private final static int __ID_expressState = OrderModel_.expressState.id;
    private final static int __ID_payType = OrderModel_.payType.id;
    private final static int __ID_mchntExpressCost = OrderModel_.mchntExpressCost.id;
    private final static int __ID_orderCancelReason = OrderModel_.orderCancelReason.id;
    private final static int __ID_isMealOrder = OrderModel_.isMealOrder.id;
    private final static int __ID_orderModel = OrderModel_.orderModel.id;
    private final static int __ID_pendingOrder = OrderModel_.pendingOrder.id;
    private final static int __ID_notConfirmDishCount = OrderModel_.notConfirmDishCount.id;
    private final static int __ID_commentState = OrderModel_.commentState.id;
    private final static int __ID_json = OrderModel_.json.id;
    private final static int __ID_mealConfirmOffline = OrderModel_.mealConfirmOffline.id;
    private final static int __ID_invoiceState = OrderModel_.invoiceState.id;
    private final static int __ID_invoiceAmt = OrderModel_.invoiceAmt.id;
    private final static int __ID_canChooseCustomDis = OrderModel_.canChooseCustomDis.id;
    private final static int __ID_thirdIsBaskets = OrderModel_.thirdIsBaskets.id;

    /**
     * Binds this cursor to a transaction and a native cursor handle, using the OrderModel_ entity
     * description so property ids match the store's schema.
     */
    public OrderModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OrderModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(OrderModel entity) {
        // The result is the id the entity already has, which put also sends as the key for its
        // final collect call.
        return ID_GETTER.getId(entity);
    }

    @SuppressWarnings("SameNameButDifferent")
    @Override
    public final long put(OrderModel entity) {

        // Null strings are passed with property id 0 so they are skipped.
        String thirdOrderNo = entity.getThirdOrderNo();
        // Because the id is 0 for a null value, a null string stores no property at all, not an
        // empty string.
        int __id1 = thirdOrderNo != null ? __ID_thirdOrderNo : 0;
        String parentOrderNo = entity.getParentOrderNo();
        int __id2 = parentOrderNo != null ? __ID_parentOrderNo : 0;
        String tmTalvatiaId = entity.getTmTalvatiaId();
        int __id4 = tmTalvatiaId != null ? __ID_tmTalvatiaId : 0;
        String termName = entity.getTermName();
        int __id5 = termName != null ? __ID_termName : 0;
        // Only this first call carries PUT_FLAG_FIRST. The key is 0 here and in the middle calls
        // because the object's id is only used by the completing call.
        collect400000(cursor, 0, Cursor.PUT_FLAG_FIRST,
                __id1, thirdOrderNo, __id2, parentOrderNo, __id4, tmTalvatiaId, __id5, termName);

        String orderType = entity.getOrderType();
        int __id6 = orderType != null ? __ID_orderType : 0;
        String userMemo = entity.getUserMemo();
        int __id12 = userMemo != null ? __ID_userMemo : 0;
        String isAccountOrder = entity.getIsAccountOrder();
        int __id13 = isAccountOrder != null ? __ID_isAccountOrder : 0;
        String mealCode = entity.getMealCode();
        int __id14 = mealCode != null ? __ID_mealCode : 0;
        collect400000(cursor, 0, 0,
                __id6, orderType, __id12, userMemo, __id13, isAccountOrder, __id14, mealCode);

        String discountType = entity.getDiscountType();
        int __id15 = discountType != null ? __ID_discountType : 0;
        String discountTypeExtra = entity.getDiscountTypeExtra();
        int __id16 = discountTypeExtra != null ? __ID_discountTypeExtra : 0;
        String recUpdTm = entity.getRecUpdTm();
        int __id24 = recUpdTm != null ? __ID_recUpdTm : 0;
        String payTm = entity.getPayTm();
        int __id26 = payTm != null ? __ID_payTm : 0;
        collect400000(cursor, 0, 0,
                __id15, discountType, __id16, discountTypeExtra, __id24, recUpdTm, __id26, payTm);

        String finshTm = entity.getFinshTm();
        int __id27 = finshTm != null ? __ID_finshTm : 0;
        String payDeadlineTm = entity.getPayDeadlineTm();
        int __id28 = payDeadlineTm != null ? __ID_payDeadlineTm : 0;
        String cashierId = entity.getCashierId();
        int __id29 = cashierId != null ? __ID_cashierId : 0;
        String channelType = entity.getChannelType();
        int __id30 = channelType != null ? __ID_channelType : 0;
        collect400000(cursor, 0, 0,
                __id27, finshTm, __id28, payDeadlineTm, __id29, cashierId, __id30, channelType);

        String orderState = entity.getOrderState();
        int __id31 = orderState != null ? __ID_orderState : 0;
        String expressState = entity.getExpressState();
        int __id32 = expressState != null ? __ID_expressState : 0;
        String payType = entity.getPayType();
        int __id33 = payType != null ? __ID_payType : 0;
        String orderCancelReason = entity.getOrderCancelReason();
        int __id35 = orderCancelReason != null ? __ID_orderCancelReason : 0;
        collect400000(cursor, 0, 0,
                __id31, orderState, __id32, expressState, __id33, payType, __id35, orderCancelReason);

        String isMealOrder = entity.getIsMealOrder();
        int __id36 = isMealOrder != null ? __ID_isMealOrder : 0;
        String orderModel = entity.getOrderModel();
        int __id37 = orderModel != null ? __ID_orderModel : 0;
        String commentState = entity.getCommentState();
        int __id40 = commentState != null ? __ID_commentState : 0;
        String json = entity.getJson();
        int __id41 = json != null ? __ID_json : 0;
        collect400000(cursor, 0, 0,
                __id36, isMealOrder, __id37, orderModel, __id40, commentState, __id41, json);

        String invoiceState = entity.getInvoiceState();
        int __id43 = invoiceState != null ? __ID_invoiceState : 0;
        String thirdIsBaskets = entity.getThirdIsBaskets();
        int __id46 = thirdIsBaskets != null ? __ID_thirdIsBaskets : 0;
        // This call fills the last two nullable strings, leaves the remaining string and
        // byte-array slots empty, and sends orderNo, shopId and orderAmt in the next three slots.
        // It stores the three booleans as 1 for true and 0 for false, so false and true read back
        // as 0 and 1.
        collect313311(cursor, 0, 0,
                __id43, invoiceState, __id46, thirdIsBaskets,
                0, null, 0, null,
                __ID_orderNo, entity.getOrderNo(),
                __ID_shopId, entity.getShopId(),
                __ID_orderAmt, entity.getOrderAmt(),
                __ID_pendingOrder, entity.isPendingOrder() ? 1 : 0,
                __ID_mealConfirmOffline, entity.isMealConfirmOffline() ? 1 : 0,
                __ID_canChooseCustomDis, entity.isCanChooseCustomDis() ? 1 : 0,
                0, 0, 0, 0);
        // From here on, each collect313311 call fills only the three slots that follow the string
        // and byte-array pairs, and passes 0 ids for every other slot.
        collect313311(cursor, 0, 0,
                0, null, 0, null,
                0, null, 0, null,
                __ID_orderDisAmt, entity.getOrderDisAmt(),
                __ID_cashierDisAmt, entity.getCashierDisAmt(),
                __ID_payAmt, entity.getPayAmt(),
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        collect313311(cursor, 0, 0,
                0, null, 0, null,
                0, null, 0, null,
                __ID_guestsCount, entity.getGuestsCount(),
                __ID_couponAmt, entity.getCouponAmt(),
                __ID_memberDayDisAmt, entity.getMemberDayDisAmt(),
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        collect313311(cursor, 0, 0,
                0, null, 0, null,
                0, null, 0, null,
                __ID_integralDeductionAmt, entity.getIntegralDeductionAmt(),
                __ID_expressAmt, entity.getExpressAmt(),
                __ID_fullMinusAmt, entity.getFullMinusAmt(),
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        collect313311(cursor, 0, 0,
                0, null, 0, null,
                0, null, 0, null,
                __ID_integral, entity.getIntegral(),
                __ID_mchntExpressCost, entity.getMchntExpressCost(),
                __ID_notConfirmDishCount, entity.getNotConfirmDishCount(),
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // A null date gets id 0, and the ternaries below then pass 0 without calling getTime, so a
        // null date is skipped rather than throwing.
        Date crtTm = entity.getCrtTm();
        int __idCrtTm = crtTm != null ? __ID_crtTm : 0;
        Date recUpdTmDate = entity.getRecUpdTmDate();
        int __idRecUpdTmDate = recUpdTmDate != null ? __ID_recUpdTmDate : 0;
        // The key is the entity's current tableId. A stored date is its millisecond time from
        // getTime. ObjectBox assigns a new id when this key is 0 and otherwise overwrites the
        // object with that id.
        long __assignedId = collect004000(cursor, entity.getTableId(), Cursor.PUT_FLAG_COMPLETE,
                __ID_invoiceAmt, entity.getInvoiceAmt(),
                __idCrtTm, __idCrtTm != 0 ? crtTm.getTime() : 0,
                __idRecUpdTmDate, __idRecUpdTmDate != 0 ? recUpdTmDate.getTime() : 0,
                0, 0);
        // Writing the assigned id back means a second put of the same entity updates that record
        // instead of inserting a new one.
        entity.setTableId(__assignedId);

        return __assignedId;
    }

    /**
     * The store calls createCursor with its own transaction and native handle to get a cursor for
     * OrderModel.
     */
    static final class Factory implements CursorFactory<OrderModel> {
        @Override
        public Cursor<OrderModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new OrderModelCursor(tx, cursor, boxStore);
        }
    }
}
