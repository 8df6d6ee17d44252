/*
 * Keeps the logged-in merchant's and shop's settings for a cashier app and turns their stored
 * string codes into the yes/no flags the rest of the app reads. setShopDataModel copies a synced
 * ShopDataModel into these fields in one pass; everything else is either a plain accessor or a
 * check built on top of those fields. Every business-type check goes through getBusiModel, which
 * can rewrite the stored code depending on the app build, so the order in which fields are filled
 * matters inside the sync. Several getters change state as they read: some turn null into "" or an
 * empty list, getSupportBusiModelList reorders its list, and getPermissionMenuList adjusts its
 * list once per sync. setShopDataModel is synchronized, but the getters that mutate state are not.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.ui.FyBaseActivity;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.PayTypeNameModel;
import com.talvatia.pay.saas.utils.DateUtil;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Reads inherited values through getLoginId, getRoleType, getCurrency, isSingleShop, getCreateTime
 * and similar calls, so several flags here depend on state held by SPUserModel as well as on this
 * class's fields.
 */
public class UserModel extends SPUserModel {

    private String mchntCd;
    private String merLogo;//商户logo
    private String mchntName;//商户名称
    private String shopId;//门店号
    private String shopCode;//店铺编码
    private String shopName;//店铺名称
    private String shopLogo;
    private String address;//地址
    private String mchntBusi = "";
    private String contacts = "";
    private String openHoursBegin = "";//营业时间
    private String openHoursEnd = "";//营业时间
    private String phone;//联系电话
    private String termId;//终端号
    private String receiptLogo;//签购单2维码
    /**
     * Copied from the static LMAppConfig.appSn once, when the object is built; a later change to
     * that static is not seen here unless setAppSn is called.
     */
    private String appSn = LMAppConfig.appSn;
    private String gitu = "";
    private String titu = "";
    private String employeeCommission = "";
    //是否开启了crm
    private boolean openedCrm;
    /**
     * Holds a code string rather than a boolean; isSubMnOpenCRM treats only "01" as on. This is
     * separate from the openedCrm flag behind isOpenCRM.
     */
    private String openCrmState;

    //站点二维码地址 H5
    private String qrcodeUrl;
    private List<PayTypeModel> payTypeList;//支持的支付方式
    private String receiptAdUrl;//签购单H5广告地址,
    private CashierDis cashierDis;//返现比例
    private String canAddPoint;
    private List<DiscountItemModel> discountList;//优惠项列表
    /**
     * Starts as an empty list, so the contains checks in isWhiteMchntFlag, isSupply2 and the other
     * whitelist flags give false instead of failing before any list has been set.
     */
    private List<String> whiteListTypes = new ArrayList<>();//标记是否有处于白名单。

    private String defaultVersion;

    /**
     * setShopDataModel refills this same list object; the adjustments in getPermissionMenuList
     * then run on it once, controlled by the flag below.
     */
    private List<String> permissionMenuList = new ArrayList<>();
    /**
     * False means getPermissionMenuList still has to apply its menu rules. setShopDataModel resets
     * it to false only when the synced data carries a non-null permission list.
     */
    private boolean isHandlePermissionMenuList = false;
    private String cashierId;
    private String cashierName;
    private String defaultTermId;

    public String getEmployeeCommission() {
        return employeeCommission;
    }

    public void setEmployeeCommission(String employeeCommission) {
        this.employeeCommission = employeeCommission;
    }

    public String getMchntCd() {
        return mchntCd;
    }

    public void setMchntCd(String mchntCd) {
        this.mchntCd = mchntCd;
    }

    public String getMerLogo() {
        return merLogo;
    }

    public void setMerLogo(String merLogo) {
        this.merLogo = merLogo;
    }

    public String getMchntName() {
        return mchntName;
    }

