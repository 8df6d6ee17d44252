/*
 * Holds one shared pricing-engine state for the checkout: cached store configuration (discount
 * keys, item promotions, tax rules), the customer's current choices (member discount types,
 * coupons, times cards, whole-order discount keys, a manual discount, group-buy vouchers) and the
 * latest results. The load methods fill the caches from JSON. The calculation methods copy the
 * cart or order rows, build the request through getNewDetailDataLis, packageMemberData,
 * orderCalcParam and packageTaxList, call one of the engine services, and write the outcome back
 * into the selection fields. Every cashier path reuses and rewrites the single orderDisReqData, so
 * each path rebuilds the request fields it needs right before its service call. Table orders are
 * priced through a separate request object and service, so they leave the cashier request alone.
 */
package com.talvatia.pay.saas.calc;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.log.DeviceLogUtils;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.amount.ProductAmtCale;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.GroupPayModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jarmodel.PayCouponListModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.ProductPromotionModel;
import com.talvatia.pay.saas.jarmodel.TableCacheModel;
import com.talvatia.pay.saas.jarmodel.member.MemberCouponInfo;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.AppActionManager;
import com.talvatia.pay.saas.manager.OrderCouponDisWork;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ServiceChargeModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.DisCouponInfo;
import com.talvatia.saas.order.client.data.DisTimesCardInfo;
import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.talvatia.saas.order.client.data.GroupPayDetail;
import com.talvatia.saas.order.client.data.GroupPayDisInfo;
import com.talvatia.saas.order.client.data.MemberInfo;
import com.talvatia.saas.order.client.data.OrderMemberDisData;
import com.talvatia.saas.order.client.data.OrderPayData;
import com.talvatia.saas.order.client.data.UserRequireDisData;
import com.talvatia.saas.order.client.data.config.IntegralRuleData;
import com.talvatia.saas.order.client.data.config.MemberFlagData;
import com.talvatia.saas.order.client.data.config.MemberRuleData;
import com.talvatia.saas.order.client.data.config.ScteDiscountInfo;
import com.talvatia.saas.order.client.data.config.WechatAliCouponConfig;
import com.talvatia.saas.order.client.data.req.AppointPromotionData;
import com.talvatia.saas.order.client.data.req.AppointPromotionReq;
import com.talvatia.saas.order.client.data.req.CashierDisRequireData;
import com.talvatia.saas.order.client.data.req.FullOrderDisReq;
import com.talvatia.saas.order.client.data.req.FullOrderDisRequireData;
import com.talvatia.saas.order.client.data.req.GroupPayRequireData;
import com.talvatia.saas.order.client.data.req.MemberRequireData;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.req.PayInfoReq;
import com.talvatia.saas.order.client.data.resp.BuyGiftRsp;
import com.talvatia.saas.order.client.data.resp.CheckPayTypeRsp;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.data.resp.VerifyWholeDiscountRsp;
import com.talvatia.saas.order.client.groupon.CheckGrouponDisResp;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisData;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisDetailData;
import com.talvatia.saas.order.client.member.coupon.data.UserCouponInfo;
import com.talvatia.saas.order.client.member.day.MemberDayBenefits;
import com.talvatia.saas.order.client.member.level.MemberLevelBenefits;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardInfo;
import com.talvatia.saas.order.client.order.FullOrderDisData;
import com.talvatia.saas.order.client.order.WholeOrderDisData;
import com.talvatia.saas.order.client.service.FullOrderDisService;
import com.talvatia.saas.order.client.service.GoodsDisService;
import com.talvatia.saas.order.client.service.GroupPayService;
import com.talvatia.saas.order.client.service.MemberDisService;
import com.talvatia.saas.order.client.service.OrderDisService;
import com.talvatia.saas.order.client.tax.model.TaxRuleInfo;
import com.talvatia.saas.order.client.util.LogUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.talvatia.pay.saas.constants.AppConst;

/**
 * 收银台算价管理，封装算价引擎的请求参数与计算结果
 */
public class AppCalcManager implements AppCalcInterface {

    /**
     * Created eagerly, so the private constructor runs when the class is first loaded. That
     * constructor installs the log writer and reads the persisted log flag.
     */
    private static AppCalcManager instance = new AppCalcManager();
    /**
     * Colour for the coupon amounts that updateCouponNames highlights. It stays 0 until
     * setHignTextColor is called.
     */
    int hignTextColor;
    public static AppCalcManager getInstance() {
        return instance;
    }

    public void setHignTextColor(int hignTextColor) {
        this.hignTextColor = hignTextColor;
    }

    /** 日志打印和收集 */
    SaasLogWriter logWriter;

    /**
     * Reads the flag straight from logWriter, which setEnableLog keeps in step with the persisted
     * value.
     */
    public boolean isEnableLog() {
        return logWriter.isShowLog();
    }

    /**
     * Saves the flag under "amtAppLog" before applying it. The constructor reads the same key back
     * with a default of true, so the choice survives a restart.
     */
    public void setEnableLog(boolean enableLog) {
        MmkvUtil.put("amtAppLog", enableLog);
        logWriter.setShowLog(enableLog);
    }

    public SaasLogWriter getLogWriter() {
        return logWriter;
    }

    /***
     * 是否第一次计算整单优惠，为 true 时由算价自动选中最优折扣键位
     */
    boolean firstOrderCalc = false;

    /** 是否锁定设置会员信息类型 */
    boolean lockMemberDiscountType = false;

    public void setFirstOrderCalc(boolean param) {
        firstOrderCalc = param;
    }

    public boolean isFirstOrderCalc() {
        return firstOrderCalc;
    }

    /**
     * While true, orderCalc(MemberInfoModel, ...) stops the engine from auto-picking member
     * discount types. resetMemberData sets it back to false.
     */
    public void setLockMemberDiscountType(boolean lockMemberDiscountType) {
        this.lockMemberDiscountType = lockMemberDiscountType;
    }

    /** (收银台门店维度配置)全部用户单品营销活动列表 */
    List<GoodsPromotionData> allUserPromotionList = new LinkedList<>();

    /** (收银台门店维度配置)不限定会员等级营销活动列表 */
    List<GoodsPromotionData> noLimitLevelPromotionList = new LinkedList<>();

    /** (收银台门店维度配置)限定会员等级营销活动列表 */
    List<GoodsPromotionData> limitLevelPromotionList = new LinkedList<>();

    /** (收银台门店维度配置)限定会员等级营销活动列表 key= 会员等级 */
    HashMap<String, List<GoodsPromotionData>> limitLevelPromotionMap = new HashMap<>();

    /** (收银台门店维度配置)营销id与数据缓存 */
    HashMap<Long, ProductPromotionModel> promptionHashMap = new HashMap<>();

    /** (收银台门店维度配置)营销id与数据缓存 */
    HashMap<Long, GoodsPromotionData> cartPromptionHashMap = new HashMap<>();

    /** (收银台门店维度配置)收银台税费数据key= RowId */
    HashMap<Long, TaxRuleInfo> jarTaxFreeMap = new HashMap<>();

    /** (门店维度配置)收银台税费数据 key= ServiceId */
    HashMap<Long, ServiceChargeModel> shopTaxFreeMap = new HashMap<>();

    /** (收银台门店维度配置)所有用户折扣键位 */
    List<ScteDiscountInfo> allUserDiscountList = new LinkedList<>();

    /** (收银台门店维度配置)所有会员折扣键位 */
    List<ScteDiscountInfo> noLimlitLelveDiscountList = new LinkedList<>();

    /** (收银台门店维度配置)会员等级折扣键位 */
    List<ScteDiscountInfo> limitLevelDiscountList = new LinkedList<>();

    /** (收银台门店维度配置)非会员折扣键位 */
    List<ScteDiscountInfo> noMemberDiscountList = new LinkedList<>();

    /**
     * Maps disId to every discount key that has been loaded, including keys whose limit type fits
     * none of the four lists. It dedupes new loads and turns ids from engine results or table
     * caches back into full key data. An id that is missing here is dropped wherever it is
     * resolved.
     */
    HashMap<Long, ScteDiscountInfo> allDiscountItemMap = new HashMap<>();

    /** 指定商品的营销活动 key=goodsId */
    private LinkedHashMap<Long, AppointPromotionData> appointPromotionMap = new LinkedHashMap<>();

    /** 桌台算价服务 */
    OrderDisService tableOrderDisService = new OrderDisService();

    /**
     * Result of the last whole-order calculation. It is null until orderCalc has run, and
     * isAmtOut, checkPay and logOrderRspData read it without re-running the engine.
     */
    OrderDisCalcRspData orderDisCalcRspData;

    /** 购物车营销活动listData */
    private OrderDisCalcRspData cartDisCalcRspData;

    /**
     * The one request object that the cart, member, whole-order and group-buy paths share. Each
     * service call sees whatever the latest path wrote into it.
     */
    private OrderDisReqData orderDisReqData;

    /**
     * A second request kept only for tableOrderCalc, so pricing a table order leaves the cashier
     * request untouched.
     */
    private OrderDisReqData tableOrderDisReqData;

    /**
     * Snapshot of the selected discount keys that orderCalcParam sends as the full-order list. It
     * is null when nothing is selected, and setOrderDiscountParam replaces it.
     */
    List<FullOrderDisRequireData> selectOrderDisList;

    /**
     * The manual discount, either an amount or a rate. While it is set, orderCalcParam empties
     * selectDiscountListMap, so a manual discount and discount keys are not sent together from
     * that path.
     */
    CashierDisRequireData cashierDisRequireData;

    /**
     * Returns the live list, not a copy. Requests use copies made by copyDetailList, so callers
     * that change this list change the base for later requests.
     */
    public List<ItemDisDetailData> getNewDetailDataList() {
        return newDetailDataList;
    }

    /**
     * Cart rows as returned by the last calcGoodsDis. Cart-based requests start from a deep copy
     * of this list, and updateMemberLevelPrice edits its rows in place.
     */
    List<ItemDisDetailData> newDetailDataList = new LinkedList<>();

    GoodsDisService goodsDisService;

    MemberDisService memberDisService;

    FullOrderDisService fullOrderDisService;

    OrderDisService orderDisService;

    /** 会员优惠计算结果 */
    OrderMemberDisData memberDisData;

    /**
     * Member saving set by calcMemberAmt. It equals the sum of the chosen types' amounts minus the
     * point-deduction amount.
     */
    long totalMemberAmt = 0;

    /** 积分抵扣金额 */
    long totalPointAmt = 0;

    /** 积分兑换扣除积分 */
    long totalPoint = 0;

    /**
     * Goods ids of the rows that getNewDetailDataLis built last. getFilterDiscountList uses them
     * to narrow goods-limited discount keys, so those two calls must run in that order.
     */
    HashSet<Long> reqGoodsIdSet = new HashSet<>();

    /** (最优会员模式)最终选择哪些会员优惠方式 */
    List<String> selectMemberDisTypeList = new ArrayList<>(4);

    /** (最优会员模式)会员选择优惠卷数量 */
    HashMap<Long, Long> selectCouponMap = new HashMap<>();

    /** (最优会员模式)会员选择的次卡id和使用数量 */
    HashMap<Long, DisTimesCardInfo> selectTimeMap = new HashMap<>();

    /** 优惠券抵扣金额 */
    long totalCouponAmt;

    /**
     * Display text rebuilt by updateCouponNames after each member or order calculation that
     * returns coupon data.
     */
    SpannableStringBuilder selectVaildCouponNames = new SpannableStringBuilder();

    /** (最优会员模式)是否第一次请求会员优惠信息（手动计算按钮选择的会员信息也算第一次）；置为False后,优惠类型选择后续通过刷新获取优惠类型为上一次选中的优惠类型 */
    boolean firstQueryMember = true;

    /** 抹零方式 */
    String wipeZeroType;

    /**
     * Stays true until loadDiscountItemList finishes with needLog set. Loads without logging leave
     * it unchanged.
     */
    public boolean isLoadData() {
        return isLoadData;
    }

    boolean isLoadData = true;

    @Override
    public void setWipeZeroType(String wipeZeroType) {
        this.wipeZeroType = wipeZeroType;
    }

    @Override
    public void setFirstQueryMember(boolean firstQueryMember) {
        this.firstQueryMember = firstQueryMember;
    }

    public OrderDisReqData getOrderDisReqData() {
        return orderDisReqData;
    }

    /**
     * Looks in the map filled by loadPromotionList, which holds promotions from all three audience
     * groups whatever the current member is.
     */
    @Override
    public ProductPromotionModel findPromotionById(long promotionId) {
        return promptionHashMap.get(promotionId);
    }

    /**
     * This map is rebuilt on every getFilterPromotionList call, so it only holds promotions that
     * passed the last member filter.
     */
    @Override
    public GoodsPromotionData findCartPromotionById(long promotionId) {
        return cartPromptionHashMap.get(promotionId);
    }

    /**
     * The current member, or null for a walk-in customer. The setter, calcMemberDis and
     * orderCalc(MemberInfoModel, ...) set it, and fastOrderCalc clears it.
     */
    MemberInfoModel memberInfoModel;

    /** 界面展示的整单优惠列表 */
    List<FullOrderDisData> showDiscountList = new LinkedList<>();

    /** (整单优惠数据)选中的符合使用的整单优惠 */
    LinkedHashMap<Long, FullOrderDisRequireData> selectDiscountListMap = new LinkedHashMap<>();

    /** (团购券)团购抵扣请求参数列表，指的是整单支付传入的参数<uuid,团购券优惠详情> */
    LinkedHashMap<String, GroupPayRequireData> groupPayListMap = new LinkedHashMap<>();

    /** GroupPayService 团购抵扣处理 */
    GroupPayService groupPayService;

    /** 免税数据存储 key=税费规则rowId */
    HashMap<Long, List<String>> freeTaxData = new HashMap<>();

    /** 税费列表 */
    List<TaxRuleInfo> customTaxList = new ArrayList<>();

    /** taxRowId 税费计算规则细则 */
    HashMap<Long, TaxRuleInfo> taxRuleInfoMap = new HashMap<>();

    /**
     * Resets the tax rules sent with requests to the full store list. It runs after a store reload
     * and when a desk brings no tax fees of its own. The list holds the same TaxRuleInfo objects
     * as jarTaxFreeMap.
     */
    public void resetTaxList() {
        customTaxList.clear();
        if (jarTaxFreeMap.isEmpty()) {
            return;
        }
        for (TaxRuleInfo taxRuleInfo : jarTaxFreeMap.values()) {

            customTaxList.add(taxRuleInfo);
        }
    }

    /** 清除所有优惠 */
    public void clearAllDiscount() {
        // Clears group-buy vouchers as well.
        clearAllDiscount(true);
    }

    /** 清除所有优惠 */
    @Override
    public void clearAllDiscount(boolean clearGroup) {
        // With clearGroup false, the vouchers in groupPayListMap survive while member choices,
        // discount keys, the manual discount and tax exemptions are reset.
        if (clearGroup) {
            groupPayListMap.clear();
        }
        resetMemberData();
        clearSelectDiscountItemList();
        freeTaxData.clear();
    }

    /**
     * Empties the member selections and unlocks auto-selection. Only the times-card part of the
     * last member result is cleared; its coupon, member and points data stay in memberDisData.
     */
    public void resetMemberData() {
        selectMemberDisTypeList.clear();
        selectCouponMap.clear();
        selectTimeMap.clear();
        lockMemberDiscountType = false;
        if (memberDisData != null) {
            memberDisData.setTimesCardDisData(null);
        }
    }

    /**
     * Both request objects go through initRequestData first, so later code can chain nested
     * getters such as getUserRequireDisData().getMemberRequireData() without null checks. The
     * engine's LogUtil receives the writer before any service is created.
     */
    private AppCalcManager() {
        // 日志设置
        logWriter = new SaasLogWriter();
        LogUtil.setLogWriter(logWriter);

        orderDisReqData = new OrderDisReqData();
        tableOrderDisReqData = new OrderDisReqData();
        goodsDisService = new GoodsDisService();
        memberDisService = new MemberDisService();
        fullOrderDisService = new FullOrderDisService();
        orderDisService = new OrderDisService();
        groupPayService = new GroupPayService();

        initRequestData(orderDisReqData);
        initRequestData(tableOrderDisReqData);

        // 统一打开日志节点
        setEnableLog(MmkvUtil.get("amtAppLog", true));
        XLog.i("AppCalcManager amtAppLog=" + isEnableLog());
    }

    public void clearAppointPromotionList() {
        appointPromotionMap.clear();
    }

    /**
     * True when a selected type is neither empty nor the "00" placeholder, or when any times card
     * is selected. For example, ["00","00"] with no times cards gives false, and ["00","02"] gives
     * true.
     */
    public boolean hasMemberDisType() {
        boolean hasDiscount = false;
        if (selectMemberDisTypeList != null && selectMemberDisTypeList.size() > 0) {
            for (String type : selectMemberDisTypeList) {
                if (TextUtils.isEmpty(type)) {
                    continue;
                }
                if ("00".equals(type)) {
                    continue;
                }
                hasDiscount = true;
                break;
            }
        }
        return hasDiscount || !selectTimeMap.isEmpty();
    }

    /** 初始化请求参数中为空的对象和列表 */
    private void initRequestData(OrderDisReqData reqData) {
        // Creates only the nested objects that are null, so calling it again keeps existing data.
        // Child rule objects are made only together with a new parent, and payInfo is replaced on
        // every call.
        if (reqData.getMemberInfo() == null) {
            reqData.setMemberInfo(new MemberInfo());
        }
        if (reqData.getMemberInfo().getUserCouponList() == null) {
            reqData.getMemberInfo().setUserCouponList(new LinkedList<UserCouponInfo>());
        }
        if (reqData.getTaxRuleList() == null) {
            reqData.setTaxRuleList(new LinkedList<TaxRuleInfo>());
        }
        if (reqData.getMemberInfo().getUserTimesCardList() == null) {
            reqData.getMemberInfo().setUserTimesCardList(new LinkedList<TimesCardInfo>());
        }
        if (reqData.getUserRequireDisData() == null) {
            reqData.setUserRequireDisData(new UserRequireDisData());
            reqData.getUserRequireDisData().setMemberRequireData(new MemberRequireData());
        }
        if (reqData.getMemberRuleData() == null) {
            reqData.setMemberRuleData(new MemberRuleData());
            reqData.getMemberRuleData().setIntegralRuleData(new IntegralRuleData());
            reqData.getMemberRuleData().setMemberDayBenefits(new MemberDayBenefits());
            reqData.getMemberRuleData().setMemberLevelBenefits(new MemberLevelBenefits());
        }

        if (reqData.getUserRequireDisData().getMemberRequireData().getDisCouponList() == null) {
            reqData.getUserRequireDisData().getMemberRequireData().setDisCouponList(new LinkedList<DisCouponInfo>());
        }
        if (reqData.getUserRequireDisData().getMemberRequireData().getDisTimesCardList() == null) {
            reqData.getUserRequireDisData().getMemberRequireData().setDisTimesCardList(new LinkedList<DisTimesCardInfo>());
        }
        if (reqData.getUserRequireDisData().getFullOrderDisReq() == null) {
            reqData.getUserRequireDisData().setFullOrderDisReq(new FullOrderDisReq());
        }
        if (reqData.getMemberInfo().getDisableCouponList() == null) {
            reqData.getMemberInfo().setDisableCouponList(new LinkedList<UserCouponInfo>());
        }
        if (reqData.getUserRequireDisData().getGroupPayList() == null) {
            reqData.getUserRequireDisData().setGroupPayList(new LinkedList<GroupPayRequireData>());
        }

        if (reqData.getUserRequireDisData().getOrderPayList() == null) {
            reqData.getUserRequireDisData().setOrderPayList(new LinkedList<OrderPayData>());
        }

        if (reqData.getMemberFlagData() == null) {
            reqData.setMemberFlagData(new MemberFlagData());
            reqData.getMemberFlagData().setWechatAliCouponConfig(new WechatAliCouponConfig());
        }
        // Replaced without condition, which drops pay-type flags that checkPay set earlier.
        reqData.setPayInfo(new PayInfoReq());
    }

