/*
 * Holds one shop's configuration as a mutable bean: display details, payment switches, discount
 * and member settings, tablet and advert lists, and nested models such as currency, deposit and
 * agent data. Every accessor shown stores or returns the value exactly as given, with no
 * validation or conversion. No accessor derives one field from another. Lists and nested objects
 * are kept by reference, so a caller that sets a list and later changes it also changes what later
 * getters return. A fresh instance carries the field initialisers as defaults: every list and most
 * strings start null, a few strings start empty or with a fixed code, and three payment switches
 * start true.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.PayTypeNameModel;

import java.util.List;

public class ShopDataModel extends BaseModel {
    /**
     * Primitive double, so it reads 0.0 rather than null before setAmtMaskValue runs; callers
     * cannot tell an unset value from an explicit zero.
     */
    private double amtMaskValue;
    /**
     * Boolean flag kept apart from the string openCrmState below; setting one leaves the other
     * unchanged, so callers that rely on both must set both.
     */
    private boolean openedCrm;
    /**
     * Under JavaBeans naming, the accessors isCustomMealCode() and setCustomMealCode() expose this
     * field as the property customMealCode, so tools that map properties by accessor name see the
     * shorter form.
     */
    private boolean isCustomMealCode;
    private List<String> permissionMenuList;
    private List<VerifyMenuModel> shopMenuList;
    private String defaultTermId;
    private String receiptAdUrl;
    private String termId;
    private String merLogo;
    private String qrcodeUrl;
    /**
     * Both start as empty strings rather than null, so their getters return a non-null string
     * until a setter stores null.
     */
    private String gitu = "";
    private String titu = "";
    private String secBusiModel;
    private String clearTableModel;
    private String chainFlag;
    private String openCrmState;// CRM会员卡开通状态

    /**
     * Cash, scan and card payment start true, so a new instance allows them until a setter turns
     * them off; account payment and invoice support start false as primitive defaults.
     */
    private boolean isSupportCashPay = true;
    private boolean isSupportScanPay = true;
    private boolean isSupportAccountPay;
    private boolean isSupportInvoice;
    private boolean isSupportPosPay = true;// 是否支持刷卡支付
    /**
     * Starts at the code "00" rather than null; setQrScanPayFlag replaces it with any string, null
     * included, without checking it against a set of codes.
     */
    private String qrScanPayFlag = "00";// 是否支持二维码扫一扫

    private String shopId;
    private String shopName;
    private String address;
    private String country;

    private String phone;
    private String contacts = "";
    private String shopPwd = "";
    private String shopAuth;
    private String isMemberMobileFuzzy;
    /**
     * Starts as a single space, not empty, so isEmpty() on the default is false while
     * trim().isEmpty() is true; checks that only test for empty treat the default as set.
     */
    private String busiModel = " ";

    /**
     * Both bounds start empty and are plain strings; nothing here parses them or checks that the
     * begin time comes before the end time.
     */
    private String openHoursBegin = "";
    private String openHoursEnd = "";

    private String merType;

    private String shopLogo;

    /**
     * Nested currency object held independently of currencySign and currencyPosition below;
     * setting it does not fill in those strings, and they do not update it.
     */
    private CurrencyModel currency;

    private String eatInOpenTime; // 就餐开启时间

    private String eatInDays;

    /**
     * These discount switches are held as strings rather than booleans, like the balance and
     * member discount fields further down; no setter here normalises case or restricts the
     * accepted values.
     */
    private String singleShareDiscount; // 单品共享折扣
    private String exclusiveLevelDiscount; // 独立等级折扣

    private String takeOutOpenTime; // 外卖开启时间

    private String updateGoodsStock; // 是否更新库存

    private String canAddPoint; // 是否可累加

    private String isOpenMultiPay; // 是否支持多种支付

    private String isRefundAudit; // 是否退款审核

    private String useThirdMember; // 集成第三方会员

    /**
     * Separate from isMemberDiscount below; each has its own accessors and neither setter updates
     * the other.
     */
    private String shopIsMemberDiscount;// 是否使用会员折扣

    /**
     * List of Long ids kept by reference; getGoodsTypeIdList returns null until set, and
     * duplicates are neither removed nor rejected.
     */
    private List<Long> goodsTypeIdList;// 菜品分类Id

    private String whiteMchntFlag = "";

    /**
     * amtFormat starts empty while amtShorten below starts null, so code that tests these for
     * absence has to handle both forms.
     */
    private String amtFormat = "";

    private String amtShorten;

    private String alipaySecCategory;

    private String useAreaDefGoods;

    private String currencySign;
    /**
     * Declared without private, so any class in this package can read or replace the list
     * directly, bypassing setHolidays; direct access and the accessors share the same reference.
     */
    List<String> holidays;
    private List<String> orderRemarkList;
    private String balanceSingleDiscount;
    private String balanceShareDiscount;
    private String memberShareDiscount;

    private String currencyPosition;

    /**
     * The list passed to setPayTypeList is the same object that getPayTypeList hands back, so
     * later additions made through either reference appear in both. The getter returns null before
     * any set.
     */
    private List<PayTypeModel> payTypeList;
    private List<DiscountItemModel> discountList;
    private List<DefGoodsInfo> defGoodsList;
    private String employeeCommission = "";
    private ScteAgentInfoModel agentInfo;
    private List<BusiTypeModel> supportBusiModelList;

    /**
     * A second payment list with a different element type than payTypeList; the two are set and
     * read independently, and nothing here keeps them in step.
     */
    private List<PaySupportModel> shopPayTypeList;
    /**
     * Nested deposit settings, null until setDepositManagement runs; the object is stored as
     * passed, so changes to it after the set are visible through the getter.
     */
    private DepositConfigModel depositManagement;
    private String expressCompany;// 物流公司
    /**
     * Unlike shopIsMemberDiscount above, this field starts as an empty string rather than null.
     */
    private String isMemberDiscount = "";// 是否打开会员享受折扣 Y：打开；空：关闭

    private String autoZeroWipingType;//自动抹零
    //检查方式
    private String checkType = "0";

    /**
     * Kept as a list, so rule order is whatever order the caller supplied; nothing here sorts or
     * deduplicates the rules.
     */
    private List<ChargePriceRuleModel> chargePriceRuleList;// 买单计费规则

    private String isOpenBatch;

    private List<BlackAppModel> processBlacklists;//黑名单应用

    private String discountCalcModel; //打折模式
    /**
     * Held as a raw string; nothing here parses it into a time zone or checks its format.
     */
    private String timeZoneVal;//时区
    private String receiptLogo;

    private String bindTermVersion;//版本设备是否可以绑定

    private String bindCashierTermType;//是否可以绑定收银终端

    private String isMultiTierBuffetOrder;

    /**
     * Held apart from selectPosPayType below although both carry PayTypeNameModel elements;
     * nothing here checks that selected entries appear in this list, and each setter replaces only
     * its own list.
     */
    private List<PayTypeNameModel> realPosPayType;     // 支付方式

    private List<PayTypeNameModel> selectPosPayType;     // 选中支付方式

    private String phoneQueryFlag;//手机号查询标志

    private String dishTicketSort;

    private String isFullName;
    private String onlyExportMainSpec;  // 导出主规格
    private String contactUsUrl;        //分享的联系我们的链接
    private String supportDcbCash;

    /**
     * Plain strings in caller order, held separately from tabletAdvertList, which stores
     * TabletAdvertModel objects; setting one list does not touch the other.
     */
    private List<String> shopSecondAdvertList;

    private List<TabletAdvertModel> tabletAdvertList;

    private List<TabletConfigModel> tabletConfigList;

    public String getIsMultiTierBuffetOrder() {
        return isMultiTierBuffetOrder;
    }

    public void setIsMultiTierBuffetOrder(String isMultiTierBuffetOrder) {
        this.isMultiTierBuffetOrder = isMultiTierBuffetOrder;
    }

    public String getEmployeeCommission() {
        return employeeCommission;
    }

    /**
     * Accepts null as well, replacing the empty default, after which getEmployeeCommission returns
     * null.
     */
    public void setEmployeeCommission(String employeeCommission) {
        this.employeeCommission = employeeCommission;
    }

    public ScteAgentInfoModel getAgentInfo() {
        return agentInfo;
    }

    /**
     * Stores the agent model by reference; later changes to that object are visible through
     * getAgentInfo.
     */
    public void setAgentInfo(ScteAgentInfoModel agentInfo) {
        this.agentInfo = agentInfo;
    }

    public String getAutoZeroWipingType() {
        return autoZeroWipingType;
    }

    public void setAutoZeroWipingType(String autoZeroWipingType) {
        this.autoZeroWipingType = autoZeroWipingType;
    }

    public String getIsOpenBatch() {
        return isOpenBatch;
    }

    public void setIsOpenBatch(String isOpenBatch) {
        this.isOpenBatch = isOpenBatch;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public String getReceiptAdUrl() {
        return receiptAdUrl;
    }

    public void setReceiptAdUrl(String receiptAdUrl) {
        this.receiptAdUrl = receiptAdUrl;
    }

    /**
     * Returns false on a fresh instance, the primitive default, regardless of what openCrmState
     * holds.
     */
    public boolean isOpenedCrm() {
        return openedCrm;
    }

    public void setOpenedCrm(boolean openedCrm) {
        this.openedCrm = openedCrm;
    }

    public String getReceiptLogo() {
        return receiptLogo;
    }

    public void setReceiptLogo(String receiptLogo) {
        this.receiptLogo = receiptLogo;
    }

    public String getGitu() {
        return gitu;
    }

    public void setGitu(String gitu) {
        this.gitu = gitu;
    }

    public String getTitu() {
        return titu;
    }

    public void setTitu(String titu) {
        this.titu = titu;
    }

    public List<PayTypeModel> getPayTypeList() {
        return payTypeList;
    }

    /**
     * Replaces the whole list reference; the previous list is neither merged nor cleared.
     */
    public void setPayTypeList(List<PayTypeModel> payTypeList) {
        this.payTypeList = payTypeList;
    }

    public List<DiscountItemModel> getDiscountList() {
        return discountList;
    }

    public void setDiscountList(List<DiscountItemModel> discountList) {
        this.discountList = discountList;
    }

    public String getSecBusiModel() {
        return secBusiModel;
    }

    public void setSecBusiModel(String secBusiModel) {
        this.secBusiModel = secBusiModel;
    }

    public String getOpenCrmState() {
        return openCrmState;
    }

    public void setOpenCrmState(String openCrmState) {
        this.openCrmState = openCrmState;
    }

    public List<VerifyMenuModel> getShopMenuList() {
        return shopMenuList;
    }

    public void setShopMenuList(List<VerifyMenuModel> shopMenuList) {
        this.shopMenuList = shopMenuList;
    }

    public List<String> getPermissionMenuList() {
        return permissionMenuList;
    }

    public String getShopPwd() {
        return shopPwd;
    }

    /**
     * Replaces the empty default with whatever string is passed, null included, unchanged.
     */
    public void setShopPwd(String shopPwd) {
        this.shopPwd = shopPwd;
    }

    public String getDefaultTermId() {
        return defaultTermId;
    }

    public void setDefaultTermId(String defaultTermId) {
        this.defaultTermId = defaultTermId;
    }

    public String getIsFullName() {
        return isFullName;
    }

    /**
     * Returns true on a new instance because of the field initialiser, not because any payment
     * setting was loaded.
     */
    public boolean isSupportCashPay() {
        return isSupportCashPay;
    }

    public DepositConfigModel getDepositManagement() {
        return depositManagement;
    }

    public void setDepositManagement(DepositConfigModel depositManagement) {
        this.depositManagement = depositManagement;
    }

    /**
     * The parameter shares the field's name, so this. is needed; without it the assignment would
     * only rewrite the parameter.
     */
    public void setSupportCashPay(boolean isSupportCashPay) {
        this.isSupportCashPay = isSupportCashPay;
    }

    public boolean isSupportScanPay() {
        return isSupportScanPay;
    }

    public void setSupportScanPay(boolean isSupportScanPay) {
        this.isSupportScanPay = isSupportScanPay;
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

    public String getCurrencySign() {
        return currencySign;
    }

    public void setCurrencySign(String currencySign) {
        this.currencySign = currencySign;
    }

    /**
     * Returns the same reference that package classes can reach directly through the field.
     */
    public List<String> getHolidays() {
        return holidays;
    }

    public void setHolidays(List<String> holidays) {
        this.holidays = holidays;
    }

    /**
     * Returns 0.0 until set, indistinguishable from a stored zero.
     */
    public double getAmtMaskValue() {
        return amtMaskValue;
    }

    public void setAmtMaskValue(double amtMaskValue) {
        this.amtMaskValue = amtMaskValue;
    }

    public String getCheckType() {
        return checkType;
    }

    public CurrencyModel getCurrency() {
        return currency;
    }

    public void setCurrency(CurrencyModel currency) {
        this.currency = currency;
    }

    /**
     * No validation, so a value other than the default code is stored as given.
     */
    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public List<BlackAppModel> getProcessBlacklists() {
        return processBlacklists;
    }

    public void setProcessBlacklists(List<BlackAppModel> processBlacklists) {
        this.processBlacklists = processBlacklists;
    }

    public String getDiscountCalcModel() {
        return discountCalcModel;
    }

    public void setDiscountCalcModel(String discountCalcModel) {
        this.discountCalcModel = discountCalcModel;
    }

    public boolean isCustomMealCode() {
        return isCustomMealCode;
    }

    /**
     * The parameter name differs from the field, so the assignment reaches the field without this.
     */
    public void setCustomMealCode(boolean customMealCode) {
        isCustomMealCode = customMealCode;
    }

    public List<String> getShopSecondAdvertList() {
        return shopSecondAdvertList;
    }

    public void setShopSecondAdvertList(List<String> shopSecondAdvertList) {
        this.shopSecondAdvertList = shopSecondAdvertList;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public List<String> getOrderRemarkList() {
        return orderRemarkList;
    }

    public void setOrderRemarkList(List<String> orderRemarkList) {
        this.orderRemarkList = orderRemarkList;
    }

    public boolean isSupportInvoice() {
        return isSupportInvoice;
    }

    /**
     * Same pattern as setCustomMealCode: the differing parameter name lets the plain assignment
     * reach the field.
     */
    public void setSupportInvoice(boolean supportInvoice) {
        isSupportInvoice = supportInvoice;
    }

    public List<DefGoodsInfo> getDefGoodsList() {
        return defGoodsList;
    }

    public void setDefGoodsList(List<DefGoodsInfo> defGoodsList) {
        this.defGoodsList = defGoodsList;
    }

    public String getUseThirdMember() {
        return useThirdMember;
    }

    public void setUseThirdMember(String useThirdMember) {
        this.useThirdMember = useThirdMember;
    }

    public String getSupportDcbCash() {
        return supportDcbCash;
    }

    public void setSupportDcbCash(String supportDcbCash) {
        this.supportDcbCash = supportDcbCash;
    }

    public String getClearTableModel() {
        return clearTableModel;
    }

    public void setClearTableModel(String clearTableModel) {
        this.clearTableModel = clearTableModel;
    }

    public String getQrScanPayFlag() {
        return qrScanPayFlag;
    }

    /**
     * Overwrites the "00" default; passing null leaves the getter returning null afterwards.
     */
    public void setQrScanPayFlag(String qrScanPayFlag) {
        this.qrScanPayFlag = qrScanPayFlag;
    }

    public List<BusiTypeModel> getSupportBusiModelList() {
        return supportBusiModelList;
    }

    public void setSupportBusiModelList(List<BusiTypeModel> supportBusiModelList) {
        this.supportBusiModelList = supportBusiModelList;
    }

    public boolean isSupportPosPay() {
        return isSupportPosPay;
    }

    /**
     * Turning this off is the only way to clear the true default set at construction.
     */
    public void setSupportPosPay(boolean supportPosPay) {
        isSupportPosPay = supportPosPay;
    }

    public List<PaySupportModel> getShopPayTypeList() {
        return shopPayTypeList;
    }

    public void setShopPayTypeList(List<PaySupportModel> shopPayTypeList) {
        this.shopPayTypeList = shopPayTypeList;
    }

    public String getDishTicketSort() {
        return dishTicketSort;
    }

    public void setDishTicketSort(String dishTicketSort) {
        this.dishTicketSort = dishTicketSort;
    }

    public String getMemberShareDiscount() {
        return memberShareDiscount;
    }

    public void setMemberShareDiscount(String memberShareDiscount) {
        this.memberShareDiscount = memberShareDiscount;
    }

    public String getPhoneQueryFlag() {
        return phoneQueryFlag;
    }

    public boolean isSupportAccountPay() {
        return isSupportAccountPay;
    }

    /**
     * Starts false, unlike the cash, scan and card switches, so account payment stays off until
     * this is called with true.
     */
    public void setSupportAccountPay(boolean supportAccountPay) {
        isSupportAccountPay = supportAccountPay;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOpenHoursBegin() {
        return openHoursBegin;
    }

    /**
     * Stores the value without checking it against openHoursEnd.
     */
    public void setOpenHoursBegin(String openHoursBegin) {
        this.openHoursBegin = openHoursBegin;
    }

    public String getOpenHoursEnd() {
        return openHoursEnd;
    }

    public void setOpenHoursEnd(String openHoursEnd) {
        this.openHoursEnd = openHoursEnd;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }


    /**
     * termId and defaultTermId are separate fields; setTermId does not change defaultTermId, so a
     * caller wanting a fallback has to choose between the two itself.
     */
    public String getTermId() {
        return termId;
    }

    public String getBusiModel() {
        return busiModel;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getMerLogo() {
        return merLogo;
    }

    public void setMerLogo(String merLogo) {
        this.merLogo = merLogo;
    }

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

    public String getUpdateGoodsStock() {
        return updateGoodsStock;
    }

    public void setUpdateGoodsStock(String updateGoodsStock) {
        this.updateGoodsStock = updateGoodsStock;
    }

    public String getCanAddPoint() {
        return canAddPoint;
    }

    public void setCanAddPoint(String canAddPoint) {
        this.canAddPoint = canAddPoint;
    }

    public String getIsOpenMultiPay() {
        return isOpenMultiPay;
    }

    public void setIsOpenMultiPay(String isOpenMultiPay) {
        this.isOpenMultiPay = isOpenMultiPay;
    }

    public String getChainFlag() {
        return chainFlag;
    }

    public void setChainFlag(String chainFlag) {
        this.chainFlag = chainFlag;
    }

    public String getIsRefundAudit() {
        return isRefundAudit;
    }

    public void setIsRefundAudit(String isRefundAudit) {
        this.isRefundAudit = isRefundAudit;
    }

    public String getMerType() {
        return merType;
    }

    public String getIsMemberMobileFuzzy() {
        return isMemberMobileFuzzy;
    }

    public void setIsMemberMobileFuzzy(String isMemberMobileFuzzy) {
        this.isMemberMobileFuzzy = isMemberMobileFuzzy;
    }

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

    public List<Long> getGoodsTypeIdList() {
        return goodsTypeIdList;
    }

    public void setGoodsTypeIdList(List<Long> goodsTypeIdList) {
        this.goodsTypeIdList = goodsTypeIdList;
    }

    /**
     * Returns the empty default until setAmtFormat is called.
     */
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

    /**
     * Independent of the currency object; reading this does not consult getCurrency.
     */
    public String getCurrencyPosition() {
        return currencyPosition;
    }

    public void setCurrencyPosition(String currencyPosition) {
        this.currencyPosition = currencyPosition;
    }

    public String getUseAreaDefGoods() {
        return useAreaDefGoods;
    }

    public void setUseAreaDefGoods(String useAreaDefGoods) {
        this.useAreaDefGoods = useAreaDefGoods;
    }

    /**
     * Stores any string, null included; no list of merchant types is checked.
     */
    public void setMerType(String merType) {
        this.merType = merType;
    }

    public String getShopId() {
        return shopId;
    }

    public String getEatInDays() {
        return eatInDays;
    }

    public void setEatInDays(String eatInDays) {
        this.eatInDays = eatInDays;
    }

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

    public String getSingleShareDiscount() {
        return singleShareDiscount;
    }

    public void setSingleShareDiscount(String singleShareDiscount) {
        this.singleShareDiscount = singleShareDiscount;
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

    public String getShopAuth() {
        return shopAuth;
    }

    public void setShopAuth(String shopAuth) {
        this.shopAuth = shopAuth;
    }

    public String getTimeZoneVal() {
        return timeZoneVal;
    }

    public void setTimeZoneVal(String timeZoneVal) {
        this.timeZoneVal = timeZoneVal;
    }

    public String getOnlyExportMainSpec() {
        return onlyExportMainSpec;
    }

    public void setOnlyExportMainSpec(String onlyExportMainSpec) {
        this.onlyExportMainSpec = onlyExportMainSpec;
    }

    public String getContactUsUrl() {
        return contactUsUrl;
    }

    public void setContactUsUrl(String contactUsUrl) {
        this.contactUsUrl = contactUsUrl;
    }

    /**
     * Returns the selected list by reference, null until set.
     */
    public List<PayTypeNameModel> getSelectPosPayType() {
        return selectPosPayType;
    }

    public void setSelectPosPayType(List<PayTypeNameModel> selectPosPayType) {
        this.selectPosPayType = selectPosPayType;
    }

    public List<PayTypeNameModel> getRealPosPayType() {
        return realPosPayType;
    }

    /**
     * Replaces only the available list; selectPosPayType keeps its previous contents.
     */
    public void setRealPosPayType(List<PayTypeNameModel> realPosPayType) {
        this.realPosPayType = realPosPayType;
    }

    public List<ChargePriceRuleModel> getChargePriceRuleList() {
        return chargePriceRuleList;
    }

    /**
     * Stores the caller's list as is, so its element order is the order later readers see.
     */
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

    /**
     * Replaces the whole tablet configuration list with the given reference; passing null makes
     * getTabletConfigList return null.
     */
    public void setTabletConfigList(List<TabletConfigModel> tabletConfigList) {
        this.tabletConfigList = tabletConfigList;
    }
}
