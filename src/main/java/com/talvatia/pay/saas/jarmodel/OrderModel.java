/*
 * Models one order for the point-of-sale client. It holds plain fields, filled through setters or
 * by Gson, plus a raw order JSON string that is expanded into product lists, payment records,
 * group payments, tax entries and fee models; fields marked @Expose with both flags false are
 * skipped by a Gson that honours that annotation. setJson stores the string and, when it is
 * non-empty, runs parseWithJSON. That method rebuilds discountTypeList, converts the two
 * timestamps, then calls parseOrderJSON, loadPriceList and the shared display handler, in that
 * order. parseOrderJSON resets the derived state, reads the top-level keys, parses payments before
 * walking the products so each product can look up its payment state, and puts each product into
 * one bucket. Most status checks compare code strings such as orderState, channelType or mealCode
 * with fixed literals.
 */
package com.talvatia.pay.saas.jarmodel;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CellStatusModel;
import com.talvatia.pay.saas.model.OrderAddressModel;
import com.talvatia.pay.saas.model.OrderCourierModel;
import com.talvatia.pay.saas.model.OrderDisModel;
import com.talvatia.pay.saas.model.OrderRefundApply;
import com.talvatia.pay.saas.model.OrderTaxInfoModel;
import com.talvatia.pay.saas.model.VipInfoModel;
import com.talvatia.pay.saas.model.oldModels.ExtendOrderModelObject;
import com.talvatia.pay.saas.model.oldModels.OldOrderModel;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.DateUtil;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Members such as getTmList, setAllFinshDish, setCurGoodsListJSON, setFinishedDishCount and
 * setTotalDishCount are not declared here and come from the OldOrderModel chain.
 */
public class OrderModel extends OldOrderModel {

