/*
 * Models one order: it carries the order's scalar fields and, from a raw JSON string, rebuilds the
 * item lists, counters, payment records and display price rows. setJson stores the string and
 * calls parseWithJSON. That method reads status fields such as orderState, payType and
 * channelType, so those must be set before the JSON. parseWithJSON fills detailList, priceList and
 * pricePckList, and calls parsePayList, which fills payRecordList and totalPayAmt; many getters
 * and helpers read this shared state afterward. checkGoodsUpdate must run after a parse: it
 * compares detailList with the goods snapshot stored through SqliteProductManager under actionId,
 * and saves a new snapshot when items changed.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.manager.DBConstHelps;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Order record whose getId is orderNo. Fields marked Expose with both flags false are skipped by a
 * Gson instance built to honor Expose. Many of them (refund, pay extras, cashier ids, lists) are
 * filled by parseWithJSON from the json string instead.
 */
public class OrderModel extends DBBaseModel {

    /**
     * Serves as getId, as the actionId when online, and as the multi-pay parent number;
     * isVaildOrderNo needs it above 100.
     */
    private long orderNo;// id
    private String userMemo;
    /**
     * Starts at "1", which isCellSending treats as not sending, the same as "0"; isCustomerCancel
     * tests for "8".
     */
    private String expressState = "1";// 配送状态
    private long shopId;
    private long couponId;
    private String payDeadlineTm;// 支付截止时间
    private String recUpdTm;// 记录最后更新时间
    /**
     * getDiscountType replaces null or empty with "00"; parseWithJSON reads the raw field, where
     * "00" and empty both suppress the discount rows.
     */
    private String discountType = "";// 优惠类型

    private String mealCode;
    private String channelType;// 渠道类型

    private String discountTypeExtra = "";// 额外优惠类型

    private String payTm = "";// 支付完成时间
    /**
     * Set by markActionId to the orderNo text or to thirdOrderNo; it keys the stored print
     * snapshot in checkGoodsUpdate.
     */
    private String actionId;// 脱网时为第三方订单号，否则为订单号
    private String thirdOrderNo;// 第三方订单号

    private long tableId;
    private String termName;// 终端名称
    private String orderType;// 订单类型

    /**
     * Amounts are whole long values, and parseWithJSON adds and subtracts them with no scaling.
     */
    private long orderAmt;// 订单金额
    @Expose(deserialize = false, serialize = false)
    private long goodsDisAmt;
    /**
     * Shown as the original-amount row of priceList, and used as orderDisAmt minus cashierDisAmt
     * to find the cashier discount.
     */
    private long orderDisAmt;
    private long payAmt;// 支付金额
    @Expose(deserialize = false, serialize = false)
    private String refundTm;// 退款时间
    @Expose(deserialize = false, serialize = false)
    private long refundAmt = 0;// 退款金额
    private String parentOrderNo;// 父订单号
    private String orderCancelReason = "";
    private long expressAmt;// 配送费
    private long guestsCount;// 就餐人数
    private long fullMinusAmt;// 满减金额
    @Expose(deserialize = false, serialize = false)
    private String deliverTm;//配送时间
    private long mchntExpressCost;// 商户配送费用
    private long integralDeductionAmt;// 积分抵扣金额
    private long integral;// 获得积分数量

    private Date crtTm;// 订单时间
    private String finshTm;// 完成时间
    private String cashierId;// 收银员编号

    @Expose(deserialize = false, serialize = false)
    private double cashierDiscount;// 收银员优惠比例
    /**
     * displayPayAmt returns this instead of payAmt for non-third-party orders in state "00" or
     * "01"; it is also the base for cash change.
     */
    private long cashierDisAmt;
    private long chargeOffDisAmt;
    private String orderState;// 订单状态
    private String expressCompany = "";
    /**
     * Only the value "01" counts (isPayTypeMultiPay); parseWithJSON reads it from the JSON key of
     * the same name.
     */
    private String multiPayOrder;// 多支付订单标志 01：是
    @Expose(deserialize = false, serialize = false)
    private OrderAddressModel orderAddressInfo;//配送地址
    @Expose(deserialize = false, serialize = false)
    private OrderCourierModel orderCourierInfo;//配送员

    private String payType;// 支付方式
    @Expose(deserialize = false, serialize = false)
    private String paySsn = "";// 支付流水号
    @Expose(deserialize = false, serialize = false)
    private String payTypeExtra = "";//额外支付方式
    @Expose(deserialize = false, serialize = false)
    private long payAmtExtra = 0;//额外支付金额
    @Expose(deserialize = false, serialize = false)
    private String payCashierId;// 支付收银员编号
    @Expose(deserialize = false, serialize = false)
    private String refundCashierId;// 退款收银员编号
    @Expose(deserialize = false, serialize = false)
    private long cashReceivedAmt; //现金实收金额

    private String tmTalvatiaId;
    @Expose(deserialize = false, serialize = false)
    private String openid = "";
    @Expose(deserialize = false, serialize = false)
    private List<OrderProductModel> detailList;// 订单商品列表
    @Expose(deserialize = false, serialize = false)
    private List<OrderProductModel> noConfirmDetailList;// 未确定订单商品列表
    @Expose(deserialize = false, serialize = false)
    private List<OrderProductModel> wxAppNotPayDetailList;// 小程序待付款订单商品列表
    @Expose(deserialize = false, serialize = false)
    private List<PriceModel> priceList = new ArrayList<>();// 价格清单
    @Expose(deserialize = false, serialize = false)
    private List<PriceModel> pricePckList = new ArrayList<>();// 打印价格清单
    @Expose(deserialize = false, serialize = false)
    private boolean showProduct = false;// 展示商品
    @Expose(deserialize = false, serialize = false)
    private List<CellStatusModel> cellStatusList = new ArrayList<>();// 配送状态
    @Expose(deserialize = false, serialize = false)
    private boolean showCellStatus = false;// 展示配送状态
    @Expose(deserialize = false, serialize = false)
    public boolean needPrint;
    @Expose(deserialize = false, serialize = false)
    private String isOrderLocked;//订单锁单状态，1-锁定 0-未锁
    @Expose(deserialize = false, serialize = false)
    private List<ChangeOrderProductModel> updateGoodsList = new ArrayList<>();
    @Expose(deserialize = false, serialize = false)
    private String curGoodsListJSON = "";
    /**
     * The detail entry whose goods id equals the desk service goods id; it is kept out of
     * detailList and its amount becomes serviceFree.
     */
    public OrderProductModel serviceFreeModel;//可获取的服务费信息