    public void setMchntName(String mchntName) {
        this.mchntName = mchntName;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public String getShopName() {
        // A null or empty name reads as "--", so screens never show a blank. The field itself is
        // left as it was.
        if (TextUtils.isEmpty(shopName)) {
            return "--";
        }
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getAddress() {
        // Replaces a null field with "" when read, so later reads of the field itself also see "".
        if (address == null) {
            address = "";
        }
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOpenHoursBegin() {
        return openHoursBegin;
    }

    public void setOpenHoursBegin(String openHoursBegin) {
        this.openHoursBegin = openHoursBegin;
    }

    public String getOpenHoursEnd() {
        return openHoursEnd;
    }

    public void setOpenHoursEnd(String openHoursEnd) {
        this.openHoursEnd = openHoursEnd;
    }

    public String getGitu() {
        // A null value reads as "0" and anything else is trimmed. The field's initial value is "",
        // so an unset value returns "" rather than "0".
        return gitu == null ? "0" : gitu.trim();
    }

    public void setGitu(String gitu) {
        this.gitu = gitu;
    }

    public String getTitu() {
        // Same rule as getGitu: null gives "0", and the initial "" is returned unchanged.
        return titu == null ? "0" : titu.trim();
    }

    public void setTitu(String titu) {
        this.titu = titu;
    }

    public String getAppSn() {
        return appSn;
    }

    public void setAppSn(String appSn) {
        this.appSn = appSn;
    }

    public String getDefaultVersion() {
        return defaultVersion;
    }

    public void setDefaultVersion(String defaultVersion) {
        this.defaultVersion = defaultVersion;
    }

    public String getMchntBusi() {
        return mchntBusi;
    }

    public void setMchntBusi(String mchntBusi) {
        this.mchntBusi = mchntBusi;
    }

    //登录账号优先作为收银员号
    public String getCashierId() {
        // Whenever the inherited login id is non-empty, it overwrites the stored cashierId on
        // every call. A value passed to setCashierId therefore survives only while the login id is
        // empty.
        if (!TextUtils.isEmpty(getLoginId())) {
            cashierId = getLoginId();
        }
        return cashierId;
    }

    public void setCashierId(String cashierId) {
        this.cashierId = cashierId;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getTermId() {
        // Turns null into "" and stores it, so isDefaultDevice can call endsWith on the result
        // without a null check.
        if (termId == null) {
            termId = "";
        }
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public List<PayTypeModel> getPayTypeList() {
        return payTypeList;
    }

    public void setPayTypeList(List<PayTypeModel> payTypeList) {
        this.payTypeList = payTypeList;
    }

    public String getReceiptLogo() {
        if (receiptLogo == null) {
            receiptLogo = "";
        }
        return receiptLogo;
    }

    public void setReceiptLogo(String receiptLogo) {
        this.receiptLogo = receiptLogo;
    }

    public List<DiscountItemModel> getDiscountList() {
        return discountList;
    }

    public void setDiscountList(List<DiscountItemModel> discountList) {
        this.discountList = discountList;
    }

    public List<String> getWhiteListTypes() {
        return whiteListTypes;
    }

    public void setWhiteListTypes(List<String> whiteListTypes) {
        this.whiteListTypes = whiteListTypes;
    }

    public String getCanAddPoint() {
        return canAddPoint;
    }

    public void setCanAddPoint(String canAddPoint) {
        this.canAddPoint = canAddPoint;
    }

    public String getPhone() {
        if (phone == null) {
            phone = "";
        }
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getQrcodeUrl() {
        if (qrcodeUrl == null) {
            qrcodeUrl = "";
        }
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public CashierDis getCashierDis() {
        return cashierDis;
    }

    public void setCashierDis(CashierDis cashierDis) {
        this.cashierDis = cashierDis;
    }

    public String getReceiptAdUrl() {
        if (receiptAdUrl == null) {
            receiptAdUrl = "";
        }
        return receiptAdUrl;
    }

    public void setReceiptAdUrl(String receiptAdUrl) {
        this.receiptAdUrl = receiptAdUrl;
    }

    //营业时间，未设置时为全天营业
    public String openHours() {
        // Unless both times are set with at least the four characters of HHmm, the shop counts as
        // open all day. For example, "0930" and "2200" give "09:30 ~ 22:00".
        if (openHoursBegin.length() < 4 || openHoursEnd.length() < 4) {
            return I18nUtils.getString(R.string.quan_tian_ying_ye);
        }
        // Uses only the first four characters of each value, as HH and mm. For example, "093015"
        // with "2200" gives "09:30 ~ 22:00".
        return openHoursBegin.substring(0, 2) + ":" + openHoursBegin.substring(2, 4) + " ~ "
                + openHoursEnd.substring(0, 2) + ":" + openHoursEnd.substring(2, 4);
    }

    public String getOpenCrmState() {
        return openCrmState;
    }

    public void setOpenCrmState(String openCrmState) {
        this.openCrmState = openCrmState;
    }

    public List<PaySupportModel> getShopPayTypeList() {
        return shopPayTypeList;
    }

    public boolean hasShopLogo() {
        // Tests the receiptLogo field, the same one getReceiptLogo returns; the shopLogo field is
        // not consulted.
        return receiptLogo != null && receiptLogo.length() > 0;
    }


    private List<PaySupportModel> shopPayTypeList;

    public boolean isSubMnOpenCRM() {
        // Reads the openCrmState code, not the openedCrm boolean that isOpenCRM returns, so the
        // two checks can disagree.
        return "01".equals(this.openCrmState);
    }

    public boolean isOpenCRM() {
        return openedCrm;
    }

    public boolean isJapan() {
        // The country match is case-sensitive. setShopDataModel only replaces country when the
        // synced value is non-empty, so an earlier value outlives a sync that sends none.
        return "JP".equals(country);
    }

    public boolean isUSA() {
        return "USA".equals(country);
    }

    //菲律宾
    public boolean isPH() {
        return "PH".equals(country);
    }

    public boolean isCanUsePoint() {
        return "1".equals(canAddPoint);
    }

    public void setOpenedCrm(boolean openedCrm) {
        this.openedCrm = openedCrm;
    }

    //油服、零售应用使用固定模式
    public String getBusiModel() {
        // In an oil build the stored code becomes "11"; in a retail build it becomes "14", and the
        // retail check runs second, so it wins if both builds apply. A stored "13" becomes "2",
        // the code for the heavy-dining business type. Each override is written back into the
        // field, so later direct reads of busiModel see it too.
        if (LMAppConfig.isOilApp()) {
            busiModel = "11";
        }
        if (LMAppConfig.isRetailApp()) {
            busiModel = "14";
        }
        if ("13".equals(busiModel)) {
            busiModel = "2";
        }
        return busiModel;
    }

    public void setBusiModel(String busiModel) {
        this.busiModel = busiModel;
    }

    public boolean canUseFMAVip() {
        // Needs both the special merchant type "01" that isFMA checks and useThirdMember equal to
        // "01".
        return isFMA() && "01".equals(this.useThirdMember);
    }


    public boolean isNewRetailModel() {
        // Reads the field directly instead of calling getBusiModel. It therefore sees the retail
        // build's "14" only after getBusiModel has run once, or when the shop itself sent "14".
        return "14".equals(busiModel);

    }

    /**
     * Starts as "", so every business-type check is false until a sync or a build override
     * supplies a code.
     */
    private String busiModel = "";
    private List<PayTypeNameModel> selectPosPayType;
    private List<PayTypeNameModel> realPosPayType;

    private String shopPwd = "";
    private String supportDcbCash;

    public String getContacts() {
        // An empty or null contact reads as "--", the same display rule getShopName uses.
        if (TextUtils.isEmpty(contacts)) {
            return "--";
        }
        return contacts;
    }

    public String getSupportDcbCash() {
        return supportDcbCash;
    }

    public void setSupportDcbCash(String supportDcbCash) {
        this.supportDcbCash = supportDcbCash;
    }

    public String getShopPwd() {
        // Both null and "" come back as "", so callers never get null here.
        if (TextUtils.isEmpty(shopPwd)) {
            shopPwd = "";
        }
        return shopPwd;
    }

    public void setShopPwd(String shopPwd) {
        this.shopPwd = shopPwd;
    }

    /**
     * These three payment flags default to true, so cash, scan and card payment all count as
     * available until setShopDataModel copies the shop's real settings.
     */
    private boolean isSupportCashPay = true;//是否支持现金
    private boolean isSupportScanPay = true;//是否支持扫码
    private boolean isSupportPosPay = true;//是否支持刷卡

    public boolean isSupportCashPay() {
        return isSupportCashPay;
    }

    public void setSupportCashPay(boolean supportCashPay) {
        isSupportCashPay = supportCashPay;
    }

    public boolean isSupportScanPay() {
        return isSupportScanPay;
    }

    public void setSupportScanPay(boolean supportScanPay) {
        isSupportScanPay = supportScanPay;
    }

    public boolean isSupportPosPay() {
        return isSupportPosPay;
    }

    public void setSupportPosPay(boolean supportPosPay) {
        isSupportPosPay = supportPosPay;
    }

    public String getDefaultTermId() {
        if (defaultTermId == null) {
            defaultTermId = "";
        }
        return defaultTermId;
    }

    private String autoZeroWipingType;

    public boolean isCashAutoZeroWiping() {
        // "2" means zero-wiping applies only to cash, and "1" is the general form checked by
        // isAutoZeroWiping. The two codes exclude each other, and null gives false for both.
        return "2".equals(autoZeroWipingType);
    }

    public boolean isAutoZeroWiping() {
        return "1".equals(autoZeroWipingType);
    }

    public List<VerifyMenuModel> getShopMenuList() {
        // Created on first read with a starting capacity of 10. setShopDataModel clears and
        // refills this same list object, so callers holding it see the new menus after a sync,
        // unless setShopMenuList has replaced it.
        if (shopMenuList == null) {
            shopMenuList = new ArrayList<>(10);
        }
        return shopMenuList;
    }

    public void setShopMenuList(List<VerifyMenuModel> shopMenuList) {
        this.shopMenuList = shopMenuList;
    }

    public String getMerType() {
        return merType;
    }

    public void setMerType(String merType) {
        this.merType = merType;
    }

    private String merType;

    private List<VerifyMenuModel> shopMenuList;

    public void setDefaultTermId(String defaultTermId) {
        this.defaultTermId = defaultTermId;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public String getIsMemberDiscount() {
        return isMemberDiscount;
    }

    public void setIsMemberDiscount(String isMemberDiscount) {
        this.isMemberDiscount = isMemberDiscount;
    }

    public List<String> getOrderRemarkList() {
        return orderRemarkList;
    }

    public void setOrderRemarkList(List<String> orderRemarkList) {
        this.orderRemarkList = orderRemarkList;
    }

    private String expressCompany;

    private String isMemberDiscount = "";
    private List<String> orderRemarkList;

    /**
     * Starts at "00", so isShowRechargeBarcode is true and the other two barcode checks are false
     * until a sync sets another code.
     */
    private String qrScanPayFlag = "00";

    public String getQrScanPayFlag() {
        return qrScanPayFlag;
    }

    public void setQrScanPayFlag(String qrScanPayFlag) {
        this.qrScanPayFlag = qrScanPayFlag;
    }

    private boolean isCustomMealCode;//是否自定义取茶号

    public boolean isCustomMealCode() {
        // There is no setter for this flag; only setShopDataModel changes it.
        return isCustomMealCode;
    }

    private boolean isSupportInvoice;

    public boolean isSupportInvoice() {
        return isSupportInvoice;
    }

    public void setSupportInvoice(boolean supportInvoice) {
        isSupportInvoice = supportInvoice;
    }

    private List<String> shopSecondAdvertList;

    public List<String> getShopSecondAdvertList() {
        // Built empty on first read, so callers can loop over it without a null check even when
        // the sync sent no list.
        if (shopSecondAdvertList == null) {
            shopSecondAdvertList = new ArrayList<>();
        }
        return shopSecondAdvertList;
    }


    private String isOpenBatch = "0";

    public String getIsOpenBatch() {
        return isOpenBatch;
    }

    public void setIsOpenBatch(String isOpenBatch) {
        this.isOpenBatch = isOpenBatch;
    }

    public String getShopAuth() {
        return shopAuth;
    }

    public void setShopAuth(String shopAuth) {
        this.shopAuth = shopAuth;
    }

    public String getIsBarCodeUnique() {
        return isBarCodeUnique;
    }

    public void setIsBarCodeUnique(String isBarCodeUnique) {
        this.isBarCodeUnique = isBarCodeUnique;
    }

    private String isBarCodeUnique = "0";
    private String shopAuth = "0";

    public List<DefGoodsInfo> getDefGoodsList() {
        return defGoodsList;
    }

    private List<DefGoodsInfo> defGoodsList;

    public boolean isSelfDistribution() {
        // Only express company code "02" counts as self-delivery; any other value, including null,
        // gives false.
        return "02".equals(expressCompany);
    }

    public boolean isDefaultDevice() {
        // Matches the default terminal as a suffix of the terminal id. For example, termId
        // "T0012345" with defaultTermId "12345" gives true. An empty or null default always gives
        // false.
        if (TextUtils.isEmpty(defaultTermId)) {
            return false;
        }
        return getTermId().endsWith(defaultTermId);
    }

    //重餐
    public boolean isHeavyBusi() {
        // Heavy dining is "2", bar is "3" and light dining is "1". Each check goes through
        // getBusiModel, so a stored "13" also counts as heavy dining.
        return "2".equals(getBusiModel());
    }

    //酒吧
    public boolean isBarBusi() {
        return "3".equals(getBusiModel());
    }

    public boolean isMultiPay() {
        // Gives the same result as isProductMultiPay: it needs bar mode plus the multi-pay switch
        // "1".
        return isBarBusi() && "1".equals(isOpenMultiPay);
    }


    //简餐
    public boolean isLightBusi() {
        return "1".equals(getBusiModel());
    }

    public boolean isShowMemberPrice() {
        return "1".equals(isMemberDiscount);
    }


    /**
     * A null argument is ignored and all earlier values are kept. Every other call overwrites
     * nearly all shop fields with the synced values, including overwriting them with null.
     */
    public synchronized void setShopDataModel(ShopDataModel shopData) {
        if (shopData == null) {
            return;
        }
        // Read by isTableMultipleStandrad, which treats only "1" as on.
        isMultiTierBuffetOrder = shopData.getIsMultiTierBuffetOrder();
        setPhone(shopData.getPhone());
        setOpenedCrm(shopData.isOpenedCrm());
        setShopName(shopData.getShopName());
        setAddress(shopData.getAddress());
        setOpenHoursBegin(shopData.getOpenHoursBegin());
        setOpenHoursEnd(shopData.getOpenHoursEnd());
        setGitu(shopData.getGitu());
        setTitu(shopData.getTitu());
        setQrcodeUrl(shopData.getQrcodeUrl());
        setChainFlag(shopData.getChainFlag());
        selectPosPayType = shopData.getSelectPosPayType();
        realPosPayType = shopData.getRealPosPayType();
        setMerLogo(shopData.getMerLogo());
        setReceiptLogo(shopData.getReceiptLogo());
        setReceiptAdUrl(shopData.getReceiptAdUrl());
        setShopName(shopData.getShopName());
        setDiscountList(shopData.getDiscountList());
        setPayTypeList(shopData.getPayTypeList());
        setOpenCrmState(shopData.getOpenCrmState());
        setDefaultTermId(shopData.getDefaultTermId());
        singleShareDiscount = shopData.getSingleShareDiscount();
        setSecBusiModel(shopData.getSecBusiModel());
        setRefundAudit(shopData.getIsRefundAudit());
        setIsFullName(shopData.getIsFullName());
        setSupportDcbCash(shopData.getSupportDcbCash());

        setMerType(shopData.getMerType());
        setAmtFormat(shopData.getAmtFormat());
        setAmtShorten(shopData.getAmtShorten());
        setCurrencyPosition(shopData.getCurrencyPosition());

        setShopPwd(shopData.getShopPwd());
        setEatInOpenTime(shopData.getEatInOpenTime());
        setTakeOutOpenTime(shopData.getTakeOutOpenTime());
        setUpdateGoodsStock(shopData.getUpdateGoodsStock());
        isSupportCashPay = shopData.isSupportCashPay();
        useAreaDefGoods = shopData.getUseAreaDefGoods();
        setSecBusiModel(shopData.getSecBusiModel());
        supportBusiModelList = shopData.getSupportBusiModelList();
        isSupportScanPay = shopData.isSupportScanPay();
        isSupportPosPay = shopData.isSupportPosPay();
        supportDcbCash = shopData.getSupportDcbCash();
        expressCompany = shopData.getExpressCompany();
        isMemberDiscount = shopData.getIsMemberDiscount();
        orderRemarkList = shopData.getOrderRemarkList();
        isCustomMealCode = shopData.isCustomMealCode();
        shopSecondAdvertList = shopData.getShopSecondAdvertList();
        setCurrencySign(shopData.getCurrencySign());
        setCurrency(shopData.getCurrency());
        // With no currency object, the sign falls back to "￥" and the unit to the localized yuan
        // string.
        if (getCurrency() != null) {
            setLocalCurrencySign(getCurrency().getCurrencySign());
            setLocalCurrencyUnit(getCurrency().getCurrencySign());
        } else {
            setLocalCurrencySign("￥");
            setLocalCurrencyUnit(I18nUtils.getString(R.string.yuan));
        }
        // Updates the shared static money symbol after each sync. getMoneySymbol works the sign
        // out again from the same currency object.
        SettingConst.moneySymbol = getMoneySymbol();
        setEmployeeCommission(shopData.getEmployeeCommission());
        phoneQueryFlag = shopData.getPhoneQueryFlag();
        isSupportInvoice = shopData.isSupportInvoice();
        shopPayTypeList = shopData.getShopPayTypeList();

        eatInDays = shopData.getEatInDays();
        qrScanPayFlag = shopData.getQrScanPayFlag();
        setEmployeeCommission(shopData.getEmployeeCommission());
        setMemberMobileFuzzy(shopData.getIsMemberMobileFuzzy());
        defGoodsList = shopData.getDefGoodsList();
        discountList = shopData.getDiscountList();

        // Assigned directly, bypassing setBusiModel. It must come before the next line, because
        // isDeskBusi reads it through getBusiModel.
        busiModel = shopData.getBusiModel();

        // Tables clear automatically unless this is a desk business and the clear-table model is
        // "2". For example, heavy dining with model "2" gives false; a light-dining shop always
        // gives true.
        isAutoClearDesk = !isDeskBusi() || !"2".equals(shopData.getClearTableModel());
        autoZeroWipingType = shopData.getAutoZeroWipingType();

        dishTicketSort = shopData.getDishTicketSort();
        isSupportAccountPay = shopData.isSupportAccountPay();
        // An empty synced country leaves the previous value in place, which keeps isJapan, isUSA
        // and isPH stable across such a sync.
        if (!TextUtils.isEmpty(shopData.getCountry())) {
            country = shopData.getCountry();
        }

        //==通用字段
        canAddPoint = shopData.getCanAddPoint();
        memberShareDiscount = shopData.getMemberShareDiscount();
        setBindCashierTermType(shopData.getBindCashierTermType());
        setBindTermVersion(shopData.getBindTermVersion());


        singleShareDiscount = shopData.getSingleShareDiscount();
        shopIsMemberDiscount = shopData.getShopIsMemberDiscount();
        exclusiveLevelDiscount = shopData.getExclusiveLevelDiscount();
        balanceShareDiscount = shopData.getBalanceShareDiscount();
        balanceSingleDiscount = shopData.getBalanceSingleDiscount();

        depositManagement = shopData.getDepositManagement();//获取押金配置

        isOpenMultiPay = shopData.getIsOpenMultiPay();
        setDiscountCalcModel(shopData.getDiscountCalcModel());
        isOpenBatch = shopData.getIsOpenBatch();
        onlyExportMainSpec = shopData.getOnlyExportMainSpec();


        shopAuth = shopData.getShopAuth();
        checkType = shopData.getCheckType();
        amtMaskValue = shopData.getAmtMaskValue();
        processBlacklists = shopData.getProcessBlacklists();
        holidays = shopData.getHolidays();

        // Each call to getPermissionMenuList here may apply the menu rules first. Clearing the
        // list and then adding the synced entries resets the flag, so the rules run again on the
        // fresh list.
        getPermissionMenuList().clear();
        if (shopData.getPermissionMenuList() != null) {
            getPermissionMenuList().addAll(shopData.getPermissionMenuList());
            isHandlePermissionMenuList = false;
        }
        getShopMenuList().clear();
        if (shopData.getShopMenuList() != null) {
            getShopMenuList().addAll(shopData.getShopMenuList());
        }
        // For a single shop these two menu codes are added after the synced list, with no
        // duplicate check, so they can appear twice if the server already sent them.
        if (isSingleShop()) {
            getPermissionMenuList().add("501106");//提现
            getPermissionMenuList().add("501124");//商户信息
        }
        setGoodsTypeIdList(shopData.getGoodsTypeIdList());
        bindTermVersion = shopData.getBindTermVersion();
        bindCashierTermType = shopData.getBindCashierTermType();
        // Also posts a time check to the current page, as setTimeZoneVal does on every call.
        setTimeZoneVal(shopData.getTimeZoneVal());
        setAgentInfo(shopData.getAgentInfo());
        contactUsUrl = shopData.getContactUsUrl();
        chargePriceRuleList = shopData.getChargePriceRuleList();
        tabletAdvertList = shopData.getTabletAdvertList();
        tabletConfigList = shopData.getTabletConfigList();
    }

    private boolean cloudFlag;

    public boolean isCloudFlag() {
        return cloudFlag;
    }

    public void setCloudFlag(boolean cloudFlag) {
        this.cloudFlag = cloudFlag;
    }

    //私有属性====
    private String singleShareDiscount;//单品会员共享折扣比例

    public String getSingleShareDiscount() {
        return singleShareDiscount;
    }

    public void setSingleShareDiscount(String singleShareDiscount) {
        this.singleShareDiscount = singleShareDiscount;
    }

    private boolean isSupportAccountPay;//是否支持余额支付
    private String dishTicketSort;//划单排序是按单还是按商品

    //是否支持余额支付
    public boolean isSupportAccountPay() {
        return isSupportAccountPay;
    }

    //划单排序是按单还是按商品
    public String getDishTicketSort() {
        return dishTicketSort;
    }

    //酒吧模式是否需要多次支付
    private String isOpenMultiPay;

    public String getIsOpenMultiPay() {
        return isOpenMultiPay;
    }

    //酒吧模式外部可设置
    public void setIsOpenMultiPay(String isOpenMultiPay) {
        this.isOpenMultiPay = isOpenMultiPay;
    }

    //自动清理餐桌
    private boolean isAutoClearDesk = true;

    public boolean isAutoClearDesk() {
        return isAutoClearDesk;
    }

    //重餐、酒吧、桌台项目或康乐模式
    public boolean isDeskBusi() {
        // Covers heavy dining, bar and recreation codes, plus every shop in the desk project
        // build, whatever its code.
        return isHeavyBusi() || isBarBusi() || LMAppConfig.isDeskProject() || isRecreationBusi();
    }

    /**
     * Outside the desk project this is always true. Inside it, both ids must be non-empty and
     * exactly equal; isDefaultDevice, by contrast, accepts a suffix match.
     */
    public boolean dcbBindDeviceIsMainCashier() {
        if (!LMAppConfig.isDeskProject()) {
            return true;
        }
        return !TextUtils.isEmpty(defaultTermId) && !TextUtils.isEmpty(termId) && defaultTermId.equals(termId);
    }

    //替换商户
    public boolean isFMA() {
        // Only "01" marks this merchant type. The field starts as "" and has no setter here, so
        // the check is false unless something else sets it.
        return "01".equals(specialMchntType);
    }

    private String specialMchntType = "";
    private String country;

    public String getSpecialMchntType() {
        return specialMchntType;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    private String useThirdMember;

    public String getBindTermVersion() {
        return bindTermVersion;
    }

    public void setBindTermVersion(String bindTermVersion) {
        this.bindTermVersion = bindTermVersion;
    }

    public String getBindCashierTermType() {
        return bindCashierTermType;
    }

    public void setBindCashierTermType(String bindCashierTermType) {
        this.bindCashierTermType = bindCashierTermType;
    }

    //是否使用区域规格
    private String useAreaDefGoods;

    public String getUseAreaDefGoods() {
        return useAreaDefGoods;
    }

    public void setUseAreaDefGoods(String useAreaDefGoods) {
        this.useAreaDefGoods = useAreaDefGoods;
    }

    public String getAutoZeroWipingType() {
        return autoZeroWipingType;
    }

    public void setAutoZeroWipingType(String autoZeroWipingType) {
        this.autoZeroWipingType = autoZeroWipingType;
    }

    //康乐
    public boolean isRecreationBusi() {
        // Recreation is code "12". isCanOpenTableRule and isCanControlLight both require it.
        return "12".equals(getBusiModel());
    }

    public boolean isRetailBusi() {
        // Counts code "5", the new retail code "14" (read from the field through isNewRetailModel)
        // and both gas codes, "6" and "11".
        return "5".equals(getBusiModel()) || isNewRetailModel() || isBusiGas();
    }

    public boolean isCateringBusi() {
        // Membership depends entirely on the list that AppConst supplies, checked against the
        // possibly overridden code from getBusiModel.
        return AppConst.BusiModel.Companion.getCateringBusiList().contains(getBusiModel());
    }

    public boolean isMeiyeBusi() {
        return "8".equals(getBusiModel());
    }

    public boolean isBusiGas() {
        return "6".equals(getBusiModel()) || isBusiNewGas();
    }

    public boolean isBusiNewGas() {
        return "11".equals(getBusiModel());
    }

    public boolean isDishTicketSortByGoods() {
        return "01".equals(dishTicketSort);
    }


    public boolean isPhoneQueryFlag() {
        //获取手机号是否模糊查询 true 模糊 false 精准
        return "1".equals(phoneQueryFlag);
    }

    public boolean isShowStore() {
        return "1".equals(getUpdateGoodsStock());
    }

    private String eatInOpenTime;
    private String takeOutOpenTime;
    private String eatInDays;

    public String getEatInOpenTime() {
        return eatInOpenTime;
    }

    public void setEatInOpenTime(String eatInOpenTime) {
        this.eatInOpenTime = eatInOpenTime;
    }

    public String getTakeOutOpenTime() {
        return takeOutOpenTime;
    }

    public void setTakeOutOpenTime(String takeOutOpenTime) {
        this.takeOutOpenTime = takeOutOpenTime;
    }

    public String getEatInDays() {
        return eatInDays;
    }

    public void setEatInDays(String eatInDays) {
        this.eatInDays = eatInDays;
    }

    private boolean storeHouse;

    public List<BusiTypeModel> getSupportBusiModelList() {
        if (supportBusiModelList != null) {
            // Edits the stored list in place on every call. Entries with an icon below 1 are
            // dropped, and so is old gas type "6" unless the shop itself runs "6". The bar entry
            // "3" is moved to the end, and other light-dining types are removed. For example, [1,
            // 3, otherLight, 5] becomes [1, 5, 3]. [3, otherLight] becomes [new "1", 3].
            Iterator<BusiTypeModel> iterator = supportBusiModelList.iterator();
            BusiTypeModel qingcanModel = null;//简餐
            BusiTypeModel deskModel = null;//酒吧
            boolean hasOtherLight = false;
            while (iterator.hasNext()) {
                BusiTypeModel model = iterator.next();
                // This test runs first, so a "1" entry whose icon is below 1 is removed without
                // being recorded. If other light-dining types were present, a new "1" entry is
                // then built in its place.
                if (model.getIcon() < 1) {
                    iterator.remove();
                } else if ("6".equals(model.getBusiModelType()) && !"6".equals(busiModel)) {//非老油服模式时去掉老油服
                    iterator.remove();
                } else if ("3".equals(model.getBusiModelType())) {
                    //酒吧移到末尾
                    iterator.remove();
                    deskModel = model;
                } else if ("1".equals(model.getBusiModelType())) {
                    qingcanModel = model;
                } else if (AppConst.BusiModel.Companion.getOTHERLIGHT_BUSI_LIST().contains(model.getBusiModelType())) {
                    iterator.remove();
                    hasOtherLight = true;
                }
            }
            //其他简餐类模式合并为一个简餐入口
            if (hasOtherLight && qingcanModel == null) {
                // The new entry is given a real icon, so it survives the icon test on later calls.
                // That keeps repeated calls from adding a second "1" entry.
                qingcanModel = new BusiTypeModel(I18nUtils.getString(R.string.xian_jie_zhang_hou_yong_can), "1");
                qingcanModel.setIcon(R.mipmap.busi_model_qingcan);
                supportBusiModelList.add(0, qingcanModel);
            }
            if (deskModel != null) {
                supportBusiModelList.add(deskModel);
            }
        } else {
            // A null list is replaced by an empty one and stored, so later calls return the same
            // list object.
            supportBusiModelList = new ArrayList<>();
        }
        return supportBusiModelList;
    }

    private List<BusiTypeModel> supportBusiModelList;

    public boolean isOrderRefundAudit() {
        // The inherited isRefundAudit returns a code string; only "1" turns refund auditing on.
        return "1".equals(isRefundAudit());
    }


    public boolean isVipMobileFuzzy() {
        return "01".equals(isMemberMobileFuzzy());
    }



    public boolean isMerTypeHzg() {
        return "psbc".equals(merType);
    }

    public boolean isMerTypeDzb() {
        return "dzb".equals(merType);
    }
    public boolean isMerTypeWSY() {
        return "wy".equals(merType);
    }
    //快闪
    public boolean isMerTypeKM() {
        return "km".equals(merType);
    }
    public boolean isMerTypeOEM() {
        // Counts as a custom-brand merchant only when merType is non-empty and is neither "saas"
        // nor "ls" (both case-sensitive) nor "seven" in any case. For example, "Seven" is not a
        // custom brand, while "LS" is.
        return merType != null && !merType.isEmpty() && !"saas".equals(this.merType)
                && !"ls".equals(this.merType)
                && !"seven".equals(this.merType.toLowerCase());
    }

    public String getHomeShowTime() {
        if (TextUtils.isEmpty(this.eatInDays)) {
            // An empty day list is replaced with all seven days and stored, so the day check below
            // always passes for such a shop.
            eatInDays = "2,3,4,5,6,7,1";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Calendar numbers the days 1 for Sunday through 7 for Saturday, the same digits the day
        // list holds. The contains call matches substrings, so "2,3" contains "3".
        int i = calendar.get(Calendar.DAY_OF_WEEK);//获取周几 周日是1周六是7
        if (!eatInDays.contains(String.valueOf(i))) {
            //如果今天不在，那么直接返回空值
            return "";
        }
        if (TextUtils.isEmpty(this.eatInOpenTime)) {
            return "";
        }
        /**
         * 取第一段的开始时间和最后一段的结束时间
         */
        String[] eatInOpenTimeArr = this.eatInOpenTime.split(",");
        // A single segment is returned as it is. With several, the first segment's start and the
        // last segment's end are joined, so "09:00-11:00,17:00-21:00" gives "09:00-21:00". The
        // last segment needs a "-" for lastTime[1] to exist.
        if (eatInOpenTimeArr.length == 1) {
            return eatInOpenTimeArr[0];
        }
        String[] firstTime = eatInOpenTimeArr[0].split("-");
        String[] lastTime = eatInOpenTimeArr[eatInOpenTimeArr.length - 1].split("-");
        return firstTime[0] + "-" + lastTime[1];
    }

    private String amtFormat = "";//金额格式,default,两位,三位,四位
    private String amtShorten;//金额格式0:不缩写,1:缩写
    private String currencyPosition;

    public String getAmtFormat() {
        return amtFormat;
    }

    public void setAmtFormat(String amtFormat) {
        this.amtFormat = amtFormat;
    }

    public String getAmtShorten() {
        return amtShorten;
    }

    public void setAmtShorten(String amtShorten) {
        this.amtShorten = amtShorten;
    }

    public String getCurrencyPosition() {

        // Gives "0" whenever shopId is empty. setShopDataModel does not fill shopId, so this
        // depends on setShopId having been called.
        if (TextUtils.isEmpty(shopId)) {
            //未登陆取值，防止崩溃，默认在前面
            return "0";
        }
        return currencyPosition;
    }

    public void setCurrencyPosition(String currencyPosition) {
        this.currencyPosition = currencyPosition;
    }

    public boolean isSupportDcbCashPay() {
        // Needs both the general cash flag and the supportDcbCash code "01"; turning cash off
        // disables this too.
        if (!isSupportCashPay()) {
            return false;
        }
        return "01".equals(supportDcbCash);
    }

    private double amtMaskValue;

    public boolean isShowRechargeBarcode() {
        return "00".equals(qrScanPayFlag);
    }

    public boolean isNotPayBarcode() {
        return "02".equals(qrScanPayFlag);
    }

    public boolean isCreatePayBarcode() {
        return "01".equals(qrScanPayFlag);
    }


    public boolean isWhiteMchntFlag() {
        // Each whitelist check below is true only when its exact code string appears in
        // whiteListTypes: "19" here, "65", "49", "31" and "09" in the others.
        if (whiteListTypes.contains("19")) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isSupply2() {
        if (whiteListTypes.contains("65")) {
            return true;
        } else {
            return false;
        }
    }

    //19和31都可以判定白名单商户
    public boolean isProductWhiteMchntFlag() {
        // True for code "19" or code "31", so either list entry is enough.
        return whiteListTypes.contains("19") || is31WhiteMchntFlag();
    }

    public boolean isAbroadMchntFlag() {
        if (whiteListTypes.contains("49")) {
            return true;
        } else {
            return false;
        }
    }

    public boolean is31WhiteMchntFlag() {
        if (whiteListTypes.contains("31")) {
            return true;
        } else {
            return false;
        }
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    //余额折扣
    private String balanceSingleDiscount;//余额单品折扣比列
    private String balanceShareDiscount;//余额单品共享折扣比例
    private String exclusiveLevelDiscount;//专属等级优惠比例
    private String shopIsMemberDiscount;//广告 模块，非会员指定折扣优惠  相当于低消折扣
    private String memberShareDiscount;//会员共享折扣

    public String getBalanceSingleDiscount() {
        return balanceSingleDiscount;
    }

    public void setBalanceSingleDiscount(String balanceSingleDiscount) {
        this.balanceSingleDiscount = balanceSingleDiscount;
    }

    public String getBalanceShareDiscount() {
        return balanceShareDiscount;
    }

    public void setBalanceShareDiscount(String balanceShareDiscount) {
        this.balanceShareDiscount = balanceShareDiscount;
    }

    public String getExclusiveLevelDiscount() {
        return exclusiveLevelDiscount;
    }

    public void setExclusiveLevelDiscount(String exclusiveLevelDiscount) {
        this.exclusiveLevelDiscount = exclusiveLevelDiscount;
    }

    public String getShopIsMemberDiscount() {
        return shopIsMemberDiscount;
    }

    public void setShopIsMemberDiscount(String shopIsMemberDiscount) {
        this.shopIsMemberDiscount = shopIsMemberDiscount;
    }

    public String getMemberShareDiscount() {
        return memberShareDiscount;
    }

    public void setMemberShareDiscount(String memberShareDiscount) {
        this.memberShareDiscount = memberShareDiscount;
    }

    public boolean isNewSmallProgram() {
        if (whiteListTypes.contains("09")) {
            return true;
        } else {
            return false;
        }
    }

    //酒吧商户是否可以多次下单支付
    public boolean isProductMultiPay() {
        return isBarBusi() && "1".equals(isOpenMultiPay);
    }

    //是否可以设置商户折扣共享给会员
    public boolean isCanSingleShareDiscount() {
        return "1".equals(singleShareDiscount);
    }

    public boolean isCanOpenTableRule() {
        XLog.i(" isCanOpenTableRule() :  休闲模式：   " + isRecreationBusi() + "   bindTermVersion :" + bindTermVersion + "  bindCashierTermType:  " + bindCashierTermType);
        // The version test compares strings character by character. For example, "5.8.8" against
        // "5.6.7" is decided at the third character, where '8' comes after '6', so it passes. The
        // type must be "01", the shop must be a recreation business and the build must be the desk
        // project.
        return LMAppConfig.isDeskProject() && isRecreationBusi()
                && !TextUtils.isEmpty(bindTermVersion) && !TextUtils.isEmpty(bindCashierTermType)
                && "01".equals(bindCashierTermType)
                && bindTermVersion.compareTo("5.6.7") >= 0;

    }

    public boolean isCanPrintTableCode() {
        XLog.i(" isCanPrintTableCode() :    bindTermVersion :" + bindTermVersion + "  bindCashierTermType:  " + bindCashierTermType);

        if (LMAppConfig.isDeskProject()
                && !TextUtils.isEmpty(bindTermVersion) && !TextUtils.isEmpty(bindCashierTermType)
                && ("01".equals(bindCashierTermType) ? (bindTermVersion.compareTo("5.8.8") >= 0) : ("02".equals(bindCashierTermType) && (bindTermVersion.compareTo("7.0.5") >= 0))
        )) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Null means the answer has not been worked out yet. Once isCanControlLight stores true or
     * false, it is never reset, not even by a later setShopDataModel.
     */
    private Boolean isCanControlLight = null;

    public boolean isCanControlLight() {
        if (isCanControlLight != null)
            return isCanControlLight;
        isCanControlLight = false;
        // Uses the same conditions as isCanOpenTableRule, but with a higher version floor of
        // "5.8.8".
        if (LMAppConfig.isDeskProject() && isRecreationBusi()
                && !TextUtils.isEmpty(bindTermVersion) && !TextUtils.isEmpty(bindCashierTermType)
                && "01".equals(bindCashierTermType)
                && bindTermVersion.compareTo("5.8.8") >= 0) {
            isCanControlLight = true;
        }
        return isCanControlLight;
    }

    public int getCloudPrintVer() {
        XLog.i(" getCloudPrintVer() :bindTermVersion=" + bindTermVersion + "+bindCashierTermType=" + bindCashierTermType);
        // Only type "02" can give a non-zero result: "7.1.1" or later gives 2, "6.9.6" or later
        // gives 1, and anything lower gives 0. For example, "7.0.5" gives 1. Type "01", any other
        // type and every non-desk build give 0.
        if (LMAppConfig.isDeskProject() && !TextUtils.isEmpty(bindTermVersion) && !TextUtils.isEmpty(bindCashierTermType)) {
            if (!"01".equals(bindCashierTermType)) {
                if ("02".equals(bindCashierTermType)) {
                    if (bindTermVersion.compareTo("7.1.1") >= 0) {
                        //用新的云打印接口
                        return 2;
                    } else if (bindTermVersion.compareTo("6.9.6") >= 0) {
                        return 1;
                    }
                }
                return 0;
            }
        }
        return 0;
    }

    private String bindTermVersion;//收银员绑定终端号版本
    private String bindCashierTermType;//收银员绑定终端类型：00（默认，不兼容） 01 umpos版 02机具 03小程序

    private List<Long> goodsTypeIdList;

    public List<Long> getGoodsTypeIdList() {
        return goodsTypeIdList;
    }

    public void setGoodsTypeIdList(List<Long> goodsTypeIdList) {
        this.goodsTypeIdList = goodsTypeIdList;
    }

    public boolean isGoodsTypeLimit() {
        if (goodsTypeIdList != null && !goodsTypeIdList.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * 获取货币符号
     */
    public String getMoneySymbol() {
        // Also writes the result into the inherited local currency sign, so reading the symbol
        // refreshes that state.
        if (getCurrency() != null) {
            setLocalCurrencySign(getCurrency().getCurrencySign());
        } else {
            setLocalCurrencySign("￥");
        }
        return getLocalCurrencySign();
    }

    /**
     * 获取货币单位如：元
     */
    public String getMoneyUint() {
        // Takes the unit from the currency's unit field, falling back to the localized yuan
        // string. Like getMoneySymbol, it stores the result before returning it.
        if (getCurrency() != null) {
            setLocalCurrencyUnit(getCurrency().getCurrencyUnit());
        } else {
            setLocalCurrencyUnit(I18nUtils.getString(R.string.yuan));
        }
        return getLocalCurrencyUnit();
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getCashierName() {
        return cashierName;
    }

    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

    public String getLoginName() {
        // Falls back to the cashierId field directly, not to getCashierId, so the login-id
        // override applies only if getCashierId has already run.
        if (!TextUtils.isEmpty(getCashierName())) {
            return getCashierName();
        }
        return cashierId;
    }

    private String ticket;

    public DepositConfigModel getDepositManagement() {
        return depositManagement;
    }

    public void setDepositManagement(DepositConfigModel depositManagement) {
        this.depositManagement = depositManagement;
    }

    private String isFullName;// 0 是无需依据实名状态来控非方式 1 是需依据实名状态来控制
    private String phoneQueryFlag;//0 精准 1模糊查询 手机号默认精准 姓名默认模糊

    public boolean isFullName() {
        return "1".equals(isFullName);
    }

    public String getIsFullName() {
        return isFullName;
    }

    public void setIsFullName(String isFullName) {
        this.isFullName = isFullName;
    }

    private DepositConfigModel depositManagement;//押金管理

    public boolean handleScanCodeShopAuth() {
        // True in either of the two named app builds, whatever the shop says; otherwise only
        // shopAuth "1" turns it on.
        return LMAppConfig.isOEMKMApp() || LMAppConfig.isQsbApp() || "1".equals(shopAuth);
    }

    public boolean showAddFeeding() {
        // Before a shop is selected (shopId empty or "0") and with the merchant business known, it
        // hides for codes "2", "3" and "12", the heavy, bar and recreation codes. Otherwise it
        // shows for every shop that isDeskBusi rejects.
        if (!TextUtils.isEmpty(mchntBusi) && (TextUtils.isEmpty(shopId) || "0".equals(shopId))) {
            return !("2".equals(mchntBusi) || "3".equals(mchntBusi) || "12".equals(mchntBusi));
        }
        return !isDeskBusi();
    }


    public List<String> getPermissionMenuList() {
        if (permissionMenuList == null) {
            permissionMenuList = new ArrayList<>();
        }
        if (permissionMenuList != null && !isHandlePermissionMenuList) {
            // If neither code is present, "501125" is added; if only "501103" is present, it is
            // removed. For example, ["x"] becomes ["x", "501125"], while ["501103"] becomes [].
            // Lists already holding "501125" are left alone.
            if (!permissionMenuList.contains("501103") && !permissionMenuList.contains("501125")) {
                permissionMenuList.add("501125");//付款链接
            } else if (permissionMenuList.contains("501103") && !permissionMenuList.contains("501125")) {
                permissionMenuList.remove("501103");
            }

            // "product_manager" is kept only for gas businesses and is removed for all others,
            // whatever the server sent.
            if (isBusiGas()) {
                if (!permissionMenuList.contains("product_manager")) {
                    permissionMenuList.add("product_manager");
                }
            } else {
                permissionMenuList.remove("product_manager");
            }

            // The table QR entry is removed for light-dining, desk and retail shops and added for
            // all other business types.
            if (isLightBusi() || isDeskBusi() || isRetailBusi()) {
                permissionMenuList.remove("table_qr_code");
            } else {
                if (!permissionMenuList.contains("table_qr_code")) {
                    permissionMenuList.add("table_qr_code");
                }
            }


            // Marks the rules as done, so later reads skip them until setShopDataModel resets the
            // flag with a new list.
            isHandlePermissionMenuList = true;


        }
        // This check runs on every call, not once per sync. In these builds, role types "0", "4"
        // and "5" get an empty list every time, even straight after entries have been added.
        if ((LMAppConfig.isPhonePosProject() || LMAppConfig.isRetailApp())
                && ("0".equals(getRoleType()) || "4".equals(getRoleType())
                || "5".equals(getRoleType()))) {
            permissionMenuList.clear();
        }
        return permissionMenuList;
    }

    //交班检查模式，0：直接交班；1：提醒检查；2：强制检查
    private String checkType = "0";
    /**
     * Left with package access; setShopDataModel replaces it on each sync, and it may be null.
     */
    List<String> holidays;//放假和调休时间

    //问题推送处理刷新端禁用名单业务（delFlagType=1代表单个用户，2代表全部用户并且禁用菜单）
    private List<BlackAppModel> processBlacklists;

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public List<String> getHolidays() {
        return holidays;
    }

    public void setHolidays(List<String> holidays) {
        this.holidays = holidays;
    }

    public List<BlackAppModel> getProcessBlacklists() {
        return processBlacklists;
    }

    public void setProcessBlacklists(List<BlackAppModel> processBlacklists) {
        this.processBlacklists = processBlacklists;
    }

    //报表金额脱敏规则(对百分比就行金额所有正则处理)
    //默认0
    public double getAmtMaskValue() {
        return amtMaskValue;
    }

    public void setAmtMaskValue(double amtMaskValue) {
        this.amtMaskValue = amtMaskValue;
    }

    public boolean isStoreHouse() {
        return storeHouse;
    }

    public String getWxOrgId() {
        return wxOrgId;
    }

    private String wxOrgId;

    public void setPermissionMenuList(List<String> permissionMenuList) {
        this.permissionMenuList = permissionMenuList;
    }

    //是否展示年度报表入口
    public boolean isDisPlayAnnualReport() {
        // Shows only for non-custom-brand merchants (or "ls" and "seven"), with a merchant-level
        // role, a store created before the first cutoff, and a current date string that does not
        // sort after the second fixed cutoff.
        return (!isMerTypeOEM() || "ls".equals(merType) || "seven".equals(merType))
                && isBefore2026YCreateMch() && isMchntLevelRole()
                && "2026-02-24".compareTo(DateUtil.getCurrentDate2()) >= 0;
    }

    //商户是否在2026年1月1日前创建
    private boolean isBefore2026YCreateMch() {
        // An empty creation time hides the report. Otherwise the comparison is plain string order
        // against the fixed literal, so the creation time must use the same year-month-day layout.
        if (TextUtils.isEmpty(getCreateTime())) {
            return false;
        } else {
            return "2026-01-01".compareTo(getCreateTime()) > 0;
        }
    }

    public String getOnlyExportMainSpec() {
        return onlyExportMainSpec;
    }

    public void setOnlyExportMainSpec(String onlyExportMainSpec) {
        this.onlyExportMainSpec = onlyExportMainSpec;
    }

    private String onlyExportMainSpec = "0";

    //是否返回联系我们的url，用户判断显示。
    private String contactUsUrl = "";

    public String getContactUsUrl() {
        if (contactUsUrl == null) {
            contactUsUrl = "";
        }
        return contactUsUrl;
    }

    public void setContactUsUrl(String contactUsUrl) {
        this.contactUsUrl = contactUsUrl;
    }

    private String isMultiTierBuffetOrder;

    public String getIsMultiTierBuffetOrder() {
        return isMultiTierBuffetOrder;
    }

    public void setIsMultiTierBuffetOrder(String isMultiTierBuffetOrder) {
        this.isMultiTierBuffetOrder = isMultiTierBuffetOrder;
    }

    private String timeZoneVal;
    private ScteAgentInfoModel agentInfo;

    public String getTimeZoneVal() {
        return timeZoneVal;
    }

    /**
     * The check is handed to the UI thread, as the shop sync sets this on its HTTP thread, which
     * must not touch the page's views. It is only done when the foreground page is a BaseActivity.
     */
    public void setTimeZoneVal(String timeZoneVal) {
        this.timeZoneVal = timeZoneVal;
        //通知当前页面检查时间
        FyBaseActivity activity = ActivityManager.getInstance().getCurrentActivity();
        // The instanceof test is also false when there is no current activity, so nothing is
        // posted in that case.
        if (activity instanceof BaseActivity) {
            activity.runOnUiThread(()
                    -> ((BaseActivity) activity).checkTimeError(this));
        }
    }

    public ScteAgentInfoModel getAgentInfo() {
        return agentInfo;
    }

    public void setAgentInfo(ScteAgentInfoModel agentInfo) {
        this.agentInfo = agentInfo;
    }

    public List<PayTypeNameModel> getSelectPosPayType() {
        return selectPosPayType;
    }

    public List<PayTypeNameModel> getRealPosPayType() {
        return realPosPayType;
    }

    //充值规则
    private List<ChargePriceRuleModel> chargePriceRuleList;

    //广告版本
    private List<TabletAdvertModel> tabletAdvertList;
    //平板商户配置 0不提醒 1提醒(不可关闭) 2提醒(可关闭)
    private List<TabletConfigModel> tabletConfigList;

    public List<ChargePriceRuleModel> getChargePriceRuleList() {
        return chargePriceRuleList;
    }

    public void setChargePriceRuleList(List<ChargePriceRuleModel> chargePriceRuleList) {
        this.chargePriceRuleList = chargePriceRuleList;
    }

    public List<TabletAdvertModel> getTabletAdvertList() {
        return tabletAdvertList;
    }

    public void setTabletAdvertList(List<TabletAdvertModel> tabletAdvertList) {
        this.tabletAdvertList = tabletAdvertList;
    }

    public List<TabletConfigModel> getTabletConfigList() {
        return tabletConfigList;
    }

    public void setTabletConfigList(List<TabletConfigModel> tabletConfigList) {
        this.tabletConfigList = tabletConfigList;
    }

    //是否多档自助餐规则
    public boolean isTableMultipleStandrad() {
        // Only "1" turns on the multi-tier buffet rule; null and every other code leave it off.
        return "1".equals(isMultiTierBuffetOrder);
    }
}