    public long getTableId() {
        return tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    private long tableId;

    /**
     * Primary key of the order: getId returns it, markActionId copies its decimal form into
     * actionId, and equals and equalActionId compare against it.
     */
    protected long orderNo;

    public long getOrderNo() {
        return orderNo;
    }

    /**
     * Concatenating with an empty string turns 0 into "0", never into an empty string.
     */
    public String getOrderNoStr() {
        return "" + orderNo;
    }

    /**
     * Takes a boxed Long and unboxes it into the primitive field, so a null argument throws
     * NullPointerException; the other boxed setters below behave the same way.
     */
    public void setOrderNo(Long orderNo) {
        this.orderNo = orderNo;
    }

    protected long shopId;

    public long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    protected String tmTalvatiaId;

    public String getTmTalvatiaId() {
        return tmTalvatiaId;
    }

    public void setTmTalvatiaId(String tmTalvatiaId) {
        this.tmTalvatiaId = tmTalvatiaId;
    }

    protected String termName;

    public String getTermName() {
        // Stores the empty string back into the field, so a null name is normalised once and later
        // reads see "" instead of null.
        if (termName == null) {
            termName = "";
        }
        return termName;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }

    protected String orderType;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    protected long orderAmt;

    public long getOrderAmt() {
        return orderAmt;
    }

    public void setOrderAmt(Long orderAmt) {
        this.orderAmt = orderAmt;
    }

    public boolean queryOrderInfo = true;

    @Expose(deserialize = false, serialize = false)
    protected boolean hasPckList = true;

    public boolean isHasPckList() {
        return hasPckList;
    }

    public void setHasPckList(boolean hasPckList) {
        this.hasPckList = hasPckList;
    }

    /**
     * Reset to 0 at the start of parseOrderJSON and then read from the JSON key of the same name;
     * getUnionPayDisAmt swaps in macauTakeoutTipAmt for channel "14".
     */
    protected long unionPayDisAmt = 0;

    protected long macauTakeoutTipAmt = 0L;

    protected String channelType;


    /**
     * updateOrderPriceByOtherFee overwrites this with the sum of the live product totals plus the
     * fee amounts, whenever detailList is non-empty.
     */
    protected long orderDisAmt;

    public long getOrderDisAmt() {
        return orderDisAmt;
    }

    public void setOrderDisAmt(Long orderDisAmt) {
        this.orderDisAmt = orderDisAmt;
    }

    /**
     * Recomputed from zero by every loadPriceList call, as the live product totals plus lunch box,
     * service, outside tax and minimum fee amounts.
     */
    @Expose(deserialize = false, serialize = false)
    protected long goodsDisAmt;

    /**
     * Stored as read from JSON; getMemberLevelDisAmt only exposes it while discountTypeList holds
     * "03".
     */
    @Expose(deserialize = false, serialize = false)
    protected long memberLevelDisAmt;

    @Expose(deserialize = false, serialize = false)
    protected long memberPriceDisAmt;

    protected long payAmt;

    public long getPayAmt() {
        return payAmt;
    }

    public void setPayAmt(Long payAmt) {
        this.payAmt = payAmt;
    }

    /**
     * Code string tested by isNotPay, isCanPay, isDoneOrder, isCancelOrder, isRefundOrder and the
     * refund and invoice checks; the parse reads the pay and refund flags from it before walking
     * the products.
     */
    protected String orderState;

    protected long guestsCount;

    public long getGuestsCount() {
        return guestsCount;
    }

    public void setGuestsCount(Long guestsCount) {
        this.guestsCount = guestsCount;
    }

    //支付时间
    protected String payTm = "";

    public void setPayTm(String payTm) {
        this.payTm = payTm;
    }

    protected long couponId;

    /**
     * Exposed by getCouponAmt only while discountTypeList holds "02"; resetMemberAmt sets it back
     * to 0.
     */
    protected long couponAmt;

    protected long memberDayDisAmt;

    /**
     * Subtracted from payAmt in getOrderInAmt, isCanDrawInvoice and realPayAmt, together with
     * refundAmt.
     */
    @Expose(deserialize = false, serialize = false)
    protected long balanceDisAmt;

    protected long integral;

    protected long integralDeductionAmt;

    /**
     * Derived field: parseWithJSON fills it by formatting crtTm with the cached formatter from
     * DateFormatCacher.
     */
    @Expose(deserialize = false, serialize = false)
    protected String crtTmStr;

    public void setCrtTmStr(String crtTmStr) {
        this.crtTmStr = crtTmStr;
    }

    protected Date crtTm;

    /**
     * Created only when the JSON has an orderRefundApply key; when the key is missing, the object
     * from an earlier parse is kept.
     */
    @Expose(deserialize = false, serialize = false)
    protected OrderRefundApply orderRefundApply;


    /**
     * getKDSFinshTm falls back to recUpdTm while this is empty.
     */
    protected String finshTm;

    @Expose(deserialize = false, serialize = false)
    protected String paySsn = "";

    /**
     * String form of the last update time; parseWithJSON parses it into recUpdTmDate, which
     * isNeedLoadOrderDetial reads.
     */
    protected String recUpdTm;

    /**
     * True only when the JSON field hasReverse is exactly "1"; isAntiCheckouted returns it.
     */
    @Expose(deserialize = false, serialize = false)
    protected boolean hasReverse;

    @Expose(deserialize = false, serialize = false)
    protected String reverseTm;

    protected long chargeOffDisAmt;

    @Expose(deserialize = false, serialize = false)
    protected Date recUpdTmDate;

    protected String payDeadlineTm;


    /**
     * Compared with "CASH" in loadPriceList when deciding whether change is due, and with
     * "account" in the credit checks; getPayType replaces null with "".
     */
    protected String payType;

    /**
     * Serves as the amount due: loadPriceList subtracts it from cashReceivedAmt to get change, and
     * displayPayAmt returns it for non-third orders in state "01" or "00".
     */
    protected long cashierDisAmt;

    /**
     * Primary discount code; parseWithJSON copies it into discountTypeList unless it is empty or
     * "00".
     */
    protected String discountType = "";

    protected String discountTypeExtra = "";

    /**
     * Rebuilt from discountType and discountTypeExtra on every parseWithJSON, so it holds at most
     * two codes. The coupon, member-day, member-level, member-price and integral getters return
     * their amount only when their code is present, so before the first parse they all return 0.
     */
    protected List<String> discountTypeList = new ArrayList<>(5);

    protected long fullMinusAmt;

    /**
     * Reset to 0 and then read from JSON. An express-price product only adds to it while it is
     * still below 1, so a JSON value of 1 or more, or a first product amount of 1 or more, sends
     * any later express-price product to the ordinary-product branch.
     */
    protected long expressAmt;

    /**
     * Compared with "0", "1" and "8" by the express and cancel checks, and looked up in the
     * takeOutisOut set by isTakeoutIsOut.
     */
    protected String expressState = "1";

    protected String orderCancelReason = "";

    /**
     * Defaults to "00", which isAfeterPay matches; "01" and "02" make isOpenMultiPay true, which
     * changes how isProductAllDone decides.
     */
    @Expose(deserialize = false, serialize = false)
    protected String orderModel = "00";

    protected long mchntExpressCost;

    /**
     * Cash handed over; loadPriceList subtracts cashierDisAmt from it to get changeAmt.
     */
    @Expose(deserialize = false, serialize = false)
    protected long cashReceivedAmt;

    //找零
    @Expose(deserialize = false, serialize = false)
    protected long changeAmt;

    private long giftAmt;

    /**
     * "01" makes isPayTypeMultiPay true, which clears each product's pay state during the parse
     * and changes the refund and scan-pay rules.
     */
    protected String multiPayOrder;

    //支付其他方式
    @Expose(deserialize = false, serialize = false)
    protected String payTypeExtra = "";

    //支付其他方式金额
    @Expose(deserialize = false, serialize = false)
    protected long payAmtExtra = 0L;

    //退款
    @Expose(deserialize = false, serialize = false)
    protected long refundAmt = 0L;

    //去零
    @Expose(deserialize = false, serialize = false)
    protected long wipeZeroAmt = 0L;

    /**
     * isPreOrder looks this code up in the FyMinApp channel set.
     */
    @Expose(deserialize = false, serialize = false)
    protected String mealConfirmChannel = "";

    @Expose(deserialize = false, serialize = false)
    protected boolean mealConfirmOffline = false;

    /**
     * Set at the end of parseOrderJSON to the size of noConfirmDetailList when the order can pay,
     * otherwise to 0; hasNotConfirmDish tests it against 0.
     */
    protected long notConfirmDishCount = 0;

    protected String commentState = "";

    /**
     * "1" blocks isCanDrawInvoice.
     */
    protected String invoiceState = "0";

    protected long invoiceAmt = 0L;

    protected String memberNickName = "";

    protected String memberPhone = "";

    protected String expressCompany = "";


    /**
     * Holds the decimal order number once markActionId has run; getActionId fills it lazily and
     * loadPriceList refreshes it.
     */
    protected String actionId;

    /**
     * Set during the parse when any counted product or package child is marked for label printing;
     * hasLabelProduct returns it.
     */
    @Expose(deserialize = false, serialize = false)
    protected boolean isLabelProduct;

    @Expose(deserialize = false, serialize = false)
    protected long cashierDisId;

    @Expose(deserialize = false, serialize = false)
    protected String cashierDisName;

    public String getCashierDisName() {
        return cashierDisName;
    }

    public void setCashierDisName(String cashierDisName) {
        this.cashierDisName = cashierDisName;
    }

    protected String accountMemo;

    public String getBuffetEndTimeLimit() {
        return buffetEndTimeLimit;
    }

    public void setBuffetEndTimeLimit(String buffetEndTimeLimit) {
        this.buffetEndTimeLimit = buffetEndTimeLimit;
    }

    public long getEndTimeLimit() {
        // An empty limit, or a conversion that throws, gives 0. isTableLevelTimeLimit then sees 0
        // minus the current time, which is negative and so always inside its 30-minute window.
        if (TextUtils.isEmpty(buffetEndTimeLimit)) {
            return 0L;
        }
        try {
            return DateUtil.str2Long(buffetEndTimeLimit, true, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public String getBuffetStartTimeLimit() {
        return buffetStartTimeLimit;
    }

    public void setBuffetStartTimeLimit(String buffetStartTimeLimit) {
        this.buffetStartTimeLimit = buffetStartTimeLimit;
    }

    public long getStartTimeLimit() {
        // Same conversion as getEndTimeLimit, applied to the start limit, with the same 0 result
        // on empty or failing input.
        if (TextUtils.isEmpty(buffetStartTimeLimit)) {
            return 0L;
        }
        try {
            return DateUtil.str2Long(buffetStartTimeLimit, true, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Private and filled only through its setter; the parse reads only the start limit from JSON.
     */
    private String buffetEndTimeLimit;

    /**
     * Read from the JSON key buffetStartTimeLimit in parseOrderJSON.
     */
    private String buffetStartTimeLimit;


    protected String accountId;

    /**
     * "1" marks a credit order for isCreditOrder, isCreditPayDone and isCreditPayWait.
     */
    protected String isAccountOrder = "0";

    /**
     * After a parse: live products in JSON order, then the refunded ones, with the table-charge
     * product inserted at index 0 when there is one. Fee, tax, deposit and unpaid mini-app
     * products are kept out of it.
     */
    @Expose(deserialize = false, serialize = false)
    protected List<OrderProductModel> detailList = new ArrayList<>();


    /**
     * First table-level standard met in the parse; null when there is none, which makes
     * isTableLevelTimeLimit return false.
     */
    public DetailStandardModel standardModel;

    public String hasNormalStandard;

    /**
     * parseOrderJSON replaces it with an empty list, and addStandardModel keeps at most one entry
     * per goods id.
     */
    public List<DetailStandardModel> standardList;

    public String getHasNormalStandard() {
        return hasNormalStandard;
    }

    public void setHasNormalStandard(String hasNormalStandard) {
        this.hasNormalStandard = hasNormalStandard;
    }

    public List<DetailStandardModel> getStandardList() {
        return standardList;
    }


    /**
     * Ignores null, and ignores any model whose goods id matches one already listed, so the first
     * standard per goods id wins. The list is created on first use, and each add scans the whole
     * list.
     */
    public void addStandardModel(DetailStandardModel standardModel) {

        if (standardModel == null) {
            return;
        }
        if (standardList == null) {
            standardList = new ArrayList<>();
        }
        for (DetailStandardModel model : standardList) {
            if (model.getGoodsId() == standardModel.getGoodsId()) {
                return;
            }
        }
        standardList.add(standardModel);
    }

    public boolean hasDefaultStandard() {
        // Only the exact string "1" counts; null or any other value gives false.
        return "1".equals(hasNormalStandard);
    }


    /**
     * Unconfirmed dishes collected while the order can pay, meaning state "01" or "88"; its size
     * becomes notConfirmDishCount.
     */
    @Expose(deserialize = false, serialize = false)
    protected List<OrderProductModel> noConfirmDetailList = new ArrayList<>();

    /**
     * Unconfirmed dishes of orders that cannot pay; getCanReundDetailList takes the printable,
     * non-deleted ones from here.
     */
    @Expose(deserialize = false, serialize = false)
    protected List<OrderProductModel> noConfirmOtherDetailList = new ArrayList<>();

    /**
     * Counted products for which isCanPrint is false.
     */
    @Expose(deserialize = false, serialize = false)
    protected List<OrderProductModel> befourNoPayDetailList = new ArrayList<>();

    /**
     * Mini-app products not yet paid. They also go into the tm list but never into detailList or
     * the counts, and a non-empty list makes isProductAllDone false under open multi-pay.
     */
    @Expose(deserialize = false, serialize = false)
    protected List<OrderProductModel> wxAppNotPayDetailList = new ArrayList<>();

    /**
     * Sum of getGoodsNumber over every counted product, refunded ones included; refundProductCount
     * holds the refunded share.
     */
    @Expose(deserialize = false, serialize = false)
    protected double productCount = 0;
    @Expose(deserialize = false, serialize = false)
    protected double refundProductCount = 0;

    /**
     * Sum of getLabelCount over label-print products and package children, reset to 0 on each
     * parse.
     */
    @Expose(deserialize = false, serialize = false)
    protected int labelProductCount = 0;

    @Expose(deserialize = false, serialize = false)
    protected List<CellStatusModel> cellStatusList = new ArrayList<>();

    @Expose(deserialize = false, serialize = false)
    protected boolean showCellStatus = false;

    @Expose(deserialize = false, serialize = false)
    protected OrderAddressModel orderAddressInfo;

    @Expose(deserialize = false, serialize = false)
    protected OrderCourierModel orderCourierInfo;

    @Expose(deserialize = false, serialize = false)
    public boolean useDeskPrint = false;

    @Expose(deserialize = false, serialize = false)
    public boolean usePadPrint = false;

    @Expose(deserialize = false, serialize = false)
    public boolean allTicketPrint = false;

    @Expose(deserialize = false, serialize = false)
    public boolean needPrint;

    @Expose(deserialize = false, serialize = false)
    public boolean newOrderVoice;


    protected long orderVersion;

    /**
     * Starts at -1, but the parse reads the key offlineVersion with optLong, which yields 0 when
     * the key is missing, so the -1 is gone after any successful parse.
     */
    protected long offlineOrderVersion = -1;

    //保存客显订单是否锁定
    @Expose(deserialize = false, serialize = false)
    protected String isOrderLocked;

    @Expose(deserialize = false, serialize = false)
    protected String isPrintSettleList;

    //Mqtt 发送状态
    @Expose(deserialize = false, serialize = false)
    protected String mqttSendState;

    /**
     * Read with optDouble, which yields NaN rather than 0 when the JSON lacks the key.
     */
    @Expose(deserialize = false, serialize = false)
    protected double cashierDiscount = 0;

    /**
     * Defaults to 100; the setter ignores zero and negative values, so it keeps its last positive
     * value.
     */
    @Expose(deserialize = false, serialize = false)
    protected double tmCashierDiscount = 100;

    public double getTmCashierDiscount() {
        return tmCashierDiscount;
    }

    public void setTmCashierDiscount(double tmCashierDiscount) {
        if (tmCashierDiscount <= 0) {
            return;
        }
        this.tmCashierDiscount = tmCashierDiscount;
    }

    @Expose(deserialize = false, serialize = false)
    protected String tableTalvatiaId = "";

    @Expose(deserialize = false, serialize = false)
    protected String tableTermName = "";

    @Expose(deserialize = false, serialize = false)
    protected String isMembership = "0";

    @Expose(deserialize = false, serialize = false)
    protected long timesCardDisAmt = 0L;

    @Expose(deserialize = false, serialize = false)
    protected String mealTm = "";

    public long getLunchBoxFee() {
        return lunchBoxFee;
    }

    /**
     * First read from JSON. In a non-heavy order the first non-deleted packaging-fee product
     * replaces that value, and each further one adds its amount.
     */
    protected long lunchBoxFee = 0;

    public long getServiceFree() {
        return serviceFree;
    }

    /**
     * Amount of the last non-deleted service-fee product met in the parse, 0 when there is none;
     * it feeds goodsDisAmt, fixdAmt and orderDisAmt.
     */
    public long serviceFree = 0;

    protected long mealSerNo;

    @Expose(deserialize = false, serialize = false)
    protected String refundTm;

    @Expose(deserialize = false, serialize = false)
    protected String openid = "";

    /**
     * "1" makes isUserMemoCell true whatever the memo says.
     */
    private String takeoutFlag;

    private long mainAccountAmt;

    @Expose(deserialize = false, serialize = false)
    protected long platHongBao = 0L;

    public long getPlatHongBao() {
        return platHongBao;
    }

    public void setPlatHongBao(long platHongBao) {
        this.platHongBao = platHongBao;
    }

    public long getMainAccountAmt() {
        return mainAccountAmt;
    }

    public void setMainAccountAmt(long mainAccountAmt) {
        this.mainAccountAmt = mainAccountAmt;
    }

    public long getGiftAmt() {
        return giftAmt;
    }

    public void setGiftAmt(long giftAmt) {
        this.giftAmt = giftAmt;
    }

    public long getTotalPayAmt() {
        return totalPayAmt;
    }

    public void setTotalPayAmt(long totalPayAmt) {
        this.totalPayAmt = totalPayAmt;
    }

    public String getTakeoutFlag() {
        return takeoutFlag;
    }

    public void setTakeoutFlag(String takeoutFlag) {
        this.takeoutFlag = takeoutFlag;
    }

    public HashMap<String, GroupPayModel> getGroupUuidPayMap() {
        return groupUuidPayMap;
    }

    public long getGroupPayTotalAmt() {
        return groupPayTotalAmt;
    }


    /**
     * isParentOrder needs it to equal thirdOrderNo; isChildOrder only needs it to be non-empty on
     * a non-heavy order.
     */
    protected String parentOrderNo;

    public String secondOrderNo = "";
    protected String thirdOrderNo;

    protected String thirdIsBaskets = "";

    public String getThirdIsBaskets() {
        return thirdIsBaskets;
    }

    public void setThirdIsBaskets(String thirdIsBaskets) {
        this.thirdIsBaskets = thirdIsBaskets;
    }

    protected String memberOpenId;

    public String getMemberOpenId() {
        return memberOpenId;
    }

    public void setMemberOpenId(String memberOpenId) {
        this.memberOpenId = memberOpenId;
    }

    /**
     * "01" makes isMarketGroupOrder true, and "08" is one of the three conditions of isDmfOrder.
     */
    protected String extraOrderType;

    public String elderDiscountRate;

    public String groupBuyingOrderState;

    /**
     * Replaced only when the JSON has a memberInfo key, so an order without that key keeps the
     * earlier value.
     */
    public VipInfoModel memberInfo;

    public OrderProductModel depositModel;

    /**
     * The express-price product whose amount was added into expressAmt; getCanReundDetailList
     * includes it while it is not deleted.
     */
    public OrderProductModel expressModel;

    /**
     * The last packaging-fee product met in a non-heavy order; its amount is already folded into
     * lunchBoxFee.
     */
    public OrderProductModel lunchBoxModel;

    /**
     * The first minimum-fee product of a heavy order, taken while this is still null; getMinFeeAmt
     * reads its total, which is added into goodsDisAmt and orderDisAmt.
     */
    public OrderProductModel minFeeModel;

    public OrderProductModel serviceFreeModel;

    /**
     * Reset to null at the start of each parse. A table-charge product lands here whether or not
     * it is deleted, and then goes to the front of detailList and the tm list.
     */
    public OrderProductModel tableServiceFeeModel;

    /**
     * Tax-fee products with a pay amount of zero or more; null when the order has none, so callers
     * check for null before reading it.
     */
    public List<OrderProductModel> outTaxFreeModelList;

    /**
     * Tax-fee products with a negative pay amount; their absolute values add up in
     * totalFreeTaxAmt.
     */
    public List<OrderProductModel> disCountTaxFreeModelList;

    /**
     * Summed over every product in the detail JSON, before any branch runs, so deleted, fee and
     * unpaid products all count.
     */
    public double totalFreeCalcTaxAmt;

    public double totalFreeTaxAmt;

    public double totalPreTaxAmt;

    /**
     * Valid, non-refund payment records in JSON order; each may carry its refund records in
     * recordList.
     */
    @Expose(deserialize = false, serialize = false)
    protected List<OrderPayModel> payRecordList = new LinkedList<>();

    /**
     * Group payments grouped by group pay type; parseGroupPayList and updateGroupPayList clear it
     * and rebuild it.
     */
    @Expose(deserialize = false, serialize = false)
    protected HashMap<String, List<GroupPayModel>> groupPayMap = new HashMap<>();

    /**
     * A LinkedHashMap keyed by calc uuid, so iteration follows insertion order; an entry with a
     * repeated uuid replaces the earlier one.
     */
    @Expose(deserialize = false, serialize = false)
    protected HashMap<String, GroupPayModel> groupUuidPayMap = new LinkedHashMap<>();

    /**
     * Sum of face value times cashier discount number over the parsed group payments; for example,
     * face value 2000 with number 3 adds 6000.
     */
    protected long groupPayTotalAmt;

    /**
     * getOrderInAmt returns this for third orders in place of the payAmt arithmetic.
     */
    @Expose(deserialize = false, serialize = false)
    protected long thirdMchntIncome;

    /**
     * "08" together with a refundable orderState makes isRefundWaitAudit true.
     */
    @Expose(deserialize = false, serialize = false)
    protected String commentLevel = "";

    //菜品是否全部完结状态
    @Expose(deserialize = false, serialize = false)
    protected boolean productAllDone = false;

    /**
     * Sum of getRealPayAmt over valid non-refund payment records, rebuilt by parsePayList;
     * isRefundOrder orders derive refundAmt from it.
     */
    protected long totalPayAmt = 0L;

    /**
     * Zeroed by each loadPriceList call and set again only through its setter.
     */
    public long totalMemberDiscountAmt = 0L;

    //有效的支付凭证
    @Expose(deserialize = false, serialize = false)
    protected List<String> canRefundPaySsnList = new ArrayList<>(8);

    /**
     * Reset to 0 by parsePayList. getActionParentOrderNo uses it only when it is above 100 on a
     * child order, and isProductMultiPay compares it with orderNo.
     */
    protected long onlineParentOrderNo = 0L;

    protected LinkedHashMap<String, OrderTaxInfoModel> orderPrintTaxInfoMap = new LinkedHashMap<>(5);

    /**
     * Sum of the tax amounts of entries flagged as outside tax; it is added into goodsDisAmt and
     * orderDisAmt, while taxInFee is not.
     */
    public long taxOutFee = 0L;

    public long taxInFee = 0L;

    /**
     * Tax entries keyed by tax type id, in first-insertion order.
     */
    protected LinkedHashMap<Long, OrderTaxInfoModel> orderTaxInfoMap = new LinkedHashMap<>(5);

    public boolean isParseJson = false;

    public boolean isConfirmOrder = false;

    public boolean orderChange = false;

    /**
     * Reset to 0 at the start of each parse.
     */
    public long surchargeFee = 0L;


    public long getFullOrderDisAmt() {
        return fullOrderDisAmt;
    }

    public void setFullOrderDisAmt(long fullOrderDisAmt) {
        this.fullOrderDisAmt = fullOrderDisAmt;
    }

    public long getSingleGoodsDisAmt() {
        return singleGoodsDisAmt;
    }

    public void setSingleGoodsDisAmt(long singleGoodsDisAmt) {
        this.singleGoodsDisAmt = singleGoodsDisAmt;
    }

    protected long singleGoodsDisAmt;
    protected long fullOrderDisAmt;


    //套餐优惠金额
    protected long packagePriceDisAmt;

    @Expose(deserialize = false, serialize = false)
    protected String memberOrderSeq;


    public long getFixdAmt() {
        return fixdAmt;
    }

    /**
     * Sum of fixed-price live products, plus serviceFree when the service-fee product is
     * fixed-price; recomputed by loadPriceList.
     */
    @Expose(deserialize = false, serialize = false)
    protected long fixdAmt;

    /**
     * Same value as getTotalPayAmt.
     */
    public long getMultiTotalPayAmt() {
        return totalPayAmt;
    }


    public String getContactMobile() {
        return contactMobile;
    }

    @Expose(deserialize = false, serialize = false)
    protected String contactMobile;

    protected String userMemo;

    public String getUserMemo() {
        if (userMemo == null) {
            userMemo = "";
        }
        return userMemo;
    }

    public void setUserMemo(String userMemo) {
        this.userMemo = userMemo;
    }

    /**
     * "1" means isFoodConfirmOut and "11" means isAfterEatFirstPay.
     */
    protected String outUserId = "";

    /**
     * Besides being shown, special values change behaviour: "0000" is bar printing, a single space
     * is ignored, "8888" and "9999" mark deposits and "PLXZ" a group credit cancel, all outside
     * main orders.
     */
    protected String mealCode;
    protected String isMainOrder;

    protected String skipMealCode;

    public String getTableTermName() {
        return tableTermName;
    }

    public void setTableTermName(String tableTermName) {
        this.tableTermName = tableTermName;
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

    protected String hasMemberDis = "";

    /**
     * "1" marks a heavy order, which changes how the parse buckets fee, deposit and express
     * products and how names and print numbers are chosen.
     */
    protected String isMealOrder;

    protected String orderSelfDeliveryPoint = "";

    public long getMealSerNo() {
        return mealSerNo;
    }

    public void setMealSerNo(long mealSerNo) {
        this.mealSerNo = mealSerNo;
    }

    public String getMealCodeStr() {
        // A heavy order printed at the bar shows no meal code at all; every other order uses
        // showMealCode.
        if (isHeavyOrder() && isBarPrint()) {
            return "";
        }
        return showMealCode();
    }

    public String showMealCode() {
        // When the table name ends with either of two localised suffixes, the table name is shown
        // in place of mealCode; otherwise mealCode is returned as it is, null included.
        if (!TextUtils.isEmpty(tableTermName) && (tableTermName.endsWith(I18nUtils.getString(R.string.you_qiang))
                || tableTermName.endsWith(I18nUtils.getString(R.string.hao_qiang)))) {
            return tableTermName;
        }
        return mealCode;
    }

    public boolean isSkipMealCode() {
        return "1".equals(skipMealCode);
    }


    public String getOutUserId() {
        return outUserId;
    }

    public void setOutUserId(String outUserId) {
        this.outUserId = outUserId;
    }

    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public long getCouponAmt() {
        // For example, discountType "02" and discountTypeExtra "05" expose both the coupon and the
        // member-day amounts, while the member-level amount still reads 0.
        if (discountTypeList.contains("02")) {
            return couponAmt;
        }
        return 0L;
    }

    public void setCouponAmt(Long couponAmt) {
        this.couponAmt = couponAmt;
    }

    public long getMemberDayDisAmt() {
        if (discountTypeList.contains("05")) {
            return memberDayDisAmt;
        }
        return 0L;
    }

    public void setMemberDayDisAmt(long memberDayDisAmt) {
        this.memberDayDisAmt = memberDayDisAmt;
    }


    public long getMemberLevelDisAmt() {
        if (discountTypeList.contains("03")) {
            return memberLevelDisAmt;
        }
        return 0L;
    }

    public long getBalanceDisAmt() {
        return balanceDisAmt;
    }

    public void setBalanceDisAmt(long balanceDisAmt) {
        this.balanceDisAmt = balanceDisAmt;
    }

    public long getMemberPriceDisAmt() {
        if (discountTypeList.contains("04")) {
            return memberPriceDisAmt;
        }
        return 0L;
    }

    public long getIntegralDeductionAmt() {
        if (discountTypeList.contains("01")) {
            return integralDeductionAmt;
        }
        return 0L;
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

    public String getKDSFinshTm() {
        // Falls back to the last update time when no finish time was recorded.
        if (TextUtils.isEmpty(finshTm)) {
            return recUpdTm;
        }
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

    public long getChargeOffDisAmt() {
        return chargeOffDisAmt;
    }

    public void setCashierDisAmt(Long cashierDisAmt) {
        this.cashierDisAmt = cashierDisAmt;
    }

    public double getCashierDiscount() {
        return cashierDiscount;
    }

    protected String cashierId;

    public String getCashierId() {
        return cashierId;
    }

    public void setCashierId(String cashierId) {
        this.cashierId = cashierId;
    }

    @Expose(deserialize = false, serialize = false)
    protected String openCashierId;

    public String getOpenCashierId() {
        return openCashierId;
    }

    @Expose(deserialize = false, serialize = false)
    protected String payCashierId;

    public String getPayCashierId() {
        return payCashierId;
    }

    @Expose(deserialize = false, serialize = false)
    protected String refundCashierId;

    public String getRefundCashierId() {
        return refundCashierId;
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

    public List<OrderProductModel> getDetailList() {
        // Returns the live list, so changes made by a caller show up in later price calculations.
        return detailList;
    }

    public void setDetailList(List<OrderProductModel> detailList) {
        this.detailList = detailList;
    }

    public String getJson() {
        return json;
    }

    /**
     * Only stores the string; the lists, sums and derived fields keep their earlier values until
     * parseWithJSON is called.
     */
    public void setJsonNoParse(String json) {
        this.json = json;
    }

    public void setJson(String json) {
        // An empty or null string is stored without parsing, so the earlier derived state stays in
        // place.
        this.json = json;
        if (!TextUtils.isEmpty(json)) {
            parseWithJSON();
        }
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    @Override
    public long getId() {
        return orderNo;
    }

    public String getExpressState() {
        return expressState;
    }

    public boolean isTakeoutIsOut() {
        // True when expressState is one of the codes in DataConstants.CellStatus.takeOutisOut.
        if (DataConstants.CellStatus.takeOutisOut.contains(getExpressState())) {
            return true;
        } else {
            return false;
        }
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

    public boolean isVipPay() {
        // Reads the raw field, so a null payType is looked up as null rather than as "".
        return DataConstants.SSPayType.VIP_PAY_LIST.contains(payType);
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getDiscountType() {
        // Null or empty becomes "00", which is also written back to the field.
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

    public String getUnionPayPromotionDetail() {
        return unionPayPromotionDetail;
    }

    public void setUnionPayPromotionDetail(String unionPayPromotionDetail) {
        this.unionPayPromotionDetail = unionPayPromotionDetail;
    }

    @Expose(deserialize = false, serialize = false)
    protected String unionPayPromotionDetail;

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

    public void setLabelProductCount(int labelProductCount) {
        this.labelProductCount = labelProductCount;
    }

    public void setLabelProduct(boolean labelProduct) {
        isLabelProduct = labelProduct;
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

    public String getPayTypeExtra() {
        return payTypeExtra;
    }

    public void setPayTypeExtra(String payTypeExtra) {
        this.payTypeExtra = payTypeExtra;
    }

    public long getPayAmtExtra() {
        return payAmtExtra;
    }

    //套餐优惠
    public long getPackagePriceDisAmt() {
        return packagePriceDisAmt;
    }

    public void setPackagePriceDisAmt(long packagePriceDisAmt) {
        this.packagePriceDisAmt = packagePriceDisAmt;
    }

    /**
     * 是否是产生了分单才算多种支付方式同时支付的订单
     */
    public boolean isProductMultiPay() {
        // After a parse, parsePayList has reset onlineParentOrderNo to 0, so for any positive
        // orderNo the last test holds and the result depends on isParentOrder alone.
        return isParentOrder() && orderNo > 0 && onlineParentOrderNo != orderNo;
    }

    public boolean isPayTypeMultiPay() {
        return "01".equals(multiPayOrder);
    }

    public void setPayAmtExtra(long payAmtExtra) {
        this.payAmtExtra = payAmtExtra;
    }

    public String getThirdOrderNo() {
        if (thirdOrderNo == null) {
            thirdOrderNo = "";
        }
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

    public String getDeliverTm() {
        return deliverTm;
    }

    @Expose(deserialize = false, serialize = false)
    protected String deliverTm;

    public long getOrderVersion() {
        return orderVersion;
    }

    public long getOfflineOrderVersion() {
        return offlineOrderVersion;
    }

    public String getIsOrderLocked() {
        // An empty or null value is replaced by "0" and stored.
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

    public List<OrderProductModel> getNoConfirmOtherDetailList() {
        return noConfirmOtherDetailList;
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


    @Expose(deserialize = false, serialize = false)
    protected boolean isPadConfirm;
    public boolean isPadConfirm() {
        return isPadConfirm;
    }

    public String getOrderModel() {
        return orderModel;
    }


    public int getNoWeightCount() {
        return noWeightCount;
    }

    @Expose(deserialize = false, serialize = false)
    protected int noWeightCount;

    public String getAccountMemo() {
        if (accountMemo == null) {
            accountMemo = "";
        }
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

    protected long memberPoints = 0;

    protected long userBalance = 0;

    public long getMemberPoints() {
        return memberPoints;
    }

    public long getUserBalance() {
        return userBalance;
    }

    public String getMultiPayOrder() {
        return multiPayOrder;
    }

    public void setMultiPayOrder(String multiPayOrder) {
        this.multiPayOrder = multiPayOrder;
    }

    public long getTimesCardDisAmt() {
        return timesCardDisAmt;
    }

    public void setTimesCardDisAmt(long timesCardDisAmt) {
        this.timesCardDisAmt = timesCardDisAmt;
    }

    public String getIsMainOrder() {
        return isMainOrder;
    }

    public void setIsMainOrder(String isMainOrder) {
        this.isMainOrder = isMainOrder;
    }

    public LinkedHashMap<Long, OrderTaxInfoModel> getOrderTaxInfoMap() {
        return orderTaxInfoMap;
    }


    @Override
    public synchronized void parseWithJSON() {
        parseWithJSON(true);
    }

    /**
     * Synchronized on the order, like parseOrderJSON, so two parses of one instance cannot
     * overlap; the getters are not synchronized.
     */
    public synchronized void parseWithJSON(boolean isLog) {
        if (isLog) {
            XLog.d(" actionId=" + getActionId()
                    + " parseWithJSON  this=" + this
            );
        }
        // Cleared first so discount codes from an earlier parse do not stay behind; a code of "00"
        // is not added.
        discountTypeList.clear();
        if (!TextUtils.isEmpty(discountType) && !"00".equals(discountType)) {
            discountTypeList.add(discountType);
        }

        if (!TextUtils.isEmpty(discountTypeExtra) && !"00".equals(discountTypeExtra)) {
            discountTypeList.add(discountTypeExtra);
        }
        // Both conversions share one try, so if formatting crtTm throws, recUpdTm is not parsed
        // either and recUpdTmDate keeps its previous value.
        try {
            crtTmStr = DateFormatCacher.getYYYY_MM_dd_HHmmss().format(crtTm);
            recUpdTmDate = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(recUpdTm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The products must be parsed before loadPriceList sums them, and the display handler runs
        // last so it sees the final lists and amounts.
        parseOrderJSON();
        loadPriceList();
        ExtendOrderModelObject.INSTANCE.handleDisplayData(this);
    }

    public String getMemberOrderSeq() {
        return memberOrderSeq;
    }

    public void setMemberOrderSeq(String memberOrderSeq) {
        this.memberOrderSeq = memberOrderSeq;
    }


    @Expose(deserialize = false, serialize = false)
    public boolean hasCellPackage = false;

    public String memberBalanceCanDis = "";

    /**
     * Resets every derived list and sum, then fills them from the json field. Any exception,
     * including one from a malformed nested object, ends the parse at that point and is only
     * logged.
     */
    protected synchronized void parseOrderJSON() {
        // The standards are rebuilt from the table-level products below.
        standardModel = null;
        standardList = new ArrayList<>();
        hasNormalStandard = null;
        if (detailList == null) {
            detailList = new ArrayList<>();
        } else {
            detailList.clear();
        }

        // The tm list collects the same products as detailList plus the unpaid mini-app products
        // and the unconfirmed products of orders that are not done.
        getTmList().clear();
        notConfirmDishCount = 0;
        if (noConfirmDetailList == null) {
            noConfirmDetailList = new ArrayList<>();
        } else {
            noConfirmDetailList.clear();
        }
        if (noConfirmOtherDetailList == null) {
            noConfirmOtherDetailList = new ArrayList<>();
        } else {
            noConfirmOtherDetailList.clear();
        }
        if (befourNoPayDetailList == null) {
            befourNoPayDetailList = new ArrayList<>();
        } else {
            befourNoPayDetailList.clear();
        }
        if (wxAppNotPayDetailList == null) {
            wxAppNotPayDetailList = new ArrayList<>();
        } else {
            wxAppNotPayDetailList.clear();
        }
        noWeightCount = 0;
        labelProductCount = 0;
        refundProductCount = productCount = 0;
        productAllDone = false;
        isLabelProduct = false;
        surchargeFee = 0L;
        unionPayDisAmt = 0L;//初始化联动优惠
        serviceFree = 0L;
        expressAmt = 0;
        lunchBoxFee = 0L;
        totalFreeTaxAmt=0;

        totalFreeCalcTaxAmt=0;
        totalPreTaxAmt = 0;
        outTaxFreeModelList = null;
        disCountTaxFreeModelList = null;
        tableServiceFeeModel = null;
        // These flags come from orderState as it is before the JSON is read, and they decide the
        // pay-done marking and the unconfirmed bucket for every product.
        boolean payDone = (!isNotPay());
        boolean refund = isRefundOrder();
        boolean cdPay = isCanPay();
        try {
            // A null or malformed json makes this constructor throw; the catch at the end logs it,
            // leaving the cleared lists and zeroed fees from above.
            JSONObject jsonObject = new JSONObject(json);
            accountMemo = jsonObject.optString("accountMemo");
            hasNormalStandard = jsonObject.optString("hasNormalStandard");
            secondOrderNo = jsonObject.optString("secondOrderNo");
            outUserId = jsonObject.optString("outUserId");
            isMainOrder = jsonObject.optString("isMainOrder");
            mealCode = jsonObject.optString("mealCode");
            hasMemberDis = jsonObject.optString("hasMemberDis");
            multiPayOrder = jsonObject.optString("multiPayOrder");
            openCashierId = jsonObject.optString("openCashierId");
            payCashierId = jsonObject.optString("payCashierId");
            unionPayDisAmt = jsonObject.optLong("unionPayDisAmt");
            refundCashierId = jsonObject.optString("refundCashierId");
            memberOpenId = jsonObject.optString("memberOpenId");
            commentLevel = jsonObject.optString("commentLevel");
            mealConfirmOffline = jsonObject.optBoolean("mealConfirmOffline");
            memberPoints = jsonObject.optLong("memberPoints");
            userBalance = jsonObject.optLong("userBalance");
            mainAccountAmt = jsonObject.optLong("mainAccountAmt");
            giftAmt = jsonObject.optLong("giftAmt");
            openid = jsonObject.optString("appOpenId");
            // When no member open id is given, the app open id stands in for it.
            if (TextUtils.isEmpty(memberOpenId) && !TextUtils.isEmpty(openid)) {
                memberOpenId = openid;
            }
            cashReceivedAmt = jsonObject.optLong("cashReceivedAmt");
            cashierDiscount = jsonObject.optDouble("cashierDiscount");
            cashierDisId = jsonObject.optLong("cashierDisId");
            cashierDisName = jsonObject.optString("cashierDisName");

            lunchBoxFee = jsonObject.optLong("lunchBoxFee");
            expressAmt = jsonObject.optLong("expressAmt");
            //优惠使用记录
            singleGoodsDisAmt = jsonObject.optLong("singleGoodsDisAmt");
            fullOrderDisAmt = jsonObject.optLong("fullOrderDisAmt");
            packagePriceDisAmt = jsonObject.optLong("packagePriceDisAmt");

            chargeOffDisAmt = jsonObject.optLong("chargeOffDisAmt");
            payAmtExtra = jsonObject.optLong("payAmtExtra");
            payTypeExtra = jsonObject.optString("payTypeExtra");
            refundAmt = jsonObject.optLong("refundAmt");
            balanceDisAmt = jsonObject.optLong("balanceDisAmt");
            wipeZeroAmt = jsonObject.optLong("wipeZeroAmt");
            refundTm = jsonObject.optString("refundTm");
            platHongBao = jsonObject.optLong("platHongBao");
            mealSerNo = jsonObject.optLong("mealSerNo");
            deliverTm = jsonObject.optString("deliverTm");
            mealTm = jsonObject.optString("mealTm");
            buffetStartTimeLimit = jsonObject.optString("buffetStartTimeLimit");

            thirdMchntIncome = jsonObject.optLong("thirdMchntIncome");
            orderVersion = jsonObject.optLong("orderVersion");
            // The JSON key is offlineVersion, not the field name.
            offlineOrderVersion = jsonObject.optLong("offlineVersion");
            isOrderLocked = jsonObject.optString("isOrderLocked");
            isPrintSettleList = jsonObject.optString("isPrintSettleList");
            contactMobile = jsonObject.optString("contactMobile");
            mqttSendState = jsonObject.optString("mqttSendState");
            memberLevelDisAmt = jsonObject.optLong("memberLevelDisAmt");
            memberPriceDisAmt = jsonObject.optLong("memberPriceDisAmt");
            // Missing keys give 0 here, as they do with optLong elsewhere.
            timesCardDisAmt = jsonObject.optLong("timesCardDisAmt", 0L);
            unionPayPromotionDetail = jsonObject.optString("unionPayPromotionDetail");
            orderSelfDeliveryPoint = jsonObject.optString("orderSelfDeliveryPoint");
            paySsn = jsonObject.optString("paySsn");
            isMembership = jsonObject.optString("isMembership");
            hasReverse = "1".equals(jsonObject.optString("hasReverse"));
            reverseTm = jsonObject.optString("reverseTm");
            memberOrderSeq = jsonObject.optString("memberOrderSeq");
            memberNickName = jsonObject.optString("memberNickName");
            memberPhone = jsonObject.optString("memberPhone");
            isPadConfirm = "1".equals(jsonObject.optString("isPadConfirm"));
            expressCompany = jsonObject.optString("expressCompany");
            mealConfirmChannel = jsonObject.optString("mealConfirmChannel");
            tableTalvatiaId = jsonObject.optString("tableTalvatiaId");
            tableTermName = jsonObject.optString("tableTermName");
            // Payments are parsed before the products, because getOrderProductPayState below
            // matches each product against payRecordList.
            parsePayList(jsonObject.optJSONArray("orderPayList"));
            parseGroupPayList(jsonObject.optJSONArray("groupPayList"));
            parseTaxOrderList(jsonObject.optJSONArray("orderTaxInfoList"));

            setCurGoodsListJSON(jsonObject.optString("detailList"));
            // This local array has the same name as the field, which is why the field is written
            // as this.detailList below.
            JSONArray detailList = jsonObject.optJSONArray("detailList");
            List<OrderProductModel> refundList = new ArrayList<>(10);

            // The value is parsed as a nested object; a value that is not a JSON object throws and
            // ends the parse before the products are read.
            if (jsonObject.has("orderRefundApply")) {
                String json1 = jsonObject.optString("orderRefundApply");
                JSONObject object1 = new JSONObject(json1);
                orderRefundApply = new OrderRefundApply();
                orderRefundApply.parseWithJSON(object1);
            }
            // Taken once so every product in the loop is bucketed by the same heavy-order and
            // multi-pay state.
            boolean isHeavyOrder = isHeavyOrder();
            boolean isPayTypeMultiPay = isPayTypeMultiPay();
            int detailListLength = detailList != null ? detailList.length() : 0;
            long deskServiceId = SqliteProductManager.getInstance().getDeskServiceGoodsId();
            // True when the JSON already gave a lunch box fee. The first packaging-fee product
            // clears it, so product amounts replace that value rather than adding to it: JSON 200
            // with products of 100 and 150 gives 250.
            boolean hasBatchPay = lunchBoxFee > 0L;
            // Assumed finished until a counted product that is neither finished nor deleted turns
            // it off.
            setAllFinshDish(true);

            double finishedDishCount = 0;
            double totalDishCount = 0;
            // Each product lands in the first branch whose test it passes, so for example a
            // product that is both a tax fee and a service fee goes only to the tax lists.
            for (int i = 0; i < detailListLength; i++) {
                OrderProductModel productModel = new OrderProductModel();
                // Set before the product reads its JSON.
                productModel.setPayDone(payDone);
                JSONObject jsonCurGoods = detailList.optJSONObject(i);
                productModel.parseWithJSON(jsonCurGoods);
                // Under multi-pay by pay type, each product's own payment serial and states are
                // blanked; otherwise the state is taken from the matching payment record.
                if (isPayTypeMultiPay) {
                    productModel.setPayRecordPayState("");
                    productModel.setDetailPaySsn("");
                    productModel.setDetailPayState("");
                } else {
                    productModel.setPayRecordPayState(getOrderProductPayState(productModel.getDetailPaySsn()));
                }

                totalPreTaxAmt+=productModel.preTaxAmt;
                totalFreeCalcTaxAmt+=productModel.freeCalcTaxAmt;
                // Deleted packaging-fee products skip this branch and fall through to the later
                // ones.
                if (!isHeavyOrder && productModel.isCellPackagePrice() && !productModel.isDelete()) {
                    //打包费菜品出现时以菜品金额重新计算
                    if (hasBatchPay) {
                        lunchBoxFee =0L;
                        hasBatchPay = false;
                    }
                    hasCellPackage = true;
                    lunchBoxFee += productModel.getBefourPayTotalAmt();
                    lunchBoxModel = productModel;
                } else if (productModel.isTaxFeeProduct()|| productModel.isTaxNewFeeProduct()) {
                    if(outTaxFreeModelList==null){
                        outTaxFreeModelList = new ArrayList<>();
                    }
                    if(disCountTaxFreeModelList==null){
                        disCountTaxFreeModelList = new ArrayList<>();
                    }
                    // A negative pay amount makes a tax discount line; for example -300 goes to
                    // the discount list and adds 300 to totalFreeTaxAmt.
                    if(productModel.getGoodsPayAmt()<0){
                        disCountTaxFreeModelList.add(productModel);
                        totalFreeTaxAmt+=Math.abs(productModel.getGoodsPayAmt());
                    }else {
                        outTaxFreeModelList.add(productModel);
                    }

                } else if (productModel.isServiceFeeProduct()) {

                    // A deleted service-fee product changes nothing, yet it is still kept out of
                    // detailList.
                    if (!productModel.isDelete()) {
                        serviceFree = productModel.getBefourPayTotalAmt();
                        serviceFreeModel = productModel;
                    }

                } else if (productModel.isTableChargeProduct()) {
                    tableServiceFeeModel = productModel;
                } else if (isHeavyOrder && minFeeModel == null && productModel.isMinFeeProduct()) {
                    //重饮外卖顺手将起送费记录下来
                    minFeeModel = productModel;
                } else if (!isHeavyOrder && expressAmt < 1 && productModel.isExpressPrice()) {
                    //重饮不需要展示配送费
                    expressAmt += productModel.getBefourPayTotalAmt();
                    // On a non-heavy order the first express-price product is recorded; whether
                    // later ones are depends on the expressAmt test above.
                    expressModel = productModel;
                } else {
                    // Only the first deposit product is recorded. depositModel and the other fee
                    // models, except the table charge, are not reset at the top of the parse, so
                    // on a reparse the earlier one is kept.
                    if (depositModel == null && productModel.isDepositProduct()) {
                        // On a heavy order the deposit product also carries on into the ordinary
                        // handling below.
                        depositModel = productModel;
                        //非重饮订单的押金菜品不计入菜品列表
                        if (!isHeavyOrder) {
                            continue;
                        }
                    }
                    // Unpaid mini-app products are listed apart and skip every count, finish check
                    // and standard check.
                    if (productModel.isMiniAppNotPay()) {

                        wxAppNotPayDetailList.add(productModel);
                        getTmList().add(productModel);

                    } else if (productModel.hasMealStdDelFlag()) {
                        // Products with this flag are dropped completely: no list, no count.
                        continue;
                    } else {
                        // Any live unfinished product marks the whole order as not all finished.
                        if (!productModel.isFinshStateDish() && !productModel.isDelete()) {
                            setAllFinshDish(false);
                        }


                        // Unconfirmed products go to one of two buckets depending on whether the
                        // order could be paid when the parse began.
                        if (!productModel.isDishConfirm()) {

                            if (cdPay) {
                                noConfirmDetailList.add(productModel);
                            } else {
                                noConfirmOtherDetailList.add(productModel);
                            }

                            //未完成订单的未审菜品不继续统计
                            if (!isDoneOrder()) {
                                // Unless the order is done ("05" or "06"), an unconfirmed product
                                // goes only to the tm list and is not counted; in done orders it
                                // carries on below as a normal product.
                                getTmList().add(productModel);
                                continue;
                            }


                        }
                        // Only live table-level products supply standards; the first one found
                        // also becomes standardModel.
                        if (productModel.isTableLevel() && !productModel.isDelete()) {
                            if (productModel.standardModel != null) {
                                if (standardModel == null) {
                                    standardModel = productModel.standardModel;
                                }
                                addStandardModel(productModel.standardModel);
                            }
                        }
                        // This runs before the deleted check, so deleted products can also appear
                        // here.
                        if (!productModel.isCanPrint()) {
                            befourNoPayDetailList.add(productModel);
                        }

                        if (productModel.isWeighNoConfirm() && !productModel.isDelete()) {
                            //收银员审核重量之前的数量
                            this.noWeightCount++;
                        }

                        // Added before the deleted check, so refunded quantities stay in
                        // productCount and are also tracked in refundProductCount.
                        this.productCount += productModel.getGoodsNumber();


                        // Refunded products are held back and appended after the loop.
                        if (productModel.isDelete()) {
                            this.refundProductCount += productModel.getGoodsNumber();
                            refundList.add(productModel);
                        } else {
                            this.detailList.add(productModel);
                            getTmList().add(productModel);
                        }
                        // For a package the children are counted in place of the parent. Weighed
                        // or pre-priced children count as 1 each, others by quantity: children of
                        // quantity 2 plus one weighed child add 3, and all 3 count as finished if
                        // the parent is finished.
                        if (productModel.isPackage()) {
                            for (OrderProductModel packageModel : productModel.getPackageDetailList()) {
                                //只统计没退款的套餐业务菜品
                                if (!productModel.isDelete()) {
                                    if (packageModel.isWeighGoods() || packageModel.isPreAmt()) {
                                        totalDishCount += 1;
                                    } else {
                                        totalDishCount += packageModel.getGoodsNumber();
                                    }
                                    if (packageModel.isFinshStateDish() || productModel.isFinshStateDish()) {
                                        if (packageModel.isWeighGoods() || packageModel.isPreAmt()) {
                                            finishedDishCount += 1;
                                        } else {
                                            finishedDishCount += packageModel.getGoodsNumber();
                                        }
                                    }
                                }

                                // Label counts are taken from every child, whether or not the
                                // parent package is deleted.
                                if (packageModel.isLabelPrint()) {
                                    this.labelProductCount += packageModel.getLabelCount();
                                    if (!isLabelProduct) {
                                        isLabelProduct = true;
                                    }
                                }
                            }
                        } else {

                            if (!productModel.isDelete()) {
                                // A weighed or pre-priced dish counts as one dish whatever its
                                // quantity or weight.
                                if (productModel.isWeighGoods() || productModel.isPreAmt()) {
                                    totalDishCount += 1;
                                } else {
                                    totalDishCount += productModel.getGoodsNumber();
                                }
                                if (productModel.isFinshStateDish()) {
                                    if (productModel.isWeighGoods() || productModel.isPreAmt()) {
                                        finishedDishCount += 1;
                                    } else {
                                        finishedDishCount += productModel.getGoodsNumber();
                                    }
                                }
                            }


                            // Label printing on a plain product counts even when the product is
                            // deleted.
                            if (productModel.isLabelPrint()) {
                                this.labelProductCount += productModel.getLabelCount();
                                if (!isLabelProduct) {
                                    isLabelProduct = true;
                                }
                            }
                        }
                    }
                }
            }
            // The two dish counts are stored only after the whole loop, including the package
            // children.
            setFinishedDishCount(finishedDishCount);
            setTotalDishCount(totalDishCount);
            //退款的最后加
            this.detailList.addAll(refundList);
            // The tm list gets the same refunded products at its end.
            getTmList().addAll(refundList);

            if (tableServiceFeeModel != null) {
                // Put in front after the refunded products were appended, so the table charge
                // always comes first.
                this.detailList.add(0, tableServiceFeeModel);
                getTmList().add(0, tableServiceFeeModel);
            }

            // An order that could not pay reports 0, even though noConfirmOtherDetailList may hold
            // products.
            notConfirmDishCount = cdPay ? noConfirmDetailList.size() : 0;

            // Existing address and courier objects are reused, and each parses its nested JSON,
            // which may be missing.
            if (orderAddressInfo == null) {
                orderAddressInfo = new OrderAddressModel();
            }
            orderAddressInfo.parseWithJSON(jsonObject.optJSONObject("orderAddressInfo"));
            if (orderCourierInfo == null) {
                orderCourierInfo = new OrderCourierModel();
            }
            orderCourierInfo.parseWithJSON(jsonObject.optJSONObject("orderCourierInfo"));

            // Replaced only when the key is present; otherwise the earlier discount data stays.
            if (jsonObject.has("orderDisData")) {
                orderDisData = ObjectJsonMapper.parseJsonObject(jsonObject.optString("orderDisData"), OrderDisModel.class);
            }
            if (jsonObject.has("memberInfo")) {
                memberInfo = ObjectJsonMapper.parseJsonObject(jsonObject.optString("memberInfo"), VipInfoModel.class);
            }
        } catch (Exception e) {
            XLog.e("解析订单出错", e);
        }
    }

    /**
     * Builds a fresh list: live detail products first, then printable unconfirmed products of
     * non-payable orders, then the service fee, outside tax fees, minimum fee, lunch box and
     * express products, each only while not deleted.
     */
    public List<OrderProductModel> getCanReundDetailList() {
        List<OrderProductModel> list = new ArrayList<>();
        for (OrderProductModel productModel : detailList) {
            if (productModel.isDelete()) {
                continue;
            }
            list.add(productModel);
        }
        for (OrderProductModel productModel : noConfirmOtherDetailList) {
            if (productModel.isDelete()) {
                continue;
            }
            if (productModel.isCanPrint()) {
                list.add(productModel);
            }
        }
        if (serviceFreeModel != null && !serviceFreeModel.isDelete()) {
            list.add(serviceFreeModel);
        }
        if(outTaxFreeModelList!=null && outTaxFreeModelList.size()>0){
            for (OrderProductModel productModel : outTaxFreeModelList) {
                if (productModel.isDelete()) {
                    continue;
                }
                list.add(productModel);
            }
        }
        if (minFeeModel != null && !minFeeModel.isDelete()) {
            list.add(minFeeModel);
        }
        if (lunchBoxModel != null && !lunchBoxModel.isDelete()) {
            list.add(lunchBoxModel);
        }
        if (expressModel != null && !expressModel.isDelete()) {
            list.add(expressModel);
        }
        return list;
    }

    /**
     * Refreshes the prices first, then overwrites orderDisAmt. With an empty detailList
     * orderDisAmt is left unchanged. For example, live totals 3000 and 1500, lunch box 200 and
     * outside tax 100 give 4800.
     */
    public void updateOrderPriceByOtherFee() {
        loadPriceList();
        if (detailList == null || detailList.isEmpty()) {
            return;
        }
        long sumPrice = 0L;
        for (OrderProductModel cur : detailList) {
            if (cur.isDelete()) {
                continue;
            }
            sumPrice += cur.getTotalAmt();
        }
        orderDisAmt = sumPrice + lunchBoxFee + serviceFree + taxOutFee + getMinFeeAmt();
    }


    /**
     * 更新价格
     */
    public void loadPriceList() {
        //初始化状态
        goodsDisAmt = 0L;
        totalMemberDiscountAmt = 0L;
        fixdAmt = 0L;
        // Computes goodsDisAmt, fixdAmt, productAllDone and changeAmt again from the parsed state;
        // it needs parseOrderJSON to have run for the totals to mean anything.
        boolean isRefund = isRefundOrder();
        boolean isHeavyOrder = isHeavyOrder();
        boolean weightChangeFee = !isHeavyOrder && "00".equals(mealConfirmChannel);
        boolean productMultiPay = isProductMultiPay();
        // Assumed true, and turned false by any live product that is still unpaid.
        productAllDone = true;
        if (detailList != null && detailList.size() > 0) {
            for (OrderProductModel productModel : detailList) {
                if (productModel.isDelete()) {
                    continue;
                }
                this.goodsDisAmt += productModel.getBefourPayTotalAmt();
                if (productModel.isFixedPriceGoods()) {
                    this.fixdAmt += productModel.getBefourPayTotalAmt();
                }
                if (productModel.isProductNotPay()) {
                    // 存在未支付的菜品
                    productAllDone = false;
                }

            }
        }

        // The fees are added even when detailList is empty.
        goodsDisAmt += lunchBoxFee + serviceFree + taxOutFee + getMinFeeAmt();

        if (this.serviceFree > 0 && serviceFreeModel != null) {
            if (serviceFreeModel.isFixedPriceGoods()) {
                this.fixdAmt += this.serviceFree;
            }
        }

        // The same test as isMorePay: a non-empty extra pay type with an extra amount of zero or
        // more.
        boolean multiPay = payAmtExtra >= 0 && !TextUtils.isEmpty(payTypeExtra);

        if (multiPay) {
            displayPayAmt();
            // Orders paid by more than one method never show change.
            changeAmt = 0L;
        } else {
            // For example, 10000 received against 8650 due gives 1350 change.
            changeAmt = cashReceivedAmt - cashierDisAmt;
        }
        // Change is kept only for cash orders with no payment records, and a shortfall is clamped:
        // 5000 received against 8650 due gives 0, not -3650.
        if ((payRecordList.isEmpty()) && "CASH".equals(payType)) {
            if (changeAmt < 0) {
                changeAmt = 0;
            }
        } else {
            changeAmt = 0;
        }
        // Keeps actionId in step with the current orderNo.
        markActionId();
    }


    /**
     * Returns the state of the first payment record whose serial equals the product's; an empty
     * serial, no records, no match, or an exception while comparing all give "".
     */
    private String getOrderProductPayState(String productSsn) {
        try {
            if (!TextUtils.isEmpty(productSsn) && payRecordList != null && payRecordList.size() > 0) {
                for (OrderPayModel payModel : payRecordList) {
                    if (payModel.getPaySsn().equals(productSsn)) {
                        return payModel.getPayState();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public long getGoodsDisAmt() {
        return goodsDisAmt;
    }

    public long getTotalMemberDiscountAmt() {
        return totalMemberDiscountAmt;
    }

    public void setTotalMemberDiscountAmt(long totalMemberDiscountAmt) {
        this.totalMemberDiscountAmt = totalMemberDiscountAmt;
    }

    /**
     * True as soon as one payment record reports a deposit discount; false when there are no
     * records.
     */
    public boolean hasDepositRecord() {
        if (payRecordList == null) {
            return false;
        }
        boolean result = false;
        for (OrderPayModel payModel : payRecordList) {
            if (payModel.isDepositDisPayAmt()) {
                result = true;
                break;
            }
        }
        return result;
    }

    //澳门外卖渠道返回小费金额
    public long getUnionPayDisAmt() {
        // Reads the field directly, so a null channelType falls through to unionPayDisAmt.
        if ("14".equals(channelType)) {
            return macauTakeoutTipAmt;
        }
        return unionPayDisAmt;
    }

    /**
     * Group payments are grouped by type and keyed by calc uuid, while their weighted face values
     * are summed into groupPayTotalAmt, which is reset to 0 first.
     */
    public void parseGroupPayList(JSONArray array) {
        groupPayMap.clear();
        groupPayTotalAmt = 0L;
        if (array == null || array.length() < 1) {
            return;
        }
        for (int index = 0; index < array.length(); index++) {
            JSONObject itemData = array.optJSONObject(index);
            GroupPayModel payModel = new GroupPayModel();
            payModel.parseWithJSON(itemData);
            List<GroupPayModel> groupPayList = groupPayMap.get(payModel.getGroupPayType());
            if (groupPayList == null) {
                groupPayList = new ArrayList<>(6);
                groupPayMap.put(payModel.getGroupPayType(), groupPayList);
            }
            groupPayList.add(payModel);
            groupUuidPayMap.put(payModel.getCalcUuid(), payModel);
            groupPayTotalAmt += payModel.getFaceValue() * payModel.getCashierDiscountNum();
        }
    }

    /**
     * Rebuilds only the by-type grouping from the given list; groupPayTotalAmt and groupUuidPayMap
     * are left as they were.
     */
    public void updateGroupPayList(List<GroupPayModel> payModelList) {
        groupPayMap.clear();
        if (payModelList == null || payModelList.isEmpty()) {
            return;
        }
        for (GroupPayModel payModel : payModelList) {
            List<GroupPayModel> groupPayList = groupPayMap.get(payModel.getGroupPayType());
            if (groupPayList == null) {
                groupPayList = new ArrayList<>(6);
                groupPayMap.put(payModel.getGroupPayType(), groupPayList);
            }
            groupPayList.add(payModel);
        }
    }

    /**
     * Keyed by tax type id, so a duplicate id keeps the last entry. taxOutFee and taxInFee are
     * reset here and summed again from the array.
     */
    public void parseTaxOrderList(JSONArray array) {
        orderTaxInfoMap.clear();
        taxOutFee = 0L;
        taxInFee = 0L;
        if (array == null || array.length() < 1) {
            return;
        }
        for (int index = 0; index < array.length(); index++) {
            JSONObject itemData = array.optJSONObject(index);
            OrderTaxInfoModel taxInfoModel = new OrderTaxInfoModel();
            taxInfoModel.parseWithJSON(itemData);
            // The sums count every entry, so a duplicated tax type id is added twice even though
            // the map keeps only the last one.
            orderTaxInfoMap.put(taxInfoModel.getTaxTypeId(), taxInfoModel);
            if (taxInfoModel.isTaxOut()) {
                taxOutFee += taxInfoModel.getTaxAmount();
            } else {
                taxInFee += taxInfoModel.getTaxAmount();
            }
        }
    }

    /**
     * Sum of real pay amounts of valid deposit records. The deposit test runs before the refund
     * split, so deposit refund records are added too.
     */
    public long orderDepositAmt = 0L;

    /**
     * Whether the deposit counts as paid. parsePayList below adds every deposit into totalPayAmt,
     * so for this model it stays true.
     */
    public boolean depositAmtUsePay = true;

    /**
     * Amount of the payment being taken now; -1 when none is in progress.
     */
    @Expose(deserialize = false, serialize = false)
    public long tmPayAmt = -1;

    /**
     * Clears and rebuilds the payment records, totalPayAmt, orderDepositAmt and the refundable
     * serials; refund records are attached to the payment they belong to, not listed on their own.
     */
    public void parsePayList(JSONArray array) {
        payRecordList.clear();
        orderDepositAmt = 0L;
        totalPayAmt = 0L;
        onlineParentOrderNo = 0L;
        canRefundPaySsnList.clear();
        // A missing or empty array leaves everything at its reset values, and refundAmt is not
        // recomputed.
        if (array == null || array.length() == 0) {
            return;
        }
        Map<String, List<OrderPayModel>> refundRecordMap = new HashMap<>();
        for (int index = 0; index < array.length(); index++) {
            JSONObject itemData = array.optJSONObject(index);
            OrderPayModel payModel = new OrderPayModel();
            payModel.parseWithJSON(itemData);
            // Invalid records are skipped entirely, deposits included.
            if (payModel.isInvaild()) {
                continue;
            }
            if (payModel.isDeposit()) {
                orderDepositAmt += payModel.getRealPayAmt();
            }
            // Refund records are grouped by batch number, and a refund is linked only when its
            // batch number equals the serial of an original payment.
            if (payModel.isRefundRecord()) {
                List<OrderPayModel> refundRecordList = refundRecordMap.get(payModel.getPayBatchNo());
                if (refundRecordList == null) {
                    refundRecordList = new ArrayList<>(5);
                    refundRecordMap.put(payModel.getPayBatchNo(), refundRecordList);
                }
                refundRecordList.add(payModel);
            } else {
                payRecordList.add(payModel);
                totalPayAmt += payModel.getRealPayAmt();
                if (payModel.isCanRefund()) {
                    canRefundPaySsnList.add(payModel.getPaySsn());
                }
            }
        }
        if (payRecordList.size() > 0 && refundRecordMap.size() > 0) {
            for (OrderPayModel payModel : payRecordList) {
                List<OrderPayModel> refundRecordList = refundRecordMap.get(payModel.getPaySsn());
                if (refundRecordList == null) {
                    continue;
                }
                // A fresh list holding the payment itself at index 0, followed by its refunds in
                // JSON order.
                payModel.recordList = new ArrayList<>(refundRecordList);
                payModel.recordList.add(0, payModel);
            }
        }
        // For refund orders the refunded amount is derived: payAmt 10000 against 7000 in kept
        // payments gives refundAmt 3000.
        if (isRefundOrder()) {
            refundAmt = payAmt - totalPayAmt;
        }
    }

    public List<OrderPayModel> getPayRecordList() {
        return payRecordList;
    }

    public HashMap<String, List<GroupPayModel>> getGroupPayMap() {
        return groupPayMap;
    }

    public void markActionId() {

        // Stores the decimal order number, so an order numbered 0 gets the actionId "0".
        actionId = "" + orderNo;
    }

    /**
     * Zeroes the member discount amounts but leaves discountTypeList alone; the gated getters then
     * return 0 either way.
     */
    public void resetMemberAmt() {
        timesCardDisAmt = 0L;
        memberDayDisAmt = 0;
        memberPriceDisAmt = 0;
        memberLevelDisAmt = 0;
        couponAmt = 0;
        integralDeductionAmt = 0;
    }

    public double getProductCount() {
        return productCount;
    }

    public void setProductCount(double productCount) {
        this.productCount = productCount;
    }

    public boolean isCellOrder() {
        return "02".equals(orderType);
    }

    public String getMealTm() {
        return mealTm;
    }

    public String getOrderSelfDeliveryPoint() {
        return orderSelfDeliveryPoint;
    }

    public boolean isCustomerCancel() {
        // An express state of "8" counts as a customer cancel only while orderState is outside the
        // third-party refund states.
        return !DataConstants.OrderStatus.thirdRefundStates.contains(orderState) && "8".equals(expressState);
    }

    public boolean isXiaoChengXuApplyRefund() {
        return "8".equals(expressState);
    }

    private OrderDisModel orderDisData = null;

    public double getRefundProductCount() {
        return refundProductCount;
    }

    public String getDeskName() {
        // A non-heavy order with a terminal name shows that name; heavy orders, or orders without
        // one, show the table name.
        if (!isHeavyOrder() && !TextUtils.isEmpty(termName)) {
            return getTermName();
        }
        return tableTermName;
    }

    public String getPrintNo() {
        // Heavy orders print the table name; others print "#" followed by showMealCode, for
        // example "#12" for meal code "12".
        if (isHeavyOrder()) {
            return tableTermName;
        }
        return "#" + showMealCode();
    }

    public String getIsMealOrder() {
        return isMealOrder;
    }

    public void setIsMealOrder(String isMealOrder) {
        this.isMealOrder = isMealOrder;
    }

    public boolean isHeavyOrder() {
        return "1".equals(isMealOrder);
    }

    public boolean isNeedLoadOrderDetial() {
        // Needs recUpdTmDate to be set, by parseWithJSON or its setter. True for non-heavy,
        // non-cancelled orders updated less than 24 hours ago.
        return !isHeavyOrder() && !isCancelOrder() && (System.currentTimeMillis() - recUpdTmDate.getTime()) < 24 * 60 * 60 * 1000;
    }

    public String getTableTalvatiaId() {
        if (tableTalvatiaId == null) {
            tableTalvatiaId = "";
        }
        return tableTalvatiaId;
    }

    public void setTableTalvatiaId(String tableTalvatiaId) {
        this.tableTalvatiaId = tableTalvatiaId;
    }


    public boolean isThirdOrder() {
        // Needs both a third-party order number and a channel in the ThridChannels set.
        return !TextUtils.isEmpty(thirdOrderNo) && DataConstants.ChannelType.ThridChannels.contains(getChannelType());
    }

    public boolean isFyThirdOrder() {
        return DataConstants.ChannelType.FyThirdChannels.contains(getChannelType());
    }

    public long getOrderInAmt() {
        // Third orders report merchant income; others report payAmt minus refundAmt minus
        // balanceDisAmt, for example 10000 - 2000 - 500 = 7500.
        if (isThirdOrder()) {
            return thirdMchntIncome;
        }
        return payAmt - getRefundAmt() - balanceDisAmt;
    }

    public boolean isCanDrawInvoice() {
        // Needs no invoice state "1", a net amount of at least 10 after refunds and balance
        // discount, no pending credit payment, and a refundable or "99" state. For example, payAmt
        // 12 with 3 refunded gives 9, which fails.
        return !"1".equals(invoiceState)
                && (payAmt - refundAmt - balanceDisAmt) >= 10
                && !isCreditPayWait()
                && (DataConstants.OrderStatus.canRefundStates.contains(orderState) || "99".equals(orderState));
    }

    public boolean isCanAntiCheckout() {
        // Only paid heavy orders with an order number above 100, outside state "99", and a pay
        // type not in NOT_ANTI_CHECKOUT pass.
        if (!isHeavyOrder()
                || !isVaildOrderNo()
                || isNotPay()
                || orderState.equals("99")) {
            return false;
        }
        //不允许反结账的支付方式
        return !DataConstants.SSPayType.NOT_ANTI_CHECKOUT.contains(payType);
    }

    public boolean isRefundOrder() {
        // Third orders use the third-party refund states; all other orders count as refunds only
        // in state "99".
        boolean thirdOrder = isThirdOrder();
        return (thirdOrder && DataConstants.OrderStatus.thirdRefundStates.contains(orderState))
                || (!thirdOrder && "99".equals(orderState));
    }

    public boolean hasNotConfirmDish() {
        return notConfirmDishCount > 0L;
    }

    public boolean isErrorAmt() {
        return "9".equals(commentState);
    }

    public boolean isMergeOrder() {
        return "8".equals(commentState);
    }

    public OrderProductModel getOrderProductModelById(String detailNo) {
        // Searches detailList only, matching either the decimal detail number or the third-party
        // detail number; null when neither matches.
        for (OrderProductModel productModel : detailList) {
            if (detailNo.equals("" + productModel.getDetailNo()) || detailNo.equals(productModel.getThirdDetailNo())) {
                return productModel;
            }
        }
        return null;
    }

    public boolean isPartRefundOrder() {
        // A refund equal to payAmt counts as full, not partial. Below that, third orders are
        // partial only if some product is deleted, and other orders whenever isRefundOrder holds.
        if (refundAmt == payAmt) {
            return false;
        }
        if (isThirdOrder()) {
            for (OrderProductModel productModel : detailList) {
                if (productModel.isDelete()) {
                    return true;
                }
            }
            return false;
        }
        return isRefundOrder();
    }

    public boolean isAntiCheckouted() {
        return hasReverse;
    }

    public boolean isCanChooseCustomDis() {
        return canChooseCustomDis;
    }

    public void setCanChooseCustomDis(boolean canChooseCustomDis) {
        this.canChooseCustomDis = canChooseCustomDis;
    }

    protected boolean canChooseCustomDis;

    public boolean isBarPrint() {
        return "0000".equals(mealCode);
    }

    public boolean isIgnoreMealCode() {
        return " ".equals(mealCode);
    }

    public boolean isDeposit()   {
        // True for either deposit meal code, "8888" or "9999".
        return isDepositUse() || isDepositNoUse();
    }

    public boolean isDepositUse() {
        // Main orders are never deposit orders, whatever their meal code.
        if (isMainOrder()) {
            return false;
        }
        return "8888".equals(mealCode);
    }

    public boolean isDepositNoUse() {
        if (isMainOrder()) {
            return false;
        }
        return "9999".equals(mealCode);
    }

    public boolean isGroupCreditCancel() {
        // Matched without regard to case; main orders never match.
        if (isMainOrder()) {
            return false;
        }
        return "PLXZ".equalsIgnoreCase(mealCode);
    }

    public boolean isMemberFront() {
        return "99".equals(hasMemberDis);
    }

    public boolean isMainOrder() {
        return "1".equals(isMainOrder);
    }

    public boolean isMiniFastOrder() {
        // Needs a mini-app channel and a memo that either starts with a fixed phrase or contains a
        // localised phrase.
        return DataConstants.ChannelType.FyMinApp.contains(channelType)
                && !TextUtils.isEmpty(userMemo)
                && (userMemo.startsWith("订单快速收银") || userMemo.contains(I18nUtils.getString(R.string.ding_dan_kuai_su_shou_yin)));
    }

    public boolean isCreditOrder() {
        return "1".equals(isAccountOrder);
    }

    public boolean isCreditPayType() {
        return "account".equals(payType);
    }

    public boolean isCreditPayDone() {
        // Along with isCreditPayWait, splits credit orders by payType: for example, isAccountOrder
        // "1" with an empty payType or "account" is waiting, and any other pay type is done.
        return "1".equals(isAccountOrder) && (!TextUtils.isEmpty(payType) && !"account".equals(payType));
    }

    public boolean isCreditPayWait() {
        return "1".equals(isAccountOrder) && (TextUtils.isEmpty(payType) || "account".equals(payType));
    }

    public boolean isHasCellPackage() {
        return hasCellPackage;
    }

    public boolean isThirdIsBasketsGroup() {
        return DataConstants.thirdIsBasketsType.GROUP_TYPES.contains(thirdIsBaskets);
    }

    public boolean isThirdIsBasketsBooking() {
        // An empty value is rejected before the set lookup.
        if (TextUtils.isEmpty(thirdIsBaskets)) {
            return false;
        }
        return DataConstants.thirdIsBasketsType.BOOKING_TYPES.contains(thirdIsBaskets);
    }

    public boolean isAddPointFlag() {
        // Points are added only when no credit payment is pending, the order is not a third order
        // and isMembership is "0".
        return !isCreditPayWait()
                && !isThirdOrder()
                && "0".equals(isMembership);
    }

    public boolean isMorePay() {
        // payAmtExtra starts at 0, so any non-empty extra pay type is enough unless the extra
        // amount is negative.
        return payAmtExtra >= 0 && !TextUtils.isEmpty(payTypeExtra);
    }

    public String getActionId() {
        // Fills actionId on first read, so it never returns empty.
        if (TextUtils.isEmpty(actionId)) {
            markActionId();
        }
        return actionId;
    }


    public boolean isVaildOrderNo() {
        // Numbers of 100 or below are treated as not yet assigned, which blocks refunds and
        // anti-checkout.
        return orderNo > 100L;
    }

    public boolean isTimesCardPay() {
        return DataConstants.SSPayType.TIM_CARD_LIST.contains(payType) ||
                DataConstants.SSPayType.TIM_CARD_LIST.contains(payTypeExtra);
    }

    public boolean isProductAllDone() {
        // Checks in order: product multi-pay with payment records uses the flag from
        // loadPriceList; done or refunded orders are complete. Under open multi-pay, every detail
        // product must be paid and no mini-app product may be waiting. Anything else gives false.
        if (isProductMultiPay() && payRecordList != null && payRecordList.size() > 0) {
            return productAllDone;
        }
        if (isDoneOrder() || isRefundOrder()) {
            return true;
        }
        if (isOpenMultiPay()) {
            if (wxAppNotPayDetailList != null && wxAppNotPayDetailList.size() > 0) {
                return false;
            }
            //全部菜品为已支付状态
            boolean temp = true;
            for (OrderProductModel productModel : detailList) {
                if (!productModel.isDishPay()) {
                    temp = false;
                }
            }
            return temp;
        }
        return false;
    }

    public boolean isMarketGroupOrder() {
        return "01".equals(extraOrderType);
    }

    public boolean isParentOrder() {
        // A parent order is one whose parent number equals its own third-party number.
        return !TextUtils.isEmpty(parentOrderNo) && !TextUtils.isEmpty(thirdOrderNo) && parentOrderNo.equals(thirdOrderNo);
    }

    public boolean isChildOrder() {
        return !TextUtils.isEmpty(parentOrderNo) && !isHeavyOrder();
    }

    public String getActionParentOrderNo() {
        // Child orders use the online parent number once it is above 100; otherwise the order's
        // own number is used.
        if (onlineParentOrderNo > 100L && isChildOrder()) {
            return "" + onlineParentOrderNo;
        }
        return "" + orderNo;
    }

    public String getLogThirdOrderNo() {
        // Joins the third-party number with a localised label and the action parent number.
        return thirdOrderNo + I18nUtils.getString(R.string.zhu_ding_dan_b) + getActionParentOrderNo() + "]";
    }

    public OrderRefundApply getOrderRefundApply() {
        return orderRefundApply;
    }

    public boolean isRefundWaitAudit() {
        return DataConstants.OrderStatus.canRefundStates.contains(orderState)
                && "08".equals(commentLevel);
    }

    public boolean isFoodConfirmOut() {
        return "1".equals(outUserId);
    }

    public boolean isAfterEatFirstPay() {
        return "11".equals(outUserId);
    }

    public boolean isSelfCellOrder() {
        return "02".equals(expressCompany);
    }

    public long getOrderDepositAmt() {
        return orderDepositAmt;
    }

    public boolean isAfeterPay() {
        // Matches the default orderModel "00", so an order that never had orderModel set counts as
        // pay-after.
        return "00".equals(orderModel);
    }

    public boolean isAllBefourPay() {
        return "02".equals(orderModel);
    }

    public boolean isOnlyWxBefourPay() {
        return "01".equals(orderModel);
    }

    public boolean isOpenMultiPay() {
        return isAllBefourPay() || isOnlyWxBefourPay();
    }

    public boolean isDmfOrder() {
        // All three codes must match: channel "00", order type "02" and extra type "08".
        return "00".equals(channelType) && "02".equals(orderType) && "08".equals(extraOrderType);
    }

    public boolean isTableLevelTimeLimit() {
        // No table-level standard means no limit. Otherwise true when the end limit is 30 minutes
        // or less away, or already past; a limit 20 minutes ahead gives true and 40 minutes gives
        // false.
        if (standardModel == null) {
            return false;
        }
        return getEndTimeLimit() - System.currentTimeMillis() <= 30 * 60 * 1000;
    }

    public boolean isUserMemoCell() {
        // Takeout flag "1" wins; otherwise the memo must contain the localised to-go text.
        if ("1".equals(takeoutFlag)) {
            return true;
        }
        if (TextUtils.isEmpty(userMemo)) {
            return false;
        }
        return userMemo.contains(I18nUtils.getString(R.string.base_to_go));
    }

    @Override
    public String toString() {
        return "OrderModel{" +
                "orderNo=" + orderNo +
                ", crtTmStr=" + crtTmStr +
                "', thirdOrderNo='" + thirdOrderNo + '\'' +
                ", orderState='" + orderState + '\'' +
                ", orderModel='" + orderModel + '\'' +
                ", tableTalvatiaId='" + tableTalvatiaId + '\'' +
                ", tableTermName='" + tableTermName + '\'' +
                ", detailList.size='" + detailList.size() + '\'' +
                '}';
    }

    public boolean equalActionId(String orderNo) {
        // Matches the decimal order number when it is positive, otherwise only the third-party
        // number; empty or null input never matches.
        return !TextUtils.isEmpty(orderNo) && ((this.orderNo > 0 && orderNo.equals("" + this.orderNo)) || orderNo.equals(thirdOrderNo));
    }


    @Expose(deserialize = false, serialize = false)
    protected String json;

    public boolean isCellSending() {
        // Every express state other than "0" and "1", null included, counts as sending.
        return !"1".equals(expressState) && !"0".equals(expressState);
    }

    public boolean isCanExpressCancel() {
        return isCellOrder() && "0".equals(expressState) || "1".equals(expressState);
    }

    public boolean isUseVIPDiscount() {
        // VIP discount applies only when no app open id was read.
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


    public boolean isCanPay() {
        // "01" and "88" are the payable states; isNotPay also covers "00" and "77".
        return "01".equals(orderState) || "88".equals(orderState);
    }

    public boolean isNotPay() {
        return "00".equals(orderState) || "77".equals(orderState) || "01".equals(orderState) || "88".equals(orderState);
    }

    public boolean isDoneOrder() {
        // "05" and "06" count as done, which changes how unconfirmed dishes are handled in the
        // parse.
        return "05".equals(orderState) || "06".equals(orderState);
    }

    public String showUserMemo() {
        // Wraps a non-empty memo in a localised prefix and a closing bracket; an empty memo gives
        // "".
        if (TextUtils.isEmpty(userMemo)) {
            return "";
        }
        return I18nUtils.getString(R.string.mbei_zhu_b) + userMemo + "】";
    }


    public boolean isCanRefund() {
        // Checks the partial refund case.
        return isCanRefund(false);
    }

    public boolean isCanRefund(boolean isAllRefund) {

        // Needs an order number above 100 and channel "00", "01" or "13". A "99" order then,
        // unless the whole amount is being refunded, needs no product multi-pay and payAmt above
        // refundAmt. Parent or multi-pay orders use the refundable serials or the amounts. Unpaid
        // states give false, and any other state gives true unless payType is "BRUSHCARD".
        if (!isVaildOrderNo()) {
            return false;
        }
        //其他渠道不支持退款
        switch (channelType) {
            case "00":
            case "01":
            case "13":
                //正常支付走退款流程
                break;
            default:

                return false;


        }
        boolean isDoneOrder = isDoneOrder();
        boolean isRefundOrder = "99".equals(orderState);
        if (isRefundOrder && !isAllRefund) {
            if (isProductMultiPay()) {
                return false;
            }
            return payAmt > (refundAmt);
        } else if (isParentOrder() || (isPayTypeMultiPay())) {

            // With refundable payment serials on record, a full refund is always allowed and a
            // partial one only on done orders.
            if (!canRefundPaySsnList.isEmpty()) {
                return isAllRefund || isDoneOrder;
            }
            //先用金额来判断
            return payAmt > (refundAmt);
        } else if ("77".equals(orderState) || isRefundOrder || "88".equals(orderState) || "00".equals(orderState) || "01".equals(orderState)) {
            return false;
        } else {
            return !"BRUSHCARD".equals(payType);
        }
    }

    public boolean isCanComplete() {
        // Only states "02", "03" and "04" can be completed.
        return "02".equals(orderState) || "03".equals(orderState) || "04".equals(orderState);
    }


    public long displayPayAmt() {
        // Third orders, and every state other than "01" or "00", report payAmt; for example, a
        // non-third order in state "01" reports cashierDisAmt.
        if (isThirdOrder() || (!("01".equals(orderState) || "00".equals(orderState)))) {
            return payAmt;
        } else {
            return cashierDisAmt;
        }
    }

    public long realPayAmt() {
        // For example, payAmt 10000, refundAmt 2000 and balanceDisAmt 500 give 7500.
        return payAmt - refundAmt - balanceDisAmt;
    }

    public boolean hasLabelProduct() {
        return isLabelProduct;
    }

    public long getMinFeeAmt() {
        // Reads the total discount amount of the minimum-fee product, or 0 when there is none.
        if (minFeeModel != null) {
            return minFeeModel.getTotalDisAmt();
        }
        return 0;
    }

    public OrderProductModel getDepositModel() {
        return depositModel;
    }

    public String getAddress() {
        // Joins street and door number with one space; an order without address info gives "".
        if (orderAddressInfo != null) {
            return orderAddressInfo.getAddres() + " " + orderAddressInfo.getDoorNum();
        }
        return "";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && orderNo == ((OrderModel) obj).getOrderNo()) {
            return true;
        }
        return super.equals(obj);
    }

    public long getScanPay() {
        // Multi-pay orders report only the stored scan-paid part; others report payAmt.
        if (isPayTypeMultiPay()) {
            return getScanPartPayAmt();
        }
        return payAmt;
    }

    public long getWaitPayAmt() {
        return getScanPay();
    }

    public long getScanPartPayAmt() {
        // Queries the product manager for the stored SCAN amount on every call; orders that are
        // not multi-pay give 0 without a query.
        return isPayTypeMultiPay() ? SqliteProductManager.getInstance().findOrderMultiPayAmt(orderNo, "SCAN") : 0;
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

    public long getWipeZeroAmt() {
        return wipeZeroAmt;
    }

    public boolean isPreOrder() {
        // && binds tighter than ||, so this means: heavy order and either state "88", or a
        // mini-app confirm channel with state "01".
        return isHeavyOrder() && ("88".equals(orderState) || DataConstants.ChannelType.FyMinApp.contains(mealConfirmChannel) && "01".equals(orderState));
    }

    public OrderDisModel getOrderDisData() {
        return orderDisData;
    }

    public void setOrderDisData(OrderDisModel orderDisData) {
        this.orderDisData = orderDisData;
    }

    public List<OrderProductModel> getBefourNoPayDetailList() {
        return befourNoPayDetailList;
    }


    public List<OrderProductModel> getExtProductList() {
        // A fresh list of the live service-fee and minimum-fee products only, in that order.
        List<OrderProductModel> list = new ArrayList<>(5);
        if (serviceFreeModel != null && !serviceFreeModel.isDelete()) {
            list.add(serviceFreeModel);
        }
        if (minFeeModel != null && !minFeeModel.isDelete()) {
            list.add(minFeeModel);
        }
        return list;
    }

    public boolean isMorePayList(){
      // True when at least one valid non-refund payment record was parsed.
      return !payRecordList.isEmpty();
    }

    public long getTaxFeeAmount(){
        // Sum of outside and inside tax, unlike goodsDisAmt, which adds only the outside part.
        return taxOutFee+taxInFee;
    }

    public String getDistance(){
        // Always returns the fixed string "0m".
        return "0m";
    }
}
