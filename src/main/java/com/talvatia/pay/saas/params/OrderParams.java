/*
 * Holds the request data for an order as plain Java objects: an OrderParams instance carries
 * order, table, cashier, payment and print settings, and owns a list of ProductParam lines that in
 * turn own spec, package-option and service-fee entries. Most members are stored values with
 * accessors, and a few setters derive a second field as they store the first (guest count, dish
 * discount price, service fee). OrderMemberDisReqData is the one type with real logic:
 * payWithCoupon and payWithTimeCard copy amounts and JSON into it, and updateDiscountType then
 * turns the amounts it holds into the discountType and discountTypeExtra codes. Because
 * updateDiscountType reads and also clears some of those amounts, it gives current codes only when
 * it runs after every amount has been filled in.
 */
package com.talvatia.pay.saas.params;

import android.text.TextUtils;

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.jarmodel.DetailStandardModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.BaseModel;
import com.talvatia.pay.saas.model.OrderTaxInfoModel;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisData;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisDetailData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardDisData;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Some state is held in public fields such as mustOnline, detailList and the print switches, which
 * callers read and write directly, and the rest in private fields reached through accessors; both
 * kinds belong to the same order.
 */
public class OrderParams extends BaseParams {

    public String logMsg;
    public GroupCouponCodeReqData.GroupCouponInfoReq groupCouponCodeReq;
    public boolean mustOnline = false;
    public boolean multiOrderDone = false;
    public boolean showProgress = true;
    public long offlineOrderVersion = 0L;
    private String accountId;//会员账户Id 临时存储用
    /**
     * Defaults to "03" and has only a getter in this class, so no shown call changes it.
     */
    private String orderType = "03";//订单类型(01：快餐订单 02：点菜订单 03：收银快捷订单)
    private long notInDiscountAmt;//不参与优惠的金额
    /**
     * 下单结算方式字典：
     * 00 －快餐－先下单后结算
     * 01 －点菜－先下单后结算
     * 02 - 先付后吃
     */
    private String orderModel = "00";
    private boolean orderModelFixed = false;//消费方式是否固定不变
    private boolean orderChange;//订单是否发生变化
    //版本类型,01=专业版 02=沽清版
    private String verType = "";
    /**
     * Starts null, so getPlaceOrderMemberDisReqData returns null until a caller sets an instance.
     */
    private OrderMemberDisReqData placeOrderMemberDisReqData;//下单优惠信息
    private long shouldPayAmt = 0L;//应收金额
    private long reserveNo;//预定单号
    private String reserveOrder;//是否是预定单
    private String hasNormalStandard;

    /*先付后吃*/
    private long partPayAmt = 0L;//已付金额
    private String buffetStartTimeLimit;//自助消费开始时间
    private String buffetEndTimeLimit;//自助消费结束时间
    private String cashPledgeOrder = "";//是否存在挂账
    private long cashPledgeOrderNo = 0L;//挂账单号

    private String userMemo = "";//用户备注信息
    private String takeoutFlag = "";//外卖标志 0:外卖单  1：内部单
    private String accountMemo = "";
    private String thirdOrderNo = "";
    private String parentOrderNo = "";
    private long cashierDisAmt = 0L;
    private long cashReceivedAmt = 0L;//实收
    /**
     * Defaults to 100.00, the same value the tax-line constructor of ProductParam puts into
     * goodsCashierDiscount.
     */
    private double cashierDiscount = 100.00;//收银台折扣

    private long orderDisAmt = 0L;
    private String payType = "";//支付方式
    private String payTypeExtra = "";

    private long payAmtExtra = 0L;//第二种支付方式支付的金额

    private String appOpenId = "";//手机开放平台id 2 到店 3 微信公众号开放平台id 4 商家的APP开放平台id
    /**
     * 餐型id
     */
    private String mealCode = "";
    private String skipMealCode;

    private long wipeZeroAmt = 0L;//抹零
    private long orderNo = 0L;

    private String supportOrderTax = "1";
    private String supportCouponAddDishs = "1";//是否支持优惠券加菜 0:不支持 1:支持
    /**
     * The 6 is only the initial capacity of the ArrayList, not a limit; the list grows past it,
     * and setOrderTaxInfoList can replace it with any list, null included.
     */
    private List<OrderTaxInfoModel> orderTaxInfoList = new ArrayList<>(6);

    //商品支付金额是否在核算前计算的开关
    private String preCalGoodsPayAmtSwitch = "1";
    /**
     * Starts as an empty list, and setGroupPayList replaces the reference rather than copying
     * entries into it.
     */
    private List<GroupCouponParams.GroupCouponInfo> groupPayList = new ArrayList<>();

    public String getReserveOrder() {
        return reserveOrder;
    }

    public void setReserveOrder(String reserveOrder) {
        this.reserveOrder = reserveOrder;
    }

    public boolean isOrderModelFixed() {
        return orderModelFixed;
    }

    public void setOrderModelFixed(boolean orderModelFixed) {
        this.orderModelFixed = orderModelFixed;
    }

    /*订单税费集合*/
    public List<OrderTaxInfoModel> getOrderTaxInfoList() {
        return orderTaxInfoList;
    }

    public void setOrderTaxInfoList(List<OrderTaxInfoModel> orderTaxInfoList) {
        this.orderTaxInfoList = orderTaxInfoList;
    }

    public String getSupportOrderTax() {
        return supportOrderTax;
    }

    public void setSupportOrderTax(String supportOrderTax) {
        this.supportOrderTax = supportOrderTax;
    }

    public void setReserveNo(long reserveNo) {
        this.reserveNo = reserveNo;
    }

    public String getAppOpenId() {
        return appOpenId;
    }

    public void setAppOpenId(String appOpenId) {
        this.appOpenId = appOpenId;
    }

    public OrderMemberDisReqData getPlaceOrderMemberDisReqData() {
        return placeOrderMemberDisReqData;
    }

    public void setPlaceOrderMemberDisReqData(OrderMemberDisReqData placeOrderMemberDisReqData) {
        this.placeOrderMemberDisReqData = placeOrderMemberDisReqData;
    }

    /**
     * isNewConfirmOrder checks only whether this string is empty, never which value it holds.
     */
    private String partPay = "";//新的确认下单逻辑标志

    public String getPartPay() {
        return partPay;
    }