    @Override
    public void loadDiscountItemList(boolean clearList, boolean needLog, JSONArray discountList) {

        if (clearList) {
            // 清除缓存的所有折扣键位
            allUserDiscountList.clear();
            noLimlitLelveDiscountList.clear();
            limitLevelDiscountList.clear();
            noMemberDiscountList.clear();
            allDiscountItemMap.clear();
        }

        if (discountList != null && discountList.length() > 0) {
            for (int i = 0; i < discountList.length(); i++) {
                try {
                    JSONObject actJson = discountList.optJSONObject(i);
                    // A null vipLimitType makes the string switch below throw. The catch then
                    // skips that entry before it reaches the map.
                    ScteDiscountInfo scteDiscountInfo = CopyBeanUtils.copyDiscountInfo(actJson);

                    if (allDiscountItemMap.containsKey(scteDiscountInfo.getDisId())) {
                        continue;
                    }
                    switch (scteDiscountInfo.getVipLimitType()) {
                        case "0":
                            allUserDiscountList.add(scteDiscountInfo);
                            break;
                        case "1":
                            noLimlitLelveDiscountList.add(scteDiscountInfo);
                            break;
                        case "9":
                            limitLevelDiscountList.add(scteDiscountInfo);
                            break;
                        case "8":
                            // 非会员折扣
                            noMemberDiscountList.add(scteDiscountInfo);
                            break;
                        default:
                            break;
                    }
                    // Indexed even when the switch matched no list, so an unknown limit type can
                    // still be resolved by id but is never offered.
                    allDiscountItemMap.put(scteDiscountInfo.getDisId(), scteDiscountInfo);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Without logging, the method stops here and the cart is not notified of the new keys.
        if (!needLog) {
            return;
        }

        StringBuffer logSb = new StringBuffer();
        logSb.append("【整单折扣配置更新】");
        logSb.append("\n");
        logSb.append("*、所有用户折扣键位：").append(allUserDiscountList.size()).append("条；");
        logSb.append("\n");
        logSb.append("*、非会员折扣键位：").append(noMemberDiscountList.size()).append("条；");
        logSb.append("\n");
        logSb.append("*、所有会员折扣键位：").append(noLimlitLelveDiscountList.size()).append("条；");
        logSb.append("\n");
        logSb.append("*、会员等级折扣键位：").append(limitLevelDiscountList.size()).append("条");

        AppActionManager.getInstance().actionApp(AppConst.AppActionType.APP_CALC_UPDATE, logSb.toString());
        logWriter.info(logSb.toString());
        // The loaded flag and the cart refresh happen only on the logging path.
        isLoadData = false;
        ShopCartManager.getInstance().notifyChange();
    }

    /** 门店缓存收银台税费数据 */
    public void loadTaxFreeItemList(boolean needLog, JSONArray taxFreeList) {

        // Both maps are rebuilt from scratch. shopTaxFreeMap holds the raw service charge by
        // serviceId, and jarTaxFreeMap holds the engine's TaxRuleInfo by rowId.
        jarTaxFreeMap.clear();
        shopTaxFreeMap.clear();
        if (taxFreeList != null && taxFreeList.length() > 0) {
            for (int i = 0; i < taxFreeList.length(); i++) {
                try {
                    JSONObject jsonObject = taxFreeList.optJSONObject(i);
                    ServiceChargeModel scteDiscountInfo = new ServiceChargeModel();
                    scteDiscountInfo.parseWithJSON(jsonObject);
                    shopTaxFreeMap.put(scteDiscountInfo.getServiceId(), scteDiscountInfo);
                    TaxRuleInfo taxRuleInfo = CopyBeanUtils.copyTaxRuleData(scteDiscountInfo);
                    jarTaxFreeMap.put(taxRuleInfo.getRowId(), taxRuleInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        StringBuffer sbLog = new StringBuffer();
        sbLog.append("【门店更新税费列表】共：");
        sbLog.append(jarTaxFreeMap.size());
        sbLog.append("条税费信息");
        AppActionManager.getInstance().actionApp(AppConst.AppActionType.APP_CALC_UPDATE, sbLog.toString());
        logWriter.info(sbLog.toString());
        // Afterwards customTaxList matches the new store list, which discards tax rules taken from
        // a desk.
        resetTaxList();
    }

    /** 缓存桌台信息给算价使用 */
    public void loadDeskInfo(boolean isTaxList, DeskInfoModel deskInfoModel) {
        // Uses only the desk's tax-type service charges and also merges them into both lookup
        // maps. If isTaxList is false, the desk is null or none of its charges is a tax, the list
        // falls back to the store rules.
        customTaxList.clear();
        if (isTaxList && deskInfoModel != null && deskInfoModel.getServiceChargeList() != null) {
            for (ServiceChargeModel scteDiscountInfo : deskInfoModel.getServiceChargeList()) {
                if (!scteDiscountInfo.isTaxFeeType()) {
                    continue;
                }
                TaxRuleInfo taxRuleInfo = CopyBeanUtils.copyTaxRuleData(scteDiscountInfo);
                jarTaxFreeMap.put(taxRuleInfo.getRowId(), taxRuleInfo);
                shopTaxFreeMap.put(scteDiscountInfo.getServiceId(), scteDiscountInfo);
                customTaxList.add(taxRuleInfo);
            }
        }
        if (customTaxList.isEmpty()) {
            resetTaxList();
        }
    }

    /** 请求数据 获取税费规则 */
    private void packageTaxList(OrderDisReqData reqData) {
        // Resets the rule list, the rule map and the tmp goods id on every call. It returns with
        // no rules when there are no taxes or no rows. Otherwise each rule in customTaxList gets
        // its goods list and rate refreshed against the request rows before it is added.
        taxRuleInfoMap.clear();
        reqData.getTaxRuleList().clear();
        reqData.setTaxRuleMap(null);
        reqData.setTmpGoodsId(SqliteProductManager.getInstance().getTempGoodsId());
        if (customTaxList.isEmpty() || reqData.getDetailDataList().isEmpty()) {
            return;
        }

        List<ItemDisDetailData> taxDetailDataList = new ArrayList<>(reqData.getDetailDataList());
        ServiceChargeModel serviceChargeModel;
        for (TaxRuleInfo taxRuleInfo : customTaxList) {

            // The ServiceChargeModel is looked up in shopTaxFreeMap by the rule's rowId, and
            // updateTaxGoodsList reads its scope and tax data.
            serviceChargeModel = shopTaxFreeMap.get(taxRuleInfo.getRowId());
            updateTaxGoodsList(taxDetailDataList, taxRuleInfo, serviceChargeModel);
            reqData.getTaxRuleList().add(taxRuleInfo);
            taxRuleInfoMap.put(taxRuleInfo.getRowId(), taxRuleInfo);
        }
    }

    /***
     *
     * @param goodsIdTempList 商品列表数据
     * @param taxRuleInfo 请求参数
     * @param model 门店缓存的税费数据
     */
    private void updateTaxGoodsList(List<ItemDisDetailData> goodsIdTempList, TaxRuleInfo taxRuleInfo, ServiceChargeModel model) {
        // The TaxRuleInfo objects are the cached ones from jarTaxFreeMap and are reused on every
        // request. Their goods and exemption lists are therefore emptied first, or goods from an
        // earlier cart would stay in the rule.
        if (taxRuleInfo.getGoodsIdList() == null) {
            taxRuleInfo.setGoodsIdList(new ArrayList<>(5));
        } else {
            taxRuleInfo.getGoodsIdList().clear();
        }

        if (taxRuleInfo.getFreeTaxDetailNos() == null) {
            taxRuleInfo.setFreeTaxDetailNos(new ArrayList<>(5));
        } else {
            taxRuleInfo.getFreeTaxDetailNos().clear();
        }

        // Scope "00" means every item, which sends limitGoods "0" and lists every row. Any other
        // scope sends "1" and lists only matching goods.
        boolean isAllGoods = "00".equals(model.getGoodsScope());

        taxRuleInfo.setLimitGoods(isAllGoods ? "0" : "1");
        // Adds the row numbers exempted from this rule, which freeTaxData stores per rowId.
        if (freeTaxData.containsKey(taxRuleInfo.getRowId())) {
            taxRuleInfo.getFreeTaxDetailNos().addAll(freeTaxData.get(taxRuleInfo.getRowId()));
        }
        for (ItemDisDetailData itemDisDetailData : goodsIdTempList) {
            // Service-fee and tax-fee rows are never added to the goods list, and their presence
            // switches limitGoods to "1" even for an all-goods rule.
            if ("CUS_SERFEE".equals(itemDisDetailData.getGoodsType())) {
                taxRuleInfo.setLimitGoods("1");
                continue;
            }
            if ("CUS_NEW_TAXFEE".equals(itemDisDetailData.getGoodsType())) {
                taxRuleInfo.setLimitGoods("1");
                continue;
            }
            if (isAllGoods) {
                taxRuleInfo.getGoodsIdList().add(itemDisDetailData.getGoodsId());
                continue;
            }
            // For a limited rule, a matching row adds its goods id. It also adds its related goods
            // id when that id is positive and different: goods 10 with related 20 adds both, while
            // related 10 adds only 10.
            if (ProductUtils.isUseProductList(model, itemDisDetailData.getGoodsId(), itemDisDetailData.getRelateGoodsId())) {
                taxRuleInfo.getGoodsIdList().add(itemDisDetailData.getGoodsId());
                if (itemDisDetailData.getRelateGoodsId() > 0 && itemDisDetailData.getRelateGoodsId() != itemDisDetailData.getGoodsId()) {
                    taxRuleInfo.getGoodsIdList().add(itemDisDetailData.getRelateGoodsId());
                }
            }
        }

        // Without tax data, the rule is sent with an empty code and a zero rate.
        if (model.getTaxDataInfo() == null) {
            taxRuleInfo.setTaxRateCode("");
            taxRuleInfo.setTaxRate(BigDecimal.ZERO);
        } else {
            taxRuleInfo.setTaxRateCode(model.getTaxDataInfo().taxCode);
            taxRuleInfo.setTaxRate(BigDecimal.valueOf(model.getTaxDataInfo().taxRate));
        }
    }

    /************************* 折扣键位模块start **********************************/
    /** 0全部,1不限定会员等级,9限定会员等级,8非会员 */
    private List<ScteDiscountInfo> getDiscountList(MemberInfoModel vipUserInfo) {
        // All-user keys come first. A non-member then gets the non-member keys. A member gets the
        // any-member keys plus each level-limited key whose level list contains the member's
        // levelValue.
        List<ScteDiscountInfo> returnData = new LinkedList<>();
        returnData.addAll(allUserDiscountList);
        if (vipUserInfo == null) {
            returnData.addAll(noMemberDiscountList);
        } else {
            returnData.addAll(noLimlitLelveDiscountList);
            for (ScteDiscountInfo info : limitLevelDiscountList) {
                // 限制的会员等级
                if (info.getLimitLevelList().contains(vipUserInfo.getLevelValue())) {
                    returnData.add(info);
                }
            }
        }
        return returnData;
    }

    public List<ScteDiscountInfo> getFilterDiscountList(MemberInfoModel vipUserInfo) {
        // The returned objects are the cached keys. Keys with isLimitType "1" have their goods
        // list rewritten in place from reqGoodsIdSet, so getNewDetailDataLis must have run for the
        // same rows first.
        List<ScteDiscountInfo> discountList = getDiscountList(vipUserInfo);
        if (discountList.isEmpty()) {
            return discountList;
        }
        for (ScteDiscountInfo disInfo : discountList) {
            if ("1".equals(disInfo.getIsLimitType())) {
                AppCalcUtils.updateDiscountInfoGoodsList(disInfo, reqGoodsIdSet);
            }
        }
        return discountList;
    }

    public void clearSelectDiscountItemList() {
        // 清空所有选中的整单优惠
        selectDiscountListMap.clear();
        // Clears the sent list and the manual discount along with the selection map.
        selectOrderDisList = null;
        cashierDisRequireData = null;
        // Resets the wipe-zero code to the store's method when zero wiping is on, and to "07" when
        // it is off.
        wipeZeroType = SSAppConfig.getSpShopInfoConfig().isPayZeroWiping()
                            ? SSAppConfig.getSpShopInfoConfig().getZeroWipingMethod()
                            : "07";
    }

    /************************* 营销活动模块start **********************************/
    /** 获取过滤后的营销活动 */
    public List<GoodsPromotionData> getFilterPromotionList(StringBuffer logSb, MemberInfoModel vipUserInfo) {

        // Adds all-user promotions, then, for a member, the any-member ones and the ones listed
        // under the member's levelValue as a string, which are the same keys that
        // loadPromotionList stored. cartPromptionHashMap is then rebuilt from this result, so
        // findCartPromotionById follows the last filter.
        DeviceLogUtils.packageLogStart(logSb, "getFilterPromotionList 过滤单品营销活动信息");
        // 获取有效的单品营销活动
        List<GoodsPromotionData> returnData = new LinkedList<>();
        returnData.addAll(allUserPromotionList);
        DeviceLogUtils.packageLog(logSb, "所有用户营销活动=" + allUserPromotionList.size());
        // 已登录会员
        if (vipUserInfo != null) {
            returnData.addAll(noLimitLevelPromotionList);
            DeviceLogUtils.packageLog(logSb, "登录有会员，不限等级营销活动=" + noLimitLevelPromotionList.size());
            String level = vipUserInfo.getLevelValue() + "";
            List<GoodsPromotionData> temp = limitLevelPromotionMap.get(level);
            if (temp != null && temp.size() > 0) {
                returnData.addAll(temp);
            }
            DeviceLogUtils.packageLog(logSb, "登录有会员，限制等级营销活动=" + returnData.size());
        }
        DeviceLogUtils.packageLogStart(logSb, "");
        cartPromptionHashMap.clear();
        for (GoodsPromotionData scteProductInfoPromotionInfo1 : returnData) {
            cartPromptionHashMap.put(scteProductInfoPromotionInfo1.getPromotionId(), scteProductInfoPromotionInfo1);
        }

        return returnData;
    }

    /** 获取商品的进行的营销活动列表 */
    public List<GoodsPromotionData> getCanPromotionListByGoodsId(ProductModel model) {

        // Writes addGoodsId and the filtered promotions into the shared request and asks the goods
        // service which promotions fit this item. A pre-packaged item is checked against an empty
        // row list and keeps only promotion types in ADD_DISCOUNT_PRICE_LIST.
        StringBuffer logSb = new StringBuffer();
        DeviceLogUtils.packageLogStart(logSb, "获取商品的营销活动列表 getCanPromotionListByGoodsId");
        List<GoodsPromotionData> lists;
        orderDisReqData.setAddGoodsId(model.cartGoodsId());
        DeviceLogUtils.packageLog(logSb, "addGoodsId=" + orderDisReqData.getAddGoodsId());
        orderDisReqData.setPromotionList(getFilterPromotionList(logSb, memberInfoModel));
        List<ItemDisDetailData> temps = model.isPreAmt() ? new ArrayList<>(0) : copyDetailList(newDetailDataList);
        orderDisReqData.setDetailDataList(temps);
        DeviceLogUtils.packageLog(logSb, "购物车商品数量=" + newDetailDataList.size());
        lists = goodsDisService.getCanPromotionListByGoodsId(orderDisReqData);
        if (model.isPreAmt()) {
            Iterator<GoodsPromotionData> iterator = lists.iterator();
            while (iterator.hasNext()) {
                GoodsPromotionData data = iterator.next();
                if (ProductConst.PromotionType.ADD_DISCOUNT_PRICE_LIST.contains(data.getPromotionType())) {
                    continue;
                }
                iterator.remove();
            }
        }
        DeviceLogUtils.packageLog(logSb, "返回营销活动数量=" + (lists != null ? lists.size() : 0));
        DeviceLogUtils.packageLogEnd(logSb);
        return lists;
    }

    /** 自动计算营销活动并处理数据 */
    public void prePackageProductAutoDiscount(CartProductModel cartProductModel) {
        // Same as prePackageProductDiscount with no explicit promotion and the first available one
        // picked.
        prePackageProductDiscount(cartProductModel, null, true);
    }

    /**
     * 预打包计算处理活动优惠
     *
     * @param cartProductModel 购物车模型
     * @param promotionData 营销活动，可填null
     * @param autoSelect 未指定营销活动时是否自动选中第一个
     */
    public void prePackageProductDiscount(CartProductModel cartProductModel, GoodsPromotionData promotionData, boolean autoSelect) {

        // Does nothing for items that are not pre-packaged. The item's promotion is reset first,
        // so when no promotion is applied none carries over. Items opened in the DEFAULT way get
        // their count recomputed from the packaged amount and the spec price, with calcModel "2".
        ProductModel model = cartProductModel.getProductModel();

        if (!model.isPreAmt()) {
            return;
        }

        List<GoodsPromotionData> lists = getCanPromotionListByGoodsId(model);

        boolean hasPromotion = lists != null && !lists.isEmpty();

        // Whether the UI may offer a promotion change depends only on whether the goods service
        // returned any.
        model.setCanChangePromotion(hasPromotion);
        model.resetPromotion();
        if (model.fromType == ProductConst.FromType.DEFAULT) {
            // 此处重新计算菜品数量，预打包商品
            cartProductModel.setCount(AmtHelps.calcGoodsCount(model.getPrePackageedAmt(), model.getGoodsSpecsAmt()));
            model.setCalcModel("2");
        }

        // A promotion is applied only when one exists and one was passed in or autoSelect is on.
        // Only types "03" and "04" change the price; other types still update the totals below.
        if (hasPromotion && (autoSelect || promotionData != null)) {
            GoodsPromotionData disGoodsPromotionData;
            if (promotionData != null) {
                disGoodsPromotionData = promotionData;
            } else {
                // 自动选中第一个
                disGoodsPromotionData = lists.get(0);
            }
            // 03-折扣，04-扣减金额
            String promotionType = disGoodsPromotionData.getPromotionType();
            switch (promotionType) {
                case "03":
                case "04":
                    // The full promotion model comes from the store cache by id and is copied onto
                    // the item.
                    ProductPromotionModel productPromotionModel = promptionHashMap.get(disGoodsPromotionData.getPromotionId());
                    model.setPromotionModel(CopyBeanUtils.copyPromotionModel(productPromotionModel));
                    ProductAmtCale calcModel = new ProductAmtCale();
                    calcModel.setProductAmt(BigDecimal.valueOf(model.getDiscountPrice()));
                    if ("04".equals(disGoodsPromotionData.getPromotionType())) {
                        //  扣减金额
                        calcModel.setDiscountAmt(BigDecimal.valueOf(disGoodsPromotionData.getGoodsDisAmt()));
                    } else {
                        //  折扣比例
                        calcModel.setDiscountPct(disGoodsPromotionData.getGoodsDiscount());
                    }
                    // The cashier price is the calculator's discount amount plus the item's total
                    // item amount. The rate stored afterwards comes from AmtHelps.pctAmt of spec
                    // price and cashier price, times 100.
                    model.setCashierDisAmt(calcModel.getDiscountAmt().longValue() + model.getTotalItemAmt());
                    model.setPromotionId(disGoodsPromotionData.getPromotionId());
                    model.setGoodsPromotionWay("2"); // 优惠类型
                    model.setCalcModel("3");
                    // DEFAULT items recount from the promoted price and return to calcModel "2".
                    // Only scanned items therefore keep "3" for the total step below.
                    if (model.fromType == ProductConst.FromType.DEFAULT) {
                        // 此处重新计算菜品数量，预打包商品
                        cartProductModel.setCount(AmtHelps.calcGoodsCount(model.getPrePackageedAmt(), model.getCashierDisAmt()));
                        model.setCalcModel("2");
                    }
                    model.setCashierDiscount(
                            AmtHelps
                                    .pctAmt(
                                            BigDecimal.valueOf(model.getGoodsSpecsAmt()),
                                            BigDecimal.valueOf(model.getCashierDisAmt()))
                                    .multiply(BigDecimal.valueOf(100))
                                    .doubleValue());
                    break;
                default:
                    break;
            }
            // 开单总额
            long totalAmt = model.getPrePackageedAmt();
            // 优惠后总额
            long saleProTotalAmt = model.getPrePackageedAmt();
            // Both totals start from the packaged amount. A DEFAULT item whose cashier price
            // differs from its spec price gets its opening total recomputed as spec price times
            // count. A scanned 13- or 18-code item with calcModel "3" gets its discounted total as
            // cashier price times count.
            switch (model.fromType) {
                case ProductConst.FromType.DEFAULT: // 预打包开单
                    if (model.getGoodsSpecsAmt() != model.getCashierDisAmt()) {
                        totalAmt = AmtHelps.goodsTotalAmt(model.getGoodsSpecsAmt(), cartProductModel.getCount());
                    }
                    break;
                case ProductConst.FromType.SCAN_PRE_13:
                case ProductConst.FromType.SCAN_PRE_18:
                    if ("3".equals(model.getCalcModel())) {
                        saleProTotalAmt = AmtHelps.goodsTotalAmt(model.getCashierDisAmt(), cartProductModel.getCount());
                    }
                    break;
                default:
                    break;
            }
            model.setPreTotalAmt(totalAmt);
            model.setPreTotalDisAmt(saleProTotalAmt);
        }
    }

    @Override
    public void loadPromotionList(JSONObject resBody) {

        // Each of the three groups is parsed before any cache is cleared, so a failed parse leaves
        // the old data in place.
        JSONArray allUserPromotionList = resBody.optJSONArray("allUserPromotionList");
        JSONArray noLimitLevelPromotionList = resBody.optJSONArray("noLimitLevelPromotionList");
        JSONObject limitLevelPromotionData = resBody.optJSONObject("limitLevelPromotionList");

        List<ProductPromotionModel> allUserLists = parsePromotionList(allUserPromotionList);
        List<ProductPromotionModel> noLimitLevelLists = parsePromotionList(noLimitLevelPromotionList);
        HashMap<String, List<ProductPromotionModel>> linkdesLists = parseLevelPromotionList(limitLevelPromotionData);

        // promptionHashMap keeps the full ProductPromotionModel by id, while the three lists hold
        // GoodsPromotionData copies for the engine. If an id appears in two groups, the map keeps
        // the later one and both lists keep their entry.
        promptionHashMap.clear();
        this.allUserPromotionList.clear();
        if (allUserLists.size() > 0) {
            for (ProductPromotionModel productPromotionModel : allUserLists) {
                this.allUserPromotionList.add(CopyBeanUtils.copyPromotionModel(productPromotionModel));
                promptionHashMap.put(productPromotionModel.getPromotionId(), productPromotionModel);
            }
        }

        this.noLimitLevelPromotionList.clear();
        if (noLimitLevelLists.size() > 0) {
            for (ProductPromotionModel productPromotionModel : noLimitLevelLists) {
                this.noLimitLevelPromotionList.add(CopyBeanUtils.copyPromotionModel(productPromotionModel));
                promptionHashMap.put(productPromotionModel.getPromotionId(), productPromotionModel);
            }
        }

        this.limitLevelPromotionList.clear();
        limitLevelPromotionMap.clear();
        // Keys of the level object are level values as strings. getFilterPromotionList looks them
        // up with levelValue + "", so the two must match exactly.
        if (linkdesLists.size() > 0) {
            for (String key : linkdesLists.keySet()) {
                List<ProductPromotionModel> readyData = linkdesLists.get(key);
                List<GoodsPromotionData> targetData = new ArrayList<GoodsPromotionData>(readyData.size());
                for (ProductPromotionModel productPromotionModel : readyData) {
                    GoodsPromotionData scteProductInfoPromotionInfo1 = CopyBeanUtils.copyPromotionModel(productPromotionModel);
                    this.limitLevelPromotionList.add(scteProductInfoPromotionInfo1);
                    promptionHashMap.put(productPromotionModel.getPromotionId(), productPromotionModel);
                    targetData.add(scteProductInfoPromotionInfo1);
                }
                limitLevelPromotionMap.put(key, targetData);
            }
        }
        // The merged id map is also persisted through SqliteProductManager.
        SqliteProductManager.getInstance().saveOrUpdateProductPromotion(promptionHashMap);

        StringBuffer logSb = new StringBuffer();
        logSb.append("【单品营销活动更新】");
        logSb.append("\n");
        logSb.append("*、所有用户营销活动：").append(this.allUserPromotionList.size()).append("条；");
        logSb.append("\n");
        logSb.append("*、所有会员营销活动：").append(this.noLimitLevelPromotionList.size()).append("条；");
        logSb.append("\n");
        logSb.append("*、会员等级营销活动：").append(this.limitLevelPromotionList.size()).append("条").append(" 等级数量：").append(this.limitLevelPromotionMap.size());

        AppActionManager.getInstance().actionApp(AppConst.AppActionType.APP_CALC_UPDATE, logSb.toString());
        logWriter.info(logSb.toString());
    }

    private HashMap<String, List<ProductPromotionModel>> parseLevelPromotionList(JSONObject limitLevelPromotionList) {

        HashMap<String, List<ProductPromotionModel>> returnDatas = new HashMap<>();
        // A missing or empty object gives an empty map. A key whose value is not an array maps to
        // an empty list through parsePromotionList.
        if (limitLevelPromotionList == null || limitLevelPromotionList.length() == 0) {
            return returnDatas;
        }
        Iterator<String> keys = limitLevelPromotionList.keys();
        JSONArray temps;
        String key;
        while (keys.hasNext()) {
            key = keys.next();
            temps = limitLevelPromotionList.optJSONArray(key);
            returnDatas.put(key, parsePromotionList(temps));
        }

        return returnDatas;
    }

    private List<ProductPromotionModel> parsePromotionList(JSONArray jsonArray) {

        // Each model keeps only the raw JSON text of its element, and the promotion fields are
        // read from it later.
        List<ProductPromotionModel> lists = new LinkedList<>();

        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject bean = jsonArray.optJSONObject(i);

                ProductPromotionModel model = new ProductPromotionModel();
                model.setJson(bean.toString());
                lists.add(model);
            }
        }
        return lists;
    }

    /** 深拷贝购物车数据和活动数据 */
    public List<ItemDisDetailData> copyDetailList(List<ItemDisDetailData> oldDatas) {
        // Each row is copied by CopyBeanUtils and then has its discount state set from the store's
        // single-item sharing option, so engine calls can change the copies without touching
        // newDetailDataList. This path needs a logged-in user model; null or empty input gives a
        // new empty list.
        if (oldDatas == null || oldDatas.size() == 0) {
            return new ArrayList<>();
        }
        // 是否可计算可单品优惠
        boolean canCalcProSingle = LoginCtrl.getInstance().getUserModel().isCanSingleShareDiscount();

        List<ItemDisDetailData> returnDatas = new ArrayList<>(oldDatas.size());
        ItemDisDetailData temp;
        for (ItemDisDetailData detailData : oldDatas) {
            temp = CopyBeanUtils.copyDetailData(detailData);
            returnDatas.add(temp);

            CopyBeanUtils.updateItemDisDetailState(temp, canCalcProSingle);
        }
        return returnDatas;
    }

    private void updateHoliday() {
        // Today's date is formatted with the cached SDF8 pattern and looked up in the user's
        // holiday list. No list means not a holiday. The flag is written to orderDisReqData.
        String date = DateFormatCacher.getSDF8().format(new Date());
        List<String> holidayList = LoginCtrl.getInstance().getUserModel().getHolidays();
        if (holidayList != null && holidayList.size() > 0) {
            orderDisReqData.setHoliday(holidayList.contains(date));
        } else {
            orderDisReqData.setHoliday(false);
        }
    }

    @Override
    public BuyGiftRsp calcBuyGiftPromotion(StringBuffer logSb, long addGoodsId, List<ItemDisDetailData> disDetailList) {
        // Runs the buy-gift check on the given rows. Promotions are filtered only when rows exist.
        // addGoodsId is set just for this call and put back to 0 afterwards, so later calls on the
        // shared request do not carry it.
        orderDisReqData.setDetailDataList(disDetailList);
        if (orderDisReqData.getDetailDataList().size() > 0) {

            orderDisReqData.setPromotionList(getFilterPromotionList(logSb, memberInfoModel));
            DeviceLogUtils.packageLog(logSb, "营销活动数量：" + orderDisReqData.getPromotionList().size());

        } else {
            orderDisReqData.setPromotionList(new ArrayList<>(0));
        }
        orderDisReqData.setAddGoodsId(addGoodsId);

        updateHoliday();
        orderDisReqData.setAppointPromotionList(new ArrayList<>(appointPromotionMap.values()));

        BuyGiftRsp buyGiftDisData = goodsDisService.calcBuyGiftPromotion(orderDisReqData);
        logWriter.info("android calcBuyGiftPromotion orderDisReqData=", orderDisReqData);
        orderDisReqData.setAddGoodsId(0);
        return buyGiftDisData;
    }

    @Override
    public BuyGiftRsp appointPromotionBuyGiftProcess(StringBuffer logSb, CartProductModel cartProductModel, GoodsPromotionData goodsPromotionData,
            List<ItemDisDetailData> disDetailList) {
        // Records the customer's promotion choice for one cart row. A null promotion is sent as
        // notDis, meaning no promotion. The original promotion id travels with it so the engine
        // can see what is being replaced.
        AppointPromotionReq appointPromotionReq = new AppointPromotionReq();
        appointPromotionReq.setDetailNo(cartProductModel.getItemDisData().getDetailNo());
        appointPromotionReq.setGoodsId(cartProductModel.getItemDisData().getGoodsId());
        appointPromotionReq.setOriginalPromotionId(cartProductModel.getProductModel().getPromotionId());
        if (goodsPromotionData == null) {
            appointPromotionReq.setNotDis(true);
        } else {
            appointPromotionReq.setPromotionId(goodsPromotionData.getPromotionId());
        }
        orderDisReqData.setAppointPromotionReq(appointPromotionReq);
        orderDisReqData.setDetailDataList(disDetailList);
        orderDisReqData.setPromotionList(getFilterPromotionList(logSb, memberInfoModel));
        orderDisReqData.setAddGoodsId(appointPromotionReq.getGoodsId());

        BuyGiftRsp buyGiftDisData = goodsDisService.appointPromotionBuyGiftProcess(orderDisReqData);
        logWriter.info("android appointPromotionBuyGiftProcess orderDisReqData=", orderDisReqData);
        orderDisReqData.setAddGoodsId(0);
        // The choice is remembered per goods id. Removing and re-inserting moves the entry to the
        // end of this insertion-ordered map, and later requests send the entries in that order.
        AppointPromotionData appointPromotionDataCache = appointPromotionMap.get(appointPromotionReq.getGoodsId());
        if (appointPromotionDataCache != null) {
            appointPromotionMap.remove(appointPromotionReq.getGoodsId());
        }
        if (appointPromotionDataCache == null) {
            appointPromotionDataCache = new AppointPromotionData();
            appointPromotionDataCache.setGoodsId(appointPromotionReq.getGoodsId());
        }
        appointPromotionMap.put(appointPromotionReq.getGoodsId(), appointPromotionDataCache);
        // The id comes from the request, so a notDis choice stores whatever promotion id
        // AppointPromotionReq holds by default.
        appointPromotionDataCache.setPromotionId(appointPromotionReq.getPromotionId());
        return buyGiftDisData;
    }

    /** 购物车算价处理自动优惠 */
    @Override
    public void calcGoodsDis(StringBuffer logSb, List<ItemDisDetailData> disDetailList) {
        // The main cart pass. Its response replaces newDetailDataList, which becomes the base row
        // list for the member, whole-order and group-buy requests. With an empty cart, the
        // appointed-promotion list already on the request is not replaced.
        orderDisReqData.setDetailDataList(disDetailList);
        if (orderDisReqData.getDetailDataList().size() > 0) {
            DeviceLogUtils.packageLog(logSb, "会员信息=" + memberInfoModel);
            orderDisReqData.setPromotionList(getFilterPromotionList(logSb, memberInfoModel));
            DeviceLogUtils.packageLog(logSb, "营销活动数量：" + orderDisReqData.getPromotionList().size() + " 指定商品优惠数量：" + appointPromotionMap.size());
            orderDisReqData.setAppointPromotionList(new ArrayList<>(appointPromotionMap.values()));
        } else {
            orderDisReqData.setPromotionList(new ArrayList<>(0));
        }

        updateHoliday();
        cartDisCalcRspData = goodsDisService.calcGoodsDis(orderDisReqData);
        newDetailDataList = new ArrayList<>(cartDisCalcRspData.getDetailDataList());
    }

    @Override
    public OrderDisCalcRspData getCartDisCalcRspData() {
        return cartDisCalcRspData;
    }

    /** 订单信息转购物车一致的detailList */
    public List<ItemDisDetailData> orderToItemDisData(OrderModel orderModel) {
        // Builds engine rows for an existing order. OrderCouponDisWork runs on the order first.
        // Extra products are then appended after the detail rows, deleted rows are skipped, and
        // detailNo is renumbered from 1: rows A, deleted B and C become 1 and 2.
        List<ItemDisDetailData> returnData = new LinkedList<>();
        if (orderModel == null || orderModel.getDetailList() == null || orderModel.getDetailList().isEmpty()) {
            return returnData;
        }

        boolean canCalcProSingle;

        // A missing user model is treated as single-item sharing off.
        canCalcProSingle = LoginCtrl.getInstance().getUserModel() != null ? LoginCtrl.getInstance().getUserModel().isCanSingleShareDiscount() : false;

        List<OrderProductModel> temp = new ArrayList<>(orderModel.getDetailList());
        // 获取优惠计算预计使用的优惠
        OrderCouponDisWork couponDisWork = new OrderCouponDisWork(orderModel, false);
        couponDisWork.onWork();

        temp.addAll(orderModel.getExtProductList());

        ItemDisDetailData temp0;
        int index = 1;
        for (OrderProductModel model : temp) {
            if (model.isDelete()) {
                continue;
            }
            temp0 = CopyBeanUtils.copyDetailData(model);
            temp0.setDetailNo(index++);
            returnData.add(temp0);

            CopyBeanUtils.updateItemDisDetailState(temp0, canCalcProSingle);
        }
        return returnData;
    }

    private List<ItemDisDetailData> getNewDetailDataLis(OrderModel orderModel) {
        // Heavy and dmf orders are priced from the order's own rows and meal flag. Any other case,
        // including a null order, uses a copy of the cart rows with meal flag "0" and order number
        // 0. reqGoodsIdSet is refilled from the chosen rows.
        List<ItemDisDetailData> newDetailDataList1;
        if (orderModel != null && (orderModel.isHeavyOrder() || orderModel.isDmfOrder())) {
            newDetailDataList1 = orderToItemDisData(orderModel);
            orderDisReqData.setIsMealOrder(orderModel.getIsMealOrder());
        } else {
            newDetailDataList1 = copyDetailList(newDetailDataList);
            orderDisReqData.setIsMealOrder("0");
        }
        orderDisReqData.setOrderNo(orderModel != null ? orderModel.getOrderNo() : 0L);
        reqGoodsIdSet.clear();
        for (ItemDisDetailData detailData : newDetailDataList1) {
            reqGoodsIdSet.add(detailData.getGoodsId());
        }
        return newDetailDataList1;
    }

    /************************* 会员优惠模块start **********************************/
    public void defaultMemberConfig() {}

    /** 使用收银台请求参数和当前首次查询标识组装会员信息 */
    private void packageMemberData(
            StringBuffer logSb,
            MemberInfoModel vipUserInfo,
            List<String> discountList,
            HashMap<Long, Long> couponSelectMap,
            HashMap<Long, DisTimesCardInfo> timesCardDataMap) {
        // Builds member data into the shared request, using the current firstQueryMember flag.
        packageMemberData(logSb, orderDisReqData, firstQueryMember, vipUserInfo, discountList, couponSelectMap, timesCardDataMap);
    }

    /***
     * 会员信息请求参数
     *
     * @param logSb 请求参数日志
     * @param baseReqData 请求参数
     * @param firstQueryMember 是否首次
     * @param vipUserInfo 会员信息
     * @param discountList 会员优惠类型
     * @param couponSelectMap 优惠券张数
     * @param timesCardDataMap 次卡使用张数
     */
    private void packageMemberData(
            StringBuffer logSb,
            OrderDisReqData baseReqData,
            boolean firstQueryMember,
            MemberInfoModel vipUserInfo,
            List<String> discountList,
            HashMap<Long, Long> couponSelectMap,
            HashMap<Long, DisTimesCardInfo> timesCardDataMap) {

        // Resets the request and rebuilds its member part. Any times-card choice replaces the
        // coupon and type choices with empty ones, and a non-member stops after the "00" defaults.
        // The coupon-config object is taken before reset() and the member's flags are written to
        // that object further down.
        WechatAliCouponConfig cachedConfig = baseReqData.getMemberFlagData().getWechatAliCouponConfig();
        baseReqData.reset();
        // 单品营销活动 promotionList
        baseReqData.setPromotionList(getFilterPromotionList(logSb, vipUserInfo));

        baseReqData.getMemberInfo().getUserCouponList().clear();
        baseReqData.getMemberInfo().getDisableCouponList().clear();
        baseReqData.getMemberInfo().getUserTimesCardList().clear();

        baseReqData.getUserRequireDisData().getMemberRequireData().getDisCouponList().clear();
        baseReqData.getUserRequireDisData().getMemberRequireData().getDisTimesCardList().clear();

        // Defaults for a request without member choices: both types "00" and no coupon required.
        baseReqData.getUserRequireDisData().getMemberRequireData().setDiscountType("00");
        baseReqData.getUserRequireDisData().getMemberRequireData().setDiscountTypeExtra("00");
        baseReqData.getUserRequireDisData().getMemberRequireData().setRequireCoupon(false);

        baseReqData.getUserRequireDisData().getMemberRequireData().setFirstQuery(firstQueryMember);

        baseReqData.getPayInfo().setHasTimesCardDis(false);
        updateHoliday();
        baseReqData.setMember(vipUserInfo != null);

        if (timesCardDataMap == null) {
            timesCardDataMap = new HashMap<>(0);
        }

        // For example, any entry in selectTimeMap sends no coupons and leaves both discount types
        // at "00", whatever the caller chose.
        boolean secTimesCardChoose = !timesCardDataMap.isEmpty(); // 已选次卡时不带入优惠券和优惠类型
        if (secTimesCardChoose || couponSelectMap == null) {
            couponSelectMap = new HashMap<>();
        }
        if (secTimesCardChoose || discountList == null) {
            discountList = new ArrayList<>(2);
        }

        DeviceLogUtils.packageLog(logSb, "会员入参 " + vipUserInfo + " discountList=" + discountList + " firstQueryMember=" + firstQueryMember + " couponSelectMap=" + couponSelectMap + " timeData=" + timesCardDataMap.keySet());
        if (vipUserInfo == null) {
            return;
        }
        // 优惠增加参数
        cachedConfig.setCouponDisFlag(vipUserInfo.getCouponDisFlag());
        cachedConfig.setPointDisFlag(vipUserInfo.getPointDisFlag());
        cachedConfig.setMemPriceDisFlag(vipUserInfo.getMemPriceDisFlag());
        cachedConfig.setLevelDisFlag(vipUserInfo.getLevelDisFlag());
        cachedConfig.setMemActivityDisFlag(vipUserInfo.getMemActivityDisFlag());
        cachedConfig.setSingleSalesDisFlag(vipUserInfo.getSingleSalesDisFlag());

        baseReqData.getMemberFlagData().setWechatAliCouponFlag(vipUserInfo.getWechatAliCouponFlag());
        baseReqData.getMemberFlagData().setExtraDecutFlag(vipUserInfo.getExtraDecutFlag());
        baseReqData.getMemberFlagData().setBalanceCouponFlag(vipUserInfo.getBalanceCouponFlag());
        baseReqData.getMemberFlagData().setMemberPriceFlag(vipUserInfo.getMemberPriceFlag());
        baseReqData.getMemberFlagData().setMemberDayFlag(vipUserInfo.getMemberDayFlag());
        baseReqData.getMemberFlagData().setMemberFlag(vipUserInfo.getMemberLevelDisFlag());

        // 门店的优惠共享配置
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        if (userModel != null) {
            baseReqData.getMemberFlagData().setSingleShareDiscount(userModel.getSingleShareDiscount());
            baseReqData.getMemberFlagData().setMemberShareDiscount(userModel.getMemberShareDiscount());
            baseReqData.getMemberFlagData().setShopIsMemberDiscount(userModel.getShopIsMemberDiscount());
            baseReqData.getMemberFlagData().setExclusiveLevelDiscount(userModel.getExclusiveLevelDiscount());
            baseReqData.getMemberFlagData().setBalanceShareDiscount(userModel.getBalanceShareDiscount());
            baseReqData.getMemberFlagData().setBalanceSingleDiscount(userModel.getBalanceSingleDiscount());
        }

        // 会员基础信息
        baseReqData.getMemberInfo().setUserBirth(vipUserInfo.getUserBirth());
        baseReqData.getMemberInfo().setBalance(vipUserInfo.getBalance());
        baseReqData.getMemberInfo().setTrdBalance(vipUserInfo.getFreeBal());
        baseReqData.getMemberInfo().setTotalPoint(vipUserInfo.getTotalPoint());
        baseReqData.getMemberInfo().setUserTotalPoint(vipUserInfo.getUserTotalPoint());
        baseReqData.getMemberInfo().setMemberFlag(vipUserInfo.getMemberLevelDisFlag());
        baseReqData.getMemberInfo().setBalanceCouponFlag(vipUserInfo.getBalanceCouponFlag());
        baseReqData.getMemberInfo().setMemberLevel(vipUserInfo.getLevelValue());
        // Only the first two types are sent: ["02","04"] gives type "02" and extra "04", and a
        // single entry leaves extra at "00".
        if (discountList.size() >= 1) {
            baseReqData.getUserRequireDisData().getMemberRequireData().setDiscountType(discountList.get(0));
            if (discountList.size() >= 2) {
                baseReqData.getUserRequireDisData().getMemberRequireData().setDiscountTypeExtra(discountList.get(1));
            }
        }
        // 会员规则设置
        baseReqData.getMemberRuleData().getIntegralRuleData().setDeductRuleItg(vipUserInfo.getDecutRuleItg());
        baseReqData.getMemberRuleData().getIntegralRuleData().setDecutRuleAmt(vipUserInfo.getDecutRuleAmt());
        baseReqData.getMemberRuleData().getIntegralRuleData().setMaxLimitType(vipUserInfo.getMaxLimitType());
        baseReqData.getMemberRuleData().getIntegralRuleData().setMaxUseItg(vipUserInfo.getMaxUseItg());
        baseReqData.getMemberRuleData().getIntegralRuleData().setItgMaxCutPer(vipUserInfo.getItgMaxCutPer());
        baseReqData.getMemberRuleData().getIntegralRuleData().setCutOutFlag(vipUserInfo.getCutOutFlag());
        baseReqData.getMemberRuleData().getIntegralRuleData().setItgStartAmt(vipUserInfo.getItgStartAmt());

        baseReqData.getMemberRuleData().getMemberDayBenefits().setMemberDayFlag(vipUserInfo.getMemberDayFlag());
        baseReqData.getMemberRuleData().getMemberDayBenefits().setMemberDayFixDisType(vipUserInfo.getMemberDayFixDisType());
        baseReqData.getMemberRuleData().getMemberDayBenefits().setMemberDayFixDisAmt(vipUserInfo.getMemberDayFixDisAmt());
        // The fixed discount is cast to int, which drops any fraction.
        baseReqData.getMemberRuleData().getMemberDayBenefits().setFixedDiscount((int) vipUserInfo.getFixedDiscount());

        baseReqData.getMemberRuleData().getMemberLevelBenefits().setMemberLevelDisFlag(vipUserInfo.getMemberLevelDisFlag());
        baseReqData.getMemberRuleData().getMemberLevelBenefits().setLevelValue(String.valueOf(vipUserInfo.getLevelValue()));
        baseReqData.getMemberRuleData().getMemberLevelBenefits().setLevelName(vipUserInfo.getLevelName());
        baseReqData.getMemberRuleData().getMemberLevelBenefits().setFixDisType(vipUserInfo.getLcType());
        baseReqData.getMemberRuleData().getMemberLevelBenefits().setLevelMaxDisAmt(vipUserInfo.getLevelMaxDisAmt());
        baseReqData.getMemberRuleData().getMemberLevelBenefits().setFixDisAmt(vipUserInfo.getLDisAmt());
        baseReqData.getMemberRuleData().getMemberLevelBenefits().setFixedDiscount((int) vipUserInfo.getLDist());

        // 优惠券选中列表发送给JAR
        if (!couponSelectMap.isEmpty()) {
            DisCouponInfo disCouponInfo;
            // Each chosen coupon id goes to the engine with the number of sheets requested.
            for (Long id : couponSelectMap.keySet()) {
                disCouponInfo = new DisCouponInfo();
                disCouponInfo.setMchntCouponId(id);
                disCouponInfo.setRequireCouponSum(couponSelectMap.get(id));
                baseReqData.getUserRequireDisData().getMemberRequireData().getDisCouponList().add(disCouponInfo);
            }
        }

        vipUserInfo.getCanUseCouponList();
        if (!vipUserInfo.getCanUseCouponList().isEmpty()) {
            // Usable coupons are numbered 0, 1, 2… in the member's list order through showSn.
            int sn = 0;
            for (MemberCouponInfo memberCouponInfo : vipUserInfo.getCanUseCouponList()) {
                UserCouponInfo couponInfo = memberCouponInfo.getJarCouponModel();
                couponInfo.setShowSn(sn++);
                baseReqData.getMemberInfo().getUserCouponList().add(couponInfo);
            }
        }

        if (vipUserInfo.getCannotUseCouponList() != null && !vipUserInfo.getCannotUseCouponList().isEmpty()) {
            int sn = 0;
            for (MemberCouponInfo memberCouponInfo : vipUserInfo.getCannotUseCouponList()) {

                UserCouponInfo couponInfo = memberCouponInfo.getJarCouponModel();
                couponInfo.setShowSn(sn++);

                baseReqData.getMemberInfo().getDisableCouponList().add(couponInfo);
            }
        }
        // 组装禁止使用优惠券列表发送给JAR
        if (vipUserInfo.getCannotUseCouponList() != null && !vipUserInfo.getCannotUseCouponList().isEmpty()) {
            // The disabled list is built again from the same source, this time with each coupon's
            // time-limit text. The clear just before keeps it from holding each coupon twice.
            baseReqData.getMemberInfo().getDisableCouponList().clear();
            int sn = 0;
            for (MemberCouponInfo memberCouponInfo : vipUserInfo.getCannotUseCouponList()) {

                UserCouponInfo couponInfo = memberCouponInfo.getJarCouponModel();
                couponInfo.setShowSn(sn++);
                couponInfo.setTimeLimitStr(memberCouponInfo.getTimeLimitStr());

                baseReqData.getMemberInfo().getDisableCouponList().add(couponInfo);
            }
        }

        // Each card is reset through AppCalcUtils.resetTimeCard. Selected cards are taken out and
        // put back at the front in their original order: cards [A,B,C] with C selected become
        // [C,A,B].
        List<TimesCardInfo> timesCardInfos = new ArrayList<>(vipUserInfo.getUserTimesCardList());
        List<TimesCardInfo> chooseTimesCardList = new ArrayList<>(3);
        // 已选中的次卡移到列表最前面
        Iterator<TimesCardInfo> iterator = timesCardInfos.iterator();
        TimesCardInfo timesCard;
        while (iterator.hasNext()) {
            timesCard = iterator.next();
            AppCalcUtils.resetTimeCard(timesCard);
            if (timesCardDataMap.isEmpty() || !timesCardDataMap.containsKey(timesCard.getTimesCardId())) {
                continue;
            }
            chooseTimesCardList.add(timesCard);
            iterator.remove();
        }
        // Selected cards are also copied into the required times-card list and raise the
        // times-card flag in payInfo.
        if (!timesCardDataMap.isEmpty()) {
            baseReqData.getPayInfo().setHasTimesCardDis(true);
            baseReqData.getUserRequireDisData().getMemberRequireData().getDisTimesCardList().addAll(CopyBeanUtils.copyTimeCard(timesCardDataMap.values()));
        }
        timesCardInfos.addAll(0, chooseTimesCardList);
        baseReqData.getMemberInfo().getUserTimesCardList().addAll(timesCardInfos);

    }

    /** 收银台会员模式，按照价格体系取会员等级 */
    public int getMemberLevel() {
        return getMemberPriceLevel(memberInfoModel);
    }

    /***
     * 多会员价开启时取会员价格等级，否则取会员等级，无会员为0
     */
    private int getMemberPriceLevel(MemberInfoModel memberInfoModel) {
        // Returns the price-level value when the store uses several member prices, and the plain
        // level otherwise; 0 when there is no member.
        if (memberInfoModel == null) {
            return 0;
        }
        return LMAppConfig.isMoreMemberPrice() ? memberInfoModel.getVipPriceLevel() : memberInfoModel.getLevelValue();
    }

    /** 切换价格体系时，处理会员价格变化 */
    private void updateMemberLevelPrice(MemberInfoModel memberInfo) {
        // Only applies when the store uses several member prices. The cart reprices first, then
        // each row in newDetailDataList takes member price and points from the cart item with the
        // same detailNo, so the next copied request carries the new prices.
        if (!LMAppConfig.isMoreMemberPrice()) {
            return;
        }
        ShopCartManager.getInstance().updateMemberLevelPrice(getMemberPriceLevel(memberInfo));

        for (ItemDisDetailData detailData : newDetailDataList) {
            CartProductModel cartProductModel = ShopCartManager.getInstance().findCartProductModel(detailData.getDetailNo());
            if (cartProductModel == null || cartProductModel.getProductModel() == null) {
                continue;
            }
            detailData.setGoodsMemberPrice(cartProductModel.getProductModel().getMemberPrice());
            detailData.setGoodsMemberPoints(cartProductModel.getProductModel().getMemberPoints());

        }
    }

    @Override
    public void setMemberInfoModel(MemberInfoModel memberInfoModel) {
        this.memberInfoModel = memberInfoModel;
    }

    @Override
    public MemberInfoModel getMemberInfoModel() {
        return memberInfoModel;
    }

    /***
     * 计算会员优惠信息
     *
     * @param vipInfo 会员信息
     */
    @Override
    @Deprecated
    public void calcMemberDis(MemberInfoModel vipInfo, OrderModel orderModel) {
        // Sets the current member, clears every member choice when that member is null, and asks
        // the member service for a result using the saved choices. The result replaces
        // memberDisData and the coupon text, and later calls are no longer first queries.
        memberInfoModel = vipInfo;
        updateMemberLevelPrice(memberInfoModel);

        StringBuffer logSb = new StringBuffer();
        DeviceLogUtils.packageLogStart(logSb, "calcMemberDis 刷新会员优惠金额");
        if (memberInfoModel == null) {
            selectCouponMap.clear();
            selectTimeMap.clear();
            selectMemberDisTypeList.clear();
            DeviceLogUtils.packageLog(logSb, "会员信息为空！");
        } else {
            DeviceLogUtils.packageLog(logSb, "会员信息 phone=" + memberInfoModel.getPhone() + " openId=" + memberInfoModel.getOpenId());
        }

        List<ItemDisDetailData> listData1 = getNewDetailDataLis(orderModel);
        if (listData1 == null || listData1.size() == 0) {
            DeviceLogUtils.packageLog(logSb, "商品信息为空！");
        }
        long now = System.currentTimeMillis();

        DeviceLogUtils.packageLog(logSb, "会员入参信息 discountList=" + selectMemberDisTypeList + " 优惠劵=" + selectCouponMap);
        DeviceLogUtils.packageLog(logSb, "商品数量=" + listData1.size());
        orderDisReqData.setDetailDataList(listData1);
        packageMemberData(logSb, memberInfoModel, selectMemberDisTypeList, selectCouponMap, selectTimeMap);

        DeviceLogUtils.packageLog(logSb, "计算前 耗时：" + (System.currentTimeMillis() - now));

        memberDisData = memberDisService.calcMemberDis(orderDisReqData);
        updateCouponNames(memberDisData.getCouponDisData());

        DeviceLogUtils.packageLog(logSb, "计算完成 耗时：" + (System.currentTimeMillis() - now));
        DeviceLogUtils.packageLogEnd(logSb);

        firstQueryMember = false; // 已经查过一次会员优惠了
    }

    public List<String> getSelectMemberDisTypeList() {
        return selectMemberDisTypeList;
    }

    public OrderMemberDisData getMemberDisData() {
        return memberDisData;
    }

    public HashMap<Long, DisTimesCardInfo> getSelectTimeMap() {
        return selectTimeMap;
    }

    /***
     * 刷新会员优惠信息
     *
     * @param needVaild 是否将结果保存为选中的会员优惠
     * @param memberInfo 会员信息
     * @param orderModel 订单
     */
    @Override
    public OrderMemberDisData queryMemberDis(boolean needVaild, MemberInfoModel memberInfo, OrderModel orderModel) {
        // Calls the full version with no type, coupon or times-card choices.
        return queryMemberDis(needVaild, memberInfo, null, null, null, orderModel);
    }

    /***
     * 刷新会员优惠信息
     *
     * @param needVaild 是否将结果保存为选中的会员优惠
     * @param vipUserInfo 会员信息
     * @param discountList 会员优惠类型
     * @param couponSelectMap 优惠券张数
     * @param timesCardDataMap 次卡使用张数
     */
    @Override
    public OrderMemberDisData queryMemberDis(
            boolean needVaild,
            MemberInfoModel vipUserInfo,
            List<String> discountList,
            HashMap<Long, Long> couponSelectMap,
            HashMap<Long, DisTimesCardInfo> timesCardDataMap,
            OrderModel orderModel) {
        // Zeroes the member totals, then queries the member service with the given choices.
        // calcMemberAmt overwrites the caller's discountList with the returned types. With
        // needVaild, the result becomes memberDisData and the coupon and times-card choices are
        // replaced by the ones in the result.
        updateMemberLevelPrice(vipUserInfo);

        totalCouponAmt = 0;
        totalPointAmt = 0;
        totalPoint = 0;
        totalMemberAmt = 0;

        StringBuffer logSb = new StringBuffer();
        long now = System.currentTimeMillis();
        OrderMemberDisData returnData; // 返回优惠券数据

        DeviceLogUtils.packageLogStart(logSb, "queryMemberDis 查询会员优惠信息");
        if (vipUserInfo == null) {
            DeviceLogUtils.packageLog(logSb, "会员信息为空！");
        } else {
            DeviceLogUtils.packageLog(logSb, "会员信息 phone=" + vipUserInfo.getPhone() + " openId=" + vipUserInfo.getOpenId());
        }

        List<ItemDisDetailData> listData1 = getNewDetailDataLis(orderModel);
        if (listData1 == null || listData1.size() == 0) {
            DeviceLogUtils.packageLog(logSb, "警告：商品信息为空！");
        }

        orderDisReqData.setDetailDataList(listData1);

        DeviceLogUtils.packageLog(logSb, "商品数量=" + listData1.size());

        packageMemberData(logSb, vipUserInfo, discountList, couponSelectMap, timesCardDataMap);
        DeviceLogUtils.packageLog(logSb, "计算前 耗时：" + (System.currentTimeMillis() - now));

        returnData = memberDisService.queryMemberDis(orderDisReqData);
        firstQueryMember = false; // 已经查过一次会员优惠了

        DeviceLogUtils.packageLog(logSb, "计算完成 耗时：" + (System.currentTimeMillis() - now));
        // A fresh list lets calcMemberAmt still produce the returned types, which needVaild then
        // copies into selectMemberDisTypeList.
        if (discountList == null) {
            discountList = new ArrayList<>(3);
        }

        calcMemberAmt(logSb, discountList, returnData);
        if (needVaild) {
            memberDisData = returnData;

            updateCouponNames(memberDisData.getCouponDisData());

            selectMemberDisTypeList.clear();
            selectMemberDisTypeList.addAll(discountList);

            selectCouponMap.clear();
            selectTimeMap.clear();

            selectCouponMap.putAll(AppCalcUtils.parseCouponData(true, memberDisData.getCouponDisData())); // 保存选中的优惠券
            selectTimeMap.putAll(AppCalcUtils.parseTimeCardData(true, memberDisData.getTimesCardDisData())); // 保存选中的次卡

            DeviceLogUtils.packageLog(logSb, "会员确认优惠 discountList=" + selectMemberDisTypeList + "优惠劵=" + selectCouponMap + " 次卡数量=" + selectTimeMap.size());
        }
        DeviceLogUtils.packageLogEnd(logSb);

        return returnData;
    }

    private void calcMemberAmt(StringBuffer logSb, List<String> discountList, OrderMemberDisData memberDisData) {

        if (discountList == null) {
            discountList = new ArrayList<>(3);
        } else {
            discountList.clear();
        }
        discountList.add(memberDisData.getDiscountType());
        discountList.add(memberDisData.getDiscountTypeExtra());

        HashMap<String, Long> memAmtList = new HashMap<>();
        if (memberDisData.getCouponDisData() != null) {
            memAmtList.put("02", memberDisData.getCouponDisData().getCouponTotalDisAmt());
        }

        if (memberDisData.getMemberDisData() != null) {
            memAmtList.put("04", memberDisData.getMemberDisData().getMemberPriceDisAmt());
            memAmtList.put("05", memberDisData.getMemberDisData().getMemberDayDisAmt());
            memAmtList.put("03", memberDisData.getMemberDisData().getMemberLevelDisAmt());
        }

        if (memberDisData.getIntegralDisData() != null) {
            memAmtList.put("01", memberDisData.getIntegralDisData().getIntegralDisAmt());
        }
        // 会员返回优惠
        for (String disType : discountList) {
            // "04" sets totalPoint to the member-price points, and "01" sets both the point amount
            // and the points used. When both appear, the later type in the list wins for
            // totalPoint.
            Long amt = memAmtList.get(disType);
            if (amt != null && amt > 0) {
                totalMemberAmt += amt;
                switch (disType) {
                    case "04":
                        totalPoint = memberDisData.getMemberDisData().getGoodsMemberPoints();
                        break;
                    case "01":
                        totalPointAmt = memberDisData.getIntegralDisData().getIntegralDisAmt();
                        totalPoint = memberDisData.getIntegralDisData().getIntegralDisItg();
                        break;
                    default:
                        break;
                }
            }
        }
        // The totals only add up, so callers must zero them first, as queryMemberDis does.
        totalMemberAmt = totalMemberAmt - totalPointAmt; // 减去积分抵扣

        DeviceLogUtils.packageLog(logSb, "会员返回优惠 discountList=" + discountList + " 总优惠=" + totalMemberAmt + " 优惠明细：" + memAmtList);
        firstQueryMember = false; // 已经查过一次会员优惠了
    }

    public long getTotalMemberAmt() {
        return totalMemberAmt;
    }

    public long getTotalPoint() {
        return totalPoint;
    }

    public long getTotalPointAmt() {
        return totalPointAmt;
    }

    /************************* 会员优惠模块 end **********************************/

    /************************* 团购券模块 start **********************************/

    /***
     * 根据支付方式中选中的团购券更新团购抵扣请求参数
     *
     * @param selectPayData 选中的支付方式
     */
    @Override
    public void refreshGroupPayData(PayTypeModel selectPayData) {
        // Rebuilds this pay type's entries from its selected vouchers in one of three modes. A
        // pay-group-coupon type gives every voucher its own entry. A new-coupon type adds to the
        // existing entries with matching uuids or adds new separate entries. Any other type
        // gathers every voucher into a single entry under the pay type's uuid.
        if (selectPayData == null) {
            return;
        }

        boolean needPayGroupCoupon = selectPayData.isPayGroupCoupon();

        LinkedHashMap<String, GroupPayDetail> realPeyDataMap = new LinkedHashMap<>();
        GroupPayRequireData initPayType = groupPayListMap.get(selectPayData.getUuid()); // 获取已有数据

        if (selectPayData.isNewCoupon()) {
            if (selectPayData.getSelectDiscountList() == null || selectPayData.getSelectDiscountList().isEmpty()) {
                return;
            }
            // New-coupon mode starts from the stored details with a positive count. Incrementing
            // one of them changes the object that groupPayListMap already holds.
            if (initPayType != null && !initPayType.getGroupPayInfoList().isEmpty()) {
                for (GroupPayDetail model : initPayType.getGroupPayInfoList()) {
                    if (model.getCashierDiscountNum() <= 0) {
                        continue;
                    }
                    realPeyDataMap.put(AppCalcUtils.getGroupDetailUuid(model), model);
                }
            }
        } else {
            // For other types, an empty selection removes the pay type's entry.
            if (selectPayData.getSelectDiscountList() == null || selectPayData.getSelectDiscountList().isEmpty()) {
                groupPayListMap.remove(selectPayData.getUuid());
                return;
            }
        }
        GroupPayDetail detailData;
        GroupPayRequireData newPayType;
        for (DiscountItemModel discountItemModel : selectPayData.getSelectDiscountList()) {
            // Vouchers with a count below 1 are ignored in every mode.
            if (discountItemModel.getSelectCount() < 1) {
                continue;
            }

            if (needPayGroupCoupon) {
                newPayType = AppCalcUtils.newGroupPayType(selectPayData, discountItemModel);
                groupPayListMap.put(newPayType.getUuid(), newPayType); // 独立支付方式
                continue;
            }
            // 聚合支付
            String detailUuid = discountItemModel.getUuid(); // 全局唯一id
            // In the aggregate mode this map starts empty, so the entry is rebuilt only from the
            // current selection, and a repeated uuid adds up its counts.
            detailData = realPeyDataMap.get(detailUuid);

            if (detailData != null) {
                detailData.setCashierDiscountNum(detailData.getCashierDiscountNum() + discountItemModel.getSelectCount());
                continue;
            }

            if (selectPayData.isNewCoupon()) {
                newPayType = CopyBeanUtils.copyPayType(selectPayData, CopyBeanUtils.copyGroupBean(discountItemModel));
                groupPayListMap.put(newPayType.getUuid(), newPayType); // 独立支付方式
                continue;
            }

            detailData = CopyBeanUtils.copyGroupBean(discountItemModel);
            detailData.setGroupPayType(selectPayData.getPayId());

            realPeyDataMap.put(detailUuid, detailData);

        }

        // With nothing left to aggregate the entry is removed; otherwise a fresh entry replaces
        // the old one under the same uuid.
        if (!needPayGroupCoupon && !selectPayData.isNewCoupon()) {
            if (realPeyDataMap.isEmpty()) {
                groupPayListMap.remove(selectPayData.getUuid());
                return;
            }

            newPayType = CopyBeanUtils.copyPayType(selectPayData, null); // 聚合模式
            newPayType.setGroupPayInfoList(new ArrayList<>(realPeyDataMap.values()));
            groupPayListMap.put(newPayType.getUuid(), newPayType);

        }

    }

    /** 将团购抵扣请求参数中的团购券写入支付方式 */
    public void loadSrcPayType(PayTypeModel selectPayData, OrderModel orderModel) {

        // Resets the pay type's selection and refills it from every stored entry whose group pay
        // type equals this pay id, converting each detail back into a DiscountItemModel.
        StringBuffer logSb = new StringBuffer();
        selectPayData.setSelectDiscountList(new ArrayList<>());

        for (GroupPayRequireData requireData : groupPayListMap.values()) {
            if (selectPayData.getPayId().equals(requireData.getGroupPayType())
                    && requireData.getGroupPayInfoList() != null
                    && !requireData.getGroupPayInfoList().isEmpty()) {
                for (GroupPayDetail ditail : requireData.getGroupPayInfoList()) {
                    DiscountItemModel discountItemModel = CopyBeanUtils.copyGroupBean(ditail);
                    selectPayData.getSelectDiscountList().add(discountItemModel);
                }
            }
        }
        DeviceLogUtils.packageLogStart(
                logSb,
                "loadSrcPayType payTypeName="
                        + selectPayData.getPayName()
                        + " scrThirdPay="
                        + selectPayData.getSrcThirdPay()
                        + " 上次团购券数量 list.size="
                        + selectPayData.getDiscountList().size());
        DeviceLogUtils.packageLogEnd(logSb);
    }

    @Override
    public int getMaxGroupCount(PayCouponListModel disPayType, PayTypeModel payTypeModel, OrderModel orderModel) {
        // Wraps the one voucher as a DiscountItemModel and uses the list version.
        DiscountItemModel discountItemModel = CopyBeanUtils.newDiscountItemModel(disPayType, payTypeModel);
        List<DiscountItemModel> list = new ArrayList<>();
        list.add(discountItemModel);
        return getMaxGroupCount(list, payTypeModel, orderModel);
    }

    @Override
    public int getMaxGroupCount(List<DiscountItemModel> list, PayTypeModel payTypeModel, OrderModel orderModel) {
        // The total selected count across the list is the upper bound. The first item is sent with
        // a zero count at the front of the request's group list, and the engine's available count
        // for the zero-count detail with the same cashier coupon id is capped at that bound.
        // Example: 2+1 selected with 5 available gives 3. No match gives 0.
        StringBuffer logSb = new StringBuffer();
        long now = System.currentTimeMillis();

        List<GroupPayDetail> groupPayDetailList = new ArrayList<>();

        int resultCount = 0;
        int timeCardMaxCount = 0;

        GroupPayDetail targetData = null; // 目标数据
        for (DiscountItemModel discountItemModel : list) {
            timeCardMaxCount += discountItemModel.getSelectCount();
            if (targetData == null) {
                targetData = CopyBeanUtils.copyGroupBean(discountItemModel);
            }
        }

        // 使用数量置0，用于计算剩余可用最大值
        targetData.setCashierDiscountNum(0);
        groupPayDetailList.add(targetData);

        DeviceLogUtils.packageLogStart(logSb, "initGrouponDisCount 计算团购券数量 list.size=" + groupPayDetailList.size());
        DeviceLogUtils.packageLog(logSb, "payTypeModel=" + payTypeModel);

        // Rebuilds the whole-order request with the stored vouchers included, before the target
        // entry is put in front of them.
        orderCalcParam(logSb, orderModel, true, true); // 刷新整单数据
        addGroupPayType(payTypeModel, groupPayDetailList);

        List<GroupPayDisInfo> disInfoList = groupPayService.initGrouponInfo(orderDisReqData);

        for (GroupPayDisInfo disInfo : disInfoList) {
            if (disInfo.getGroupPayDetailList() == null || disInfo.getGroupPayDetailList().isEmpty()) {
                continue;
            }
            for (GroupPayDetail detail : disInfo.getGroupPayDetailList()) {
                if (detail.getCashierDiscountNum() == 0 && detail.getCashierCouponId().equals(targetData.getCashierCouponId())) {
                    resultCount = (int) detail.getAvailableDisCount();
                    break;
                }
            }
        }
        resultCount = resultCount > timeCardMaxCount ? timeCardMaxCount : resultCount;

        DeviceLogUtils.packageLog(logSb, "resultCount=" + resultCount + " timeCardMaxCount=" + timeCardMaxCount);
        DeviceLogUtils.packageLog(logSb, "耗时=" + (System.currentTimeMillis() - now));

        DeviceLogUtils.packageLogEnd(logSb);

        return resultCount;
    }

    /***
     * 整单支付时加载全部团购券
     *
     * @param payTypeModel PayTypeModel
     * @param orderModel 订单
     */
    @Override
    public void loadLastPayType(PayTypeModel payTypeModel, OrderModel orderModel) {

        StringBuffer logSb = new StringBuffer();
        long now = System.currentTimeMillis();

        List<GroupPayDetail> groupPayDetailList = new ArrayList<>();
        HashMap<String, DiscountItemModel> intGroupPayType = new HashMap<>();

        // A new-coupon pay type sends just its coupon model, with count and max both reset to 0.
        if (payTypeModel.isNewCoupon()) {
            DiscountItemModel discountItemModel = payTypeModel.getCouponModel();
            discountItemModel.setSelectCount(0);
            discountItemModel.maxCount = 0;
            GroupPayDetail groupPayData = CopyBeanUtils.copyGroupBean(discountItemModel);
            intGroupPayType.put(discountItemModel.getUuid(), discountItemModel);
            groupPayDetailList.add(groupPayData);
        } else {
            // For other pay types, each voucher is copied into the request with count 0 before its
            // previous count is restored from the stored entry. The engine therefore sees zero use
            // while the UI keeps the earlier selection.
            GroupPayRequireData groupPayRequireData = groupPayListMap.get(payTypeModel.getUuid());
            for (DiscountItemModel disModel : payTypeModel.getDiscountList()) {
                intGroupPayType.put(disModel.getUuid(), disModel);
                disModel.setSelectCount(0);
                groupPayDetailList.add(CopyBeanUtils.copyGroupBean(disModel));
                if (groupPayRequireData != null) {
                    GroupPayDetail model = getGroupPayData(groupPayRequireData, disModel);
                    if (model != null) {
                        disModel.setSelectCount((int) model.getCashierDiscountNum());
                    }
                }
            }
        }
        DeviceLogUtils.packageLogStart(logSb, "initGrouponDisCount 计算团购券数量 list.size=" + groupPayDetailList.size());
        // Stored vouchers are included only for new-coupon types, so an aggregate type is measured
        // against its own vouchers alone.
        orderCalcParam(logSb, orderModel, payTypeModel.isNewCoupon(), true); // 刷新整单数据
        addGroupPayType(payTypeModel, groupPayDetailList);
        List<GroupPayDisInfo> disInfoList = groupPayService.initGrouponInfo(orderDisReqData);

        for (GroupPayDisInfo disInfo : disInfoList) {
            if (disInfo.getGroupPayDetailList() == null || disInfo.getGroupPayDetailList().isEmpty()) {
                continue;
            }
            for (GroupPayDetail detail : disInfo.getGroupPayDetailList()) {
                if (detail.getCashierDiscountNum() > 0) {
                    continue;
                }
                // Engine details are matched back to the UI models by uuid. Unavailable vouchers
                // get maxCount -1, and the others get the engine's count and amount cast to int.
                DiscountItemModel item = intGroupPayType.get(AppCalcUtils.getGroupDetailUuid(detail));
                if (item == null) {
                    continue;
                }
                if (!detail.isAvailable()) {
                    item.maxCount = -1;
                    continue;
                }
                item.maxCount = (int) detail.getAvailableDisCount();
                item.maxDiscountAmt = (int) detail.getAvailableMaxDisAmt();
            }
        }

        DeviceLogUtils.packageLog(logSb, "计算整单耗时：" + (System.currentTimeMillis() - now));
        DeviceLogUtils.packageLogEnd(logSb);
    }

    /***
     * 将团购券支付方式插入到请求参数团购列表的首位
     *
     * @param payTypeModel 选中的支付类型
     * @param groupPayDetailList 团购券详情
     */
    private void addGroupPayType(PayTypeModel payTypeModel, List<GroupPayDetail> groupPayDetailList) {
        // Nothing is added for an empty list. A new-coupon type sends only the first detail; other
        // types send the whole list inside one entry. The entry goes in at index 0, ahead of
        // stored vouchers.
        if (groupPayDetailList.isEmpty()) {
            return; // 没有数据
        }
        GroupPayRequireData groupPayRequireData;
        if (payTypeModel.isNewCoupon()) {
            groupPayRequireData = CopyBeanUtils.copyPayType(payTypeModel, groupPayDetailList.get(0));
        } else {
            groupPayRequireData = CopyBeanUtils.copyPayType(payTypeModel, null);
            groupPayRequireData.setGroupPayInfoList(groupPayDetailList);
        }

        orderDisReqData.getUserRequireDisData().getGroupPayList().add(0, groupPayRequireData);
    }

    /***
     * 校验团购券是否可以继续添加
     *
     * @param payTypeModel 选中的支付类型
     * @param orderModel 当前订单
     * @param currDiscountItemModel 当前点击的团购券，可为null
     */
    @Override
    public CheckGrouponDisResp isCanNotGroupAdd(PayTypeModel payTypeModel, OrderModel orderModel, DiscountItemModel currDiscountItemModel) {

        // Sends the temporary counts from the UI. Exactly one detail is marked selected: the
        // clicked voucher when given, otherwise the first one with a positive count. For a
        // new-coupon type it is the coupon model. The group service then says whether adding more
        // would go over.
        StringBuffer logSb = new StringBuffer();
        long now = System.currentTimeMillis();

        List<GroupPayDetail> groupPayDetailList = new ArrayList<>();

        GroupPayDetail groupPayData;

        if (payTypeModel.isNewCoupon()) {
            groupPayData = CopyBeanUtils.copyGroupBean(payTypeModel.getCouponModel());
            groupPayData.setSelected(true);
            groupPayData.setCashierDiscountNum(payTypeModel.getCouponModel().getTempCount());
            groupPayDetailList.add(groupPayData);
        } else {
            boolean first = true;
            for (DiscountItemModel disModel : payTypeModel.getDiscountList()) {

                if (disModel.getTempCount() <= 0) {
                    continue;
                }
                groupPayData = CopyBeanUtils.copyGroupBean(disModel);

                if (currDiscountItemModel != null) {
                    groupPayData.setSelected(currDiscountItemModel.getUuid().equals(disModel.getUuid()));
                } else if (first && disModel.getTempCount() > 0) {
                    groupPayData.setSelected(true); // 只要一个设置为true即可
                    first = false;
                }
                groupPayData.setCashierDiscountNum(disModel.getTempCount());
                groupPayDetailList.add(groupPayData);
            }
        }

        DeviceLogUtils.packageLogStart(logSb, "checkGroupPayDis 校测可继续点击");

        orderCalcParam(logSb, orderModel, payTypeModel.isNewCoupon(), true); // 刷新整单数据

        addGroupPayType(payTypeModel, groupPayDetailList);

        CheckGrouponDisResp resp = groupPayService.checkGroupPayDis(orderDisReqData);

        DeviceLogUtils.packageLog(logSb, "计算整单耗时：" + (System.currentTimeMillis() - now) + " overDis=" + resp.isOverDis() + " " + resp.getDesc());
        DeviceLogUtils.packageLogEnd(logSb);

        return resp;
    }

    /***
     * 获取团购券折扣详情
     *
     * @param groupPayRequireData 该类提供团购详情
     * @param disModel 团购券的详情
     * @return 返回团购券详情
     */
    private GroupPayDetail getGroupPayData(GroupPayRequireData groupPayRequireData, DiscountItemModel disModel) {

        // Finds the stored detail for a UI voucher.
        if (groupPayRequireData == null) {
            return null;
        }

        for (GroupPayDetail mode : groupPayRequireData.getGroupPayInfoList()) {
            // A detail matches by its computed uuid, or, for vouchers that are not new coupons, by
            // the disId written as text: uuid "15" matches disId 15.
            if (AppCalcUtils.getGroupDetailUuid(mode).equals(disModel.getUuid()) || (!disModel.isNewCoupon() && disModel.getUuid().equals(mode.getDisId() + ""))) {
                return mode;
            }
        }
        return null;
    }

    /**
     * The key is the entry's uuid.
     */
    public void removeGroupPay(String typeId) {
        groupPayListMap.remove(typeId);
    }

    @Override
    public void removeGroupPay(GroupPayDetail disData) {
        // The loop runs over a copy of the values and removes the first matching detail from each
        // entry. The entry where the last match happened is then dropped from the map if that left
        // it empty.
        List<GroupPayRequireData> lists = new ArrayList<>(groupPayListMap.values());
        GroupPayRequireData oldGroupPayRequireData = null;
        for (GroupPayRequireData model : lists) {
            if (model.getGroupPayInfoList() == null || model.getGroupPayInfoList().isEmpty()) {
                continue;
            }
            GroupPayDetail detail;
            for (GroupPayDetail d : model.getGroupPayInfoList()) {
                if (CartHelps.isGroupDetailEquals(disData, d)) {
                    detail = d;
                    oldGroupPayRequireData = model;
                    model.getGroupPayInfoList().remove(detail);
                    break;
                }
            }
        }
        if (oldGroupPayRequireData == null) {
            return;
        }
        if (oldGroupPayRequireData.getGroupPayInfoList().isEmpty()) {
            groupPayListMap.remove(oldGroupPayRequireData.getUuid());
        }
    }

    /***
     * 优惠取消后，移除已计算的团购券
     *
     * @param cusCouponIds 收银券id
     */
    public void removeGroupPayList(List<String> cusCouponIds) {

        // Removes every detail whose cashier coupon id is in the list; details without one are
        // kept. The loop runs over a copy, so emptied entries can be removed from the map during
        // it.
        if (cusCouponIds == null || cusCouponIds.isEmpty() || groupPayListMap.isEmpty()) {
            return;
        }
        for (GroupPayRequireData model : new ArrayList<>(groupPayListMap.values())) {
            if (model.getGroupPayInfoList() == null || model.getGroupPayInfoList().isEmpty()) {
                continue;
            }

            Iterator<GroupPayDetail> detailIterator = model.getGroupPayInfoList().iterator();
            while (detailIterator.hasNext()) {
                GroupPayDetail groupPayDetail = detailIterator.next();
                if (TextUtils.isEmpty(groupPayDetail.getCashierCouponId())) {
                    continue;
                }
                if (cusCouponIds.contains(groupPayDetail.getCashierCouponId())) {
                    detailIterator.remove();
                }
            }

            if (model.getGroupPayInfoList().isEmpty()) {
                groupPayListMap.remove(model.getUuid());
            }
        }
    }

    /**
     * Counts entries (pay-type groups), not vouchers.
     */
    public int getGroupListSize() {
        return groupPayListMap.size();
    }

    /** 判断是否包含指定支付方式 */
    public boolean hasGroupPayType(String groupType) {
        if (TextUtils.isEmpty(groupType)) {
            return false;
        }
        GroupPayRequireData ietmModel;

        for (String payType : groupPayListMap.keySet()) {
            ietmModel = groupPayListMap.get(payType);
            if (ietmModel != null && groupType.equals(ietmModel.getGroupPayType())) {
                return true;
            }
        }

        return false;
    }


    /** 获取指定优惠已使用数量 */
    public int getGroupPayConsumedCount(long disId) {
        // Sums the counts of details with this disId across all entries: counts 2 and 1 in two
        // entries give 3.
        if (groupPayListMap.isEmpty()) {
            return 0;
        }

        int count = 0;
        GroupPayRequireData ietmModel;

        for (String payType : groupPayListMap.keySet()) {
            ietmModel = groupPayListMap.get(payType);
            if (ietmModel.getGroupPayInfoList() == null) {
                continue;
            }
            for (GroupPayDetail detail : ietmModel.getGroupPayInfoList()) {
                if (disId==detail.getDisId()) {
                    count+=detail.getCashierDiscountNum();
                }
            }
        }

        return count;
    }

    /** 判断是否包含菜品团购券 */
    public boolean hasDishGroupPayType() {
        // A detail with dish group type "2" marks a dish voucher.
        if (groupPayListMap.isEmpty()) {
            return false;
        }

        boolean hasDish = false;
        GroupPayRequireData ietmModel;

        for (String payType : groupPayListMap.keySet()) {
            ietmModel = groupPayListMap.get(payType);
            if (ietmModel == null) {
                continue;
            }
            for (GroupPayDetail detail : ietmModel.getGroupPayInfoList()) {
                if ("2".equals(detail.getDishGroupType())) {
                    hasDish = true;
                    break;
                }
            }
        }

        return hasDish;
    }
    /***
     * 判断指定团购支付方式是否可以使用：没有已选团购券或已选团购券中包含该支付方式
     *
     * @return 是否可以继续
     */
    public boolean isCanLightGroupPay(String groupPayType) {

        // An empty type gives false. Otherwise the pay type may be used when no voucher is stored
        // yet, or when a stored entry already uses it: with stored types {A}, A gives true and B
        // gives false.
        if (TextUtils.isEmpty(groupPayType)) {
            return false;
        }
        Set<String> groupPayTypeSet = new HashSet<>(5);
        GroupPayRequireData ietmModel;

        for (String payType : groupPayListMap.keySet()) {
            ietmModel = groupPayListMap.get(payType);
            if (ietmModel == null) {
                continue;
            }
            groupPayTypeSet.add(ietmModel.getGroupPayType());
        }

        if (groupPayTypeSet.isEmpty()) {
            return true;
        }
        // 包含现有的优惠券
        if (!groupPayTypeSet.contains(groupPayType)) {
            return false;
        }
        return true;
    }

    /***
     * 将已选团购券复制到请求参数中
     */
    private void refreshGroupData(boolean refreshGroupNumber) {
        // Appends a copy of each non-empty entry to the request. orderCalcParam clears the list
        // before calling this, so entries are not added twice.
        for (GroupPayRequireData model : groupPayListMap.values()) {
            if (model.getGroupPayInfoList() == null || model.getGroupPayInfoList().isEmpty()) {
                continue;
            }
            orderDisReqData.getUserRequireDisData().getGroupPayList().add(CopyBeanUtils.copyGroupPayBean(model));
        }
    }

    /************************* 团购券模块(end) **********************************/
    /************************* 整单优惠模块start **********************************/

    /** 最优自动算最优折扣键位计算 */
    @Override
    @Deprecated
    public void reFreshFullOrderDis(OrderModel orderModel) {
        // Remembers the previous selection, then clears selections and the shown list. Keys shown
        // by the engine keep their previous choice. On the first calculation with nothing chosen
        // and no manual discount, the engine's optimal key is picked. The early returns leave the
        // selection empty and firstOrderCalc unchanged.
        StringBuffer logSb = new StringBuffer();
        DeviceLogUtils.packageLogStart(logSb, " reFreshFullOrderDis 开始计算折扣键位列表");

        // 上次选中了折扣键位，存储起来，刷新后加上
        LinkedHashMap<Long, FullOrderDisRequireData> disDataLast = new LinkedHashMap<>(selectDiscountListMap);
        DeviceLogUtils.packageLog(logSb, "上次选中的折扣键位数量：" + disDataLast.size());

        selectDiscountListMap.clear();
        showDiscountList.clear();
        selectOrderDisList = null;
        List<ItemDisDetailData> listData1 = getNewDetailDataLis(orderModel);
        if (listData1 == null || listData1.size() == 0) {
            DeviceLogUtils.packageLogEnd(logSb, "商品列表信息为空！");

            return;
        }
        orderDisReqData.setDetailDataList(listData1);
        List<ScteDiscountInfo> discountList = getFilterDiscountList(memberInfoModel);
        if (discountList == null || discountList.size() == 0) {
            DeviceLogUtils.packageLogEnd(logSb, "折扣列表信息为空！");
            return;
        }
        long now = System.currentTimeMillis();

        packageMemberData(logSb, memberInfoModel, selectMemberDisTypeList, selectCouponMap, selectTimeMap);

        orderDisReqData.setDiscountInfList(discountList);
        DeviceLogUtils.packageLog(logSb, "本地折扣键位列表数量：" + discountList.size());

        WholeOrderDisData data = fullOrderDisService.reFreshFullOrderDis(orderDisReqData).getOptimalOrderDisData();
        if (data.getFullOrderDisList() != null) {
            for (FullOrderDisData disData : data.getFullOrderDisList()) {
                showDiscountList.add(disData);
                FullOrderDisRequireData disRequireData = disDataLast.get(disData.getDisId());

                if (disRequireData != null) {
                    this.selectDiscountListMap.put(disRequireData.getDisId(), disRequireData);
                }
            }
        }

        DeviceLogUtils.packageLog(logSb, "jar返回最优选中的折扣键位ID：" + data.getOptimalDisId());
        DeviceLogUtils.packageLog(logSb, "jar折扣键位列表数量：" + showDiscountList.size());
        DeviceLogUtils.packageLog(logSb, "jar折扣键位计算耗时：" + (System.currentTimeMillis() - now));

        // The optimal id is turned into a request entry only if that key is still loaded.
        if (firstOrderCalc && cashierDisRequireData == null && selectDiscountListMap.size() == 0 && data.getOptimalDisId() > 0) {
            // 首次计算且无任何选中折扣键位时，默认选中最优
            ScteDiscountInfo scteDiscountInfo = allDiscountItemMap.get(data.getOptimalDisId());
            if (scteDiscountInfo != null) {
                this.selectDiscountListMap.put(scteDiscountInfo.getDisId(), CopyBeanUtils.copyDiscountInfo(scteDiscountInfo));
            }
        }
        firstOrderCalc = false;
        if (selectDiscountListMap.size() > 0) {
            setOrderDiscountParam(new ArrayList<>(selectDiscountListMap.values()), null);
        }
        DeviceLogUtils.packageLogEnd(logSb);
    }

    @Override
    public List<FullOrderDisData> getShowDiscountList() {
        return showDiscountList;
    }

    public FullOrderDisRequireData getSelectDiscountItem(long disId) {
        return selectDiscountListMap.get(disId);
    }

    @Override
    public boolean containsSelectDiscount(FullOrderDisData disData) {
        return selectDiscountListMap.containsKey(disData.getDisId());
    }

    /***
     * 判断 当前金额是否已经不足以支付抵扣金额
     *
     * @return 不足时 会提示
     */
    public boolean isAmtOut() {
        // 没有可继续抵扣金额
        if (orderDisCalcRspData.getAfterMemberDisAmt() <= 0) {
            // Needs a prior whole-order calculation. A zero or negative amount after member
            // discounts means nothing is left to discount, so the user is told and true is
            // returned.
            AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_you_mian_yi_da_shang_xian_i));
            return true;
        }
        return false;
    }

    /**
     * 点击整单优惠
     *
     */
    @Override
    public boolean isCanAddDiscountModel(OrderModel orderModel, FullOrderDisData disData, int maxCount, int curCount) {
        // Unknown keys are refused. When curCount is 0 or below, or still under maxCount, the
        // answer is yes without asking the engine: maxCount 3 with curCount 2 gives true, while
        // curCount 3 asks the engine. The trial selection is built on a copy of the map, so the
        // real selection is not changed.
        long disId = disData.getDisId();
        ScteDiscountInfo scteDiscountInfo = allDiscountItemMap.get(disId);
        StringBuffer logSb = new StringBuffer();
        long now = System.currentTimeMillis();
        DeviceLogUtils.packageLogStart(logSb, "折扣键位选择 checkWholeOrderDis");

        // 获取本地折扣信息
        if (scteDiscountInfo == null) {
            return false;
        }

        if (!(curCount > 0) || !(curCount >= maxCount)) {
            return true;
        }

        HashMap<Long, FullOrderDisRequireData> selectDiscountListMap = new HashMap<>(this.selectDiscountListMap);

        FullOrderDisRequireData lastSelected = selectDiscountListMap.get(disId);
        // A multiplying-type key that is already selected is accepted, because
        // checkedDiscountModel turns a repeat click on it into a deselect.
        if (lastSelected != null && DataConstants.DiscountItemType.MULTIPLY_DIS_LIST.contains(scteDiscountInfo.getDisType())) {
            return true;
        }

        // Keys that cannot be combined with the current selection replace it in the trial, just as
        // a real click would.
        if (!isDiscountMulitSelect(disData)) {
            selectDiscountListMap.clear();
        }

        FullOrderDisRequireData copyDiscountInfo = CopyBeanUtils.copyDiscountInfo(scteDiscountInfo);
        copyDiscountInfo.setDisNum(curCount);
        selectDiscountListMap.put(disId, copyDiscountInfo);

        List<FullOrderDisRequireData> selectDiscountList = new ArrayList<>();
        for (FullOrderDisRequireData mode : selectDiscountListMap.values()) {
            FullOrderDisRequireData temp = CopyBeanUtils.copyDiscountInfo(mode, mode.getDisNum());

            selectDiscountList.add(temp);
            DeviceLogUtils.packageLog(logSb, "抵扣信息：" + temp.getDisName() + " num=" + temp.getDisNum());
        }
        packageMemberData(logSb, memberInfoModel, selectMemberDisTypeList, selectCouponMap, selectTimeMap);
        orderDisReqData.setDetailDataList(getNewDetailDataLis(orderModel));
        orderDisReqData.setDiscountInfList(getFilterDiscountList(memberInfoModel));
        orderDisReqData.getUserRequireDisData().getFullOrderDisReq().setFullOrderDisList(selectDiscountList);
        // The manual discount is left out so the engine judges the keys alone.
        orderDisReqData.getUserRequireDisData().getFullOrderDisReq().setCashierDisRequireData(null);

        VerifyWholeDiscountRsp resp = fullOrderDisService.checkWholeOrderDis(orderDisReqData);

        DeviceLogUtils.packageLog(logSb, "计算整单耗时：" + (System.currentTimeMillis() - now) + " canSelect=" + resp.isCanSelect());
        DeviceLogUtils.packageLogEnd(logSb);

        return resp.isCanSelect();
    }

    @Override
    public void checkedDiscountModel(OrderModel orderModel, FullOrderDisData disData, int count) {

        // Toggles or sets one key and recalculates. Unknown ids are ignored. A count of 0 or less
        // removes the key.
        long disId = disData.getDisId();
        ScteDiscountInfo scteDiscountInfo = allDiscountItemMap.get(disId);

        if (scteDiscountInfo == null) {
            return;
        }
        FullOrderDisRequireData selectItem = selectDiscountListMap.get(disId);

        if (selectItem != null) {
            // A repeated click on a selected multiplying-type key becomes a deselect.
            if (DataConstants.DiscountItemType.MULTIPLY_DIS_LIST.contains(scteDiscountInfo.getDisType())) {
                count = 0; // 再次点击取消选中
            }
        } else {
            // A new key that cannot be combined with the current selection replaces it.
            if (!isDiscountMulitSelect(disData)) {
                selectDiscountListMap.clear();
            }
            selectItem = CopyBeanUtils.copyDiscountInfo(scteDiscountInfo);
        }
        if (count <= 0) {
            selectDiscountListMap.remove(disId);
        } else {
            selectItem.setDisNum(count);
            selectDiscountListMap.put(disId, selectItem);
        }

        calcOrderDisWithDisList(orderModel);
    }

    public boolean isDiscountMulitSelect(FullOrderDisData data) {
        // True when nothing is selected yet, or when the new key is not a multiplying type and
        // every selected key has the same type. With selected types X,X, a plain X gives true and
        // Y gives false.
        for (FullOrderDisRequireData selectedData : selectDiscountListMap.values()) {
            if (DataConstants.DiscountItemType.MULTIPLY_DIS_LIST.contains(data.getDisType()) || !selectedData.getDisType().equals(data.getDisType())) {
                return false;
            }
        }
        return true;
    }
    /************************* 整单优惠模块(end) **********************************/

    /************************* 整单支付请求start **********************************/
    /***
     * 设置选中的整单优惠和收银台手工折扣
     *
     * @param selectOrderDisList 选中的整单优惠
     * @param cashierDisRequireData 金额或者折扣
     */
    private void setOrderDiscountParam(List<FullOrderDisRequireData> selectOrderDisList, CashierDisRequireData cashierDisRequireData) {
        // Stores the list and the manual discount. The next orderCalcParam sends them; nothing is
        // calculated here.
        this.selectOrderDisList = selectOrderDisList;
        this.cashierDisRequireData = cashierDisRequireData;
    }

    /*
     * 取消折扣（不主动算单）
     */
    public void clearOrderDiscount() {
        // Clears the keys and the manual discount without recalculating.
        selectDiscountListMap.clear();
        cashierDisRequireData = null;
    }

    /*
     * 收银请求算单
     */
    public void fastOrderCalc() {
        // Prices the cart for a walk-in sale: drops the member and all discount keys, then runs
        // orderCalc with no order.
        memberInfoModel = null;
        selectDiscountListMap.clear();
        cashierDisRequireData = null;

        orderCalc(null);
    }

    /** 整单计算参数封装 */
    public void orderCalcParam(StringBuffer logSb, OrderModel orderModel, boolean refreshGroupList, boolean refreshGroupNumber) {
        // Fills the shared request for a whole-order call in this order: rows, wipe type, paid
        // records, group vouchers, member data, tax wipe, discount keys and manual discount.
        // refreshGroupList decides whether stored vouchers are sent; refreshGroupNumber is only
        // passed on to refreshGroupData.
        List<ItemDisDetailData> newDetailDataList1 = getNewDetailDataLis(orderModel);

        DeviceLogUtils.packageLog(logSb, "orderModel=" + orderModel);

        if (newDetailDataList1.size() == 0) {
            DeviceLogUtils.packageLog(logSb, "警告：商品列表信息为空！");
        }

        orderDisReqData.setDetailDataList(newDetailDataList1);
        orderDisReqData.setTmpGoodsId(SqliteProductManager.getInstance().getTempGoodsId());

        // An empty wipe type falls back to "07", the same code clearSelectDiscountItemList uses
        // when the store has zero wiping off.
        if (TextUtils.isEmpty(wipeZeroType)) {
            wipeZeroType = "07";
        }
        // A manual discount clears the key selection map. selectOrderDisList, which is what gets
        // sent, is left as it is.
        if (cashierDisRequireData != null) {
            selectDiscountListMap.clear();
            DeviceLogUtils.packageLog(logSb, "手动折扣信息：" + cashierDisRequireData.getDisName() + " disAmt=" + cashierDisRequireData.getDisAmt() + " discount=" + cashierDisRequireData.getDisPrice());
        }

        if (selectOrderDisList != null) {
            DeviceLogUtils.packageLog(logSb, "选中的折扣键位数量：" + selectOrderDisList.size());
        }

        DeviceLogUtils.packageLog(logSb, "抹零方式：" + wipeZeroType);

        refreshOrderPayList(orderModel);

        // The group list is always cleared, so group-buy callers that pass false send only the
        // entry they add afterwards.
        orderDisReqData.getUserRequireDisData().getGroupPayList().clear();
        if (refreshGroupList) {
            refreshGroupData(refreshGroupNumber);
        }
        DeviceLogUtils.packageLog(logSb, "团购券数量：" + orderDisReqData.getUserRequireDisData().getGroupPayList().size());
        DeviceLogUtils.packageLog(logSb, "已支付数量：" + orderDisReqData.getUserRequireDisData().getOrderPayList().size());

        // Without a member, any leftover member choices are cleared before they could be sent.
        if (memberInfoModel == null) {
            resetMemberData();
        }
        packageMemberData(logSb, memberInfoModel, selectMemberDisTypeList, selectCouponMap, selectTimeMap);
        orderDisReqData.getUserRequireDisData().setWipeZeroType(wipeZeroType);

        // "00" when the store rounds off tax amounts, "01" otherwise.
        orderDisReqData.getUserRequireDisData().setTaxWipeType(SSAppConfig.getSpShopInfoConfig().isTaxZeroWiping() ? "00" : "01");

        orderDisReqData.getUserRequireDisData().getFullOrderDisReq().setFullOrderDisList(selectOrderDisList);
        orderDisReqData.getUserRequireDisData().getFullOrderDisReq().setCashierDisRequireData(cashierDisRequireData);

        // The store's manual-discount limits are copied onto the object on every call, so changes
        // to the store config take effect on the next calculation.
        if (cashierDisRequireData != null) {
            // 手动折扣的限制配置：limitState(开关)+limitDis+lowestState(开关)+lowestDis
            cashierDisRequireData.setLimitState(SSAppConfig.getCashierDisConfig().isLimitState() ? "01" : "00");
            cashierDisRequireData.setLimitDis(SSAppConfig.getCashierDisConfig().getLimitDis());
            cashierDisRequireData.setLowestState(SSAppConfig.getCashierDisConfig().isLowestState() ? "01" : "00");
            cashierDisRequireData.setLowestDis(SSAppConfig.getCashierDisConfig().getLowestDis() + "");
        }
    }

    /** 整单计算结果处理并输出日志 */
    private void logOrderRspData(StringBuffer logSb, long now) {
        // Sorts the result's tax lines, then updates the cart's payable amount from the request
        // before logging.
        CartHelps.sortTaxFeeData(orderDisCalcRspData.getTaxList());
        ShopCartManager.getInstance().updateCurrentPayAmt(orderDisReqData);
        DeviceLogUtils.packageLog(logSb, orderDisCalcRspData.getOrderNo() + " 订单剩余待支付金额：" + orderDisCalcRspData.getOrderPayAmt());
        DeviceLogUtils.packageLog(logSb, "计算整单耗时：" + (System.currentTimeMillis() - now));
        DeviceLogUtils.packageLogEnd(logSb);
    }

    /** 整单算价 */
    @Override
    public void orderCalc(OrderModel orderModel) {
        // Whole-order pass for the cart or given order. It keeps the current member and does not
        // change the request's discount-key or auto-select flags.
        StringBuffer logSb = new StringBuffer();
        long now = System.currentTimeMillis();
        DeviceLogUtils.packageLogStart(logSb, "calcOrderDis 计算整单金额");

        orderCalcParam(logSb, orderModel, true, false); // 刷新整单数据

        {
            // Taxes come after orderCalcParam so the rules are matched against the rows just set.
            packageTaxList(orderDisReqData);
        }
        orderDisCalcRspData = orderDisService.calcOrderDis(orderDisReqData);

        logOrderRspData(logSb, now);
    }

    @Override
    public void orderCalc(MemberInfoModel vipinfo, OrderModel orderModel, boolean reFreshFullOrderDis) {
        memberInfoModel = vipinfo;
        updateMemberLevelPrice(memberInfoModel);

        StringBuffer logSb = new StringBuffer();
        long now = System.currentTimeMillis();
        DeviceLogUtils.packageLog(logSb, "订单信息=" + orderModel);

        orderCalcParam(logSb, orderModel, true, false); // 刷新整单数据

        {
            packageTaxList(orderDisReqData);
        }

        if (reFreshFullOrderDis) {
            // Keys are filtered after orderCalcParam has refilled reqGoodsIdSet for the same rows.
            List<ScteDiscountInfo> discountList = getFilterDiscountList(vipinfo);
            orderDisReqData.setDiscountInfList(discountList);
            DeviceLogUtils.packageLog(logSb, "本地折扣键位列表数量：" + discountList.size());
        }

        orderDisReqData.setReFreshFullOrderDis(reFreshFullOrderDis);
        // Auto-selection of discount keys is allowed only on the first calculation. In that case
        // the previously auto-picked keys are removed from the list the request already holds, so
        // the engine can pick again.
        orderDisReqData.setNotAutoSelectFullOrderDis(!firstOrderCalc);
        if (!orderDisReqData.isNotAutoSelectFullOrderDis()) {
            // 移除已选中的自动折扣键位
            removeAutoSelectDiscounts();
        }
        DeviceLogUtils.packageLogStart(logSb, "calcOrderDis 计算整单金额 reFreshFullOrderDis=" + orderDisReqData.isReFreshFullOrderDis() + " notAutoSelectFullOrderDis=" + orderDisReqData.isNotAutoSelectFullOrderDis());

        // Member discounts are auto-chosen only for a member whose type is not locked and who has
        // no real type or times card selected yet.
        boolean needAutoSelectMemberDis = (vipinfo != null && !lockMemberDiscountType) // 存在会员，且未锁定会员优惠类型
                && !hasMemberDisType(); // 未选择会员优惠
        orderDisReqData.setNeedAutoSelectMemberDis(needAutoSelectMemberDis);

        DeviceLogUtils.packageLogStart(logSb, "刷新会员优惠信息 needAutoSelectMemberDis=" + needAutoSelectMemberDis);

        orderDisCalcRspData = orderDisService.calcOrderDis(orderDisReqData);

        updateCouponNames(orderDisCalcRspData.getCouponDisData());

        // The shown keys and the selection are rebuilt from this result.
        if (reFreshFullOrderDis) {
            checkDiscountItemList(logSb);
        }

        // 自动选择会员优惠
        if (needAutoSelectMemberDis || firstQueryMember) {
            // Member choices are rebuilt from the result in the order "02", "04", "05", "03",
            // "01", taking only types with a positive amount. For example, member price 300 and
            // level 200 with no coupon give ["04","03"]. The first two become type and extra, and
            // "00" fills any gap.
            selectCouponMap.clear();
            selectMemberDisTypeList.clear();
            // 更新最优会员金额
            LinkedHashMap<String, Long> disTypeAmt = new LinkedHashMap<>(2);
            if (orderDisCalcRspData.getCouponDisData() != null) {
                disTypeAmt.put("02", orderDisCalcRspData.getCouponDisData().getCouponTotalDisAmt());
                selectCouponMap.putAll(AppCalcUtils.parseCouponData(true, orderDisCalcRspData.getCouponDisData()));
            }

            if (orderDisCalcRspData.getMemberDisData() != null) {
                disTypeAmt.put("04", orderDisCalcRspData.getMemberDisData().getMemberPriceDisAmt());
                disTypeAmt.put("05", orderDisCalcRspData.getMemberDisData().getMemberDayDisAmt());
                disTypeAmt.put("03", orderDisCalcRspData.getMemberDisData().getMemberLevelDisAmt());
            }

            // Points are added only when they save something.
            if (orderDisCalcRspData.getIntegralDisData() != null && orderDisCalcRspData.getIntegralDisData().getIntegralDisAmt() > 0) {
                disTypeAmt.put("01", orderDisCalcRspData.getIntegralDisData().getIntegralDisAmt());
            }

            String[] types = new String[5];
            int index = 0;
            for (String keyDis : disTypeAmt.keySet()) {
                if (disTypeAmt.get(keyDis) > 0) {
                    selectMemberDisTypeList.add(keyDis);
                    types[index++] = keyDis;
                }
            }

            memberDisData = new OrderMemberDisData();
            memberDisData.setCouponDisData(orderDisCalcRspData.getCouponDisData());
            memberDisData.setMemberDisData(orderDisCalcRspData.getMemberDisData());
            memberDisData.setIntegralDisData(orderDisCalcRspData.getIntegralDisData());
            memberDisData.setTimesCardDisData(orderDisCalcRspData.getTimesCardDisData());
            // 没有对应的类型时补充00类型
            memberDisData.setDiscountType((types[0] == null) ? "00" : types[0]);
            memberDisData.setDiscountTypeExtra((types[1] == null) ? "00" : types[1]);
            DeviceLogUtils.packageLog(logSb, "选择会员优惠类型：" + selectMemberDisTypeList + " 金额优惠详情：" + disTypeAmt + " 更新会员选择：" + selectCouponMap);
        }

        // 次卡记录
        if (!selectTimeMap.isEmpty()) {
            // With times cards selected, memberDisData is replaced by an object holding only the
            // times-card result, even if the block above just built a full one.
            memberDisData = new OrderMemberDisData();
            memberDisData.setTimesCardDisData(orderDisCalcRspData.getTimesCardDisData());
        }
        // After any full calculation the next member query is no longer the first.
        firstQueryMember = false;

        logOrderRspData(logSb, now);
    }

    /** 移除已选中的自动选中折扣键位 */
    private void removeAutoSelectDiscounts() {
        // Removes, from the list being sent, every key whose local config marks it with
        // isAutoSelected "1". Keys that are no longer loaded stay in the list.
        if (selectOrderDisList == null || selectOrderDisList.isEmpty()) {
            return;
        }
        Iterator<FullOrderDisRequireData> iterator = selectOrderDisList.iterator();
        FullOrderDisRequireData requireData;
        ScteDiscountInfo scteDiscountInfo;
        while (iterator.hasNext()) {
            requireData = iterator.next();
            scteDiscountInfo = allDiscountItemMap.get(requireData.getDisId());
            if (scteDiscountInfo != null && "1".equals(scteDiscountInfo.getIsAutoSelected())) {
                iterator.remove();
            }
        }

    }

    /***
     * 根据算价结果更新展示的折扣键位和选中的折扣键位
     *
     * @param logSb 日志
     */
    private void checkDiscountItemList(StringBuffer logSb) {
        // The shown keys come from the result's optimal data. The selection is rebuilt only from
        // the result's whole-order keys that are still loaded and were used at least once, with
        // the count actually used, so the earlier selection counts only for the log. With nothing
        // used, selectOrderDisList stays null.
        DeviceLogUtils.packageLogStart(logSb, " checkDiscountItemList 筛选折扣键位");

        LinkedHashMap<Long, FullOrderDisRequireData> disDataLast = new LinkedHashMap<>(selectDiscountListMap);
        DeviceLogUtils.packageLog(logSb, "上次选中的折扣键位数量：" + disDataLast.size());

        selectDiscountListMap.clear();
        showDiscountList.clear();
        selectOrderDisList = null;

        WholeOrderDisData data = orderDisCalcRspData.getOptimalOrderDisData();

        if (data.getFullOrderDisList() != null && data.getFullOrderDisList().size() > 0) {
            showDiscountList.addAll(data.getFullOrderDisList());
        }

        DeviceLogUtils.packageLog(logSb, "jar界面展示折扣键位数量：" + showDiscountList.size());

        data = orderDisCalcRspData.getWholeOrderDisData();

        if (data.getFullOrderDisList() != null && data.getFullOrderDisList().size() > 0) {
            for (FullOrderDisData jarData : data.getFullOrderDisList()) {
                ScteDiscountInfo scteDiscountInfo = allDiscountItemMap.get(jarData.getDisId());
                if (scteDiscountInfo == null) {
                    continue;
                }
                // 实际使用数量至少为1
                if (jarData.getActualDisNum() < 1) {
                    continue;
                }
                FullOrderDisRequireData disData = CopyBeanUtils.copyDiscountInfo(scteDiscountInfo);
                disData.setDisNum(jarData.getActualDisNum());
                this.selectDiscountListMap.put(disData.getDisId(), disData);
                DeviceLogUtils.packageLog(logSb, "jar返回选中的信息==" + disData.getDisId() + " name=" + disData.getDisName() + " num=" + disData.getDisNum());
            }
        }
        // After the first refresh the engine no longer auto-selects keys.
        firstOrderCalc = false;
        DeviceLogUtils.packageLog(logSb, "jar返回自动选中折扣键位数量：" + this.selectDiscountListMap.size());

        // 设置折扣键位信息
        if (selectDiscountListMap.size() > 0) {
            setOrderDiscountParam(new ArrayList<>(selectDiscountListMap.values()), null);
        }
    }

    private void updateCouponNames(CouponDisData couponDisData) {
        // One line per coupon that is selected and saves money: its name, then "*2" when two
        // sheets are used, a carriage return and the highlighted amount formatted from fen. The
        // trailing newline is cut off.
        selectVaildCouponNames = new SpannableStringBuilder();

        if (AppCalcUtils.isCouponVaild(couponDisData)) {
            for (CouponDisDetailData disData : couponDisData.getDetailList()) {
                if ("1".equals(disData.getHasSelected()) && disData.getCouponDisAmt() > 0) {
                    selectVaildCouponNames.append(disData.getCouponName());
                    if (disData.getDisSum() > 1) {
                        selectVaildCouponNames.append("*" + disData.getDisSum());
                    }
                    disData.getCouponDisAmt();
                    StringHelp.hignStr(selectVaildCouponNames, "\r" + StringHelp.formatSymbolMoneyFen(disData.getCouponDisAmt()), hignTextColor);
                    selectVaildCouponNames.append("\n");
                }
            }
        }

        if (selectVaildCouponNames.length() > 0) {
            selectVaildCouponNames.delete(selectVaildCouponNames.length() - 1, selectVaildCouponNames.length());
        }
    }

    public SpannableStringBuilder getSelectVaildCouponNames() {
        return selectVaildCouponNames;
    }

    /************************* 点击计算 start **********************************/
    /* 点击整单优惠 */
    public void calcOrderDisWithDisList(OrderModel orderModel) {
        // Sends the current key selection without a manual discount and reprices through
        // orderCalc(OrderModel), which leaves the member as it is.
        setOrderDiscountParam(new ArrayList<>(selectDiscountListMap.values()), null);
        orderCalc(orderModel);
    }

    /* 点击手动折扣 */
    @Override
    public void calcOrderDisWithDisAmt(long disAmt) {
        // Sets an amount manual discount, type "0", and drops the key list. No calculation runs
        // here; the next orderCalcParam also clears the selection map.
        CashierDisRequireData data = new CashierDisRequireData();
        data.setDisAmt(disAmt);
        data.setDisName(I18nUtils.getString(R.string.shou_dong_da_zhe));
        data.setFullOrderDisType("0");
        setOrderDiscountParam(null, data);
    }

    @Override
    public void calcOrderDisWithDiscount(double discount) {
        // Same as the amount version, but with type "1" and disPrice holding the discount rate.
        CashierDisRequireData data = new CashierDisRequireData();
        data.setDisPrice(discount);
        data.setDisName(I18nUtils.getString(R.string.shou_dong_da_zhe));
        // 手动折扣按折扣计算
        data.setFullOrderDisType("1");
        setOrderDiscountParam(null, data);
    }

    @Override
    public OrderDisCalcRspData getOrderDisCalcRspData() {
        return orderDisCalcRspData;
    }

    /***
     * 拼装订单的已支付信息
     */
    public void refreshOrderPayList(OrderModel orderModel) {
        // Copies the order's paid records into the request. A deposit record carries whether it
        // counts against the payable amount.
        orderDisReqData.getUserRequireDisData().getOrderPayList().clear();

        if (orderModel == null || orderModel.getPayRecordList().size() == 0) {
            return;
        }

        List<OrderPayModel> payList = new ArrayList<>(orderModel.getPayRecordList());
        OrderPayData payData;

        for (OrderPayModel model : payList) {
            payData = CopyBeanUtils.copyOrderPayModel(model);
            // 押金是否抵扣支付金额
            if (model.isDeposit()) {
                payData.setSupportDeposit(model.isDepositDisPayAmt());
            }
            orderDisReqData.getUserRequireDisData().getOrderPayList().add(payData);
        }
    }

    @Override
    public CheckPayTypeRsp checkPay(PayTypeModel payTypeModel) {
        // Returns null without a pay type or an earlier result, and an empty response when nothing
        // is left to pay. Otherwise it sends the pay category and which kinds of discount the last
        // result used. Each part of that result is read without a null check.
        if (payTypeModel == null || orderDisCalcRspData == null) {
            return null;
        }

        if (orderDisCalcRspData.getOrderPayAmt() <= 0) {
            // 无待支付金额
            return new CheckPayTypeRsp();
        }

        // Balance pays go as "YFK", pay types with vouchers as "GROUP_PAY", and everything else as
        // "OTHER_PAY".
        if (payTypeModel.isBalance()) {
            orderDisReqData.getPayInfo().setPayType("YFK"); // 余额支付
        } else if (payTypeModel.hasDiscount()) {
            orderDisReqData.getPayInfo().setPayType("GROUP_PAY"); // 团购支付
        } else {
            orderDisReqData.getPayInfo().setPayType("OTHER_PAY"); // 其他支付
        }
        orderDisReqData.getPayInfo().setPayName(payTypeModel.getPayName());
        orderDisReqData.getPayInfo().setHasCouponDis(orderDisCalcRspData.getCouponDisData().getCouponTotalDisAmt() > 0);
        orderDisReqData.getPayInfo().setHasIntegerDis(orderDisCalcRspData.getIntegralDisData().getIntegralDisAmt() > 0);
        orderDisReqData.getPayInfo().setHasMemberDayDis(orderDisCalcRspData.getMemberDisData().getMemberDayDisAmt() > 0);
        orderDisReqData.getPayInfo().setHasMemberLevelDis(orderDisCalcRspData.getMemberDisData().getMemberLevelDisAmt() > 0);
        orderDisReqData.getPayInfo().setHasMemberPriceDis(orderDisCalcRspData.getMemberDisData().getMemberPriceDisAmt() > 0);
        orderDisReqData.getPayInfo().setHasFullOrderDis(orderDisCalcRspData.getWholeOrderDisData().getWholeOrderDisAmt() > 0);
        orderDisReqData.getPayInfo().setHasTimesCardDis(orderDisCalcRspData.getTimesCardDisData().getTimesCardDisGoodsAmt() > 0); // 次卡使用优惠
        CheckPayTypeRsp rsp = orderDisService.checkPay(orderDisReqData);
        XLog.d("payTypeModel =" + payTypeModel + " \nreq=" + orderDisReqData.getPayInfo() + " \nrsp" + rsp);
        return rsp;
    }

    /************************* 点击计算 end **********************************/

    /***
     * 计算桌台订单的支付金额，使用独立的请求参数和算价服务
     *
     * @param orderModel 桌台订单
     * @return 计算结果，非桌台订单返回null
     */
    public OrderDisCalcRspData tableOrderCalc(OrderModel orderModel) {
        // Prices a heavy order on its own request object, with logging switched off during the
        // call and restored afterwards. Other orders and a null order give null. Rows, paid
        // records and vouchers come from the order, and the member and discount choices come from
        // the table's cache.
        if (this.tableOrderDisReqData == null || this.tableOrderDisService == null || orderModel == null || !orderModel.isHeavyOrder()) {

            return null;
        }
        boolean isEnableLog = logWriter.isShowLog();
        logWriter.setShowLog(false); // 计算期间关闭算价日志
        StringBuffer logSb = new StringBuffer();
        long now = System.currentTimeMillis();
        DeviceLogUtils.packageLogStart(logSb, "(桌台更新支付金额)calcOrderDis 计算整单金额 refreshFullOrderDis=false firstOrderCalc=false");
        DeviceLogUtils.packageLog(logSb, "订单信息=" + orderModel);

        // No discount-key refresh and no auto-selection of keys or member discounts, so the result
        // reflects only the stored choices.
        tableOrderDisReqData.setReFreshFullOrderDis(false);
        tableOrderDisReqData.setNotAutoSelectFullOrderDis(true);
        tableOrderDisReqData.setNeedAutoSelectMemberDis(false);

        List<ItemDisDetailData> listData1 = orderToItemDisData(orderModel);
        if (listData1.isEmpty()) {
            DeviceLogUtils.packageLog(logSb, "警告：商品列表信息为空！");
        }

        tableOrderDisReqData.setIsMealOrder(orderModel.getIsMealOrder());
        tableOrderDisReqData.setDetailDataList(listData1);
        {
            // A local variable hides the field, so the cashier's wipe type is not changed. It is
            // "07" when the store has zero wiping off or no method set.
            String wipeZeroType = SSAppConfig.getSpShopInfoConfig().getZeroWipingMethod();
            if (TextUtils.isEmpty(wipeZeroType) || !SSAppConfig.getSpShopInfoConfig().isPayZeroWiping()) {
                wipeZeroType = "07";
            }
            DeviceLogUtils.packageLog(logSb, "抹零方式：" + wipeZeroType);

            // 刷新支付列表信息
            {
                tableOrderDisReqData.getUserRequireDisData().getOrderPayList().clear();
                if (!orderModel.getPayRecordList().isEmpty()) {
                    List<OrderPayModel> payList = new ArrayList<>(orderModel.getPayRecordList());
                    OrderPayData payData;

                    for (OrderPayModel model : payList) {
                        payData = CopyBeanUtils.copyOrderPayModel(model);
                        // 押金是否抵扣支付金额
                        if (model.isDeposit()) {
                            payData.setSupportDeposit(model.isDepositDisPayAmt());
                        }
                        tableOrderDisReqData.getUserRequireDisData().getOrderPayList().add(payData);
                    }
                }
            }

            // 清空并重新设置团购券数据
            {
                // Vouchers are built from the order's own group map into a temporary map, leaving
                // the cashier's groupPayListMap untouched.
                tableOrderDisReqData.getUserRequireDisData().getGroupPayList().clear();
                LinkedHashMap<String, GroupPayRequireData> newDatas = new LinkedHashMap<>();
                packageGroupMap(orderModel.getGroupPayMap(), newDatas);
                tableOrderDisReqData.getUserRequireDisData().getGroupPayList().addAll(newDatas.values());
            }
            DeviceLogUtils.packageLog(logSb, "团购券数量：" + tableOrderDisReqData.getUserRequireDisData().getGroupPayList().size());
            DeviceLogUtils.packageLog(logSb, "已支付数量：" + tableOrderDisReqData.getUserRequireDisData().getOrderPayList().size());

            tableOrderDisReqData.getUserRequireDisData().setWipeZeroType(wipeZeroType);
            tableOrderDisReqData.getUserRequireDisData().setTaxWipeType(SSAppConfig.getSpShopInfoConfig().isTaxZeroWiping() ? "00" : "01");
            // These two values are replaced in both branches of packageDiscountInfo below, so the
            // table's cached choices are what gets sent.
            tableOrderDisReqData.getUserRequireDisData().getFullOrderDisReq().setFullOrderDisList(selectOrderDisList);
            tableOrderDisReqData.getUserRequireDisData().getFullOrderDisReq().setCashierDisRequireData(cashierDisRequireData);
            tableOrderDisReqData.setPromotionList(new ArrayList<>(0)); // 营销活动，传递空列表
            packageDiscountInfo(logSb, tableOrderDisReqData, orderModel);
            // Tax rules come from the same customTaxList as the cashier path and are refilled in
            // the shared TaxRuleInfo objects and rule map.
            packageTaxList(tableOrderDisReqData);
        }
        OrderDisCalcRspData mode = this.tableOrderDisService.calcOrderDis(tableOrderDisReqData);
        DeviceLogUtils.packageLog(logSb, "计算整单耗时：" + (System.currentTimeMillis() - now));
        DeviceLogUtils.packageLogEnd(logSb);
        logWriter.setShowLog(isEnableLog);

        return mode;
    }

    /***
     * 将当前选中的优惠保存到桌台缓存
     *
     * @param tableCacheModel 桌台缓存
     */
    public void packageDiscount(TableCacheModel tableCacheModel) throws Exception {

        // Hands the current member, discount-key, manual-discount, voucher and tax-exemption
        // choices to the table cache, with times cards converted to JSON first.
        if (tableCacheModel == null) {
            return;
        }

        tableCacheModel.updateData(
                selectCouponMap,
                CopyBeanUtils.copyTimeCardJson(selectTimeMap),
                selectMemberDisTypeList,
                cashierDisRequireData,
                selectDiscountListMap,
                groupPayListMap,
                freeTaxData);
    }

    /**
     * 从桌台缓存中获取已选中优惠信息
     *
     * @param tableCacheModel 桌台缓存
     * @param mergeData 是否解析缓存中的团购券
     */
    public void parseDiscount(TableCacheModel tableCacheModel, boolean mergeData) {
        // Starts from empty choices and restores the ones saved in the table cache under fixed
        // JSON keys. Discount keys are kept only if their id is still loaded, vouchers only when
        // mergeData is set, and exemptions come from a JSON string.
        clearAllDiscount(true);

        if (tableCacheModel == null || tableCacheModel.getJsonObject() == null) {
            return;
        }
        JSONObject jsonObject = tableCacheModel.getJsonObject();

        // 收银台手工折扣
        String cashierDisRequireDataStr = jsonObject.optString("cashierDisRequireData");
        // A manual discount and discount keys can both be restored; orderCalcParam later clears
        // the key map while the manual discount is set.
        if (!TextUtils.isEmpty(cashierDisRequireDataStr)) {
            cashierDisRequireData = ObjectJsonMapper.parseJsonObject(cashierDisRequireDataStr, CashierDisRequireData.class);
        }

        // 整单最优会员弹框选择会员优惠折扣
        JSONArray selectMemberDisTypeListJson = jsonObject.optJSONArray("selectMemberDisTypeList");
        if (selectMemberDisTypeListJson != null && selectMemberDisTypeListJson.length() > 0) {
            for (int i = 0; i < selectMemberDisTypeListJson.length(); i++) {
                selectMemberDisTypeList.add(selectMemberDisTypeListJson.optString(i));
            }
        }
        // 整单最优会员弹框选择用卷数量
        JSONArray selectCouponListJson = jsonObject.optJSONArray("selectCouponList");
        if (selectCouponListJson != null && selectCouponListJson.length() > 0) {
            JSONObject optJSONObject;
            for (int i = 0; i < selectCouponListJson.length(); i++) {
                optJSONObject = selectCouponListJson.optJSONObject(i);
                // A missing "id" or "num" reads as 0.
                selectCouponMap.put(optJSONObject.optLong("id"), optJSONObject.optLong("num"));
            }
        }
        // 整单最优会员弹框选择次卡
        JSONArray selectTimeCardListJson = jsonObject.optJSONArray("selectTimeCardList");
        if (selectTimeCardListJson != null && selectTimeCardListJson.length() > 0) {
            DisTimesCardInfo disData;
            for (int i = 0; i < selectTimeCardListJson.length(); i++) {
                disData = CopyBeanUtils.copyTimeCardDis(selectTimeCardListJson.optJSONObject(i));
                selectTimeMap.put(disData.getTimesCardId(), disData);
            }
        }

        // 选择的整单优惠
        JSONArray selectDiscountListJson = jsonObject.optJSONArray("selectDiscountList");
        if (selectDiscountListJson != null && selectDiscountListJson.length() > 0) {
            JSONObject disJson;
            long disId;
            int disNum;
            ScteDiscountInfo scteDiscountInfo;
            FullOrderDisRequireData selectOrderDisData;
            for (int i = 0; i < selectDiscountListJson.length(); i++) {
                disJson = selectDiscountListJson.optJSONObject(i);
                disId = disJson.optLong("id");
                disNum = disJson.optInt("num");
                scteDiscountInfo = allDiscountItemMap.get(disId);
                if (scteDiscountInfo != null) {
                    selectOrderDisData = CopyBeanUtils.copyDiscountInfo(scteDiscountInfo);
                    selectOrderDisData.setDisNum(disNum);
                    selectDiscountListMap.put(disId, selectOrderDisData);
                }
            }
            // Restored keys reach the request only through this list, which is set only when the
            // cache had keys.
            setOrderDiscountParam(new ArrayList<>(selectDiscountListMap.values()), null);
        }

        // 团购券
        JSONArray groupPayListJson = jsonObject.optJSONArray("groupPayList");
        // Vouchers are grouped by pay type and then rebuilt through parseGroupData, which replaces
        // groupPayListMap.
        if (mergeData && groupPayListJson != null && groupPayListJson.length() > 0) {
            JSONObject blTypePay;
            HashMap<String, List<GroupPayModel>> groupPayMap = new HashMap<String, List<GroupPayModel>>();
            GroupPayModel disModel;
            List<GroupPayModel> lists;
            for (int j = 0; j < groupPayListJson.length(); j++) {
                blTypePay = groupPayListJson.optJSONObject(j);
                disModel = new GroupPayModel();
                disModel.parseWithJSON(blTypePay);
                lists = groupPayMap.get(disModel.getGroupPayType());
                if (lists == null) {
                    lists = new ArrayList<>(6);
                    groupPayMap.put(disModel.getGroupPayType(), lists);
                }
                lists.add(disModel);
            }
            parseGroupData(groupPayMap, null);
        }

        // Keys are tax rule rowIds written as text, and each maps to the exempted row numbers.
        // Only JSON errors are caught.
        if (jsonObject.has("freeTaxData")) {

            try {
                String taxDataStr = jsonObject.optString("freeTaxData");
                JSONObject freeTaxJson = new JSONObject(taxDataStr);
                Iterator<String> taxCodeIterator = freeTaxJson.keys();
                String taxCode;
                JSONArray taxCodeList;
                List<String> aliseList;
                while (taxCodeIterator.hasNext()) {
                    taxCode = taxCodeIterator.next();
                    taxCodeList = freeTaxJson.optJSONArray(taxCode);
                    aliseList = new ArrayList<>(taxCodeList.length());

                    for (int i = 0; i < taxCodeList.length(); i++) {
                        aliseList.add(taxCodeList.optString(i));
                    }
                    freeTaxData.put(Long.valueOf(taxCode), aliseList);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        XLog.d(
                "解析完成 selectMemberDisTypeList="
                        + selectMemberDisTypeList
                        + " selectCouponMap="
                        + selectCouponMap
                        + " selectTimeMap="
                        + selectTimeMap.keySet()
                        + " cashierDisRequireData="
                        + cashierDisRequireData
                        + " selectDiscountListMap="
                        + selectDiscountListMap.size()
                        + " groupPayListMap="
                        + groupPayListMap.size() + " freeTaxData=" + freeTaxData.size());
    }

    /***
     * 从桌台缓存中读取已选优惠，组装到指定请求参数
     *
     * @param logSb 日志
     * @param reqData 请求参数
     * @param orderModel 桌台订单
     */
    public void packageDiscountInfo(StringBuffer logSb, OrderDisReqData reqData, OrderModel orderModel) {

        // Rebuilds a table order's saved choices into the given request without touching the
        // cashier's own fields. The member is looked up by the cached openId, and without a cache
        // the request gets no member and no discounts.
        TableCacheModel disData = SqliteProductManager.getInstance().findTableCacheModel(null, orderModel.getOrderNo(), orderModel.getThirdOrderNo());
        MemberInfoModel vipinfo = null;
        if (disData != null) {
            disData.parseWithJSON();
            vipinfo = SqliteProductManager.getInstance().findMemberInfo(disData.getOpenId(), orderModel.getOrderNo());
        }
        List<String> selectMemberDisTypeList = new ArrayList<>(4);
        HashMap<Long, Long> selectCouponMap = new HashMap<>();
        HashMap<Long, DisTimesCardInfo> selectTimeMap = new HashMap<>();
        DisTimesCardInfo disTimesCardInfo;
        JSONObject jsonObject;
        CashierDisRequireData cashierDisRequireData = null;
        List<FullOrderDisRequireData> selectOrderDisList = new ArrayList<>();
        String cashierDisRequireDataStr;
        if (disData != null && disData.getJsonObject() != null) {
            jsonObject = disData.getJsonObject();

            // 整单最优会员弹框选择会员优惠折扣
            JSONArray selectMemberDisTypeListJson = jsonObject.optJSONArray("selectMemberDisTypeList");
            if (selectMemberDisTypeListJson != null && selectMemberDisTypeListJson.length() > 0) {
                for (int i = 0; i < selectMemberDisTypeListJson.length(); i++) {
                    selectMemberDisTypeList.add(selectMemberDisTypeListJson.optString(i));
                }
            }
            // 整单最优会员弹框选择用卷数量
            JSONArray selectCouponListJson = jsonObject.optJSONArray("selectCouponList");
            if (selectCouponListJson != null && selectCouponListJson.length() > 0) {
                JSONObject optJSONObject;
                for (int i = 0; i < selectCouponListJson.length(); i++) {
                    optJSONObject = selectCouponListJson.optJSONObject(i);
                    selectCouponMap.put(optJSONObject.optLong("id"), optJSONObject.optLong("num"));
                }
            }
            // 整单最优会员弹框选择次卡
            JSONArray selectTimeCardListJson = jsonObject.optJSONArray("selectTimeCardList");
            if (selectTimeCardListJson != null && selectTimeCardListJson.length() > 0) {
                for (int i = 0; i < selectTimeCardListJson.length(); i++) {
                    disTimesCardInfo = CopyBeanUtils.copyTimeCardDis(selectTimeCardListJson.optJSONObject(i));
                    selectTimeMap.put(disTimesCardInfo.getTimesCardId(), disTimesCardInfo);
                }
            }

            // 收银台手工折扣
            cashierDisRequireDataStr = jsonObject.optString("cashierDisRequireData");
            if (!TextUtils.isEmpty(cashierDisRequireDataStr)) {
                cashierDisRequireData = ObjectJsonMapper.parseJsonObject(cashierDisRequireDataStr, CashierDisRequireData.class);
            }

            // 选择的整单优惠
            JSONArray selectDiscountListJson = jsonObject.optJSONArray("selectDiscountList");
            if (selectDiscountListJson != null && selectDiscountListJson.length() > 0) {
                JSONObject disJson;
                long disId;
                int disNum;
                ScteDiscountInfo scteDiscountInfo;
                FullOrderDisRequireData selectOrderDisData;
                for (int i = 0; i < selectDiscountListJson.length(); i++) {
                    disJson = selectDiscountListJson.optJSONObject(i);
                    disId = disJson.optLong("id");
                    disNum = disJson.optInt("num");
                    scteDiscountInfo = allDiscountItemMap.get(disId);
                    if (scteDiscountInfo != null) {
                        selectOrderDisData = CopyBeanUtils.copyDiscountInfo(scteDiscountInfo);
                        selectOrderDisData.setDisNum(disNum);
                        selectOrderDisList.add(selectOrderDisData);
                    }
                }
            }
        }

        // The request is never treated as a first member query.
        packageMemberData(logSb, reqData, false, vipinfo, selectMemberDisTypeList, selectCouponMap, selectTimeMap);
        // A saved manual discount takes the place of the discount keys. Otherwise the restored
        // keys are sent, and the list is empty when none were saved.
        if (cashierDisRequireData != null) {
            reqData.getUserRequireDisData().getFullOrderDisReq().setFullOrderDisList(null);
            reqData.getUserRequireDisData().getFullOrderDisReq().setCashierDisRequireData(cashierDisRequireData);
            // 手动折扣的限制配置：limitState(开关)+limitDis+lowestState(开关)+lowestDis
            cashierDisRequireData.setLimitState(SSAppConfig.getCashierDisConfig().isLimitState() ? "01" : "00");
            cashierDisRequireData.setLimitDis(SSAppConfig.getCashierDisConfig().getLimitDis());
            cashierDisRequireData.setLowestState(SSAppConfig.getCashierDisConfig().isLowestState() ? "01" : "00");
            cashierDisRequireData.setLowestDis(SSAppConfig.getCashierDisConfig().getLowestDis() + "");

            DeviceLogUtils.packageLog(logSb, "手动折扣信息：" + cashierDisRequireData.getDisName() + " disAmt=" + cashierDisRequireData.getDisAmt() + " discount=" + cashierDisRequireData.getDisPrice());
        } else {
            reqData.getUserRequireDisData().getFullOrderDisReq().setFullOrderDisList(selectOrderDisList);
            reqData.getUserRequireDisData().getFullOrderDisReq().setCashierDisRequireData(null);
            DeviceLogUtils.packageLog(logSb, "选中的折扣键位数量：" + selectOrderDisList.size());
        }
    }

    public void loadOrderInfo(OrderModel orderModel, Map<String, PayTypeModel> payTypeModelMap) {

        // Only heavy orders or a null order go on. A null order clears groupPayListMap.
        if (orderModel != null && !orderModel.isHeavyOrder()) {
            return;
        }

        // Coupon work runs on the order before its vouchers are read.
        if (orderModel != null && orderModel.getGroupPayMap() != null && !orderModel.getGroupPayMap().isEmpty()) {
            OrderCouponDisWork orderCouponDisWork = new OrderCouponDisWork(orderModel, false);
            orderCouponDisWork.onWork();
        }

        parseGroupData(orderModel != null ? orderModel.getGroupPayMap() : null, payTypeModelMap);

    }

    /***
     * 使用团购券数据重建团购抵扣请求参数
     *
     * @param datas 原数据
     */
    public void parseGroupData(HashMap<String, List<GroupPayModel>> datas, Map<String, PayTypeModel> srcPayTypes) {
        // Replaces all stored vouchers with the ones built from the given map. The pay-type map
        // argument is not read.
        groupPayListMap.clear();
        packageGroupMap(datas, groupPayListMap);
    }

    public void addGroupData(List<GroupPayModel> lists) {

        if (lists == null || lists.isEmpty()) {
            return;
        }

        // Groups the vouchers by pay type in the order they first appear, then appends them to the
        // stored vouchers without clearing them.
        HashMap<String, List<GroupPayModel>> parseData = new LinkedHashMap<>();
        List<GroupPayModel> temps;
        for (GroupPayModel model : lists) {
            temps = parseData.get(model.getGroupPayType());
            if (temps == null) {
                temps = new ArrayList<>(5);
                parseData.put(model.getGroupPayType(), temps);
            }
            temps.add(model);
        }

        packageGroupMap(parseData, groupPayListMap);

    }

    /** 组装团购券信息 */
    private void packageGroupMap(HashMap<String, List<GroupPayModel>> datas, LinkedHashMap<String, GroupPayRequireData> infoMap) {
        // Turns vouchers grouped by pay type into request entries. Vouchers of an unknown pay type
        // each get their own entry. A voucher with a custom sub pay type, or a dish or
        // pay-group-coupon voucher, also gets its own entry. The rest share one entry per pay
        // type: on a plain type, dish A stands alone while B and C share one.
        if (datas == null || datas.isEmpty()) {
            return;
        }

        Map<String, PayTypeModel> payTypeModelMap = DataManager.getInstance().getPayTypeModelMap();
        List<GroupPayModel> items;
        PayTypeModel srcPayType;
        List<GroupPayDetail> groupPayDetails;
        GroupPayRequireData newPayTypeModel;
        PayTypeModel curPayTypeModel;
        for (String groupPayType : datas.keySet()) {
            items = datas.get(groupPayType);
            if (items == null || items.size() == 0) {
                continue; // 数量为0
            }

            srcPayType = payTypeModelMap.get(groupPayType);

            groupPayDetails = new ArrayList<>();

            for (GroupPayModel model : items) {

                if (srcPayType == null) { // 找不到对应支付方式时单独生成
                    newPayTypeModel = CopyBeanUtils.copyPayType(model);
                    infoMap.put(newPayTypeModel.getUuid(), newPayTypeModel);
                    continue;
                }

                // A sub pay type is looked up by the voucher's coupon discount id for new custom
                // types or when that id is positive.
                if (srcPayType.isNewCustomCoupon() || model.getCouponDiscountId() > 0) {
                    curPayTypeModel = srcPayType.getNewGroupPayType(model.getCouponDiscountId());
                } else {
                    curPayTypeModel = null;
                }
                if (curPayTypeModel == null && (model.isDishGroup() || srcPayType.isPayGroupCoupon())) {
                    curPayTypeModel = srcPayType;
                }

                GroupPayDetail groupPayDetail = CopyBeanUtils.copyGroupBean(model);

                if (curPayTypeModel != null) {
                    newPayTypeModel = CopyBeanUtils.copyPayType(curPayTypeModel, groupPayDetail);
                    infoMap.put(newPayTypeModel.getUuid(), newPayTypeModel); // 独立支付方式
                    continue;
                }
                // Aggregated details carry the pay type themselves, because the shared entry is
                // built without one.
                groupPayDetail.setGroupPayType(groupPayType); // 聚合模式下，groupPayType不能为空
                groupPayDetails.add(groupPayDetail); // 聚合数据
            }

            if (!groupPayDetails.isEmpty()) {
                newPayTypeModel = CopyBeanUtils.copyPayType(srcPayType, null);
                newPayTypeModel.setGroupPayInfoList(groupPayDetails);
                infoMap.put(newPayTypeModel.getUuid(), newPayTypeModel);

            }
        }
    }

    /**
     * The getters return the live maps, so callers' changes go straight into the cached state.
     */
    public HashMap<Long, TaxRuleInfo> getJarTaxFreeMap() {
        return jarTaxFreeMap;
    }

    public HashMap<Long, ServiceChargeModel> getShopTaxFreeMap() {
        return shopTaxFreeMap;
    }

    public HashMap<Long, List<String>> getFreeTaxData() {
        return freeTaxData;
    }
}