    public long getTableId() {
        return tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public long getServiceFree() {
        return serviceFree;
    }

    public OrderProductModel getServiceFreeModel() {
        return serviceFreeModel;
    }

    /**
     * Non-zero only after a parse found a service fee item that is a fixed-price good; then it
     * equals serviceFree.
     */
    public long getFixdAmt() {
        return fixdAmt;
    }

    public boolean isHasPckList() {
        return hasPckList;
    }

    public void setHasPckList(boolean hasPckList) {
        this.hasPckList = hasPckList;
    }

    @Expose(deserialize = false, serialize = false)
    private String isPrintSettleList;// 是否打印结算清单
    private String isMainOrder;// 是否是主订单

    @Expose(deserialize = false, serialize = false)
    private String mqttSendState;// mqtt发送状态
    /**
     * Set only by markActionId; true when actionId was taken from thirdOrderNo.
     */
    private boolean isOffline;//是否为脱网的订单
    @Expose(deserialize = false, serialize = false)
    private String json;// json格式的订单数据
    @Expose(deserialize = false, serialize = false)
    private int labelProductCount;//商品标签数量
    @Expose(deserialize = false, serialize = false)
    private boolean isLabelProduct;// 可进行标签打印的数据
    @Expose(deserialize = false, serialize = false)
    private boolean pendingOrder;// 是否挂单

    /**
     * Taken from the JSON "offlineVersion" key and stored per thirdOrderNo, or read back from
     * storage when the key is absent.
     */
    private long offlineOrderVersion = 0;// 脱网订单版本
    @Expose(deserialize = false, serialize = false)
    private long timesCardDisAmt = 0;// 次卡抵扣金额
    @Expose(deserialize = false, serialize = false)
    public long tmPayAmt = -1;
    @Expose(deserialize = false, serialize = false)
    private long productDisAmt = 0;
    @Expose(deserialize = false, serialize = false)
    private String mealTm = "";//用餐时段
    private String invoiceState = "0";//是否已开票 1-已开 0-未开
    private long invoiceAmt = 0;// 可开票金额
    @Expose(deserialize = false, serialize = false)
    private boolean hasPckList = true;//是否有标签列表
    @Expose(deserialize = false, serialize = false)
    private boolean isPadConfirm;//pad 是否已确认
    private String memberOpenId;//会员用户编号
    @Expose(deserialize = false, serialize = false)
    String unionPayPromotionDetail;//银联营销详情
    private String commentState = "";// 订单标识

    @Expose(deserialize = false, serialize = false)
    private String commentLevel = "";

    @Expose(deserialize = false, serialize = false)
    private long memberLevelDisAmt;//会员等级优惠金额

    @Expose(deserialize = false, serialize = false)
    private long memberPriceDisAmt;//商品会员价优惠金额
    private long memberPoints;// 会员积分
    private long userBalance;// 会员预存余额
    private String isAccountOrder = "0";// 是否挂账
    public String secondOrderNo;
    @Expose(deserialize = false, serialize = false)
    private String tableTalvatiaId = "";// 桌号id
    @Expose(deserialize = false, serialize = false)
    private String tableTermName = "";// 桌号名称
    @Expose(deserialize = false, serialize = false)
    private boolean addPointFlag = false;// 加积分标记
    private long singleGoodsDisAmt;// 单品自定义折扣
    @Expose(deserialize = false, serialize = false)
    private boolean updateGoods = false;// 商品有变化
    private long fullOrderDisAmt;// 整单折扣优惠
    @Expose(deserialize = false, serialize = false)
    private String contactMobile;//配送时使用手机号

    @Expose(deserialize = false, serialize = false)
    private long cashierDisId; // 折扣规则id
    @Expose(deserialize = false, serialize = false)
    private String cashierDisName;// 整单自定义名称
    @Expose(deserialize = false, serialize = false)
    private boolean hasCellPackage;// 有餐盒费
    /**
     * Reset to 0 at the start of each parse, then set from the service item's before-pay total
     * amount.
     */
    public long serviceFree = 0;// 服务费
    @Expose(deserialize = false, serialize = false)
    private long fixdAmt;
    private boolean canChooseCustomDis;//是否可使用员工折扣


    public String getTmTalvatiaId() {
        return tmTalvatiaId;
    }

    public void setTmTalvatiaId(String tmTalvatiaId) {
        this.tmTalvatiaId = tmTalvatiaId;
    }

    public long getOrderNo() {
        return orderNo;
    }

    /**
     * Decimal text of orderNo, for example 12345 gives "12345".
     */
    public String getOrderNoStr() {
        return "" + orderNo;
    }

    /**
     * The Long argument is unboxed into a primitive field, so a null argument throws
     * NullPointerException; the other Long setters behave the same.
     */
    public void setOrderNo(Long orderNo) {
        this.orderNo = orderNo;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    /**
     * Replaces a null termName with "" and stores it, so later reads of the field also see "".
     */
    public String getTermName() {
        if (termName == null) {
            termName = "";
        }
        return termName;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public long getOrderAmt() {
        return orderAmt;
    }

    public void setOrderAmt(Long orderAmt) {
        this.orderAmt = orderAmt;
    }

    public String getThirdIsBaskets() {
        return thirdIsBaskets;
    }

    public void setThirdIsBaskets(String thirdIsBaskets) {
        this.thirdIsBaskets = thirdIsBaskets;
    }

    private String thirdIsBaskets = "";
    private String isMealOrder;//是否是堂食订单 1是

    public long getOrderDisAmt() {
        return orderDisAmt;
    }

    public void setOrderDisAmt(Long orderDisAmt) {
        this.orderDisAmt = orderDisAmt;
    }

    public long getGoodsDisAmt() {
        return goodsDisAmt;
    }

    public long getPayAmt() {
        return payAmt;
    }

    public void setPayAmt(Long payAmt) {
        this.payAmt = payAmt;
    }

    public long getGuestsCount() {
        return guestsCount;
    }

    public void setGuestsCount(Long guestsCount) {
        this.guestsCount = guestsCount;
    }

    public String getUserMemo() {
        return userMemo;
    }

    public void setUserMemo(String userMemo) {
        this.userMemo = userMemo;
    }

    public String getMealCode() {
        if (mealCode == null) {
            mealCode = "";
        }
        return mealCode;
    }

    /**
     * Blank when the order is a meal order (isMealOrder "1") and mealCode is "0000"; otherwise the
     * null-safe meal code.
     */
    public String getMealCodeStr() {
        if (isHeavyOrder() && isBarPrint()) {
            return "";
        }
        return getMealCode();
    }

    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }

    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(Long couponId) {
        this.couponId = couponId;
    }

    public long getCouponAmt() {
        return couponAmt;
    }

    public void setCouponAmt(Long couponAmt) {
        this.couponAmt = couponAmt;
    }


    public long getMemberDayDisAmt() {
        return memberDayDisAmt;
    }

    public void setMemberDayDisAmt(long memberDayDisAmt) {
        this.memberDayDisAmt = memberDayDisAmt;
    }

    public long getIntegralDeductionAmt() {
        return integralDeductionAmt;
    }

    public void setIntegralDeductionAmt(Long integralDeductionAmt) {
        this.integralDeductionAmt = integralDeductionAmt;
    }

    public long getIntegral() {
        return integral;
    }

    public void setIntegral(Long integral) {
        this.integral = integral;
    }


    public String getCrtTmStr() {
        return crtTmStr;
    }

    public Date getCrtTm() {
        return crtTm;
    }

    public void setCrtTm(Date crtTm) {
        this.crtTm = crtTm;
    }

    public String getFinshTm() {
        return finshTm;
    }

    public void setFinshTm(String finshTm) {
        this.finshTm = finshTm;
    }

    public String getRecUpdTm() {
        return recUpdTm;
    }

    public void setRecUpdTm(String recUpdTm) {
        this.recUpdTm = recUpdTm;
    }

    public Date getRecUpdTmDate() {
        return recUpdTmDate;
    }

    public void setRecUpdTmDate(Date recUpdTmDate) {
        this.recUpdTmDate = recUpdTmDate;
    }

    public String getPayDeadlineTm() {
        return payDeadlineTm;
    }

    public void setPayDeadlineTm(String payDeadlineTm) {
        this.payDeadlineTm = payDeadlineTm;
    }

    public long getCashierDisAmt() {
        return cashierDisAmt;
    }

    public void setCashierDisAmt(Long cashierDisAmt) {
        this.cashierDisAmt = cashierDisAmt;
    }

    public double getCashierDiscount() {
        return cashierDiscount;
    }


    public String getCashierId() {
        return cashierId;
    }

    public void setCashierId(String cashierId) {
        this.cashierId = cashierId;
    }

    public String getChannelType() {
        if (channelType == null) {
            channelType = "";
        }
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }


    @Override
    public long getId() {
        return orderNo;
    }


    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getExpressState() {
        return expressState;
    }

    public void setExpressState(String expressState) {
        this.expressState = expressState;
    }

    public String getPayType() {
        if (payType == null) {
            payType = "";
        }
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * Stores the "00" substitute back into the field, so after this call parseWithJSON also sees
     * "00" and adds no discount row for it.
     */
    public String getDiscountType() {
        if (discountType == null || discountType.length() < 1) {
            discountType = "00";
        }
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getDiscountTypeExtra() {
        return discountTypeExtra;
    }

    public void setDiscountTypeExtra(String discountTypeExtra) {
        this.discountTypeExtra = discountTypeExtra;
    }

    public long getExpressAmt() {
        return expressAmt;
    }

    public void setExpressAmt(long expressAmt) {
        this.expressAmt = expressAmt;
    }

    public long getFullMinusAmt() {
        return fullMinusAmt;
    }

    public void setFullMinusAmt(long fullMinusAmt) {
        this.fullMinusAmt = fullMinusAmt;
    }

    public long getMchntExpressCost() {
        return mchntExpressCost;
    }

    public void setMchntExpressCost(long mchntExpressCost) {
        this.mchntExpressCost = mchntExpressCost;
    }

    public List<OrderProductModel> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<OrderProductModel> detailList) {
        this.detailList = detailList;
    }

    public String getJson() {
        return json;
    }

    /**
     * parseWithJSON runs right away and reads fields such as orderState, payType, crtTm and
     * recUpdTm, so set those before the JSON.
     */
    public void setJson(String json) {
        this.json = json;
        parseWithJSON();
    }

    public String getCurGoodsListJSON() {
        return curGoodsListJSON;
    }

    public List<PriceModel> getPriceList() {
        return priceList;
    }

    public void setPriceList(List<PriceModel> priceList) {
        this.priceList = priceList;
    }

    public List<PriceModel> getPricePckList() {
        return pricePckList;
    }

    public boolean isShowProduct() {
        return showProduct;
    }

    public void setShowProduct(boolean showProduct) {
        this.showProduct = showProduct;
    }

    public List<CellStatusModel> getCellStatusList() {
        return cellStatusList;
    }

    public void setCellStatusList(List<CellStatusModel> cellStatusList) {
        this.cellStatusList = cellStatusList;
    }

    public boolean isShowCellStatus() {
        return showCellStatus;
    }

    public void setShowCellStatus(boolean showCellStatus) {
        this.showCellStatus = showCellStatus;
    }

    public OrderAddressModel getOrderAddressInfo() {
        return orderAddressInfo;
    }

    public void setOrderAddressInfo(OrderAddressModel orderAddressInfo) {
        this.orderAddressInfo = orderAddressInfo;
    }

    public OrderCourierModel getOrderCourierInfo() {
        return orderCourierInfo;
    }

    public void setOrderCourierInfo(OrderCourierModel orderCourierInfo) {
        this.orderCourierInfo = orderCourierInfo;
    }

    public String getOrderCancelReason() {
        return orderCancelReason;
    }

    public void setOrderCancelReason(String orderCancelReason) {
        this.orderCancelReason = orderCancelReason;
    }

    public int getLabelProductCount() {
        return labelProductCount;
    }

    public long getCashReceivedAmt() {
        return cashReceivedAmt;
    }

    public void setCashReceivedAmt(long cashReceivedAmt) {
        this.cashReceivedAmt = cashReceivedAmt;
    }

    public long getChangeAmt() {
        return changeAmt;
    }

    public void setChangeAmt(long changeAmt) {
        this.changeAmt = changeAmt;
    }

    public boolean isPendingOrder() {
        return pendingOrder;
    }

    public void setPendingOrder(boolean pendingOrder) {
        this.pendingOrder = pendingOrder;
    }

    public String getPayTypeExtra() {
        return payTypeExtra;
    }

    public void setPayTypeExtra(String payTypeExtra) {
        this.payTypeExtra = payTypeExtra;
    }

    public long getPayAmtExtra() {
        return payAmtExtra;
    }

    public void setPayAmtExtra(long payAmtExtra) {
        this.payAmtExtra = payAmtExtra;
    }

    /**
     * onlineParentOrderNo comes from parsePayList, so the answer is only current after a parse. A
     * parent order whose first pay record points at another order number counts as product
     * multi-pay.
     */
    public boolean isProductMultiPay() {
        return this.isParentOrder() && (orderNo > 0 && onlineParentOrderNo != orderNo);
    }

    public boolean isPayTypeMultiPay() {
        return "01".equals(multiPayOrder);
    }

    public String getThirdOrderNo() {
        if (thirdOrderNo == null) {
            thirdOrderNo = "";
        }
        return thirdOrderNo;
    }

    public String getParentOrderNo() {
        return parentOrderNo;
    }

    public void setParentOrderNo(String parentOrderNo) {
        this.parentOrderNo = parentOrderNo;
    }

    public String getDeliverTm() {
        return deliverTm;
    }


    public long getOrderVersion() {
        return orderVersion;
    }

    public long getOfflineOrderVersion() {
        return offlineOrderVersion;
    }

    /**
     * Empty or null becomes "0" and is stored back.
     */
    public String getIsOrderLocked() {
        if (TextUtils.isEmpty(isOrderLocked)) {
            isOrderLocked = "0";
        }
        return isOrderLocked;
    }

    public void setIsOrderLocked(String isOrderLocked) {
        this.isOrderLocked = isOrderLocked;
    }

    public String getIsPrintSettleList() {
        return isPrintSettleList;
    }

    public void setIsPrintSettleList(String isPrintSettleList) {
        this.isPrintSettleList = isPrintSettleList;
    }

    public String getMqttSendState() {
        return mqttSendState;
    }

    public long getMemberLevelDisAmt() {
        return memberLevelDisAmt;
    }

    public long getMemberPriceDisAmt() {
        return memberPriceDisAmt;
    }

    public String getPayTm() {
        return payTm;
    }

    public String getInvoiceState() {
        return invoiceState;
    }

    public long getInvoiceAmt() {
        return invoiceAmt;
    }

    public void setInvoiceState(String invoiceState) {
        this.invoiceState = invoiceState;
    }

    public void setInvoiceAmt(long invoiceAmt) {
        this.invoiceAmt = invoiceAmt;
    }

    public String getMealConfirmChannel() {
        return mealConfirmChannel;
    }

    public long getProductDisAmt() {
        return productDisAmt;
    }

    public long getNotConfirmDishCount() {
        return notConfirmDishCount;
    }

    public void setNotConfirmDishCount(long notConfirmDishCount) {
        this.notConfirmDishCount = notConfirmDishCount;
    }

    public String getPaySsn() {
        return paySsn;
    }

    public String getCommentState() {
        return commentState;
    }

    public void setCommentState(String commentState) {
        this.commentState = commentState;
    }


    public List<OrderProductModel> getNoConfirmDetailList() {
        return noConfirmDetailList;
    }

    public List<OrderProductModel> getWxAppNotPayDetailList() {
        return wxAppNotPayDetailList;
    }

    public String getMemberNickName() {
        return memberNickName;
    }

    public void setMemberNickName(String memberNickName) {
        this.memberNickName = memberNickName;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public boolean isPadConfirm() {
        return isPadConfirm;
    }

    public int getNoWeightCount() {
        return noWeightCount;
    }

    public String getAccountMemo() {
        return accountMemo;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public String getIsAccountOrder() {
        return isAccountOrder;
    }

    public void setIsAccountOrder(String isAccountOrder) {
        this.isAccountOrder = isAccountOrder;
    }

    public boolean isMealConfirmOffline() {
        return mealConfirmOffline;
    }

    public void setMealConfirmOffline(boolean mealConfirmOffline) {
        this.mealConfirmOffline = mealConfirmOffline;
    }

    public long getMemberPoints() {
        return memberPoints;
    }

    public long getUserBalance() {
        return userBalance;
    }

    public void setTableTermName(String tableTermName) {
        this.tableTermName = tableTermName;
    }

    public String getCashierDisName() {
        return cashierDisName;
    }

    /**
     * Synchronized, so concurrent parses of one instance do not mix list contents. Each call first
     * resets derived lists and counters, so repeated parses do not add up.
     */
    @Override
    public synchronized void parseWithJSON() {
        try {
            // If crtTm is null or recUpdTm does not parse, the exception is printed and skipped. A
            // failure on the first line also skips the second, leaving recUpdTmDate as it was.
            crtTmStr = DateFormatCacher.getYYYY_MM_dd_HHmmss().format(crtTm);
            recUpdTmDate = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(recUpdTm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Existing list objects are cleared rather than replaced, so references handed out earlier
        // see the new contents.
        if (detailList == null) {
            detailList = new ArrayList<>();
        } else {
            detailList.clear();
        }
        notConfirmDishCount = 0;

        if (noConfirmDetailList == null) {
            noConfirmDetailList = new ArrayList<>();
        } else {
            noConfirmDetailList.clear();
        }
        if (wxAppNotPayDetailList == null) {
            wxAppNotPayDetailList = new ArrayList<>();
        } else {
            wxAppNotPayDetailList.clear();
        }
        noWeightCount = 0;
        labelProductCount = 0;
        productCount = 0;
        refundProductCount = 0;
        serviceFree = 0;
        fixdAmt = 0;
        productAllDone = false;
        isLabelProduct = false;

        // These flags come from orderState as it is before the JSON is read, and stay fixed for
        // the item loop and price rows.
        boolean isPay = !isNotPay(); // 是否已支付
        boolean isDeleteOrder = isRefundOrder(); // 只是标示退单
        boolean isConfirmOrder = isCanPay();
        try {
            // A null or malformed json throws here and is caught below; the lists then stay empty,
            // but the price rows are still built from the scalar fields.
            JSONObject _jsonObj = new JSONObject(json);
            accountMemo = _jsonObj.optString("accountMemo");
            secondOrderNo = _jsonObj.optString("secondOrderNo");
            isMainOrder = _jsonObj.optString("isMainOrder");
            multiPayOrder = _jsonObj.optString("multiPayOrder");
            memberOpenId = _jsonObj.optString("memberOpenId");
            mealConfirmOffline = _jsonObj.optBoolean("mealConfirmOffline");
            memberPoints = _jsonObj.optLong("memberPoints");
            userBalance = _jsonObj.optLong("userBalance");
            openid = _jsonObj.optString("openid");
            cashReceivedAmt = _jsonObj.optLong("cashReceivedAmt");
            cashierDiscount = _jsonObj.optDouble("cashierDiscount");
            cashierDisId = _jsonObj.optLong("cashierDisId");
            cashierDisName = _jsonObj.optString("cashierDisName");
            singleGoodsDisAmt = _jsonObj.optLong("singleGoodsDisAmt");
            fullOrderDisAmt = _jsonObj.optLong("fullOrderDisAmt");
            chargeOffDisAmt = _jsonObj.optLong("chargeOffDisAmt");

            payAmtExtra = _jsonObj.optLong("payAmtExtra");
            payTypeExtra = _jsonObj.optString("payTypeExtra");
            refundAmt = _jsonObj.optLong("refundAmt");
            refundTm = _jsonObj.optString("refundTm");
            platHongBao = _jsonObj.optLong("platHongBao");
            deliverTm = _jsonObj.optString("deliverTm");
            thirdMchntIncome = _jsonObj.optLong("thirdMchntIncome");
            orderVersion = _jsonObj.optLong("orderVersion");
            // A version present in the JSON is persisted per thirdOrderNo; when absent, the last
            // persisted value for that number is used.
            if (_jsonObj.has("offlineVersion")) {
                offlineOrderVersion = _jsonObj.optLong("offlineVersion");
                SqliteProductManager.getInstance().saveOrUpdateOfflineOrderVersion(new OrderOfflineExtModel
                        (getThirdOrderNo(), offlineOrderVersion));
            } else {
                offlineOrderVersion = SqliteProductManager.getInstance().offlineOrderVersion(getThirdOrderNo());
            }
            isOrderLocked = _jsonObj.optString("isOrderLocked");
            isPrintSettleList = _jsonObj.optString("isPrintSettleList");
            contactMobile = _jsonObj.optString("contactMobile");
            mqttSendState = _jsonObj.optString("mqttSendState");
            memberLevelDisAmt = _jsonObj.optLong("memberLevelDisAmt");
            memberPriceDisAmt = _jsonObj.optLong("memberPriceDisAmt");
            timesCardDisAmt = _jsonObj.optLong("timesCardDisAmt", -1);
            unionPayPromotionDetail = _jsonObj.optString("unionPayPromotionDetail");
            mealTm = _jsonObj.optString("mealTm");
            paySsn = _jsonObj.optString("paySsn");
            addPointFlag = _jsonObj.optBoolean("addPointFlag", false);
            hasReverse = "1".equals(_jsonObj.optString("hasReverse"));
            reverseTm = _jsonObj.optString("reverseTm");
            memberNickName = _jsonObj.optString("memberNickName");
            memberPhone = _jsonObj.optString("memberPhone");
            isPadConfirm = "1".equals(_jsonObj.optString("isPadConfirm"));
            expressCompany = _jsonObj.optString("expressCompany");
            openCashierId = _jsonObj.optString("openCashierId");
            payCashierId = _jsonObj.optString("payCashierId");
            refundCashierId = _jsonObj.optString("refundCashierId");
            mealConfirmChannel = _jsonObj.optString("mealConfirmChannel");

            tableTalvatiaId = _jsonObj.optString("tableTalvatiaId");
            tableTermName = _jsonObj.optString("tableTermName");

            // optString gives the array's JSON text, kept verbatim as the goods snapshot; the same
            // key is then read as an array for parsing.
            curGoodsListJSON = _jsonObj.optString("detailList");
            JSONArray _array = _jsonObj.optJSONArray("detailList");

            OrderProductModel _model;
            // Read once before the loop; entries whose goods id matches it are treated as the
            // service fee, not as goods.
            long deskServiceId = SqliteProductManager.getInstance().getDeskServiceGoodsId();
            List<OrderProductModel> deleteList = new ArrayList<>(10);
            // A missing or non-array "detailList" gives zero iterations.
            int _len = _array == null ? 0 : _array.length();
            for (int i = 0; i < _len; i++) {
                _model = new OrderProductModel();

                _model.parseWithJSON(_array.optJSONObject(i));
                //判断订单有类似打包费配送费商品
                if (!hasCellPackage) {
                    // Once true it stays true: neither this method nor any other here clears
                    // hasCellPackage. It is set by an item with the box-fee goods name on an order
                    // that is not a cell order (orderType "02").
                    hasCellPackage = "餐盒费".equals(_model.getGoodsName()) && !isCellOrder();
                }

                // The service item skips every count and list below; if several entries match, the
                // last one's amount wins.
                if (deskServiceId == _model.getGoodsId()) {
                    serviceFree = _model.getBefourPayTotalAmt();
                    serviceFreeModel = _model;
                    continue;
                }
                _model.setPayDone(isPay);
                // 小程序未支付
                if (_model.isMiniAppNotPay()) {
                    wxAppNotPayDetailList.add(_model);
                    continue;
                }

                // 商品未确定
                if (!_model.isDishConfirm()) {
                    if (isConfirmOrder)
                        noConfirmDetailList.add(_model);
                    continue;
                }

                if (_model.isWeighNoConfirm()) {
                    noWeightCount++;
                }
                // Deleted items still count toward productCount; refundProductCount counts only
                // deleted ones.
                productCount += _model.getGoodsNumber();
                if (_model.isDelete()) {
                    refundProductCount += _model.getGoodsNumber();
                    // 移到列表最后
                    deleteList.add(_model);
                } else {
                    detailList.add(_model);
                }
                // For a package, label counts come from its children, not the package item; each
                // child takes the package's cashier memo first.
                if (_model.isPackage()) {
                    for (OrderProductModel packModel : _model
                            .getPackageDetailList()) {
                        // 套餐的备注与商品备注一致
                        packModel.setDishCashierMemo(_model
                                .getDishCashierMemo());
                        if (packModel.isPrintProduct()) {
                            labelProductCount += packModel.getLabelCount();
                            if (!isLabelProduct) {
                                isLabelProduct = true;
                            }
                        }
                    }
                } else {
                    if (_model.isPrintProduct()) {
                        labelProductCount += _model.getLabelCount();
                        if (!isLabelProduct) {
                            isLabelProduct = true;
                        }
                    }
                }

            }
            // Example: A live, B deleted, C live gives the order A, C, B.
            detailList.addAll(deleteList);
            // Zero for non-payable orders, since their unconfirmed items were never kept.
            notConfirmDishCount = isConfirmOrder ? noConfirmDetailList.size()
                    : 0;

            // Address and courier objects are reused if present and re-parsed from the JSON, which
            // may lack those keys.
            if (orderAddressInfo == null) {
                orderAddressInfo = new OrderAddressModel();
            }
            orderAddressInfo.parseWithJSON(_jsonObj
                    .optJSONObject("orderAddressInfo"));

            if (orderCourierInfo == null) {
                orderCourierInfo = new OrderCourierModel();
            }
            orderCourierInfo.parseWithJSON(_jsonObj
                    .optJSONObject("orderCourierInfo"));

            // Rebuilds pay records, totalPayAmt, orderDepositAmt, onlineParentOrderNo and, when
            // records exist, refundAmt.
            parsePayList(_jsonObj.optJSONArray("orderPayList"));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // 开始计算优惠金额
        priceList.clear();
        pricePckList.clear();
        productDisAmt = 0;
        goodsDisAmt = 0;
        isRefundOrder();
        // Starts true and turns false when any live item reports isProductNotPay; isProductAllDone
        // reads it only when pay records exist.
        productAllDone = true;
        if (detailList != null && detailList.size() > 0) {
            // Products take the first detailList.size() slots of priceList; the tail copy at the
            // end relies on this.
            priceList.addAll(detailList);
            for (OrderProductModel proModel : detailList) {
                pricePckList.add(proModel);
                if (proModel.isPackage()) {
                    pricePckList.addAll(proModel.getPackageDetailList());
                }

                // Deleted items are listed but add nothing to the amounts or the done flag.
                if (proModel.isDelete())
                    continue;
                if (proModel.isProductNotPay()) {
                    productAllDone = false;
                }

                // Example: totalAmt 1000 and totalDisAmt 800 add 200 to productDisAmt and 800 to
                // goodsDisAmt.
                productDisAmt += (proModel.getTotalAmt() - proModel
                        .getTotalDisAmt());
                goodsDisAmt += proModel.getTotalDisAmt();

            }
        }
        goodsDisAmt += serviceFree;
        if (serviceFree > 0 && serviceFreeModel != null && serviceFreeModel.isFixedPriceGoods()) {
            // fixdAmt is reset at the start of this method, so it holds only this parse's fee.
            fixdAmt += serviceFree;
        }
        // The "other" section appears for a cell order with a delivery fee, or for any order with
        // a service fee. Inside it the delivery row appears whenever expressAmt is positive.
        if ((isCellOrder() && expressAmt > 0) || serviceFree > 0) {
            priceList.add(new PriceTitleModel("其他", 1));
            if (expressAmt > 0)
                priceList.add(new OfferPriceModel("配送费", expressAmt));
            if (serviceFree > 0)
                priceList.add(new OfferPriceModel("服务费", serviceFree));
        }

        // Same test as isMorePay(): an extra pay type is set and its amount is not negative.
        boolean isMorePay = (payAmtExtra >= 0 && !TextUtils.isEmpty(payTypeExtra));
        // Example: orderDisAmt 1000 and cashierDisAmt 850 give 150 of cashier discount.
        long changeDisAmt = orderDisAmt - cashierDisAmt;

        // realDisAmt is only shown in the isMorePay branch of the pay-method rows; there it is the
        // part of the payable amount not covered by the extra payment.
        long realDisAmt = cashReceivedAmt;
        if (isMorePay) {
            // Example: displayPayAmt 850 and payAmtExtra 300 give 550; no change is shown when two
            // pay types share the bill.
            realDisAmt = displayPayAmt() - payAmtExtra;
            changeAmt = 0;
        } else {
            // Example: 1000 received against cashierDisAmt 850 gives change 150; a negative result
            // adds no change row.
            changeAmt = cashReceivedAmt - cashierDisAmt;
        }
        // 商品原总价
        priceList.add(new PriceTitleModel("", 2));
        priceList.add(new OfferPriceModel("orderAmt", "订单原金额", orderDisAmt));
        // Refund orders skip the whole discount section.
        if (!isDeleteOrder) {
            // The section opens when any discount type, full-minus amount, cashier discount or
            // union-pay detail is present.
            if ((!TextUtils.isEmpty(discountType) && !"00".equals(discountType)) || fullMinusAmt > 0
                    || changeDisAmt > 0
                    || !TextUtils.isEmpty(unionPayPromotionDetail)
                    || (!TextUtils.isEmpty(discountTypeExtra) && !"00".equals(discountTypeExtra))
                    ) {
                priceList.add(new PriceTitleModel("优惠", 2));
                long extraSingleGoods;
                // Splits the cashier discount: the item-level part is productDisAmt and the rest
                // is the order-level part. Example: changeDisAmt 150 and productDisAmt 50 give
                // rows of -50 and -100.
                if (changeDisAmt > 0) {
                    if (productDisAmt != 0) {
                        priceList.add(new OfferPriceModel("单品自定义折扣", -productDisAmt));
                    }
                    if ((extraSingleGoods = (changeDisAmt - productDisAmt)) != 0) {
                        // The order-level row uses cashierDisName when present, and the generic
                        // order custom discount label otherwise.
                        if (cashierDisName != null && cashierDisName.length() > 0) {
                            priceList.add(new OfferPriceModel(cashierDisName, -extraSingleGoods));
                        } else {
                            priceList.add(new OfferPriceModel("订单自定义折扣", -extraSingleGoods));
                        }
                    }
                }
                // Both the main and the extra discount type may add a row; the same code in both
                // adds it twice.
                addDiscountType(discountType);
                addDiscountType(discountTypeExtra);
                if (timesCardDisAmt > 0) {
                    priceList.add(new OfferPriceModel("次卡优惠", -timesCardDisAmt));
                }
                if (fullMinusAmt > 0)
                    priceList.add(new OfferPriceModel("满减优惠", -fullMinusAmt));

                // 银联优惠列表
                if (!TextUtils.isEmpty(unionPayPromotionDetail)) {
                    // Each array element gives a name n and an amount a, shown as minus a; a parse
                    // error keeps the rows already added and stops the rest.
                    try {
                        JSONArray unionPayArray = new JSONArray(unionPayPromotionDetail);
                        UnionPayPromotionModel unionPromotionModel;
                        for (int i = 0; i < unionPayArray.length(); i++) {
                            unionPromotionModel = new UnionPayPromotionModel();
                            unionPromotionModel.parseWithJSON(unionPayArray.getJSONObject(i));
                            priceList.add(new OfferPriceModel(unionPromotionModel.n, -unionPromotionModel.a));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        }

        priceList.add(new PriceTitleModel("结算清单", 2));
        // The red packet amount is shown as a positive value, unlike the negative discount rows.
        if(platHongBao > 0 ){
            priceList.add(new OfferPriceModel("红包金额", platHongBao));
        }

        // Cash orders show the received-amount row. The cash-tendered row needs a positive cash
        // amount, non-zero payAmt and a single pay type.
        if ("CASH".equals(payType)) {
            priceList.add(new OfferPriceModel("orderRealAmt", "订单实收金额", displayPayAmt()));
            if (cashReceivedAmt > 0 && payAmt != 0 && !isMorePay) {
                priceList.add(new OfferPriceModel("cashRealAmt", "现金实收金额",
                        cashReceivedAmt));
            }

            if (changeAmt > 0) {
                priceList.add(new OfferPriceModel("现金找零金额", changeAmt));
            }
        } else if (isConfirmOrder) {
            priceList.add(new OfferPriceModel("orderRealAmt", "应付金额", displayPayAmt()));
        } else {
            priceList.add(new OfferPriceModel("orderRealAmt", "实收金额", displayPayAmt()));
        }

        // Pay-method rows come from the first available source: server pay records, then the main
        // plus extra pay type, then the single pay type of a paid order.
        if (payRecordList != null && payRecordList.size() > 0) {
            priceList.add(new PriceTitleModel("payType", "支付方式", 2));
            for (int i = 0; i < payRecordList.size(); i++) {
                OrderPayModel payRecord = payRecordList.get(i);
                priceList.add(new OfferPriceModel("payType", payRecord.getPayName(), payRecord.getPayAmt()));
            }
        } else if (isMorePay) {
            priceList.add(new PriceTitleModel("payType", "支付方式", 2));
            if (!TextUtils.isEmpty(payType) && isPay) {
                priceList.add(new OfferPriceModel("payType", DBConstHelps
                        .getPayTypeStr(payType, channelType), realDisAmt));
            } else {
                // An unpaid main part is shown under the awaiting-payment label with the same
                // realDisAmt.
                priceList.add(new OfferPriceModel("payType", "待付金额", realDisAmt));
            }
            priceList.add(new OfferPriceModel("payType", DBConstHelps
                    .getPayTypeStr(payTypeExtra, channelType), payAmtExtra));
        } else if (!TextUtils.isEmpty(payType) && isPay) {
            priceList.add(new PriceTitleModel("payType", "支付方式", 2));
            priceList.add(new OfferPriceModel("payType", DBConstHelps
                    .getPayTypeStr(payType, channelType), payAmt));
        }

        // Runs after parsePayList, so for third-party orders in state "00" it replaces the refund
        // amount computed from the pay records.
        if (isThirdOrder() && "00".equals(orderState)) {
            refundAmt = payAmt;
        }

        if (isDeleteOrder) {
            priceList.add(new PriceTitleModel("退款清单", 2));
            priceList.add(new OfferPriceModel("退款金额", refundAmt));
        }
        // Appends the non-product tail of priceList. Example: 3 detail items and 10 price rows
        // copy rows 3 to 9. If the JSON failed, detailList is empty and the whole priceList is
        // copied.
        pricePckList.addAll(priceList.subList(detailList.size(), priceList.size()));
        // Last, so actionId uses the channelType and thirdOrderNo as they are after the parse.
        markActionId();
    }

    public long getTotalMemberDiscountAmt() {
        return totalMemberDiscountAmt;
    }

    public long getFullOrderDisAmt() {
        return fullOrderDisAmt;
    }

    public long getSingleGoodsDisAmt() {
        return singleGoodsDisAmt;
    }

    /**
     * 获取多支付已付金额
     */
    public long getMultiTotalPayAmt() {
        // Sum of paid records less refunded amounts, as set by the last parsePayList; zero before
        // any parse.
        return totalPayAmt;
    }

    /**
     * Zero amounts are ignored. Records are kept locally with pay state "01" and only join
     * payRecordList and totalPayAmt at the next parsePayList, when the order is a pay-type
     * multi-pay order.
     */
    public void addMultiPayAmt(long payAmt, String payType, String payName) {
        if (payAmt == 0) {
            return;
        }
        if (localPayRecordList == null) {
            localPayRecordList = new ArrayList<>(10);
        }
        OrderPayModel payModel = new OrderPayModel();
        payModel.setPayAmt(payAmt);
        payModel.setPayType(payType);
        payModel.setPayName(payName);
        payModel.setPayState("01");
        localPayRecordList.add(payModel);
    }

    /**
     * 多支付待支付
     */
    public long getMultiWaitPayAmt(long memberDisAmt) {
        // Example: goodsDisAmt 1000, fullOrderDisAmt 100, memberDisAmt 0 and totalPayAmt 600 give
        // 300 still due.
        long orderWaitPay = goodsDisAmt - totalMemberDiscountAmt - fullOrderDisAmt - memberDisAmt;
        // When discounts cover the whole amount, the result is minus what was already paid, zero
        // or below, so isMultiPaySuccess holds.
        if (orderWaitPay <= 0) {
            return -totalPayAmt;
        }
        return orderWaitPay - totalPayAmt;
    }

    public long getNewPayAmt(long memberDisAmt) {
        // The result is the larger of this base and memberDisAmt when memberDisAmt is positive.
        // Example: base 500 and member discount 700 give 700; base 800 gives 800.
        long newPayAmt = goodsDisAmt - totalMemberDiscountAmt - fullOrderDisAmt;

        if (memberDisAmt > 0) {

            long temp = newPayAmt - memberDisAmt;
            if (temp < 0) {
                newPayAmt += Math.abs(temp);
            }

        }
        return newPayAmt;
    }

    /**
     * Uses no extra member discount, so it is true once totalPayAmt reaches the amount due.
     */
    public boolean isMultiPaySuccess() {
        return getMultiWaitPayAmt(0) <= 0;
    }


    /**
     * Server records are read on top of any local multi-pay records. Refund records are grouped by
     * batch number and attached to the original record whose paySsn matches.
     */
    public void parsePayList(JSONArray array) {
        // Every derived pay field is reset first, so a parse without records leaves totals at
        // zero.
        payRecordList.clear();

        orderDepositAmt = 0;
        totalPayAmt = 0;
        onlineParentOrderNo = 0;
        canRefundPaySsnList.clear();

        // 本地父订单多支付
        boolean isPayTypeMutli = isPayTypeMultiPay();
        if (isPayTypeMutli) {
            // A pay-type multi-pay order is its own online parent; otherwise the parent comes from
            // the first record or from storage.
            onlineParentOrderNo = orderNo;
        }
        // 多支付的本地支付记录
        if (isPayTypeMutli && localPayRecordList != null && localPayRecordList.size() > 0) {
            payRecordList.addAll(localPayRecordList);
            for (OrderPayModel pay : localPayRecordList) {
                totalPayAmt += pay.getPayAmt();
            }
        }
        if (array != null && array.length() >= 1) {
            JSONObject payJsonObj;
            OrderPayModel _payModel;
            Map<String, List<OrderPayModel>> backPayMap = new HashMap<>();
            List<OrderPayModel> depositList = null;
            boolean allBefourPay = isAllBefourPay();
            for (int i = 0; i < array.length(); i++) {
                payJsonObj = array.optJSONObject(i);
                _payModel = new OrderPayModel();
                _payModel.parseWithJSON(payJsonObj);
                if (_payModel.isInvaild()) {
                    continue;
                }
                boolean isDepositPay = _payModel.isDeposit();
                // When all pay is before service (orderModel "02"), a deposit that did not reduce
                // the pay amount turns depositAmtUsePay off. This method never turns it back on.
                if (isDepositPay && allBefourPay) {
                    if (!_payModel.isDepositDisPayAmt()) {
                        depositAmtUsePay = false;
                    }
                }
                // 订金并且没有使用订金支付改单
                if (!depositAmtUsePay && isDepositPay) {
                    // Deposit records are listed but not added to totalPayAmt; with several
                    // deposits the last one's real amount is kept.
                    orderDepositAmt = _payModel.getRealPayAmt();
                    payRecordList.add(_payModel);
                } else {
                    if (_payModel.isRefundRecord()) {
                        depositList = backPayMap.get(_payModel.getPayBatchNo());
                        if (depositList == null) {
                            depositList = new ArrayList<>(5);
                            backPayMap.put(_payModel.getPayBatchNo(), depositList);
                        }
                        depositList.add(_payModel);
                    } else {
                        // Example: a record of 1000 that is refunded, not refundable, with refund
                        // 400 adds 600 to totalPayAmt; refundable records add their full amount
                        // and their paySsn.
                        payRecordList.add(_payModel);
                        totalPayAmt += _payModel.getPayAmt();
                        if (_payModel.isCanRefund()) {
                            canRefundPaySsnList.add(_payModel.getPaySsn());
                        } else if (_payModel.isRefund()) {
                            totalPayAmt -= _payModel.getRefundAmt();
                        }

                        // Only the record at index 0 is used, and only if it is neither invalid
                        // nor a deposit or refund record.
                        if (!isPayTypeMutli && i == 0) {
                            onlineParentOrderNo = _payModel.getSecondOrderNo();
                        }
                    }
                }
            }
            if (payRecordList.size() > 0 && backPayMap.size() > 0) {
                for (OrderPayModel payModel : payRecordList) {
                    // Done only when refund records exist. Records with no refund in that case get
                    // a null recordList from the map lookup.
                    payModel.recordList = backPayMap.get(payModel.getPaySsn());
                }
            }
            // Example: payAmt 1000 and totalPayAmt 700 give refundAmt 300.
            refundAmt = payAmt - totalPayAmt;
        } else {
            // 子订单从本地查找在线的父订单号
            if (isChildOrder() && !isPayTypeMutli) {
                onlineParentOrderNo = SqliteProductManager.getInstance()
                        .findOnlineOrderNo(parentOrderNo);
            }
        }
    }

    public List<OrderPayModel> getPayRecordList() {
        return payRecordList;
    }

    public void markActionId() {
        // Third-party channels, orders with no third order number, and online mode all use the
        // orderNo text. Only the remaining case, offline mode with a third order number, uses
        // thirdOrderNo and marks the order offline.
        if (DataConstants.ChannelType.ThridChannels.contains(channelType)
                || TextUtils.isEmpty(thirdOrderNo)
                || !DBConstHelps.isIsOfflineMode()) {
            isOffline = false;
            actionId = "" + orderNo;
        } else {
            actionId = thirdOrderNo;
            isOffline = true;
        }
    }

    /**
     * Codes "01" and "02" always add a row, even with a zero amount. "03" to "05" add one only for
     * a positive amount, and other codes add none.
     */
    private void addDiscountType(String discountType) {
        if (TextUtils.isEmpty(discountType)) {
            return;
        }
        switch (discountType) {
            case "01":
                priceList.add(new OfferPriceModel("积分抵扣", -integralDeductionAmt));
                break;
            case "02":
                priceList.add(new OfferPriceModel("优惠券抵扣", -couponAmt));
                break;
            case "03":
                if (memberLevelDisAmt > 0)
                    priceList.add(new OfferPriceModel("会员等级优惠", -memberLevelDisAmt));
                break;
            case "04":
                if (memberPriceDisAmt > 0) {
                    // Example: memberPoints 30 gives the suffix "(积分:30)"; zero or fewer points
                    // give no suffix.
                    String memberStr = memberPoints > 0 ? "(积分:" + memberPoints + ")" : "";
                    priceList.add(new OfferPriceModel("商品会员价优惠" + memberStr,
                            -memberPriceDisAmt));
                }
                break;
            case "05":
                if (memberDayDisAmt > 0)
                    priceList.add(new OfferPriceModel("会员日优惠", -memberDayDisAmt));
                break;
            default:
                break;
        }
    }

    /**
     * Returns items added since the last stored snapshot (kind 1) and items newly deleted (kind
     * 2). The snapshot is keyed by actionId, so parseWithJSON must run first.
     */
    public List<ChangeOrderProductModel> checkGoodsUpdate() throws Exception {
        updateGoodsList.clear();
        OrderPrintModel printModel = SqliteProductManager.getInstance().findOrderPrintModel(actionId);
        boolean hasUpdate = false;
        boolean needCheck;
        // The check is skipped when both stored versions equal this order's offline version. Even
        // then a differing item count, tested below, turns it back on.
        if (printModel != null && getOfflineOrderVersion() == printModel.getOrderVersion()
                && getOfflineOrderVersion() == printModel.getOfflineVersion()) {
            needCheck = false;
        } else {
            needCheck = true;
        }
        Map<String, OrderProductModel> lastGoodsMap = null;
        JSONArray lastGoodsArray;
        if (printModel != null && !TextUtils.isEmpty(printModel.getLastGoodsListJson())) {
            lastGoodsArray = null;
            try {
                // An unreadable snapshot is treated as if none was stored.
                lastGoodsArray = new JSONArray(printModel.getLastGoodsListJson());
            } catch (Exception e) {
                // 解析失败时按无上次记录处理
            }
            if (!needCheck) {
                // Compares the stored entry count with detailList, which includes deleted items.
                needCheck = lastGoodsArray != null && lastGoodsArray.length() != detailList.size();
            }
        } else {
            lastGoodsArray = null;
        }
        if (needCheck) {
            if (printModel != null && printModel.getLastGoodsListJson().length() > 0 && lastGoodsArray != null) {
                try {
                    if (lastGoodsArray.length() > 0) {
                        lastGoodsMap = new HashMap<>(lastGoodsArray.length());
                        for (int i = 0; i < lastGoodsArray.length(); i++) {
                            OrderProductModel lastModel = new OrderProductModel();
                            lastModel.parseWithJSON(lastGoodsArray.optJSONObject(i));
                            // Only confirmed previous items are keyed by actionId; an unconfirmed
                            // one makes the current item look new.
                            if (lastModel.isDishConfirm()) {
                                lastGoodsMap.put(lastModel.getActionId(), lastModel);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            updateGoods = false;
            if (lastGoodsMap != null && lastGoodsMap.size() > 0) {
                for (OrderProductModel curModel : detailList) {
                    OrderProductModel lastModel = lastGoodsMap.get(curModel.getActionId());
                    if (lastModel == null) {
                        // 新增商品
                        if (!curModel.isDishPrintState()) {
                            updateGoodsList.add(new ChangeOrderProductModel(curModel.toJarModel(), 1));
                        }
                        continue;
                    }
                    // 退掉的商品
                    if (!lastModel.isDelete() && curModel.isDelete()) {
                        updateGoodsList.add(new ChangeOrderProductModel(curModel.toJarModel(), 2));
                    }
                }
            } else {
                // With no usable snapshot, every item not yet printed counts as new.
                for (OrderProductModel curModel : detailList) {
                    if (!curModel.isDishPrintState()) {
                        updateGoodsList.add(new ChangeOrderProductModel(curModel.toJarModel(), 1));
                    }
                }
            }
        }
        if (updateGoodsList.size() > 0) {
            hasUpdate = true;
        }
        updateGoods = hasUpdate;
        // The snapshot and versions are saved only when changes were found; otherwise the old
        // record stays, and the same differences show up again next time.
        if (hasUpdate) {
            if (printModel == null) {
                printModel = new OrderPrintModel(actionId, curGoodsListJSON, orderVersion, offlineOrderVersion);
            } else {
                printModel.setLastGoodsListJson(curGoodsListJSON);
                printModel.setOrderVersion(orderVersion);
                printModel.setOfflineVersion(offlineOrderVersion);
            }
            SqliteProductManager.getInstance().saveOrUpdateOrderPrint(printModel);
        }
        XLog.d("对比本地变化的商品：" + needCheck + " 数量："
                + updateGoodsList.size());
        return updateGoodsList;
    }

    public boolean isUpdateGoods() {
        return updateGoods;
    }

    /**
     * A double, since goods numbers are summed as fractional quantities; deleted items are
     * included.
     */
    public double getProductCount() {
        return productCount;
    }

    public double getRefundProductCount() {
        return refundProductCount;
    }

    public boolean isCellOrder() {
        return "02".equals(orderType);
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getMealTm() {
        return mealTm;
    }

    public boolean isCustomerCancel() {
        // Expressed state "8" counts as a customer cancel only when orderState is not among the
        // third-party refund states.
        return !DataConstants.OrderStatus.thirdRefundStates.contains(orderState) && "8".equals(expressState);
    }

    public boolean isHeavyOrder() {
        return "1".equals(isMealOrder);
    }

    public String getTableTalvatiaId() {
        if (tableTalvatiaId == null) {
            tableTalvatiaId = "";
        }
        return tableTalvatiaId;
    }

    public String getTableTermName() {
        return tableTermName;
    }

    public void setTableTalvatiaId(String tableTalvatiaId) {
        this.tableTalvatiaId = tableTalvatiaId;
    }

    public boolean isCanPay() {
        return "01".equals(orderState) || "88".equals(orderState);
    }

    public boolean isCanRefund() {
        // Order numbers of 100 or below never allow a refund.
        if (!isVaildOrderNo()) {
            return false;
        }
        // Only channels "00" and "01" can refund, and not with pay type BRUSHCARD. States "99",
        // "88", "00" and "01" never can; "05" and "06" follow the shop's refund setting; any other
        // state can.
        switch (channelType) {
            case "01":
            case "00":
                if ("BRUSHCARD".equals(payType)) {
                    return false;
                }
                if (!"99".equals(orderState) && !"88".equals(orderState) && !"00".equals(orderState)
                        && !"01".equals(orderState)) {
                    if (!"05".equals(orderState) && !"06".equals(orderState)) {
                        return true;
                    }
                    return SSAppConfig.getShopConfig().isOrderRefundMark();
                }
                break;
            default:
                break;
        }
        return false;
    }

    public boolean isCanComplete() {
        return "02".equals(orderState) || "03".equals(orderState) || "04".equals(orderState);
    }

    public long displayPayAmt() {
        // Non-third-party orders in state "00" or "01" show cashierDisAmt; all others show payAmt.
        if (!isThirdOrder() && ("01".equals(orderState) || "00".equals(orderState))) {
            return cashierDisAmt;
        }
        return payAmt;
    }

    public boolean hasLabelProduct() {
        return isLabelProduct;
    }

    public String getAddress() {
        if (orderAddressInfo != null) {
            // Joins address and door number with one space; with no address object the result is
            // "".
            return orderAddressInfo.getAddres() + " " + orderAddressInfo.getDoorNum();
        }
        return "";
    }

    public boolean isCellSending() {
        return !"1".equals(expressState) && !"0".equals(expressState);
    }

    public boolean isCanExpressCancel() {
        // Because && binds before ||, this is true for expressState "1" on any order, or "0" on a
        // cell order.
        return isCellOrder() && "0".equals(expressState) || "1".equals(expressState);
    }

    public boolean isUseVIPDiscount() {
        // True when openid is empty; isAddPointFlag uses the same test.
        return TextUtils.isEmpty(openid);
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public boolean isCancelOrder() {
        return "00".equals(orderState);
    }

    public boolean isPayNotSuccess() {
        return "77".equals(orderState);
    }

    public boolean isNotPay() {
        return "00".equals(orderState) || "01".equals(orderState) || "88".equals(orderState);
    }

    public boolean isDoneOrder() {
        return "05".equals(orderState) || "06".equals(orderState);
    }

    public String showUserMemo() {
        if (TextUtils.isEmpty(userMemo)) {
            return "";
        }
        return "【备注：" + userMemo + "】";
    }

    @Override
    public boolean equals(Object o) {
        // Orders with equal orderNo are equal; otherwise the result comes from super.equals.
        if (o != null) {
            OrderModel other = (OrderModel) o;
            if (orderNo == other.getOrderNo()) {
                return true;
            }
        }
        return super.equals(o);
    }

    public boolean getPendingOrder() {
        return pendingOrder;
    }

    public long getScanPay() {
        // Multi-pay orders return the remaining due; others return cashierDisAmt less the extra
        // payment, for example 850 minus 300 gives 550.
        if (isPayTypeMultiPay()) {
            return getMultiWaitPayAmt(0);
        }
        return getCashierDisAmt() - getPayAmtExtra();
    }

    public String getRefundTm() {
        return refundTm;
    }

    public void setRefundTm(String refundTm) {
        this.refundTm = refundTm;
    }

    public long getRefundAmt() {
        return refundAmt;
    }

    public void setRefundAmt(long refundAmt) {
        this.refundAmt = refundAmt;
    }

    public boolean isPreOrder() {
        // && binds before ||: a meal order in state "88", or a meal order in state "01" whose
        // confirm channel is "00".
        return isHeavyOrder() && ("88".equals(orderState) || "00".equals(mealConfirmChannel) && "01".equals(orderState));
    }

    public String getDeskName() {
        if (isHeavyOrder()) {
            return tableTermName;
        }
        return getTermName();
    }

    public String getPrintNo() {
        // Meal orders print the table name; others print "#" plus the meal code, for example
        // "#12".
        if (isHeavyOrder()) {
            return tableTermName;
        }
        return "#" + getMealCode();
    }

    public String getIsMealOrder() {
        return isMealOrder;
    }

    public void setIsMealOrder(String isMealOrder) {
        this.isMealOrder = isMealOrder;
    }

    public boolean isThirdOrder() {
        // Needs both a third order number and a channel in the third-party channel set.
        return !TextUtils.isEmpty(thirdOrderNo) && DataConstants.ChannelType.ThridChannels.contains(getChannelType());
    }

    public long getOrderInAmt() {
        // Third-party orders report the merchant income from the JSON; others report the displayed
        // pay amount.
        return isThirdOrder() ? thirdMchntIncome : displayPayAmt();
    }

    public boolean isCanDrawInvoice() {
        // A part-refunded order can always be invoiced. Otherwise it must be uninvoiced, show at
        // least 100, be paid and not be in state "99".
        boolean canDraw = !"1".equals(invoiceState) && displayPayAmt() >= 100 && !isNotPay() && !"99".equals(orderState);
        return isPartRefundOrder() || canDraw;
    }

    public boolean isCanAntiCheckout() {
        // Meal orders that are paid, not in state "99", and not paid with a type in the set that
        // forbids reverse checkout.
        return isHeavyOrder() && !isNotPay() && !orderState.equals("99")
                && !DataConstants.SSPayType.NOT_ANTI_CHECKOUT.contains(payType);
    }

    public boolean isRefundOrder() {
        boolean thirdOrder = isThirdOrder();
        // Third-party orders use the third-party refund state set; others use state "99" alone.
        return thirdOrder && DataConstants.OrderStatus.thirdRefundStates.contains(orderState)
                || !thirdOrder && "99".equals(orderState);
    }

    public boolean hasNotConfirmDish() {
        return notConfirmDishCount > 0;
    }

    public boolean isErrorAmt() {
        return "9".equals(commentState);
    }

    public boolean isMergeOrder() {
        return "8".equals(commentState);
    }

    public OrderProductModel getOrderProductModelById(String actionId) {
        // Only rows with type 1 are cast to OrderProductModel; the first one with an equal
        // actionId wins, package children included.
        for (PriceModel priceModel : pricePckList) {
            if (priceModel.getType() != 1) {
                continue;
            }
            OrderProductModel productModel = (OrderProductModel) priceModel;
            if (productModel.getActionId().equals(actionId)) {
                return productModel;
            }
        }
        return null;
    }

    public boolean isPartRefundOrder() {
        // Example: refundAmt 300 on a refund order showing 1000 counts as a partial refund; 1000
        // does not.
        return refundAmt != displayPayAmt() && isRefundOrder();
    }

    @Expose(deserialize = false, serialize = false)
    private double productCount;
    private String accountMemo;
    @Expose(deserialize = false, serialize = false)
    private long orderVersion;// 订单版本
    private long notConfirmDishCount = 0;//未确认菜品
    @Expose(deserialize = false, serialize = false)
    private long thirdMchntIncome;// 外卖商户实收
    private String memberNickName = "";
    private String memberPhone = "";
    @Expose(deserialize = false, serialize = false)
    private int noWeightCount;
    @Expose(deserialize = false, serialize = false)
    private String openCashierId;// 开单收银员编号
    @Expose(deserialize = false, serialize = false)
    private double refundProductCount;
    @Expose(deserialize = false, serialize = false)
    private boolean productAllDone = false;
    @Expose(deserialize = false, serialize = false)
    public boolean newOrderVoice;
    @Expose(deserialize = false, serialize = false)
    private long platHongBao = 0;//红包金额
    @Expose(deserialize = false, serialize = false)
    private String mealConfirmChannel = "";
    @Expose(deserialize = false, serialize = false)
    private boolean mealConfirmOffline = false;
    @Expose(deserialize = false, serialize = false)
    public boolean useDeskPrint = false;
    @Expose(deserialize = false, serialize = false)
    public boolean usePadPrint = false;
    @Expose(deserialize = false, serialize = false)
    public boolean allTicketPrint = false;

    @Expose(deserialize = false, serialize = false)
    private Date recUpdTmDate;// 记录最后更新时间

    @Expose(deserialize = false, serialize = false)
    private String crtTmStr;// 订单时间
    @Expose(deserialize = false, serialize = false)
    private String reverseTm;// 反结账时间
    @Expose(deserialize = false, serialize = false)
    private long changeAmt;// 现金找零金额
    private long couponAmt;
    private long memberDayDisAmt;
    @Expose(deserialize = false, serialize = false)
    private String orderModel = "00";
    /**
     * Set by parsePayList: orderNo for pay-type multi-pay, otherwise the first record's second
     * order number or the locally stored parent.
     */
    private long onlineParentOrderNo = 0;
    @Expose(deserialize = false, serialize = false)
    private List<OrderPayModel> payRecordList = new LinkedList<>();
    @Expose(deserialize = false, serialize = false)
    private List<OrderPayModel> localPayRecordList = new LinkedList<>();
    private long totalPayAmt = 0;
    private long orderDepositAmt = 0;
    @Expose(deserialize = false, serialize = false)
    private List<String> canRefundPaySsnList = new ArrayList<>(8);
    /**
     * Public and only ever set to false here, in parsePayList, so a cleared value lasts across
     * later parses unless reset from outside.
     */
    public boolean depositAmtUsePay = true;
    private long totalMemberDiscountAmt = 0;

    public boolean isAntiCheckouted() {
        return hasReverse;
    }

    @Expose(deserialize = false, serialize = false)
    private boolean hasReverse;

    public boolean isCanChooseCustomDis() {
        return canChooseCustomDis;
    }

    public void setCanChooseCustomDis(boolean canChooseCustomDis) {
        this.canChooseCustomDis = canChooseCustomDis;
    }

    public boolean isBarPrint() {
        // Reads the raw field, so a null mealCode simply gives false.
        return "0000".equals(mealCode);
    }

    public boolean isCreditOrder() {
        return "1".equals(isAccountOrder);
    }

    public boolean isCreditPayDone() {
        // With isAccountOrder "1", exactly one of this and isCreditPayWait holds: done means a pay
        // type other than "account" was set.
        return "1".equals(isAccountOrder) && !TextUtils.isEmpty(payType) && !"account".equals(payType);
    }

    public boolean isCreditPayWait() {
        return "1".equals(isAccountOrder) && (TextUtils.isEmpty(payType) || "account".equals(payType));
    }

    public boolean isHasCellPackage() {
        return hasCellPackage;
    }

    public String getOpenCashierId() {
        return openCashierId;
    }

    public void setOpenCashierId(String openCashierId) {
        this.openCashierId = openCashierId;
    }

    public String getPayCashierId() {
        return payCashierId;
    }

    public void setPayCashierId(String payCashierId) {
        this.payCashierId = payCashierId;
    }

    public String getRefundCashierId() {
        return refundCashierId;
    }

    public void setRefundCashierId(String refundCashierId) {
        this.refundCashierId = refundCashierId;
    }

    public boolean isThirdIsBasketsGroup() {
        return DataConstants.thirdIsBasketsType.GROUP_TYPES.contains(thirdIsBaskets);
    }

    public boolean isThirdIsBasketsBooking() {
        return DataConstants.thirdIsBasketsType.BOOKING_TYPES.contains(thirdIsBaskets);
    }

    public boolean isAddPointFlag() {
        // Points are added only when there is no openid, the credit is not awaiting repayment, and
        // the order is in a complete or done state; then the JSON flag decides.
        if (!TextUtils.isEmpty(openid)) {
            return false;
        }

        if (isCreditPayWait()) { // 挂账订单待还款时不加积分
            return false;
        }

        if (!(isCanComplete() || isDoneOrder())) {
            return false;
        }
        return addPointFlag;
    }

    public boolean isMorePay() {
        return (payAmtExtra >= 0 && !TextUtils.isEmpty(payTypeExtra));
    }

    public String getActionId() {
        // Computed on first use if no parse has set it yet.
        if (TextUtils.isEmpty(actionId)) {
            markActionId();
        }
        return actionId;
    }

    public boolean isVaildOrderNo() {
        // Numbers of 100 or below are treated as not yet valid.
        return orderNo > 100;
    }

    public boolean isOffline() {
        return isOffline;
    }

    public boolean isProductAllDone() {
        // With pay records the item-level done flag decides; without them, states "05" and "06"
        // do.
        if (payRecordList != null && payRecordList.size() > 0) {
            return productAllDone;
        }
        return isDoneOrder();
    }

    public boolean isParentOrder() {
        // A parent order's parentOrderNo equals its own third order number.
        return !TextUtils.isEmpty(parentOrderNo) && !TextUtils.isEmpty(thirdOrderNo)
                && parentOrderNo.equals(thirdOrderNo);
    }

    public boolean isChildOrder() {
        // Any non-meal order with a parent number counts, which includes a parent order itself.
        return !TextUtils.isEmpty(parentOrderNo) && !isHeavyOrder();
    }

    public boolean isRefundWaitAudit() {
        return DataConstants.OrderStatus.canRefundStates.contains(orderState) && "08".equals(commentLevel);
    }

    public long getOrderDepositAmt() {
        return orderDepositAmt;
    }

    public String getOrderModel() {
        return orderModel;
    }

    public boolean isAllBefourPay() {
        // orderModel defaults to "00", which matches neither before-pay mode.
        return "02".equals(orderModel);
    }

    public boolean isOnlyWxBefourPay() {
        return "01".equals(orderModel);
    }

    public boolean isOpenMultiPay() {
        return isAllBefourPay() || isOnlyWxBefourPay();
    }

    public String getDistance() {
        return "0m";
    }
}