    public void setPartPay(String partPay) {
        this.partPay = partPay;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so the default "" gives false, while any
     * non-empty value, even "0", gives true.
     */
    public boolean isNewConfirmOrder() {
        return !TextUtils.isEmpty(partPay);
    }

    public String getOpenCashierId() {
        return openCashierId;
    }

    public void setOpenCashierId(String openCashierId) {
        this.openCashierId = openCashierId;
    }

    private String openCashierId = "";//开台收银员id

    /**
     * Read from the logged-in user's model once, while this object is being constructed; later
     * changes to that model do not reach an instance that already exists.
     */
    private int cloudPrintVer = LoginCtrl.getInstance().getUserModel().getCloudPrintVer();//云打印版本
    private String tmOrderCashierId = "";
    /**
     * 特殊商家类型
     * 02 社区拼团 03 彩屏
     */
    private String specialMchntType = LoginCtrl.getInstance().getUserModel().getSpecialMchntType();

    public String getWorkCashierId() {
        return workCashierId;
    }

    public void setWorkCashierId(String workCashierId) {
        this.workCashierId = workCashierId;
    }

    private String workCashierId = "";//上班收银员id
    private String payCashierId = "";//结算收银员ID

    public String getPayCashierId() {
        return payCashierId;
    }

    public void setPayCashierId(String payCashierId) {
        this.payCashierId = payCashierId;
    }

    public boolean isPrintConfirmTicket() {
        return printConfirmTicket;
    }

    public void setPrintConfirmTicket(boolean printConfirmTicket) {
        this.printConfirmTicket = printConfirmTicket;
    }

    private boolean printConfirmTicket = false;//确认单打印
    private boolean payDonePrintTicket = false;

    public boolean isPayDonePrintTicket() {
        return payDonePrintTicket;
    }

    public void setPayDonePrintTicket(boolean payDonePrintTicket) {
        this.payDonePrintTicket = payDonePrintTicket;
    }

    public String getCashPledgeOrder() {
        return cashPledgeOrder;
    }

    public void setCashPledgeOrder(String cashPledgeOrder) {
        this.cashPledgeOrder = cashPledgeOrder;
    }


    public long getCashPledgeOrderNo() {
        return cashPledgeOrderNo;
    }

    public void setCashPledgeOrderNo(long cashPledgeOrderNo) {
        this.cashPledgeOrderNo = cashPledgeOrderNo;
    }

    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public String getParentOrderNo() {
        return parentOrderNo;
    }

    public void setParentOrderNo(String parentOrderNo) {
        this.parentOrderNo = parentOrderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    /**
     * Stores the flag as the string "1" or "0" in isMealOrder rather than as a boolean.
     */
    public void setHeavy(boolean heavy) {
        isMealOrder = heavy ? "1" : "0";
    }

    /**
     * Only the exact string "1" counts as true, so a null or any other value stored in isMealOrder
     * reads as false.
     */
    public boolean isHeavy() {
        return "1".equals(isMealOrder);
    }

    public boolean isOrderChange() {
        return orderChange;
    }

    public void setOrderChange(boolean orderChange) {
        this.orderChange = orderChange;
    }

    public String getPayTypeExtra() {
        return payTypeExtra;
    }

    public void setPayTypeExtra(String payTypeExtra) {
        this.payTypeExtra = payTypeExtra;
    }

    public void setCashReceivedAmt(long cashReceivedAmt) {
        this.cashReceivedAmt = cashReceivedAmt;
    }

    public void setCashierDiscount(double cashierDiscount) {
        this.cashierDiscount = cashierDiscount;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public long getPayAmtExtra() {
        return payAmtExtra;
    }

    public void setPayAmtExtra(long payAmtExtra) {
        this.payAmtExtra = payAmtExtra;
    }

    public String getUserMemo() {
        return userMemo;
    }

    public void setUserMemo(String userMemo) {
        this.userMemo = userMemo;
    }

    public String getTakeoutFlag() {
        return takeoutFlag;
    }

    public void setTakeoutFlag(String takeoutFlag) {
        this.takeoutFlag = takeoutFlag;
    }

    public long getCashierDisAmt() {
        return cashierDisAmt;
    }


    public void setCashierDisAmt(long cashierDisAmt) {
        this.cashierDisAmt = cashierDisAmt;
    }

    public long getNotInDiscountAmt() {
        return notInDiscountAmt;
    }

    public void setNotInDiscountAmt(long notInDiscountAmt) {
        this.notInDiscountAmt = notInDiscountAmt;
    }

    public List<ProductParam> getDetailList() {
        return detailList;
    }

    /**
     * Kept as a "1"/"0" string; setHeavy writes it and isHeavy reads it back.
     */
    private String isMealOrder = "0";

    private String tableTalvatiaId = "";

    public String getTableState() {
        return tableState;
    }

    public void setTableState(String tableState) {
        this.tableState = tableState;
    }

    private String tableState = "";

    public String getOrderModel() {
        return orderModel;
    }

    public void setOrderModel(String orderModel) {
        this.orderModel = orderModel;
    }

    private String tableTermName = "";
    private String tableRemarks = "";
    private long guestsCount = 0L;
    /**
     * Has no getter here; setGuestsCount recomputes it, and setEnableZeroGuests overwrites it
     * directly.
     */
    private String enableZeroGuests = "0";

    public long getGuestsCount() {
        return guestsCount;
    }

    /**
     * Each call overwrites enableZeroGuests as well: a count of 0 stores "1", and any other count,
     * for example 4, stores "0".
     */
    public void setGuestsCount(long guestsCount) {
        this.guestsCount = guestsCount;
        // Because this line runs on every call, a value set earlier with setEnableZeroGuests is
        // lost whenever setGuestsCount runs after it.
        enableZeroGuests = guestsCount == 0 ? "1" : "0";
    }

    /**
     * An explicit value lasts only until the next setGuestsCount call, so it has to be set after
     * the guest count to stay.
     */
    public void setEnableZeroGuests(String enableZeroGuests) {
        this.enableZeroGuests = enableZeroGuests;
    }

    private String isOrderLocked = "";
    private String isPrintSettleList = "";

    public void setDetailList(List<ProductParam> detailList) {
        this.detailList = detailList;
    }

    /**
     * Public and also reachable through getDetailList and setDetailList; both paths work on the
     * same list reference.
     */
    public List<ProductParam> detailList = new ArrayList<>();
    public boolean doNotPrint = false;//如果是开台不打印小票
    public boolean isPrintBackTicket = true;
    public boolean isPrintCustomerTicket = true;
    public boolean isCreditPay = false;
    public boolean scanChangeAmt = false;
    @Expose(deserialize = false, serialize = false)
    public boolean pendingOrder = false;
    public boolean isPrintInvoice = false;
    public boolean isPrintTicket = true;
    /**
     * Starts null rather than as an empty list, so readers must check for null before iterating.
     */
    public List<String> orderNos = null;

    /**
     * The long field is boxed into a Long on return, so the result is never null.
     */
    public Long getCashReceivedAmt() {
        return cashReceivedAmt;
    }

    /**
     * Java unboxes the argument into the long field, so passing null throws NullPointerException;
     * a call with a primitive long selects the other overload.
     */
    public void setCashReceivedAmt(Long cashReceivedAmt) {
        this.cashReceivedAmt = cashReceivedAmt;
    }

    public double getCashierDiscount() {
        return cashierDiscount;
    }

    /**
     * Returns the stored list itself, so changes through the result show up in this order.
     */
    public List<DiscountParams> getCashierDisList() {
        return cashierDisList;
    }

    public void setCashierDisList(List<DiscountParams> cashierDisList) {
        this.cashierDisList = cashierDisList;
    }

    private List<DiscountParams> cashierDisList = new ArrayList<>();

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public boolean isPreOrder() {
        return isPreOrder;
    }

    public void setPreOrder(boolean preOrder) {
        isPreOrder = preOrder;
    }

    private boolean isPreOrder = false;


    public String getTableTalvatiaId() {
        return tableTalvatiaId;
    }

    public void setTableTalvatiaId(String tableTalvatiaId) {
        this.tableTalvatiaId = tableTalvatiaId;
    }

    public String getTableTermName() {
        return tableTermName;
    }

    public void setTableTermName(String tableTermName) {
        this.tableTermName = tableTermName;
    }

    public String getTableRemarks() {
        return tableRemarks;
    }

    public void setTableRemarks(String tableRemarks) {
        this.tableRemarks = tableRemarks;
    }

    public String getIsOrderLocked() {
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

    public String getMealCode() {
        return mealCode;
    }

    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }

    public String getSkipMealCode() {
        return skipMealCode;
    }

    public void setSkipMealCode(String skipMealCode) {
        this.skipMealCode = skipMealCode;
    }

    public long getWipeZeroAmt() {
        return wipeZeroAmt;
    }

    public void setWipeZeroAmt(long wipeZeroAmt) {
        this.wipeZeroAmt = wipeZeroAmt;
    }

    private GroupPayReqData groupPayReqData;

    public GroupPayReqData getGroupPayReqData() {
        return groupPayReqData;
    }

    public void setGroupPayReqData(GroupPayReqData groupPayReqData) {
        this.groupPayReqData = groupPayReqData;
    }

    /**
     * Reads tmOrderCashierId; the accessor names and the field name differ, but only this pair
     * touches that field.
     */
    public String getOrderCashierId() {
        return tmOrderCashierId;
    }

    public void setOrderCashierId(String tmOrderCashierId) {
        this.tmOrderCashierId = tmOrderCashierId;
    }

    public long getOrderDisAmt() {
        return orderDisAmt;
    }

    public void setOrderDisAmt(long orderDisAmt) {
        this.orderDisAmt = orderDisAmt;
    }

    public boolean isDoNotPrint() {
        return doNotPrint;
    }

    public void setDoNotPrint(boolean doNotPrint) {
        this.doNotPrint = doNotPrint;
    }

    public boolean isQueryCustomer = false;

    public String getAccountMemo() {
        return accountMemo;
    }

    public void setAccountMemo(String accountMemo) {
        this.accountMemo = accountMemo;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getVerType() {
        return verType;
    }

    public void setVerType(String verType) {
        this.verType = verType;
    }

    public long getShouldPayAmt() {
        return shouldPayAmt;
    }

    public void setShouldPayAmt(long shouldPayAmt) {
        this.shouldPayAmt = shouldPayAmt;
    }

    public long getPartPayAmt() {
        return partPayAmt;
    }

    public void setPartPayAmt(long partPayAmt) {
        this.partPayAmt = partPayAmt;
    }

    /*是否先付后吃*/
    public boolean isAllBefourPay() {
        return "02".equals(orderModel);
    }

    public String getBuffetEndTimeLimit() {
        return buffetEndTimeLimit;
    }

    public void setBuffetEndTimeLimit(String buffetEndTimeLimit) {
        this.buffetEndTimeLimit = buffetEndTimeLimit;
    }

    public String getBuffetStartTimeLimit() {
        return buffetStartTimeLimit;
    }

    public void setBuffetStartTimeLimit(String buffetStartTimeLimit) {
        this.buffetStartTimeLimit = buffetStartTimeLimit;
    }

    public List<GroupCouponParams.GroupCouponInfo> getGroupPayList() {
        return groupPayList;
    }

    public void setGroupPayList(List<GroupCouponParams.GroupCouponInfo> groupPayList) {
        this.groupPayList = groupPayList;
    }

    /**
     * groupCouponCodeReq is also a public field, so this setter is not the only way to change it.
     */
    public void setGroupCouponCodeReq(GroupCouponCodeReqData.GroupCouponInfoReq groupCouponCodeReq) {
        this.groupCouponCodeReq = groupCouponCodeReq;
    }

    public String getHasNormalStandard() {
        return hasNormalStandard;
    }

    public void setHasNormalStandard(String hasNormalStandard) {
        this.hasNormalStandard = hasNormalStandard;
    }

    /**
     * Collects the member discounts chosen for an order: amounts, points, coupon JSON and
     * times-card JSON, together with the two codes updateDiscountType derives from them. The
     * amounts are long values.
     */
    public static class OrderMemberDisReqData implements Serializable {
        /**
         * 前台选择的优惠方式 00:无优惠  ，01:积分优惠, 02:优惠券, 03:会员等级折扣,04:会员价格折扣, 05:会员日折扣
         */
        private String discountType;
        /**
         * 当优惠方式discount_type为00时可选择 00,不选择 01:积分优惠 02:优惠券优惠
         */
        private String discountTypeExtra;

        private long integral;//用户选择积分后实际使用的积分
        private long couponAmt;//优惠券优惠金额
        private String appOpenId;//开放平台id

        // 会员等级折扣优惠金额
        private long memberLevelDisAmt;
        private long memberPriceDisAmt; //会员价格
        private long memberDayDisAmt; //会员日优惠力度
        // 会员积分
        private long memberPoints;
        //折扣金额
        private long integralDeductionAmt;
        //json格式优惠券
        private String manyCouponJSON;
        //计次卡使用金额
        private long timesCardsAmt;
        /**
         * Neither reset nor resetAmt touches this field, so it keeps its value through both.
         */
        private String userPw;

        private String memberOpenId;
        //计次卡使用商品与剩余次数
        private String cardsGoodsJson;
        private String goodsDetailJSON;

        /**
         * Has no getter here; reset always clears it, and resetAmt clears it only when isDestroy
         * is true.
         */
        public void setGoodsDetailJSON(String goodsDetailJSON) {
            this.goodsDetailJSON = goodsDetailJSON;
        }

        /**
         * Total member discount: member level discount plus member day discount (as the order's
         * OrderDisModel.totalMemberDisAmt counts it).
         */
        public long getTotalMemberDisAmt() {
            // Only level and day discounts are added and memberPriceDisAmt is left out: level 300
            // plus day 200 returns 500, however large the member price discount is.
            return memberLevelDisAmt + memberDayDisAmt;
        }

        public OrderMemberDisReqData() {
            // Runs reset so that the string fields start as "" and both codes as "00" rather than
            // null; the long fields are already 0 by Java default.
            this.reset();
        }

        /**
         * Clears the ids, the three JSON strings, both codes, timesCardsAmt and couponAmt, but
         * leaves member amounts, points and integral values as they were; resetAmt handles those.
         */
        public void reset() {
            memberOpenId = "";
            appOpenId = "";
            manyCouponJSON = "";
            goodsDetailJSON = "";
            cardsGoodsJson = "";
            discountTypeExtra = "00";
            discountType = "00";

            timesCardsAmt = 0L;
            couponAmt = 0L;
        }

        /**
         * Clears the ids, member amounts, points and integral values. couponAmt, manyCouponJSON,
         * cardsGoodsJson and both codes stay as they were, so a coupon choice survives this call.
         */
        public void resetAmt(boolean isDestroy) {
            memberOpenId = "";
            appOpenId = "";
            memberPoints = 0L;

            memberDayDisAmt = 0L;
            memberPriceDisAmt = 0L;
            memberLevelDisAmt = 0L;

            integralDeductionAmt = 0L;
            integral = 0L;

            // Only a full clear also drops the times-card amount and goodsDetailJSON; with
            // isDestroy false, a times-card selection stays in place and updateDiscountType still
            // returns early on it.
            if (isDestroy) {
                timesCardsAmt = 0L;
                goodsDetailJSON = "";
            }
        }

        public String getDiscountType() {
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

        /*积分*/
        public long getIntegral() {
            return integral;
        }

        public void setIntegral(long integral) {
            this.integral = integral;
        }

        public long getIntegralDeductionAmt() {
            return integralDeductionAmt;
        }

        public void setIntegralDeductionAmt(long integralDeductionAmt) {
            this.integralDeductionAmt = integralDeductionAmt;
        }

        /*优惠券*/
        public long getCouponAmt() {
            return couponAmt;
        }

        public void setCouponAmt(long couponAmt) {
            this.couponAmt = couponAmt;
        }

        public String getAppOpenId() {
            return appOpenId;
        }

        public void setAppOpenId(String appOpenId) {
            this.appOpenId = appOpenId;
        }

        public long getMemberLevelDisAmt() {
            return memberLevelDisAmt;
        }

        public void setMemberLevelDisAmt(long memberLevelDisAmt) {
            this.memberLevelDisAmt = memberLevelDisAmt;
        }

        public long getMemberPriceDisAmt() {
            return memberPriceDisAmt;
        }

        public void setMemberPriceDisAmt(long memberPriceDisAmt) {
            this.memberPriceDisAmt = memberPriceDisAmt;
        }

        public long getMemberDayDisAmt() {
            return memberDayDisAmt;
        }

        public void setMemberDayDisAmt(long memberDayDisAmt) {
            this.memberDayDisAmt = memberDayDisAmt;
        }

        public long getMemberPoints() {
            return memberPoints;
        }

        public void setMemberPoints(long memberPoints) {
            this.memberPoints = memberPoints;
        }

        public String getManyCouponJSON() {
            return manyCouponJSON;
        }

        public void setManyCouponJSON(String manyCouponJSON) {
            this.manyCouponJSON = manyCouponJSON;
        }

        public long getTimesCardsAmt() {
            return timesCardsAmt;
        }

        public void setTimesCardsAmt(long timesCardsAmt) {
            this.timesCardsAmt = timesCardsAmt;
        }

        public String getMemberOpenId() {
            return memberOpenId;
        }

        public void setMemberOpenId(String memberOpenId) {
            this.memberOpenId = memberOpenId;
        }

        public String getCardsGoodsJson() {
            return cardsGoodsJson;
        }

        public void setCardsGoodsJson(String cardsGoodsJson) {
            this.cardsGoodsJson = cardsGoodsJson;
        }

        public String getUserPw() {
            return userPw;
        }

        public void setUserPw(String userPw) {
            this.userPw = userPw;
        }


        /**
         * True when either code is "01", so a points deduction is found whether updateDiscountType
         * placed it in discountType or in discountTypeExtra.
         */
        public boolean hasPointDecut() {
            return "01".equals(discountType) || "01".equals(discountTypeExtra);
        }

        /**
         * Overwrites couponAmt and manyCouponJSON from the given coupon result. A null argument
         * throws when the first getter is called, because nothing checks for it.
         */
        public void payWithCoupon(CouponDisData couponDisData) {
            // couponAmt is taken from the reported total, not summed from the detail entries
            // picked below, so the two can differ.
            couponAmt = couponDisData.getCouponTotalDisAmt();
            List<CouponParam> couponParams = new ArrayList<>();
            for (CouponDisDetailData detail : couponDisData.getDetailList()) {
                // A detail is kept only if it is marked "1" as selected and its disSum is above
                // zero; for example, a selected coupon with disSum 0 is left out.
                if ("1".equals(detail.getHasSelected()) && detail.getDisSum() > 0) {
                    // couponId is always passed as "", and couponFee takes the detail's coupon
                    // discount amount.
                    couponParams.add(new CouponParam("", detail.getCouponName(), detail.getCouponDisAmt(), detail.getMchntCouponId(), detail.getDisSum()));
                }
            }
            // With no qualifying details this serializes an empty list, so the string is not left
            // empty.
            manyCouponJSON = ObjectJsonMapper.toJson(couponParams);
        }

        public void payWithTimeCard(MemberInfoModel memberInfoModel, TimesCardDisData timesCardDisData) {
            // A null times-card result leaves timesCardsAmt and cardsGoodsJson unchanged instead
            // of clearing them; use reset for that.
            if (timesCardDisData != null) {
                // 计次卡使用金额
                timesCardsAmt = timesCardDisData.getTimesCardDisGoodsAmt();
                // 计次卡使用的商品明细
                cardsGoodsJson = CartHelps.getTimeCardJson(memberInfoModel, timesCardDisData);
            }
        }


        /**
         * Derives both codes from the current amounts and can zero integralDeductionAmt and
         * couponAmt, so call it after every amount has been set and read the amounts afterwards.
         */
        public void updateDiscountType() {
            //默认00
            discountTypeExtra = "00";
            // Both codes go back to "00" first, so no code from an earlier call survives and each
            // call starts fresh.
            discountType = "00";
            //使用计次卡时不再叠加其他优惠
            if (timesCardsAmt > 0) {
                // With a times-card amount above zero both codes stay "00", whatever other amounts
                // are set.
                return;
            }
            //05：会员日折扣
            if (memberDayDisAmt > 0) {
                // Later checks overwrite earlier ones, so the member price or points code beats
                // the level code, which beats the day code: day 200 and level 300 end as "03".
                discountType = "05";
            }
            //03：会员等级折扣
            if (memberLevelDisAmt > 0) {
                discountType = "03";
            }
            //04：会员价（实际也是折扣）
            if (memberPriceDisAmt > 0 || memberPoints > 0) {
                discountType = "04";
            }
            //再选择扣抵
            if (integralDeductionAmt > 0) {
                // Coupon is checked after integral, so with both above zero discountTypeExtra ends
                // as "02".
                discountTypeExtra = "01";
            }
            if (couponAmt > 0) {
                discountTypeExtra = "02";
            }
            // Points rule out any extra deduction: the extra code returns to "00", and the
            // integral and coupon amounts are zeroed in the object itself, not just ignored.
            if (memberPoints > 0) {
                discountTypeExtra = "00";
                integralDeductionAmt = 0;
                couponAmt = 0;
            }
            // When no member discount was chosen, the deduction code moves into discountType:
            // couponAmt 500 alone ends as discountType "02" and discountTypeExtra "00", while day
            // 200 with couponAmt 500 ends as "05" and "02".
            if ("00".equals(discountType) && !"00".equals(discountTypeExtra)) {
                discountType = discountTypeExtra;
                discountTypeExtra = "00";
            }
        }
    }

    /**
     * Can only be built with a pay type and the groupPayInExtra flag; its fields are public as
     * well as reachable through accessors.
     */
    public static class GroupPayReqData {
        public GroupPayReqData(String payType, boolean groupPayInExtra) {
            this.payType = payType;
            this.groupPayInExtra = groupPayInExtra;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public boolean isGroupPayInExtra() {
            return groupPayInExtra;
        }

        public void setGroupPayInExtra(boolean groupPayInExtra) {
            this.groupPayInExtra = groupPayInExtra;
        }

        public String payType;
        public boolean groupPayInExtra;

        public List<DiscountParams> getCashierDisList() {
            return cashierDisList;
        }

        public void setCashierDisList(List<DiscountParams> cashierDisList) {
            this.cashierDisList = cashierDisList;
        }

        /**
         * Starts null, unlike OrderParams.cashierDisList, which starts as an empty list.
         */
        public List<DiscountParams> cashierDisList;

        /**
         * Has no accessor; it is read and written only as a public field and starts at 0.
         */
        public long groupFaceTotalAmt;
    }

    /**
     * One spec choice on a product line. The two-argument constructor sets only the ids, and every
     * other field keeps its declared default.
     */
    public static class ProductSpecParam {
        public long specId;
        public long specDetailId;
        public String specName;
        public String specDetailDesc;
        public String specType;
        public long detailTempId = 0L;
        /*是否更新包含价格的口味价格*/
        public String isUpPackagePrice = "1";
        public long detailExtraPrice;
        public String markupType;
        /**
         * Starts at 1 and has no accessor, so callers use the public field.
         */
        public int count = 1; //数量

        public ProductSpecParam() {
        }

        public ProductSpecParam(long specId, long specDetailId) {
            this.specId = specId;
            this.specDetailId = specDetailId;
        }

        public long getSpecId() {
            return specId;
        }

        public void setSpecId(long specId) {
            this.specId = specId;
        }

        public long getSpecDetailId() {
            return specDetailId;
        }

        public void setSpecDetailId(long specDetailId) {
            this.specDetailId = specDetailId;
        }

        public String getSpecName() {
            return specName;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }

        public String getSpecDetailDesc() {
            return specDetailDesc;
        }

        public void setSpecDetailDesc(String specDetailDesc) {
            this.specDetailDesc = specDetailDesc;
        }

        public String getSpecType() {
            return specType;
        }

        public void setSpecType(String specType) {
            this.specType = specType;
        }

        public long getDetailTempId() {
            return detailTempId;
        }

        public void setDetailTempId(long detailTempId) {
            this.detailTempId = detailTempId;
        }

        public long getDetailExtraPrice() {
            return detailExtraPrice;
        }

        public void setDetailExtraPrice(long detailExtraPrice) {
            this.detailExtraPrice = detailExtraPrice;
        }

        public String getIsUpPackagePrice() {
            return isUpPackagePrice;
        }

        public void setIsUpPackagePrice(String isUpPackagePrice) {
            this.isUpPackagePrice = isUpPackagePrice;
        }

        public String getMarkupType() {
            return markupType;
        }

        public void setMarkupType(String markupType) {
            this.markupType = markupType;
        }
    }

    /**
     * One order line. Most fields are public and some also have accessors, so a public field
     * written directly skips any side effect a setter has, such as the isGoodsDiscount update in
     * setCashierDisPrice.
     */
    public static class ProductParam {
        public String calcModel = "0";
        public long prePackageedAmt = 0;
        public int fromType = 0;// 0 直接转入 1 购物车 2 套餐过来的
        public DetailStandardModel detailStandardData;
        public String goodsEmployeeCommission = "";
        /**
         * 餐包类型   0:默认餐包  1:要求更换餐包  2:要求加餐包 3:箱
         */
        private String customPackage;
        public long goodsPrice = 0L; // 菜式原价
        public long cashierDisPrice = 0L; //收银台菜式折扣价
        /**
         * Defaults to 0D, while the tax-line constructor sets 100.
         */
        public double goodsCashierDiscount = 0D; // 是否参与整体折扣
        public boolean isGoodsDiscount = false;//是否单品折扣
        public boolean onlyUpdateThirdDetailNo = false;//是否仅仅通知服务层更新thirdDetailNo;
        public String isWeighGoods;/*是否称重0：不是；1：是*/

        @Expose
        public double oldCount = 0;//开台时保留的原份数
        public long detailNo = 0L;//退菜使用
        public String thirdDetailNo = "";//三方订单详情
        public String scteCartNo = "";//新购物车的菜品ID

        public String getInvolvedTaxRateStr() {
            return involvedTaxRateStr;
        }

        public void setInvolvedTaxRateStr(String involvedTaxRateStr) {
            this.involvedTaxRateStr = involvedTaxRateStr;
        }

        public String getFreeTaxRateStr() {
            return freeTaxRateStr;
        }

        public void setFreeTaxRateStr(String freeTaxRateStr) {
            this.freeTaxRateStr = freeTaxRateStr;
        }

        public String mealStdDelFlag;//配菜套餐商品是否允许删除
        private String dishHasPackage;
        public long detailVersion = 0;
        /**
         * Starts empty; setSpecList replaces the reference, and may replace it with null.
         */
        public List<ProductSpecParam> specList = new ArrayList<>();
        /*点餐的时候套餐详情*/
        public List<PkgOptionGoodsParams> pkgOptionGoodsList = new ArrayList<>();
        /**
         * Starts null and has no accessor here, unlike specList and pkgOptionGoodsList.
         */
        public List<SfOrderGoodsPracticeParams> goodsPracticeList;//菜品做法列表
        public long goodsId = 0L;
        public long parendId = 0L;
        public String dishCashierId = "";
        public String goodsUnit;
        public String stockZhUnit;
        public long goodsMemberPoints;
        public long goodsMemberPrice;
        public String goodsName;
        public double goodsNumber;
        private String promotionId = "0";//1折 2赠送
        private String goodsPromotionWay = "2";//1扣减, 2赠送
        public long goodsExtraPrice = 0L;
        public long goodsExtraDisPrice = 0L;
        private String isFixedPriceGoods = "";
        private String detailModel = "0"; //菜品处理方式， 0 收银台 1 服务器
        private String dishPayState = "";
        private String dishState = "1";
        private String dishUserMemo = "";
        private String dishCashierMemo = "";
        private String chargingMemo = "";
        private String disDiscountReason = "";//折扣理由
        private String dishCancelReason = "";//取消理由
        public String kitchenPrint = "1";
        public String printCustomer = "1";
        public String dishPrintState = "0";
        public String dishHasHurried = "0";
        public String dishHasFinish = "";
        private String printSerialNo = "";//打印序列号
        public boolean confirmZero = false; //确认下单过滤掉的数量为0的菜
        public String goodsBasket = "";
        private List<Long> metuanCouponIdList;
        private String userCoupon;
        /**
         * setServiceFeeBilling and the tax constructor each write one of the two non-empty values.
         */
        private String detailType = "";//详情类型 "":正常商品; "CUS_TIMEFEE":时间费用; "CUS_NEW_TAXFEE":税费
        private ServiceFeeParam serviceFeeBilling = null; //服务费
        /**
         * Defaults to "1"; the existing note gives "0" for a held, unconfirmed dish.
         */
        private String isDishConfirm = "1";//是否下单判断参数(0:暂存；1:下单)
        //预计算商品支付金额
        private long preCalculatedGoodsPayAmt;
        private String dishTalvatiaId = "";
        private String dishCrtTm = "";
        private String detailCallTm = "";
        private String dishUpdTm = "";
        private String isOprByPad = "";//团餐补充
        private String involvedTaxRateStr;
        private String freeTaxRateStr;

        private long wipeZeroAmt;//抹零金额

        public ProductParam() {
        }

        /**
         * Builds a synthetic line of quantity 1 that carries one tax amount, so a tax can travel
         * in detailList like a dish.
         */
        public ProductParam(OrderTaxInfoModel leftTax) {
            // The id comes from SqliteProductManager's temporary goods id, not from a real
            // product.
            this.goodsId = SqliteProductManager.getInstance().getTempGoodsId();
            this.goodsNumber = 1;
            this.goodsName = leftTax.getTaxTypeName();
            // The member price, cashier price, original price and pre-calculated pay amount all
            // get the same tax amount: a tax of 120 puts 120 into all four.
            this.goodsMemberPrice = leftTax.getTaxAmount();
            // The field is assigned directly rather than through setCashierDisPrice, so
            // isGoodsDiscount stays false for a tax line.
            this.cashierDisPrice = leftTax.getTaxAmount();
            this.goodsPrice = leftTax.getTaxAmount();
            this.preCalculatedGoodsPayAmt = leftTax.getTaxAmount();
            this.goodsCashierDiscount = 100;
            this.detailType = "CUS_NEW_TAXFEE";
            this.isFixedPriceGoods = "1";
            // String concatenation turns the tax type id into text; the id 7 becomes "7".
            this.involvedTaxRateStr = leftTax.getTaxTypeId() + "";
            //抹零金额
            this.wipeZeroAmt = leftTax.getWipeZeroAmt();
        }

        public void setUserCoupon(String userCoupon) {
            this.userCoupon = userCoupon;
        }

        public void setMetuanCouponIdList(List<Long> metuanCouponIdList) {
            this.metuanCouponIdList = metuanCouponIdList;
        }

        /**
         * Holds the caller's value without checking it; the order-level switch
         * preCalGoodsPayAmtSwitch is kept apart and is not read here.
         */
        public void setPreCalculatedGoodsPayAmt(long goodsPayAmt) {
            this.preCalculatedGoodsPayAmt = goodsPayAmt;
        }

        public long getPreCalculatedGoodsPayAmt() {
            return preCalculatedGoodsPayAmt;
        }

        public String getDetailType() {
            return detailType;
        }

        public void setDetailType(String detailType) {
            this.detailType = detailType;
        }

        public long getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(long goodsId) {
            this.goodsId = goodsId;
        }

        public String getIsFixedPriceGoods() {
            return isFixedPriceGoods;
        }

        public void setIsFixedPriceGoods(String isFixedPriceGoods) {
            this.isFixedPriceGoods = isFixedPriceGoods;
        }

        public String getGoodsEmployeeCommission() {
            return goodsEmployeeCommission;
        }

        public void setGoodsEmployeeCommission(String goodsEmployeeCommission) {
            this.goodsEmployeeCommission = goodsEmployeeCommission;
        }

        public String getIsDishConfirm() {
            return isDishConfirm;
        }

        public void setIsDishConfirm(String isDishConfirm) {
            this.isDishConfirm = isDishConfirm;
        }

        public String getIsOprByPad() {
            return isOprByPad;
        }

        public void setIsOprByPad(String isOprByPad) {
            this.isOprByPad = isOprByPad;
        }

        public double getGoodsNumber() {
            return goodsNumber;
        }

        public ServiceFeeParam getServiceFeeBilling() {
            return serviceFeeBilling;
        }

        public void setServiceFeeBilling(ServiceFeeParam serviceFeeBilling) {
            // The line is marked "CUS_TIMEFEE" even when null is passed, so clearing the fee this
            // way does not clear the type.
            this.serviceFeeBilling = serviceFeeBilling;
            setDetailType("CUS_TIMEFEE");
        }

        public String getDishTalvatiaId() {
            return dishTalvatiaId;
        }

        public void setDishTalvatiaId(String dishTalvatiaId) {
            this.dishTalvatiaId = dishTalvatiaId;
        }

        public String getDishCrtTm() {
            return dishCrtTm;
        }

        public void setDishCrtTm(String dishCrtTm) {
            this.dishCrtTm = dishCrtTm;
        }

        public String getDetailCallTm() {
            return detailCallTm;
        }

        public void setDetailCallTm(String detailCallTm) {
            this.detailCallTm = detailCallTm;
        }

        public String getDishUpdTm() {
            return dishUpdTm;
        }

        public void setDishUpdTm(String dishUpdTm) {
            this.dishUpdTm = dishUpdTm;
        }

        public String getPrintSerialNo() {
            return printSerialNo;
        }

        public void setPrintSerialNo(String printSerialNo) {
            this.printSerialNo = printSerialNo;
        }

        public boolean isOnlyUpdateThirdDetailNo() {
            return onlyUpdateThirdDetailNo;
        }

        public void setOnlyUpdateThirdDetailNo(boolean onlyUpdateThirdDetailNo) {
            this.onlyUpdateThirdDetailNo = onlyUpdateThirdDetailNo;
        }

        /**
         * The argument is ignored; thirdDetailNo changes only through writes to its public field.
         */
        public void setThirdDetailNo(String thirdDetailNo) {
            // 不接受外部赋值
        }

        public List<ProductSpecParam> getSpecList() {
            return specList;
        }

        public void setStockZhUnit(String stockZhUnit) {
            this.stockZhUnit = stockZhUnit;
        }

        public void setGoodsUnit(String goodsUnit) {
            this.goodsUnit = goodsUnit;
        }


        public void setSpecList(List<ProductSpecParam> specList) {
            this.specList = specList;
        }

        public long getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(long goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public long getCashierDisPrice() {
            return cashierDisPrice;
        }

        public void setCashierDisPrice(long cashierDisPrice) {
            // Set goodsPrice first: the flag compares against whatever goodsPrice holds at this
            // moment.
            this.cashierDisPrice = cashierDisPrice;
            // With goodsPrice 1000, a price of 800 sets the flag true and 1000 sets it false; if
            // the price is set before goodsPrice, the flag reflects the old goodsPrice.
            isGoodsDiscount = cashierDisPrice != goodsPrice;
        }

        public boolean isGoodsDiscount() {
            return isGoodsDiscount;
        }

        public void setGoodsDiscount(boolean goodsDiscount) {
            // Overrides the flag set by setCashierDisPrice; whichever of the two runs last wins.
            isGoodsDiscount = goodsDiscount;
        }

        public double getGoodsCashierDiscount() {
            return goodsCashierDiscount;
        }

        public void setGoodsCashierDiscount(double goodsCashierDiscount) {
            this.goodsCashierDiscount = goodsCashierDiscount;
        }

        public String getDishState() {
            return dishState;
        }

        public void setDishState(String dishState) {
            this.dishState = dishState;
        }

        public String getDishUserMemo() {
            return dishUserMemo;
        }

        public void setDishUserMemo(String dishUserMemo) {
            this.dishUserMemo = dishUserMemo;
        }

        public String getDishCashierMemo() {
            return dishCashierMemo;
        }

        public void setDishCashierMemo(String dishCashierMemo) {
            this.dishCashierMemo = dishCashierMemo;
        }

        public String getChargingMemo() {
            return chargingMemo;
        }

        public void setChargingMemo(String chargingMemo) {
            // A null memo is stored as "", so getChargingMemo never returns null after this setter
            // runs.
            this.chargingMemo = chargingMemo == null ? "" : chargingMemo;
        }

        public String getDisDiscountReason() {
            return disDiscountReason;
        }

        public String getDishCancelReason() {
            return dishCancelReason;
        }

        public void setDishCancelReason(String dishCancelReason) {
            this.dishCancelReason = dishCancelReason;
        }

        public void setDisDiscountReason(String disDiscountReason) {
            this.disDiscountReason = disDiscountReason;
        }

        public long getDetailNo() {
            return detailNo;
        }

        public void setDetailNo(long detailNo) {
            this.detailNo = detailNo;
        }

        /**
         * Returns the public field, which only direct writes change, because setThirdDetailNo
         * ignores its argument.
         */
        public String getThirdDetailNo() {
            return thirdDetailNo;
        }

        public String getScteCartNo() {
            return scteCartNo;
        }

        public void setScteCartNo(String scteCartNo) {
            this.scteCartNo = scteCartNo;
        }

        public long getDetailVersion() {
            return detailVersion;
        }

        public void setDetailVersion(long detailVersion) {
            this.detailVersion = detailVersion;
        }

        public String getPromotionId() {
            return promotionId;
        }

        public void setPromotionId(String promotionId) {
            this.promotionId = promotionId;
        }

        public String getGoodsPromotionWay() {
            return goodsPromotionWay;
        }

        public void setGoodsPromotionWay(String goodsPromotionWay) {
            this.goodsPromotionWay = goodsPromotionWay;
        }

        public List<PkgOptionGoodsParams> getPkgOptionGoodsList() {
            return pkgOptionGoodsList;
        }

        public void setPkgOptionGoodsList(List<PkgOptionGoodsParams> pkgOptionGoodsList) {
            this.pkgOptionGoodsList = pkgOptionGoodsList;
        }

        public String getDishHasHurried() {
            return dishHasHurried;
        }

        public void setDishHasHurried(String dishHasHurried) {
            this.dishHasHurried = dishHasHurried;
        }

        public boolean isConfirmZero() {
            return confirmZero;
        }

        public void setConfirmZero(boolean confirmZero) {
            this.confirmZero = confirmZero;
        }

        public void setCustomPackage(String customPackage) {
            this.customPackage = customPackage;
        }

        public String getCustomPackage() {
            return customPackage;
        }

        public String getCalcModel() {
            return calcModel;
        }

        public void setCalcModel(String calcModel) {
            this.calcModel = calcModel;
        }

        public long getPrePackageedAmt() {
            return prePackageedAmt;
        }

        public void setPrePackageedAmt(long prePackageedAmt) {
            this.prePackageedAmt = prePackageedAmt;
        }


        public String getKitchenPrint() {
            return kitchenPrint;
        }

        public void setKitchenPrint(String kitchenPrint) {
            this.kitchenPrint = kitchenPrint;
        }

        public String getDishPrintState() {
            return dishPrintState;
        }

        public void setDishPrintState(String dishPrintState) {
            this.dishPrintState = dishPrintState;
        }

        public String getDishHasFinish() {
            return dishHasFinish;
        }

        public void setDishHasFinish(String dishHasFinish) {
            this.dishHasFinish = dishHasFinish;
        }

        public String getDishCashierId() {
            return dishCashierId;
        }

        public void setDishCashierId(String dishCashierId) {
            this.dishCashierId = dishCashierId;
        }

        public long getGoodsExtraPrice() {
            return goodsExtraPrice;
        }

        public void setGoodsExtraPrice(long goodsExtraPrice) {
            this.goodsExtraPrice = goodsExtraPrice;
        }

        public long getGoodsExtraDisPrice() {
            return goodsExtraDisPrice;
        }

        public void setGoodsExtraDisPrice(long goodsExtraDisPrice) {
            this.goodsExtraDisPrice = goodsExtraDisPrice;
        }

        public String getDetailModel() {
            return detailModel;
        }

        public void setDetailModel(String detailModel) {
            this.detailModel = detailModel;
        }

        public String getDishPayState() {
            return dishPayState;
        }

        public void setDishPayState(String dishPayState) {
            this.dishPayState = dishPayState;
        }

        public String getDishHasPackage() {
            return dishHasPackage;
        }

        public void setDishHasPackage(String dishHasPackage) {
            this.dishHasPackage = dishHasPackage;
        }

    }

    /**
     * One chosen item inside a package line, held in ProductParam.pkgOptionGoodsList, with its own
     * spec choices in optionSpecList.
     */
    public static class PkgOptionGoodsParams {
        public PkgOptionGoodsParams(long goodsId, long goodsPkgeRelateId) {
            this.goodsId = goodsId;
            this.goodsPkgeRelateId = goodsPkgeRelateId;
        }

        public PkgOptionGoodsParams() {
        }

        public long getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(long goodsId) {
            this.goodsId = goodsId;
        }

        public long getGoodsPkgeRelateId() {
            return goodsPkgeRelateId;
        }

        public void setGoodsPkgeRelateId(long goodsPkgeRelateId) {
            this.goodsPkgeRelateId = goodsPkgeRelateId;
        }

        public List<PkgOptionSpecParams> getOptionSpecList() {
            return optionSpecList;
        }

        public void setOptionSpecList(List<PkgOptionSpecParams> optionSpecList) {
            this.optionSpecList = optionSpecList;
        }

        public long pkgGoodsExtraPrice;
        /**
         * Defaults to 1 copy, and the double type allows fractions.
         */
        public double pkgGoodsCopies = 1;
        public long goodsId;
        public long goodsPkgeRelateId;
        private long changedSpecDetailId;
        /**
         * Private and always starting as "", and setThirdDetailNo below ignores its argument, so
         * within this class only field-level writes such as reflection-based JSON mapping can
         * change it.
         */
        private String thirdDetailNo = "";
        private long detailNo = 0L;//退菜使用
        public List<PkgOptionSpecParams> optionSpecList = new ArrayList<>();

        private double goodsNumber;
        private double packageNumber;
        private String goodsName;
        public long getPkgGoodsExtraPrice() {
            return pkgGoodsExtraPrice;
        }

        public void setPkgGoodsExtraPrice(long pkgGoodsExtraPrice) {
            this.pkgGoodsExtraPrice = pkgGoodsExtraPrice;
        }

        private String dishHasHurried = "0";

        public String getDishHasHurried() {
            return dishHasHurried;
        }

        public void setDishHasHurried(String dishHasHurried) {
            this.dishHasHurried = dishHasHurried;
        }

        public double getPkgGoodsCopies() {
            return pkgGoodsCopies;
        }

        public void setPkgGoodsCopies(double pkgGoodsCopies) {
            this.pkgGoodsCopies = pkgGoodsCopies;
        }

        public String getThirdDetailNo() {
            return thirdDetailNo;
        }

        public long getDetailNo() {
            return detailNo;
        }

        public void setDetailNo(long detailNo) {
            this.detailNo = detailNo;
        }

        public double getGoodsNumber() {
            return goodsNumber;
        }

        public void setGoodsNumber(double goodsNumber) {
            this.goodsNumber = goodsNumber;
        }

        public double getPackageNumber() {
            return packageNumber;
        }

        public void setPackageNumber(double packageNumber) {
            this.packageNumber = packageNumber;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getPackageDishMemo() {
            return packageDishMemo;
        }

        public void setPackageDishMemo(String packageDishMemo) {
            this.packageDishMemo = packageDishMemo;
        }

        public long getChangedSpecDetailId() {
            return changedSpecDetailId;
        }

        public void setChangedSpecDetailId(long changedSpecDetailId) {
            this.changedSpecDetailId = changedSpecDetailId;
        }

        private String packageDishMemo;

        /**
         * The argument is ignored, so getThirdDetailNo keeps returning whatever the field already
         * holds.
         */
        public void setThirdDetailNo(String thirdDetailNo) {
            // 不接受外部赋值
        }
    }

    /**
     * A ProductSpecParam with an added detail name, used in PkgOptionGoodsParams.optionSpecList
     * for the specs of package items.
     */
    public static class PkgOptionSpecParams extends ProductSpecParam {
        public String detailName;

        public String getDetailName() {
            return detailName;
        }

        public void setDetailName(String detailName) {
            this.detailName = detailName;
        }
    }

    /**
     * payWithCoupon builds one of these for each selected coupon detail and serializes the list
     * into manyCouponJSON.
     */
    public static class CouponParam extends BaseModel{
        public String couponId;
        public String couponName;
        public long couponFee;
        public long mchntCouponId;
        public long disSum;//优惠券的张数

        public CouponParam(String couponId, String couponName, long couponFee, long mchntCouponId, long disSum) {
            this.couponId = couponId;
            this.couponName = couponName;
            this.couponFee = couponFee;
            this.mchntCouponId = mchntCouponId;
            this.disSum = disSum;
        }
    }

    public static class TimeCardParam extends BaseModel{
        public String cardName = "";
        public long c;//卡id
        public long da = 0L;//优惠金额
        public long ca = 0L;//卡金额
        public long u;//使用次数
        public List<TimeCardGoodParam> gt = new ArrayList<>();//消费商品
    }

    public static class TimeCardGoodParam {
        public long i;//商品id
        public long t;//次数

        /**
         * Copies goodsId into i and goodsTimes into t; there is no constructor without arguments.
         */
        public TimeCardGoodParam(long goodsId, long goodsTimes) {
            this.i = goodsId;
            this.t = goodsTimes;
        }
    }

    /**
     * Attached to a product line through ProductParam.setServiceFeeBilling, which also marks that
     * line's detailType as "CUS_TIMEFEE".
     */
    public static class ServiceFeeParam extends BaseModel{
        public long id = 0;
        public long ruleId;
        public String ruleName; //名称
        public long estimatedConsumptionDurationMinutes; //消费时长
        public String startBillingTime; //开始计费时间（带秒）
    }
}
