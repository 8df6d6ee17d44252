/*
 * Holds one catalogue goods record together with its state as a cart line. parseWithJSON fills
 * prices, units, stock settings and translated names from the stored JSON string. parsePckJSON
 * turns package contents into spec groups, and parseChildProducts turns child goods into spec
 * groups; specSelect then edits the chosen items kept in selectSpecItems. refreshUUID walks those
 * selections to total the item amounts, derive goodsSpecsAmt, memberSpecsAmt and cashierDisAmt,
 * build the display names and produce the uuid that identifies identical cart lines. Promotion
 * fields feed that uuid and getPromotionUuid, and resetPromotion clears them. Callers parse first,
 * then select specs, then call updatePracticeTotalAmt before refreshUUID so that totals and keys
 * match the current selection.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.http.utils.Convert;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.saas.jarmodel.DetailStandardModel;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.params.SfOrderGoodsPracticeParams;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.google.gson.annotations.Expose;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.talvatia.pay.saas.constants.AppConst;

/**
 * A DBBaseModel whose database identity is goodsId, through the getId override. Many flags are
 * string codes compared by equals with the literal on the left, so a null field reads as false
 * instead of throwing.
 */
public class ProductModel extends DBBaseModel {


    private static final String TAG = "ProductModel";


    /**
     * Primary key of the goods; it is returned by getId, it starts every uuid, it is the parent id
     * for child lookups, and its last eight digits become plateId when none is parsed.
     */
    private long goodsId = 0;
    /**
     * A value above zero marks this record as a child goods (isChildProduct); it also decides
     * whether a spec-name translation is loaded and forms the first half of getGasUUid.
     */
    private long parentGoodsId = 0;
    /**
     * 是否是分账资金出账商品
     */
    private boolean isfinancialGroup;
    /**
     * isParentProduct and hasSubProduct both test this same value; getConfSpecGoods turns a null
     * into "0".
     */
    private String confSpecGoods = "0";//"1"为父商品
    /**
     * Passed with goodsId to every language-info lookup in loadLanguageInfo.
     */
    private long relateGoodsId = 0;

    /**
     * 商品平台id
     */
    private String plateId = "";
    /**
     * When the JSON gives no PLU and the bar code is seven characters long, parseWithJSON fills
     * this from the bar code's last four characters; temporary charge items also append it to
     * their uuid.
     */
    private String goodsPluCode = "";

    public long getGoodsId() {
        return goodsId;
    }

    /**
     * Takes a boxed Long, so passing null throws NullPointerException on unboxing; setPrice and
     * setSpecRelateCount behave the same way.
     */
    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public String getPrintId() {
        return printId;
    }

    public void setPrintId(String printId) {
        this.printId = printId;
    }

    public long getParentGoodsId() {
        return parentGoodsId;
    }

    public void setParentGoodsId(long parentGoodsId) {
        this.parentGoodsId = parentGoodsId;
    }

    public String getThirdDetailNo() {
        return thirdDetailNo;
    }

    public void setThirdDetailNo(String thirdDetailNo) {
        this.thirdDetailNo = thirdDetailNo;
    }

    /**
     * Turns a null value into "0" and stores it, so later reads of the field also see "0".
     */
    public String getConfSpecGoods() {
        if (confSpecGoods == null) {
            confSpecGoods = "0";
        }
        return confSpecGoods;
    }

    public void setConfSpecGoods(String confSpecGoods) {
        this.confSpecGoods = confSpecGoods;
    }

    public long getRelateGoodsId() {
        return relateGoodsId;
    }

    public void setRelateGoodsId(long relateGoodsId) {
        this.relateGoodsId = relateGoodsId;
    }

    /**
     * 商品名称
     */
    private String goodsName;
    /**
     * 商品名称(主语言)
     */
    private String goodsNameMainLanguage = "";
    /**
     * Loaded once by loadLanguageInfo and then kept; getGoodsNameBySubLanguage returns null while
     * it is still null.
     */
    private LanguageInfoModel goodsNameLanguageInfo;
    /**
     * Only loaded for child goods (parentGoodsId > 0); loadLanguageToField appends its text in
     * square brackets to the main-language name.
     */
    private LanguageInfoModel specNameLanguageInfo;
    private String isSellGoods;
    /**
     * 商品描述
     */
    private String goodsDesc;
    private String isSellOut = "0";//是否沽清，1是
    /**
     * Read by isMustSelectSpec, which is true only for "1".
     */
    private String requiredAttr = "0";//是否必选规格，1是
    /**
     * List price. refreshUUID writes it into the uuid next to cashierDisAmt, while the spec totals
     * are built from discountPrice instead.
     */
    private long price = 0;
    @Expose(deserialize = false, serialize = false)
    private double costPrice = 0;
    private double purchasePrice = 0;
    private String articleNumber = "";
    /**
     * 折扣后的价格
     */
    private long discountPrice = 0;
    private String memberPrices;
    private String multiMemberPoints;
    /**
     * Snapshots of the member price and points taken in parseWithJSON. updateChildSpecItems later
     * overwrites memberPrice and memberPoints with a child's values, but it leaves these two
     * unchanged.
     */
    private long defaultMemberPrice;
    private long defaultMemberPoints;
    private long memberPoints = 0;
    /**
     * Compared against discountPrice by hasMemberPrice and refreshUUID; if the two are equal, the
     * goods is treated as having no separate member price.
     */
    @Expose(deserialize = false, serialize = false)
    private long memberPrice = 0;
    private String goodsPicBig;
    private String goodsPicMiddle;
    private String goodsPicTiny = "";
    /**
     * 是否是扫描货号
     */
    public boolean isScanCode = false;
    /**
     * 库存
     */
    private double goodsCount = 0;
    private long specRelateCount = 0;
    private String sellState;
    private String appletSellState;
    private String eatInState;
    private String takeOut;
    private String goodsLogo = "";
    private String updateTime;
    private String thirdDetailNo;
    /**
     * 保质期
     */
    @Expose(deserialize = false, serialize = false)
    private double shelfLife;
    private String isShelfLife;
    /**
     * 销售限量
     */
    private double saleCopiesLimit = 0;
    /**
     * 序号
     */
    private long goodsSn = 0;
    private double wholesalePrice = 0;
    private double batchNumber = 0;
    /**
     * Only "1" counts as supporting wholesale in isSupportWholesale.
     */
    private String supportWholesale = "0";
    private String stockUnit = "";
    /**
     * Set by loadLanguageToField; while it is empty, getStockUnitMainLanguage falls back to
     * stockZhUnit.
     */
    private String stockUnitMainLanguage = "";
    @Expose(deserialize = false, serialize = false)
    private String stockZhUnit = "";
    private LanguageInfoModel stockUnitLanguageInfo;
    private String formulaSpec;
    /**
     * 厂商
     */
    @Expose(deserialize = false, serialize = false)
    public String producer = "";
    private String suppliers;
    private String typeId;
    @Expose(deserialize = false, serialize = false)
    private String dishHasPackage;
    /**
     * 服务时长
     */
    private int serviceDuration = 0;
    /**
     * 标签打印标识位
     */
    private String markPrint;
    /**
     * 特殊商品类型，01气瓶，06固定临时商品
     */
    private String specialGoodsType = "";
    /**
     * 商品类型
     */
    private String goodsType = "";
    private String fixedPriceGoods;//固定价格商品
    private String isOwnPurchase;
    private String isFirstOrder;
    private String instantInput;
    /**
     * Stored and returned as given; nothing in this class reads it.
     */
    private List<String> barCodeList;

    @Expose(deserialize = false, serialize = false)
    private double salesCommission;//销售提成
    @Expose(deserialize = false, serialize = false)
    private String commissionType;//提成方式
    @Expose(deserialize = false, serialize = false)
    private List<ProductSpecModel> specList;

    /**
     * Cache of typeId split on commas; setTypeId clears it and rebuilds it right away.
     */
    @Expose(deserialize = false, serialize = false)
    private long[] typeIdArray;

    /**
     * Maps a spec group id to the items chosen in it. Keys are sorted in refreshUUID, so insertion
     * order does not change the uuid. It is built lazily by getSelectSpecItems, but some methods
     * read the field directly and see null until it is built.
     */
    @Expose(deserialize = false, serialize = false)
    private LinkedHashMap<Long, List<SpecItemModel>> selectSpecItems;

    /**
     * parsePckJSON sets this to true when a package has contents; updateChildSpecItems reads the
     * chosen child's flag before it copies that child's spec groups.
     */
    private boolean hasSpecRelate;
    private String barCode;
    private String isChangePrice;

    /**
     * 是否有配方按配方扣库存
     */
    private String isFormulaGoods;
    /**
     * 是否有配方，02为有
     */
    private String hasFormula;
    /**
     * 原料是否支持半成品核料，02为支持
     */
    private String hasSplitFormula;
    /**
     * 是否套餐商品
     */
    private String isPackageGoods;
    /**
     * "1" makes the record a temporary goods, and so does special type "06" (see isTempGood).
     */
    private String tempGoods = "0";
    /**
     * Defaults to -1 here, but parseWithJSON writes 0 when the key is absent; only a value above
     * zero, combined with isMainSpecGoods not being "1", makes isNoMainSpcProduct true.
     */
    private long mainSpecGoodsId = -1;
    private String isMainSpecGoods;
    private String hasSpecStockConvert;
    private double specStockConvert;

    /**
     * Any value above zero enables the limited-stock branches of getCanInStockNum.
     */
    @Expose(deserialize = false, serialize = false)
    private double stockLimit = 0;

    @Expose(deserialize = false, serialize = false)
    private String pgUnit = "";
    /**
     * Defaults to 1, so getPgStockCount divides by 1 and returns goodsCount unchanged until a real
     * factor is parsed.
     */
    @Expose(deserialize = false, serialize = false)
    private double pgUnitConvertCount = 1;

    /**
     * 库存类型：01-自取 02-成品原料 03-按规格保留
     */
    private String stockType;

    /**
     * 英文名称
     */
    private String goodsNameEn;
    /**
     * 英文全称
     */
    private String goodsNameFullEn;

    /**
     * 已售件数
     */
    protected double monthSaleCnt;

    public DetailStandardModel standardModel;

    public List<String> getBarCodeList() {
        return barCodeList;
    }

    public void setBarCodeList(List<String> barCodeList) {
        this.barCodeList = barCodeList;
    }

    @Expose(deserialize = false, serialize = false)
    private String dishCrtTm;
    @Expose(deserialize = false, serialize = false)
    private String dishHasFinish;
    @Expose(deserialize = false, serialize = false)
    private String dishHasHurried;


    @Expose(deserialize = false, serialize = false)
    private String tmpDate = "";


    /**
     * A value above zero means an AI-related goods is set (see hasAiRelateGoods).
     */
    @Expose(deserialize = false, serialize = false)
    private long aiRelateGoodsId = 0;
    @Expose(deserialize = false, serialize = false)
    private String aiRelateGoodsName = "";

    public String getTmpDate() {
        return tmpDate;
    }

    public void setTmpDate(String tmpDate) {
        this.tmpDate = tmpDate;
    }



    /**
     * Zero means no promotion; isPromptionCashier, isPromptionLaunch and getPromotionUuid all
     * require a value above zero.
     */
    @Expose(deserialize = false, serialize = false)
    private long promotionId = 0;


    public boolean isIsfinancialGroup() {
        return isfinancialGroup;
    }

    public void setIsfinancialGroup(boolean isfinancialGroup) {
        this.isfinancialGroup = isfinancialGroup;
    }

    public long getGoodsSn() {
        if (this.goodsSn == 0) {
            this.goodsSn = 0;
        }
        return goodsSn;
    }

    public void setGoodsSn(long goodsSn) {
        this.goodsSn = goodsSn;
    }


    public String getSuppliers() {
        return suppliers;
    }

    public void setSuppliers(String suppliers) {
        this.suppliers = suppliers;
    }

    public String getGoodsName() {
        return goodsName;
    }

    /**
     * Joins the main-language name directly to the sub-language name when
     * getGoodsNameBySubLanguage returns a non-empty one; with hasBracket, that part comes wrapped
     * in full-width brackets.
     */
    public String getGoodsNameAndSubName(boolean hasBracket) {
        String mainName = getGoodsNameMainLanguage();
        String subName = getGoodsNameBySubLanguage(hasBracket);
        if (!TextUtils.isEmpty(subName)) {
            return mainName + subName;
        }
        return mainName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getServiceDuration() {
        return serviceDuration;
    }

    public String getTakeOut() {
        return takeOut;
    }

    public void setTakeOut(String takeOut) {
        this.takeOut = takeOut;
    }

    public String getSellState() {
        return sellState;
    }

    public void setSellState(String sellState) {
        this.sellState = sellState;
    }

    public String getAppletSellState() {
        return appletSellState;
    }

    public void setAppletSellState(String appletSellState) {
        this.appletSellState = appletSellState;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public long getDiscountPrice() {
        return discountPrice;
    }

    public String getMemberPrices() {
        return memberPrices;
    }

    public String getMultiMemberPoints() {
        return multiMemberPoints;
    }

    public long getDefaultMemberPrice() {
        return defaultMemberPrice;
    }

    public long getDefaultMemberPoints() {
        return defaultMemberPoints;
    }

    public long getMemberPrice() {
        return memberPrice;
    }

    /**
     * Also overwrites memberSpecsAmt, so the member total matches the new price until refreshUUID
     * adds the spec amounts again.
     */
    public void setMemberPrice(long memberPrice) {
        this.memberSpecsAmt = memberPrice;
        this.memberPrice = memberPrice;
    }

    public long getAiRelateGoodsId() {
        return aiRelateGoodsId;
    }

    public void setAiRelateGoodsId(long aiRelateGoodsId) {
        this.aiRelateGoodsId = aiRelateGoodsId;
    }

    /**
     * Turns a null name into "" and stores it.
     */
    public String getAiRelateGoodsName() {
        if(aiRelateGoodsName==null){
            aiRelateGoodsName="";
        }
        return aiRelateGoodsName;
    }

    public void setAiRelateGoodsName(String aiRelateGoodsName) {
        this.aiRelateGoodsName = aiRelateGoodsName;
    }

    public boolean hasAiRelateGoods() {
        return aiRelateGoodsId>0;
    }

    public boolean isHasFormula() {
        return "02".equals(hasFormula);
    }

    public String getGoodsLogo() {
        return goodsLogo;
    }

    public void setGoodsLogo(String goodsLogo) {
        this.goodsLogo = goodsLogo;
    }

    public long getMemberPoints() {
        return memberPoints;
    }

    public void setMemberPoints(long memberPoints) {
        this.memberPoints = memberPoints;
    }

    public void setDiscountPrice(long discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getTempGoods() {
        return tempGoods;
    }

    public void setTempGoods(String tempGoods) {
        this.tempGoods = tempGoods;
    }

    /**
     * True for tempGoods "1" or for the fixed temporary special type "06". Temporary goods take
     * their raw goodsName for display and for the uuid.
     */
    public boolean isTempGood() {
        return "1".equals(tempGoods) || isFixTmpProduct();
    }

    public String getGoodsPicBig() {
        return goodsPicBig;
    }

    public void setGoodsPicBig(String goodsPicBig) {
        this.goodsPicBig = goodsPicBig;
    }

    public String getGoodsPicMiddle() {
        return goodsPicMiddle;
    }

    public void setGoodsPicMiddle(String goodsPicMiddle) {
        this.goodsPicMiddle = goodsPicMiddle;
    }

    /**
     * Turns a null into "" and stores it, so callers can use the result without a null check.
     */
    public String getGoodsPicTiny() {
        if (goodsPicTiny == null) {
            goodsPicTiny = "";
        }
        return goodsPicTiny;
    }

    public void setGoodsPicTiny(String goodsPicTiny) {
        this.goodsPicTiny = goodsPicTiny;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public double getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(double goodsCount) {
        this.goodsCount = goodsCount;
    }

    public long getSpecRelateCount() {
        return specRelateCount;
    }

    public void setSpecRelateCount(Long specRelateCount) {
        this.specRelateCount = specRelateCount;
    }

    /**
     * specNames, specNamesSubLanguage, specMakeNames and productSpecName are written only by
     * refreshUUID or by setProductSpecName, so they stay stale until refreshUUID runs after a
     * change to the selection.
     */
    @Expose(deserialize = false, serialize = false)
    private String specNames;
    @Expose(deserialize = false, serialize = false)
    private String specNamesSubLanguage;
    @Expose(deserialize = false, serialize = false)
    private String specMakeNames;

    @Expose(deserialize = false, serialize = false)
    private String productSpecName;
    @Expose(deserialize = false, serialize = false)
    private String productSpecNameSubLanguage = "";
    /**
     * 投料后沽清数 0是不能超过库存 1是能超过库存投料
     */
    @Expose(deserialize = false, serialize = false)
    private String overSold;

    public String getDetailType() {
        return detailType;
    }

    public void setDetailType(String detailType) {
        this.detailType = detailType;
    }

    /**
     * isChargeProduct compares this value with "CUS_CHARGING_FEE".
     */
    private String detailType = "";

    public String getProducer() {
        return producer;
    }

    public String getEatInState() {
        return eatInState;
    }

    public void setEatInState(String eatInState) {
        this.eatInState = eatInState;
    }

    /**
     * Stays null until refreshUUID runs.
     */
    @Expose(deserialize = false, serialize = false)
    private String uuid;

    public List<ProductSpecModel> getSpecList() {
        return specList;
    }

    public void setSpecList(List<ProductSpecModel> specList) {
        this.specList = specList;
    }

    /**
     * Turns a null bar code into "" and stores it.
     */
    public String getBarCode() {

        if(barCode==null){
            barCode="";
        }
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    /**
     * 辅助单位
     */
    public String getPgUnit() {
        // When no auxiliary unit is set, copies stockUnit into pgUnit and returns it, so the stock
        // unit serves as the auxiliary unit.
        if (TextUtils.isEmpty(pgUnit)) {
            pgUnit = stockUnit;
        }
        return pgUnit;
    }

    public void setPgUnit(String pgUnit) {
        this.pgUnit = pgUnit;
    }

    public void setStockZhUnit(String stockZhUnit) {
        this.stockZhUnit = stockZhUnit;
    }

    public String getMarkPrint() {
        return markPrint;
    }

    public void setMarkPrint(String markPrint) {
        this.markPrint = markPrint;
    }

    public String getIsPackageGoods() {
        return isPackageGoods;
    }

    public void setIsPackageGoods(String isPackageGoods) {
        this.isPackageGoods = isPackageGoods;
    }

    public String getSpecialGoodsType() {
        return specialGoodsType;
    }

    public void setSpecialGoodsType(String specialGoodsType) {
        this.specialGoodsType = specialGoodsType;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getFixedPriceGoods() {
        return fixedPriceGoods;
    }

    public void setFixedPriceGoods(String fixedPriceGoods) {
        this.fixedPriceGoods = fixedPriceGoods;
    }

    public String getIsOwnPurchase() {
        return isOwnPurchase;
    }

    public void setIsOwnPurchase(String isOwnPurchase) {
        this.isOwnPurchase = isOwnPurchase;
    }

    public String getIsFirstOrder() {
        return isFirstOrder;
    }

    public void setIsFirstOrder(String isFirstOrder) {
        this.isFirstOrder = isFirstOrder;
    }

    public String getInstantInput() {
        return instantInput;
    }

    public void setInstantInput(String instantInput) {
        this.instantInput = instantInput;
    }


    /**
     * 单独计价规格的金额
     */
    @Expose(deserialize = false, serialize = false)
    private long goodsExtraPrice = 0;
    /**
     * 单独计价规格的折后金额
     */
    @Expose(deserialize = false, serialize = false)
    private long goodsExtraDisPrice = 0;
    /**
     * 促销类型
     */
    private String promotionType = "";

    public long getGoodsExtraPrice() {
        return goodsExtraPrice;
    }

    public long getGoodsExtraDisPrice() {
        return goodsExtraDisPrice;
    }

    public String getPromotionType() {
        return promotionType;
    }

    /**
     * 是否兑换购商品
     */
    @Expose(deserialize = false, serialize = false)
    private boolean isExchangeBuyGoods;
    @Expose(deserialize = false, serialize = false)
    private boolean isCartSplitGoods;


    public boolean isExchangeBuyGoods() {
        return isExchangeBuyGoods;
    }

    public void setExchangeBuyGoods(boolean exchangeBuyGoods) {
        isExchangeBuyGoods = exchangeBuyGoods;
    }

    public boolean isCartSplitGoods() {
        return isCartSplitGoods;
    }

    public void setCartSplitGoods(boolean cartSplitGoods) {
        isCartSplitGoods = cartSplitGoods;
    }

    /**
     * Builds the selection map on first use, keyed by spec id, with each group's
     * getBestSelectSpecItems as its default choice. Once built, it is not rebuilt when specList
     * changes; calling setSelectSpecItems(null) forces a rebuild.
     */
    public LinkedHashMap<Long, List<SpecItemModel>> getSelectSpecItems() {
        if (selectSpecItems == null) {
            // With no spec list, an empty map is cached and returned, so later calls never return
            // null.
            int size = specList != null ? specList.size() : 0;
            selectSpecItems = new LinkedHashMap<Long, List<SpecItemModel>>(size);
            if (size == 0) {
                return selectSpecItems;
            }
            for (int i = 0; i < specList.size(); i++) {
                ProductSpecModel m = specList.get(i);
                List<SpecItemModel> selList = m.getBestSelectSpecItems();
                selectSpecItems.put(m.getSpecId(), selList);
            }
        }
        return selectSpecItems;
    }

    /**
     * Despite the parameter name, the argument is looked up as a spec group key. The method sums
     * the count of every item selected in that group and returns 0 for an unknown group or an
     * empty group.
     */
    public Double getSpecSelectCount(Long specItemId) {
        double count = 0;
        if (getSelectSpecItems() == null || getSelectSpecItems().isEmpty() || !getSelectSpecItems().containsKey(specItemId)) {
            return count;
        }

        List<SpecItemModel> list = getSelectSpecItems().get(specItemId);
        if (list == null || list.isEmpty()) {
            return count;
        }
        for (SpecItemModel specItem : list) {
            count = count + specItem.count;
        }

        return count;
    }

    public void setSelectSpecItems(LinkedHashMap<Long, List<SpecItemModel>> selectSpecItems) {
        this.selectSpecItems = selectSpecItems;
    }

    public String getHasSplitFormula() {
        return hasSplitFormula;
    }

    public void setHasSplitFormula(String hasSplitFormula) {
        this.hasSplitFormula = hasSplitFormula;
    }

    public String getStockType() {
        return stockType;
    }

    /**
     * 成品原料
     *
     * @return
     */
    public boolean isFormulaStockType() {
        return "02".equals(stockType);
    }

    public boolean isSplitProduct() {
        return "02".equals(formulaType);//按半成品选择
    }

    /**
     * 是否自制品   按照自制品选择
     *
     * @return
     */
    public boolean isSeftProduct() {
        return "01".equals(formulaType);
    }

    public String getFormulaType() {
        return formulaType;
    }

    public void setFormulaType(String formulaType) {
        this.formulaType = formulaType;
    }

    private String formulaType;//售卖类型

    public boolean isCanBookProduct() {
        // Goods that are formula-stock, have a formula, or are sold as semi-finished or self-made
        // goods can be booked without a stock limit (see the BOOK_PRODUCT case of
        // getCanInStockNum).
        return isFormulaStockType() || hasFormula() || isSplitProduct() || isSeftProduct();
    }

    public void setStockType(String stockType) {
        this.stockType = stockType;
    }

    public String getStockUnit() {
        return stockUnit;
    }

    public String getStockUnitMainLanguage(){
        if(TextUtils.isEmpty(stockUnitMainLanguage)){
            // Uses the unit from the stored JSON when no translated unit has been loaded.
            return stockZhUnit;
        }
        return stockUnitMainLanguage;
    }

    public void setStockUnit(String stockUnit) {
        this.stockUnit = stockUnit;
    }

    public String getStockZhUnit() {
        return stockZhUnit;
    }

    public String getIsSellGoods() {
        return isSellGoods;
    }

    public void setIsSellGoods(String isSellGoods) {
        this.isSellGoods = isSellGoods;
    }

    public String getIsFormulaGoods() {
        return isFormulaGoods;
    }

    public void setIsFormulaGoods(String isFormulaGoods) {
        this.isFormulaGoods = isFormulaGoods;
    }

    public String getHasFormula() {
        return hasFormula;
    }

    public void setHasFormula(String hasFormula) {
        this.hasFormula = hasFormula;
    }

    public boolean hasFormula() {
        return "02".equals(hasFormula);
    }

    public boolean hasSplitFormula() {
        return "02".equals(hasSplitFormula);
    }

    public String getGoodsPurchaseUnit() {
        return goodsPurchaseUnit;
    }

    public void setGoodsPurchaseUnit(String goodsPurchaseUnit) {
        this.goodsPurchaseUnit = goodsPurchaseUnit;
    }

    public double getGoodsConvertScale() {
        return goodsConvertScale;
    }

    public void setGoodsConvertScale(double goodsConvertScale) {
        this.goodsConvertScale = goodsConvertScale;
    }

    /**
     * parseWithJSON sets this equal to discountPrice, and updateCashierAmt syncs it to
     * goodsSpecsAmt when no discount is applied; isCashierAmt treats any difference from
     * goodsSpecsAmt as a cashier-set amount.
     */
    @Expose(deserialize = false, serialize = false)
    private long cashierDisAmt = -1;  //特价 标识位
    /**
     * Reset to 0 at the start of every refreshUUID, then filled with the amounts of the selected
     * items that are not priced separately.
     */
    @Expose(deserialize = false, serialize = false)
    private long totalItemAmt = 0;

    public long getCashierDisAmt() {
        return cashierDisAmt;
    }

    public void setCashierDisAmt(long cashierDisAmt) {
        this.cashierDisAmt = cashierDisAmt;
    }

    public long getTotalItemAmt() {
        return totalItemAmt;
    }

    /* ************** 单品活动 特用****** */
    @Expose(deserialize = false, serialize = false)
    public long tmpSingleShopGoodsId = -1;


    public long getTmpSingleShopGoodsId() {
        return tmpSingleShopGoodsId;
    }

    public void setTmpSingleShopGoodsId(long tmpSingleShopGoodsId) {
        this.tmpSingleShopGoodsId = tmpSingleShopGoodsId;
    }

    /**
     * 商品实际使用的折扣
     */
    @Expose(deserialize = false, serialize = false)
    private double cashierDiscount = 100;


    /**
     * A value of 100 means no cashier discount: updateCashierAmt only syncs cashierDisAmt at 100,
     * and getExtraProductDisPrice returns the undiscounted total at 100.
     */
    public double getCashierDiscount() {
        return cashierDiscount;
    }

    public void setCashierDiscount(double cashierDiscount) {
        this.cashierDiscount = cashierDiscount;
    }

    /**
     * 商品本身没有折扣时候，使用折扣则走此字段记录内容
     */
    @Expose(deserialize = false, serialize = false)
    private String disDiscountReason = "";


    public String getDisDiscountReason() {
        return disDiscountReason;
    }

    public void setDisDiscountReason(String disDiscountReason) {
        this.disDiscountReason = disDiscountReason;
    }


    /**
     * 库存成本价格
     *
     * @return
     */
    public double getStockPriceByLoginInfo(boolean needOpenCostPrice) {
        // The flag chooses cost price; otherwise the purchase price is returned.
        if (needOpenCostPrice) {
            return costPrice;
        } else {
            return purchasePrice;
        }
    }

    @Expose(deserialize = false, serialize = false)
    private double tmpStockPrice = -1;

    /**
     * 首次调用时按成本价或进货价初始化
     *
     * @param needOpenCostPrice 是否使用成本价
     * @param point             未使用
     * @return
     */
    public double getTmpStockPrice(boolean needOpenCostPrice, long point) {
        // The value -1 marks it as not yet set: the first call fixes the value from cost or
        // purchase price, and later calls return that value even if the flag changes, until
        // setTmpStockPrice replaces it.
        if (tmpStockPrice == -1) {
            if (needOpenCostPrice) {
                tmpStockPrice = costPrice;
            } else {
                tmpStockPrice = purchasePrice;
            }
        }
        return tmpStockPrice;
    }

    public void setTmpStockPrice(double tmpStockPrice) {
        this.tmpStockPrice = tmpStockPrice;
    }

    @Expose(deserialize = false, serialize = false)
    private double tmpPrice = -1;

    public double getTmpPrice() {
        return tmpPrice;
    }

    public void setTmpPrice(double tmpPrice) {
        this.tmpPrice = tmpPrice;
    }

    @Expose(deserialize = false, serialize = false)
    private String tmpUnit = "";

    public String getTmpUnit() {
        return tmpUnit;
    }

    public void setTmpUnit(String tmpUnit) {
        this.tmpUnit = tmpUnit;
    }

    @Expose(deserialize = false, serialize = false)
    private Double tmpStockCount;

    public Double getTmpStockCount() {
        return tmpStockCount;
    }

    public void setTmpStockCount(Double stockCount) {
        // A null count is stored as 0, so the BOOK_PRODUCT and SHIPMENT_PRODUCT cases of
        // getCanInStockNum can unbox it; if it was never set, it is still null.
        if(stockCount==null){
            stockCount=0d;
        }
        tmpStockCount = stockCount;
    }

    @Expose(deserialize = false, serialize = false)
    private String tmpbatchSsn = "";

    /**
     * Reads and writes the batch field tmpbatchSsn, not goodsSn.
     */
    public String getTmpGoodsSn() {
        return tmpbatchSsn;
    }

    public void setTmpGoodsSn(String stockCount) {
        tmpbatchSsn = stockCount;
    }


    public String getGoodsNameEn() {
        return goodsNameEn;
    }

    public void setGoodsNameEn(String goodsNameEn) {
        this.goodsNameEn = goodsNameEn;
    }

    public String getGoodsNameFullEn() {
        return goodsNameFullEn;
    }

    public void setGoodsNameFullEn(String goodsNameFullEn) {
        this.goodsNameFullEn = goodsNameFullEn;
    }

    public String getArticleNumber() {
        return articleNumber;
    }

    public void setArticleNumber(String articleNumber) {
        this.articleNumber = articleNumber;
    }

    public String getDishCrtTm() {
        return dishCrtTm;
    }

    public void setDishCrtTm(String dishCrtTm) {
        this.dishCrtTm = dishCrtTm;
    }

    public String getDishHasFinish() {
        return dishHasFinish;
    }

    public void setDishHasFinish(String dishHasFinish) {
        this.dishHasFinish = dishHasFinish;
    }

    public String getDishHasHurried() {
        // An empty or null value reads as "0".
        if (TextUtils.isEmpty(dishHasHurried)) {
            return "0";
        } else {
            return dishHasHurried;
        }
    }

    public boolean isWaitCall() {
        // Reads the raw field, so an unset value is simply not "2".
        return "2".equals(dishHasHurried);
    }

    public void setDishHasHurried(String dishHasHurried) {
        this.dishHasHurried = dishHasHurried;
    }

    public long getPromotionId() {
        return promotionId;
    }

    @Expose(deserialize = false, serialize = false)
    private boolean canChangePromotion; //是否可以选择优惠方式

    public boolean isCanChangePromotion() {
        return canChangePromotion;
    }

    public void setCanChangePromotion(boolean canChangePromotion) {
        this.canChangePromotion = canChangePromotion;
    }

    /**
     * 是否不参与任何优惠
     */
    @Expose(deserialize = false, serialize = false)
    private boolean notJoinPromotion;

    public boolean isNotJoinPromotion() {
        return notJoinPromotion;
    }

    public void setNotJoinPromotion(boolean notJoinPromotion) {
        this.notJoinPromotion = notJoinPromotion;
    }

    public void setPromotionId(long promotionId) {
        this.promotionId = promotionId;
    }


    @Expose(deserialize = false, serialize = false)
    private boolean isGiftedGoods = false;

    public void setGiftedGoods(boolean giftedGoods) {
        isGiftedGoods = giftedGoods;
    }

    public boolean isGiftedGoods() {
        return isGiftedGoods;
    }

    /**
     * 促销方式
     */
    @Expose(deserialize = false, serialize = false)
    private String goodsPromotionWay = "";

    public String getGoodsPromotionWay() {
        return goodsPromotionWay;
    }

    public void setGoodsPromotionWay(String goodsPromotionWay) {
        this.goodsPromotionWay = goodsPromotionWay;
    }

    /**
     * 起售份数
     */
    @Expose(deserialize = false, serialize = false)
    private double startSellCopies = 1;
    /**
     * 累加数
     */
    @Expose(deserialize = false, serialize = false)
    private double addSaleNum = 1;
    /**
     * 是否删除本地数据库标识
     */
    @Expose(deserialize = false, serialize = false)
    public boolean isDelete = false;
    @Expose(deserialize = false, serialize = false)
    public boolean isPayDone = false;
    @Expose(deserialize = false, serialize = false)
    public String payRecordPayState = "";
    /**
     * The order-detail state of a line loaded from an order (see ShopCartManager), copied from its
     * OrderProductModel.
     */
    @Expose(deserialize = false, serialize = false)
    public String detailPayState = "";
    @Expose(deserialize = false, serialize = false)
    public String detailModel = "";
    @Expose(deserialize = false, serialize = false)
    public String dishPayState = "";
    /**
     * 订单明细号，购物车编号（从订单明细加载时）
     */
    @Expose(deserialize = false, serialize = false)
    private long detailNo;
    @Expose(deserialize = false, serialize = false)
    private String scteCartNo;
    /**
     * 预设金额商品的折后总额（从订单明细加载时）
     */
    @Expose(deserialize = false, serialize = false)
    private long totalCashierDisAmt;

    public long getDetailNo() {
        return detailNo;
    }

    public void setDetailNo(long detailNo) {
        this.detailNo = detailNo;
    }

    public String getScteCartNo() {
        return scteCartNo;
    }

    public void setScteCartNo(String scteCartNo) {
        this.scteCartNo = scteCartNo;
    }

    public long getTotalCashierDisAmt() {
        return totalCashierDisAmt;
    }

    public void setTotalCashierDisAmt(long totalCashierDisAmt) {
        this.totalCashierDisAmt = totalCashierDisAmt;
    }

    public double getStartSellCopies() {
        return startSellCopies;
    }

    /**
     * 获取最终计算出来的累加数
     * @return
     */
    public double getAddSaleNum() {
        // For a parent goods, the step size comes from the child currently chosen in the
        // child-goods spec group. Every missing link (no specs, no child group, no selection, no
        // model, or a model that is itself a parent) yields 1.
        if(isParentProduct()){
            ProductSpecModel selectSpecModel = null;
            if(specList == null){
                return 1;
            }
            for(ProductSpecModel productSpecModel:specList){
                if(productSpecModel.isChildGoods()){
                    selectSpecModel = productSpecModel;
                    break;
                }
            }

            if(selectSpecModel==null){
                return 1;
            }
            // Reads the field rather than getSelectSpecItems, so before the map is built this
            // returns 1 instead of building the default selection.
            if(selectSpecItems == null || selectSpecItems.isEmpty()){
                return 1;
            }
            if(!selectSpecItems.containsKey(selectSpecModel.getSpecId())){
                return 1;
            }

            List<SpecItemModel> selectSpecItemList = selectSpecItems.get(selectSpecModel.getSpecId());
            if(selectSpecItemList == null || selectSpecItemList.isEmpty()){
                return 1;
            }

            // The child check stops the recursion: a child that is itself a parent would loop back
            // here, so it is answered with 1.
            if(selectSpecItemList.get(0).productModel == null || selectSpecItemList.get(0).productModel.isParentProduct()){
                return 1;
            }

            return selectSpecItemList.get(0).productModel.getAddSaleNum();
        }

        // Ordinary goods never step by less than 1: for example 0.5 becomes 1, while 2.5 stays
        // 2.5.
        if(addSaleNum <= 1){
            return 1;
        }
        return addSaleNum;
    }

    /**
     * Set only through setPckProduct; isPackage reads isPackageGoods instead, and the two are
     * independent.
     */
    @Expose(deserialize = false, serialize = false)
    private boolean isPckProduct = false;//是否是套餐

    public boolean isPckProduct() {
        return isPckProduct;
    }

    public void setPckProduct(boolean pckProduct) {
        isPckProduct = pckProduct;
    }


    @Expose(deserialize = false, serialize = false)
    private String packageGoodsDesc = "";

    public String getPackageGoodsDesc() {
        return packageGoodsDesc;
    }

    /**
     * parsePckJSON sets this to true as soon as one package group is optional.
     */
    @Expose(deserialize = false, serialize = false)
    private boolean isPckOption = false;

    public boolean isPckOption() {
        return isPckOption;
    }

    /**
     * 是否是套餐下的子产品
     */
    @Expose(deserialize = false, serialize = false)
    private boolean isPkgItemProduct = false;

    public boolean isPkgItemProduct() {
        return isPkgItemProduct;
    }

    public String getFormulaSpec() {
        return formulaSpec;
    }

    public void setPkgItemProduct(boolean pkgItemProduct) {
        isPkgItemProduct = pkgItemProduct;
    }

    /**
     * Only "1" marks the price as editable.
     */
    public boolean isChangePriceProduct() {
        return "1".equals(isChangePrice);
    }

    public String getIsChangePrice() {
        return isChangePrice;
    }

    public void setIsChangePrice(String isChangePrice) {
        this.isChangePrice = isChangePrice;
    }

    public String getIsSellOut() {
        return isSellOut;
    }

    public void setIsSellOut(String isSellOut) {
        this.isSellOut = isSellOut;
    }

    public String getRequiredAttr() {
        return requiredAttr;
    }

    public void setRequiredAttr(String requiredAttr) {
        this.requiredAttr = requiredAttr;
    }

    public double getShelfLife() {
        return shelfLife;
    }

    public void setShelfLife(double shelfLife) {
        this.shelfLife = shelfLife;
    }

    public boolean hasShelfLife() {
        return "1".equals(isShelfLife);
    }

    public String getIsShelfLife() {
        return isShelfLife;
    }

    public void setIsShelfLife(String isShelfLife) {
        this.isShelfLife = isShelfLife;
    }

    public String getGoodsPluCode() {
        return goodsPluCode;
    }

    public void setGoodsPluCode(String goodsPluCode) {
        this.goodsPluCode = goodsPluCode;
    }

    public String getCalcModel() {
        return calcModel;
    }

    public void setCalcModel(String calcModel) {
        this.calcModel = calcModel;
    }

    @Expose(deserialize = false, serialize = false)
    private boolean kitchenPrint = true;
    @Expose(deserialize = false, serialize = false)
    private String dishPrintState = "0";

    public boolean isKitchenPrint() {
        return kitchenPrint;
    }

    public void setKitchenPrint(boolean kitchenPrint) {
        this.kitchenPrint = kitchenPrint;
    }

    public String getDishPrintState() {
        return dishPrintState;
    }

    public void setDishPrintState(String dishPrintState) {
        this.dishPrintState = dishPrintState;
    }

    //1已打印
    public boolean isPrintDone() {
        return "1".equals(dishPrintState);
    }

    public String getPlateId() {
        return plateId;
    }

    public void setPlateId(String plateId) {
        this.plateId = plateId;
    }

    /**
     * resetPromotion copies this value back into calcModel, restoring the calculation mode in use
     * before a promotion.
     */
    public String getBefourCalcModel() {
        return befourCalcModel;
    }

    public void setBefourCalcModel(String befourCalcModel) {
        this.befourCalcModel = befourCalcModel;
    }


    /**
     * Returns the same field as getGoodsSpecsAmt.
     */
    public long getGoodsSpecsPrice() {
        return goodsSpecsAmt;
    }

    public void setGoodsSpecsAmt(long goodsSpecsAmt) {
        this.goodsSpecsAmt = goodsSpecsAmt;
    }

    public long getMemberSpecsAmt() {
        return memberSpecsAmt;
    }

    /**
     * When false, refreshUUID leaves goodsSpecsAmt as it is instead of recomputing it from
     * discountPrice and the item amounts.
     */
    public void setCanChangeGoodsSpecsAmt(boolean canChangeGoodsSpecsAmt) {
        this.canChangeGoodsSpecsAmt = canChangeGoodsSpecsAmt;
    }


    /**
     * 商品购物篮标识
     */
    public String goodsBasket = "";

    /**
     * 商品描述
     */
    @Expose(deserialize = false, serialize = false)
    private String dishCashierMemo = "";

    /**
     * 商品做法描述
     */
    @Expose(deserialize = false, serialize = false)
    private String chargingMemo = "";

    public double getSalesCommission() {
        return salesCommission;
    }

    public String getCommissionType() {
        return commissionType;
    }

    /**
     * Clears the cached id array and parses it again at once through getOneTypeId, so a part that
     * is not a number makes Long.parseLong throw NumberFormatException from this setter.
     */
    public void setTypeId(String typeId) {
        this.typeId = typeId;
        this.typeIdArray = null;
        getOneTypeId();
    }

    @Expose(deserialize = false, serialize = false)
    private long lunchBoxFee = 0;

    public long getLunchBoxFee() {
        return lunchBoxFee;
    }

    /**
     * A cashier-set amount (cashierDisAmt different from goodsSpecsAmt) wins over the spec total.
     */
    public long getProductPrice() {
        if (isCashierAmt()) {
            return cashierDisAmt;
        }
        return getGoodsSpecsPrice();
    }



    @Override
    public String toString() {
        return "ProductModel{" +
                "goodsId=" + goodsId +
                ", goodsName='" + goodsName + '\'' +
                '}';
    }




    /**
     * Reads only the unit and main-spec fields; it is a lighter parse than parseWithJSON and does
     * not load language data. A malformed string only logs the stack trace.
     */
    public void parseSimpleWithJSON() {

        try {

            JSONObject obj = new JSONObject(json);
            stockZhUnit = obj.optString("stockZhUnit");
            isMainSpecGoods = obj.optString("isMainSpecGoods");
            mainSpecGoodsId = obj.optLong("mainSpecGoodsId", 0);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void parseWithJSON() {
        // Set before parsing, so the flag is true even if the JSON turns out to be malformed.
        isParseJson = true;
        try {

            // On any exception the remaining fields keep their previous values, and the PLU and
            // plateId steps after the try block still run.
            JSONObject obj = new JSONObject(json);
            stockZhUnit = obj.optString("stockZhUnit");
            isMainSpecGoods = obj.optString("isMainSpecGoods");
            mainSpecGoodsId = obj.optLong("mainSpecGoodsId", 0);
            lunchBoxFee = obj.optLong("lunchBoxFee");
            hasSpecStockConvert = obj.optString("hasSpecStockConvert");
            // org.json's optDouble without a default returns NaN for a missing key, so
            // specStockConvert, costPrice, shelfLife and wholesalePrice are NaN when their keys
            // are absent.
            specStockConvert = obj.optDouble("specStockConvert");

            price = obj.optLong("price");
            serviceDuration = obj.optInt("serviceDuration", 0);
            costPrice = obj.optDouble("costPrice");
            // The cashier amount starts equal to discountPrice, so until refreshUUID runs,
            // isCashierAmt compares it with goodsSpecsAmt.
            cashierDisAmt = discountPrice = obj.optLong("discountPrice");
            //采购单位和折算比
            goodsPurchaseUnit = obj.optString("goodsPurchaseUnit");
            // Defaults to 1 here, unlike the field's initial 0, so a parsed goods divides by 1
            // unless a scale is given.
            goodsConvertScale = obj.optDouble("goodsConvertScale", 1);

            goodsPicBig = obj.optString("goodsPicBig");
            goodsPicMiddle = obj.optString("goodsPicMiddle");
            goodsPicTiny=obj.optString("goodsPicTiny");

            overSold = obj.optString("overSold");
            memberPoints = obj.optLong("memberPoints", 0);
            // The member values start as the parsed prices and are snapshotted into the default
            // fields so they can be restored after a child changes them.
            memberPrice = obj.optLong("memberPrice");
            memberSpecsAmt = memberPrice;
            defaultMemberPrice = memberPrice;
            defaultMemberPoints = memberPoints;
            memberPrices = obj.optString("memberPrices");
            multiMemberPoints = obj.optString("multiMemberPoints");

            startSellCopies = obj.optDouble("startSellCopies", 1);
            addSaleNum = obj.optDouble("addSaleNum", 1);

            packageGoodsDesc = obj.optString("packageGoodsDesc");

            shelfLife = obj.optDouble("shelfLife");
            goodsPluCode = obj.optString("goodsPluCode");


            stockLimit = obj.optDouble("stockLimit", 0);

            batchNumber = obj.optDouble("batchNumber", 0);
            wholesalePrice = obj.optDouble("wholesalePrice");
            supportWholesale = obj.optString("supportWholesale");
            formulaSpec = obj.optString("formulaSpec");

            // Falls back to the stockUnit already held by this object, so stockUnit must be set
            // before the parse for the fallback to carry it.
            pgUnit = obj.optString("pgUnit", stockUnit);
            pgUnitConvertCount = obj.optDouble("pgUnitConvertCount", 1);

            salesCommission = obj.optDouble("salesCommission", 0f);
            commissionType = obj.optString("commissionType");
            plateId = obj.optString("plateId");
            isfinancialGroup = obj.optBoolean("isfinancialGroup");

            producer = obj.optString("producer");
            priceDuration = obj.optLong("priceDuration", 0);

            // Fills goodsNameMainLanguage and stockUnitMainLanguage for the current system
            // language; this runs database lookups on the first parse.
            loadLanguageToField(LanguageInfoModel.getSystemLanguageType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // For example, a seven-character bar code "2001234" with no PLU gives the PLU "1234".
        if (barCode != null && barCode.length() == 7 && TextUtils.isEmpty(goodsPluCode)) {
            goodsPluCode = barCode.substring(barCode.length() - 4);
        }

        // When no plateId is given, it becomes the last eight digits of goodsId; ids shorter than
        // eight digits leave it empty. For example, 1234567890 gives "34567890".
        if (TextUtils.isEmpty(plateId)) {
            String s = "" + getGoodsId();
            if (s.length() < 8) {
                return;
            }
            String s1 = s.substring(s.length() - 8);
            plateId = s1;
        }
    }

    /**
     * 套餐产品数据
     */
    public void parsePckJSON() {
        // Only package goods are parsed; each entry of "packageGoodsList" becomes one spec group
        // through parseWithPckJSON.
        if (!isPackage()) {
            return;
        }

        if (TextUtils.isEmpty(json)) {
            XLog.d("商品 goodsId=" + goodsId + " 套餐里的JSON有异常，json为空了");
            return;
        }
        try {
            JSONObject obj = new JSONObject(json);
            JSONArray jsonArray = obj.optJSONArray("packageGoodsList");
            // A missing or empty list leaves specList and hasSpecRelate unchanged.
            if (jsonArray != null && jsonArray.length() > 0) {
                hasSpecRelate = true;
                // Reuses an existing list object so holders of it see the new groups; otherwise a
                // list sized to the array is created.
                if (specList != null) {
                    specList.clear();
                } else {
                    specList = new ArrayList<ProductSpecModel>(jsonArray.length());
                }
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject specObj = jsonArray.optJSONObject(i);
                    ProductSpecModel specModel = new ProductSpecModel();
                    specModel.parseWithPckJSON(specObj);
                    specList.add(specModel);

                    if (!specModel.isMust()) {
                        isPckOption = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置检查可选子项数量
     *
     * @param verityCount true 检查最小数量 false 不检查最小数量
     */
    public void setPckVerityCount(boolean verityCount) {
        // Only optional groups get the flag; required groups keep their own setting.
        if (specList == null || specList.size() == 0) {
            return;
        }

        for (int i = 0; i < specList.size(); i++) {
            ProductSpecModel spec = specList.get(i);
            if (!spec.isMust()) {
                spec.pckVerityCount = verityCount;
            }
        }
    }

    /**
     * 加载子商品并生成子商品规格选项
     */
    public void parseChildProducts() {
        // Only parent goods ("1" in confSpecGoods) get child options. Prices are zeroed first, so
        // they come only from the chosen child.
        if (!isParentProduct()) {
            return;
        }

        setDiscountPrice(0l);
        setCashierDisAmt(0l);

        // The selection starts empty; updateChildSpecItems fills it for the default child.
        selectSpecItems = new LinkedHashMap<>();
        List<ProductModel> childList = SqliteProductManager.getInstance().findChildProducts(goodsId);
        if (childList != null && childList.size() > 0) {
            // The spec list is replaced with a Vector, and index 0 holds the child-goods group
            // that getSelectChindModel and updateChildSpecItems rely on.
            specList = new Vector<ProductSpecModel>(10);

            // One required group with exactly one choice, identified by this goods' own id, lists
            // the children.
            ProductSpecModel specGoods = new ProductSpecModel();
            specGoods.setChildGoods(true);
            specGoods.setMinCount(1);
            specGoods.setIsRequired("1");
            specGoods.setSpecName(getGoodsNameAndSubName(true));
            specGoods.setSpecId(goodsId);

            List<SpecItemModel> itemList = new ArrayList<SpecItemModel>(childList.size());
            long defaultChooseDetailId = 0;
            for (ProductModel childModel : childList) {
                SpecItemModel item = new SpecItemModel();
                String goodsName = childModel.getGoodsNameMainLanguage();
                // Child main-language names have the form name[spec] (see loadLanguageToField), so
                // the text between the first "[" and the last "]" becomes the option label: for
                // example, "Tea[Large]" gives "Large". A name without brackets is used whole.
                int indx1 = goodsName.indexOf("[");
                int indx2 = goodsName.lastIndexOf("]");
                if(indx1 >= 0 && indx2 > 0){
                    goodsName = goodsName.substring(indx1 + 1, indx2);
                }
                item.setDetailDesc(goodsName);
                item.setSpecId(goodsId);
                item.setSpecDetailId(childModel.goodsId);
                // Each option is priced at the child's discount price.
                item.setBasePrice(childModel.getDiscountPrice());
                item.setPrice(childModel.getDiscountPrice());
                item.productModel = childModel;
                item.isOverSell = childModel.isNotSell();
                // The first child that is not sold out becomes the default choice.
                if(defaultChooseDetailId == 0 && !item.isOverSell){
                    defaultChooseDetailId = item.getSpecDetailId();
                }
                itemList.add(item);
            }

            specGoods.setSpecItemList(itemList);
            // If every child is sold out, the first child is chosen anyway.
            if (defaultChooseDetailId == 0) {
                defaultChooseDetailId = itemList.get(0).getSpecDetailId();
            }
            specList.add(specGoods);

            // An id of 0 selects nothing, leaving the selection map empty and the prices at 0.
            if (defaultChooseDetailId > 0) {
                updateChildSpecItems(defaultChooseDetailId);
            }
        }
    }

    /**
     * Synchronized because it replaces specList and rebuilds selectSpecItems, which readers on
     * other threads walk.
     */
    public synchronized void updateChildSpecItems(long specDetailId) {
        if (specList == null || specList.size() <= 0) {
            return;
        }

        ProductSpecModel specModel = specList.get(0);
        SpecItemModel selectItem = null;
        for (SpecItemModel item : specModel.getSpecItemList()) {
            if (item.getSpecDetailId() == specDetailId) {
                selectItem = item;
                break;
            }
        }

        // Drops the spec groups copied from a previously chosen child, keeping only the
        // child-goods group at index 0.
        if (specList.size() > 1) {
            specList = new Vector<ProductSpecModel>();
            specList.add(specModel);
        }

        if (selectSpecItems == null) {
            selectSpecItems = new LinkedHashMap<>();
        }

        // An id that is not among the options clears every selection and leaves the prices as they
        // were.
        if (selectItem == null) {
            selectSpecItems.clear();
            return;
        }

        // The same list object is kept for the child-goods key and refilled with just the chosen
        // item.
        List<SpecItemModel> selectItemList = selectSpecItems.get(selectItem.getSpecId());
        selectSpecItems.clear();
        if (selectItemList == null) {
            selectItemList = new ArrayList<SpecItemModel>(1);
        } else {
            selectItemList.clear();
        }

        selectItemList.add(selectItem);
        selectSpecItems.put(selectItem.getSpecId(), selectItemList);

        // The parent takes over the chosen child's price, member price, member points, stock count
        // and fixed-price flag.
        setDiscountPrice(selectItem.productModel.discountPrice);
        memberPrice = selectItem.productModel.memberPrice;
        memberPoints = selectItem.productModel.memberPoints;
        setGoodsCount(selectItem.productModel.goodsCount);
        fixedPriceGoods = selectItem.productModel.fixedPriceGoods;

        // The chosen child's own spec groups follow the child-goods group, each with its default
        // best selection.
        if (selectItem.productModel.isHasSpecRelate() && selectItem.productModel.getSpecList() != null) {
            for (ProductSpecModel model : selectItem.productModel.getSpecList()) {
                specList.add(model);
                model.getSpecItemList();
                // Groups without items are still added to specList but get no entry in the
                // selection map.
                if(model.getSpecItemList().isEmpty()){
                    continue;
                }
                List<SpecItemModel> list = model.getBestSelectSpecItems();
                selectSpecItems.put(model.getSpecId(), list);
            }
        }
    }

    /**
     * 获取子商品当前选中项产品数据
     *
     * @return
     */
    public ProductModel getSelectChindModel() {
        // The chosen child is the first selected item of group 0, so this only holds after
        // parseChildProducts has put the child-goods group first.
        if (specList == null || specList.size() < 1) {
            return null;
        }
        ProductSpecModel specModel = specList.get(0);
        List<SpecItemModel> list = getSelectSpecItems().get(specModel.getSpecId());
        if (list != null && list.size() > 0) {
            return list.get(0).productModel;
        }
        return null;
    }

    /**
     * For example, "12,34" gives [12, 34]; a null or empty typeId leaves the array null.
     */
    public long[] getTypeIdArray() {
        if (typeIdArray == null) {
            if (typeId != null && typeId.length() > 0) {
                String[] arr = typeId.split(",");
                typeIdArray = new long[arr.length];

                for (int i = 0; i < arr.length; i++) {
                    typeIdArray[i] = Long.parseLong(arr[i]);
                }
            }
        }
        return typeIdArray;
    }

    /**
     * Returns the first category id, or 0 when there is none.
     */
    public long getOneTypeId() {
        if (typeIdArray == null) {
            getTypeIdArray();
        }

        if (typeIdArray == null || typeIdArray.length <= 0) {
            return 0;
        }
        return typeIdArray[0];
    }


    public boolean isHasSpecRelate() {
        return hasSpecRelate;
    }

    public void setHasSpecRelate(boolean hasSpecRelate) {
        this.hasSpecRelate = hasSpecRelate;
    }


    public String getDishCashierMemo() {
        return dishCashierMemo;
    }

    public void setDishCashierMemo(String dishCashierMemo) {
        this.dishCashierMemo = dishCashierMemo;
    }

    public String getChargingMemo() {
        // Both the getter and the setter map null to "".
        return chargingMemo == null ? "" : chargingMemo;
    }

    public void setChargingMemo(String chargingMemo) {
        this.chargingMemo = chargingMemo == null ? "" : chargingMemo;
    }

    /**
     * 口味做法的内容
     */
    @Expose(deserialize = false, serialize = false)
    protected String packageDishMemo;

    /**
     * Turns a null into "" and stores it.
     */
    public String getPackageDishMemo() {
        if (packageDishMemo == null) {
            packageDishMemo = "";
        }
        return packageDishMemo;
    }

    public void setPackageDishMemo(String packageDishMemo) {
        this.packageDishMemo = packageDishMemo;
    }

    public double getWholesalePrice() {
        return wholesalePrice;
    }

    public void setWholesalePrice(double wholesalePrice) {
        this.wholesalePrice = wholesalePrice;
    }

    public double getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(double batchNumber) {
        this.batchNumber = batchNumber;
    }

    public boolean isSupportWholesale() {
        return "1".equals(supportWholesale);
    }

    public String getJson() {
        return json;
    }

    /**
     * json格式
     */
    @Expose(deserialize = false, serialize = false)
    private String json;
    @Expose(deserialize = false, serialize = false)
    private String packageChildNames;
    @Expose(deserialize = false, serialize = false)
    public String plateUUID = "";

    private List<String> stallsList;

    public List<String> getStallsList() {
        return stallsList;
    }

    public void setStallsList(List<String> stallsList) {
        this.stallsList = stallsList;
    }

    public String getSpecMakeNames() {
        return specMakeNames;
    }

    public String getPackageChildNames() {
        return packageChildNames;
    }

    /**
     * Parses immediately; use setJsonNoParse to store the string and parse it later.
     */
    public void setJson(String json) {
        this.json = json;
        parseWithJSON();
    }

    public void setJsonNoParse(String json) {
        this.json = json;
    }

    /**
     * DBBaseModel identity is the goods id.
     */
    @Override
    public long getId() {
        return getGoodsId();
    }

    /**
     * @return
     */
    public String getUuid() {
        return uuid;
    }

    /**
     * 产生UUID @param opSn 操作的次序号
     */
    public void refreshUUID(int opSn) {
        // A sequence number of 0 or less gives no prefix, so the uuid starts with the goods id.
        refreshUUID(opSn > 0 ? opSn + "" : null);
    }

    public void refreshUUID(String tag) {
        boolean isPkg = isPackage();
        isParentProduct();

        StringBuffer sb = new StringBuffer();
        StringBuffer specSb = new StringBuffer();
        StringBuffer replaceSb = new StringBuffer();
        StringBuffer pkgSpecMakeNames = new StringBuffer();
        //uuid的规则是: 操作次序号@商品ID@@规格ID=规格项ID&..._销售价|优惠价_促销ID_促销方式_备注
        if (tag != null) {
            // A prefix keeps the same goods added by different operations as separate cart lines.
            sb.append(tag).append("@");
        }

        sb.append(goodsId)
                .append("@@");

        // Temporary goods of the same id but with different typed names must not merge, so the
        // name is part of the key.
        if(isTempGood()){
            sb.append(getGoodsNameMainLanguage()).append("@");
        }

        // Goods in different baskets get different keys.
        if (!TextUtils.isEmpty(goodsBasket)) {
            sb.append(goodsBasket).append("@");
        }

        specSb.append("");

        // Calling getSelectSpecItems first builds the default selection when none exists yet.
        boolean hasSpec = getSelectSpecItems() != null && selectSpecItems.size() > 0;
        // These totals are rebuilt from scratch on every call, so repeated calls do not add up.
        totalItemAmt = 0;
        goodsExtraDisPrice = 0;
        goodsExtraPrice = 0;

        if (hasSpec) {
            int selectCount = 0;
            int keyLen = selectSpecItems.size();
            Long[] keyArr = new Long[keyLen];
            selectSpecItems.keySet().toArray(keyArr);
            // Group ids are sorted in descending order, so the same selection gives the same uuid
            // whatever order the groups were picked in.
            Arrays.sort(keyArr, Collections.<Long>reverseOrder());
            for (int i = 0; i < keyArr.length; i++) {
                Long key = keyArr[i];
                // Selection keys without a matching group in specList are ignored.
                ProductSpecModel specModel = findSpecModel(key);
                if (specModel == null) {
                    continue;
                }
                // Each group's currentCount is recomputed as the sum of its selected counts.
                specModel.currentCount = 0;
                List<SpecItemModel> itemList = selectSpecItems.get(key);
                for (SpecItemModel item : itemList) {
                    if (item == null) {
                        continue;
                    }
                    specModel.currentCount += item.count;
                    boolean isExtraPrice = false;
                    // For packages, every chosen item's price-by-count total from
                    // AmtHelps.goodsTotalAmt is added to totalItemAmt.
                    if (isPkg) {
                        long packageProductAmt = AmtHelps.goodsTotalAmt(item.getPrice(),item.count);
                        totalItemAmt += packageProductAmt;
                    } else {
                        long goodProductAmt = 0;
                        // Child-goods options add nothing, because the parent's discountPrice
                        // already holds the chosen child's price.
                        if (item.productModel != null && item.productModel.isChildProduct()) {
                            goodProductAmt = 0;
                        } else {
                            goodProductAmt = AmtHelps.goodsTotalAmt(item.getPrice(), item.count);
                        }

                        // Items priced on their own (outside package contents) go into
                        // goodsExtraPrice, and their names go into specMakeNames separated by
                        // tabs; they are not added to the line total.
                        isExtraPrice = !isPkgItemProduct && item.isOneSpecPrice();

                        if (isExtraPrice) {
                            goodsExtraPrice += goodProductAmt;
                            pkgSpecMakeNames.append(item.getDetailDescMainLanguage()).append("\t");
                        } else {
                            totalItemAmt += goodProductAmt;
                        }

                    }

                    // Required items still count toward the amounts but are left out of the uuid
                    // and the spec names.
                    if (item.isMust()) {
                        continue;
                    }
                    sb.append(key).append("=").append(item.getSpecDetailId()).append("&");

                    //非打印规格字符串
                    boolean isNotPrintSpec = DataConstants.Texts.NO_SPEC_NAME_LIST.contains(item.getDetailDesc());

                    // Package contents embed each child's own uuid, so children that differ in
                    // their specs give different package keys; the child's uuid must be current
                    // first.
                    if (isPkg) {
                        sb.append(".").append(item.productModel.getUuid()).append(".");
                    }

                    // Separately priced items and spec names from NO_SPEC_NAME_LIST are left out
                    // of the printed spec names.
                    if (isExtraPrice || isNotPrintSpec) {
                        continue;
                    }

                    // Inside a package, a child's specs are written as "(a/b)"; otherwise they are
                    // joined with "/".
                    if (isPkgItemProduct) {
                        if (selectCount == 0) {
                            specSb.append("(").append(item.getCountDetailDesc());
                        } else {
                            specSb.append("/").append(item.getCountDetailDesc());
                        }
                    } else {
                        if (specSb.length() > 0) {
                            specSb.append("/");
                        }
                        specSb.append(item.getCountDetailDesc());
                    }
                    // Sub-language names are collected in the same shape, skipping items that have
                    // none.
                    String replaceTxt = item.getSubLanguageCountDetailDesc();
                    if(!TextUtils.isEmpty(replaceTxt)){
                        if (isPkgItemProduct) {
                            if (selectCount == 0) {
                                replaceSb.append("(").append(replaceTxt);
                            } else {
                                replaceSb.append("/").append(replaceTxt);
                            }
                        } else {
                            if (replaceSb.length() > 0) {
                                replaceSb.append("/");
                            }
                            replaceSb.append(replaceTxt);
                        }
                    }
                    selectCount++;
                }
            }
            // Closes the bracket opened for package content specs.
            if (selectCount > 0 && isPkgItemProduct) {
                specSb.append(")");
                if(replaceSb.length() > 0){
                    replaceSb.append(")");
                }
            }

        }

        specMakeNames = pkgSpecMakeNames.toString();
        specNamesSubLanguage = replaceSb.toString();

        updateGoodsExtraDisPrice();

        // For example, discountPrice 1000 plus totalItemAmt 200 gives goodsSpecsAmt 1200.
        if (canChangeGoodsSpecsAmt) {
            goodsSpecsAmt = getDiscountPrice() + totalItemAmt;
        }
        // With a distinct member price, the member total adds the same item amounts; otherwise it
        // mirrors goodsSpecsAmt.
        if(memberPrice != discountPrice){
            memberSpecsAmt = memberPrice + totalItemAmt;
        }else {
            memberSpecsAmt = goodsSpecsAmt;
        }

        // Must run before cashierDisAmt is written into the uuid, so an undiscounted line carries
        // the fresh spec total.
        updateCashierAmt();
        // 折扣 + 优惠id
        sb.append("_").append(price).append("|").append(cashierDisAmt).append("_").append(promotionId).append("_").append(goodsPromotionWay).append("_").append(dishCashierMemo);

        // The hash of the selected practices, set by updatePracticeTotalAmt, so lines with
        // different practices stay apart.
        if(practiceUuid!=null &&!TextUtils.isEmpty(practiceUuid)) {
            sb.append(practiceUuid);
        }
        if(isTempGood() && isChargeProduct()){
            //临时商品并且是收费项的，加上PLU码
            sb.append("_").append(goodsPluCode);
        }
        uuid = sb.toString();

        specNames = specSb.toString();

        // For example, name "Tea" with specs "Large/Hot" gives "Tea/Large/Hot"; without specs it
        // is just the name.
        if(specSb.length() > 0){
            specSb.insert(0, getGoodsNameMainLanguage() + "/");
            productSpecName = specSb.toString();
        }else {
            productSpecName = getGoodsNameMainLanguage();
        }

        // With no sub-language name the field becomes null, so getProductSpecNameSubLanguage
        // returns null.
        String goodsNameSubLanguage = getGoodsNameBySubLanguage(false);
        if(!TextUtils.isEmpty(goodsNameSubLanguage)){
            productSpecNameSubLanguage = goodsNameSubLanguage;
            if(!specNamesSubLanguage.isEmpty()){
                productSpecNameSubLanguage = productSpecNameSubLanguage + "/" + specNamesSubLanguage;
            }
        }else {
            productSpecNameSubLanguage = null;
        }
    }

    /**
     * Builds one line per chosen package item, in the form name, two tabs, "*" and the quantity,
     * where the quantity is the package number times the selected count times specSellWeight. It
     * reads each child's productSpecName, so each child's refreshUUID must have run first.
     */
    public void refreshPackageChildNames(double specSellWeight) {
        //不是套餐不更新
        if (!isPackage()) {
            return;
        }
        StringBuffer sb = new StringBuffer();
        boolean hasSpec = getSelectSpecItems() != null && selectSpecItems.size() > 0;
        if (hasSpec) {
            int keyLen = selectSpecItems.size();
            Long[] keyArr = new Long[keyLen];
            selectSpecItems.keySet().toArray(keyArr);
            Arrays.sort(keyArr, Collections.<Long>reverseOrder());
            for (int i = 0; i < keyArr.length; i++) {
                Long key = keyArr[i];
                ProductSpecModel specModel = findSpecModel(key);
                if (specModel != null) {
                    specModel.currentCount = 0;
                }
                List<SpecItemModel> itemList = selectSpecItems.get(key);
                for (SpecItemModel item : itemList) {
                    if (item == null) {
                        continue;
                    }

                    if (item.productModel == null) {
                        continue;
                    }
                    // Items without a goods model are skipped.
                    String printName = item.productModel.getProductSpecName();

                    // 套餐数量 * 选中数量 * 重量因子
                    sb.append(printName)
                            .append("\t\t*" + AmtHelps.multiply(item.getPackageNumber(), item.count, specSellWeight))
                            .append("\n");
                }
            }
        }
        // Lines are joined with newlines and the final newline is removed; with no items the
        // result is "".
        if (sb.length() > 0) {
            //去除最后一个换行符号
            sb.delete(sb.length() - 1, sb.length());
        }
        packageChildNames = sb.toString();
    }

    /**
     * Only when there is no cashier discount and the promotion way is not "2" does the cashier
     * amount follow the spec total; otherwise the amount set by the cashier or promotion is kept.
     */
    public void updateCashierAmt() {
        if (cashierDiscount == 100 && !"2".equals(goodsPromotionWay)) {
            cashierDisAmt = goodsSpecsAmt;
        }
    }

    /**
     * A promotion that sets a cashier amount on the line.
     */
    public boolean isPromptionCashier() {
        return promotionId > 0 && isCashierAmt();
    }

    /**
     * True for promotions whose type is in LAUNCH_SELF_LIST, or for any promotion whose amount is
     * not a cashier amount.
     */
    public boolean isPromptionLaunch() {
        return promotionId > 0 && (
                ProductConst.PromotionType.LAUNCH_SELF_LIST.contains(promotionType) || !isCashierAmt()
        );
    }

    /**
     * Linear search by group id; returns null when there are no groups or no match.
     */
    public ProductSpecModel findSpecModel(long specId) {
        if (specList == null || specList.size() < 1) {
            return null;
        }
        for (ProductSpecModel specModel : specList) {
            if (specModel.getSpecId() == specId) {
                return specModel;
            }
        }
        return null;
    }


    /**
     * @return
     */
    public double getStockLimit() {
        return stockLimit;
    }

    public boolean hasStockLimit() {
        return stockLimit > 0;
    }

    public void setStockLimit(double stockLimit) {
        this.stockLimit = stockLimit;
    }

    /**
     * 获取商品名，规格名拼接后的名字
     *
     * @return
     */
    public String getProductSpecName() {
        return productSpecName;
    }

    /**
     * The bracket form uses full-width brackets.
     */
    public String getProductSpecNameSubLanguage(boolean hasBracket) {
        if(!TextUtils.isEmpty(productSpecNameSubLanguage) && hasBracket){
            return "（" + productSpecNameSubLanguage + "）";
        }
        return productSpecNameSubLanguage;
    }

    /**
     * 获取规格名拼接后的名字
     *
     * @return
     */
    public String getSpecNames() {
        return specNames;
    }

    //获取副语言的规格名拼接后的名字
    public String getSpecNamesSubLanguage(){
        return specNamesSubLanguage;
    }

    public void setProductSpecName(String productSpecName) {
        this.productSpecName = productSpecName;
    }

    /**
     * 规格成商品后，的价格
     *
     * @return
     */
    public long getGoodsSpecsAmt() {
        return goodsSpecsAmt;
    }

    public boolean isLabelPrint() {
        return markPrint != null && "1".equals(markPrint);
    }

    public boolean getHasSpecRelate() {
        return hasSpecRelate;
    }

    /**
     * Type 0 is a plain tap.
     */
    public void specSelect(int specPosition, int specItemPosition) {
        specSelect(0, specPosition, specItemPosition);
    }

    /**
     * 选中规格项
     *
     * @param type             1加数量 2减数量 其他为点选
     * @param specPosition
     * @param specItemPosition
     */
    public void specSelect(int type, int specPosition, int specItemPosition) {
        // Positions index straight into the lists, so an out-of-range position throws
        // IndexOutOfBoundsException.
        ProductSpecModel specModel = getSpecList().get(specPosition);
        SpecItemModel specItemModel = specModel.getSpecItemList().get(specItemPosition);

        // Required items and required groups cannot be toggled.
        if (specItemModel.isMust()) {
            return;
        }

        if (specModel.isMust()) {
            return;
        }
        // currentCount is reset here and recomputed by the next refreshUUID.
        specModel.currentCount = 0;
        boolean isPkg = isPackage();

        // A group without a selection list cannot be edited; getSelectSpecItems builds a list for
        // every group present when the map is first created.
        List<SpecItemModel> selectSpecItemModelList = getSelectSpecItems().get(specModel.getSpecId());
        if (selectSpecItemModelList == null) {
            return;
        }

        // Type 1 only raises the item's count; the selection list is not touched.
        if (1 == type) {
            ++specItemModel.count;
            return;
        }

        // Type 2 lowers the count, not below 0, and drops the item from the selection when it
        // reaches 0.
        if (2 == type) {
            --specItemModel.count;
            if (specItemModel.count < 0) {
                specItemModel.count = 0;
            }
            if (specItemModel.count == 0) {
                selectSpecItemModelList.remove(specItemModel);
            }
            return;
        }

        // A multi-choice group toggles items; a required group keeps at least its last selected
        // item.
        if (specModel.isMultiChoice()) {
            //用于多选
            if (selectSpecItemModelList.contains(specItemModel)) {//反选
                // Deselecting the only item of a required group is ignored.
                if (specModel.isSpecMust() && selectSpecItemModelList.size() == 1) {
                    return;
                }
                selectSpecItemModelList.remove(specItemModel);
            } else {
                specItemModel.count = 1;
                selectSpecItemModelList.add(specItemModel);
            }
        } else if (specModel.getSelectCount() > 1) {//用于点加

            // Package groups add new choices at the front without a size cap.
            if (isPkg) {
                if (!selectSpecItemModelList.contains(specItemModel)) {
                    specItemModel.count = 1;
                    selectSpecItemModelList.add(0, specItemModel);
                }
            } else {
                // Outside packages a new item is added below the limit; once the list is full it
                // replaces the oldest entry, so the size stays at getSelectCount().
                if (!selectSpecItemModelList.contains(specItemModel)) {
                    //已达最大可选数量时替换最早选中的一项
                    if (selectSpecItemModelList.size() >= specModel.getSelectCount()) {
                        selectSpecItemModelList.remove(0);
                    }
                    specItemModel.count = 1;
                    selectSpecItemModelList.add(specItemModel);
                }
            }

        } else {//普通单选

            // Tapping the selected item again clears the group only when it allows zero choices;
            // tapping another item replaces the current one with count 1.
            if (selectSpecItemModelList.contains(specItemModel)) {
                if (specModel.getSelectCount() == 0) {
                    selectSpecItemModelList.clear();
                }
            } else {
                selectSpecItemModelList.clear();
                specItemModel.count = 1;
                selectSpecItemModelList.add(specItemModel);
            }
        }

    }

    /**
     * Only package selections are sorted, using SpecItemModel's own ordering, and only lists with
     * more than one item.
     */
    public void sortSpecSelect() {
        if (!isPackage()) {
            return;
        }

        for (List<SpecItemModel> item : getSelectSpecItems().values()) {
            if (item.size() > 1) {
                Collections.<SpecItemModel>sort(item);
            }
        }
    }

    public double getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(double purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public double getAvgPurchasePrice() {
        return avgPurchasePrice;
    }

    public void setAvgPurchasePrice(double avgPurchasePrice) {
        this.avgPurchasePrice = avgPurchasePrice;
    }

    public void setPromotionModel(GoodsPromotionData promotion) {
        setPromotionModel(promotion, true);
    }

    /**
     * A null promotion clears type, id and way; a non-null promotion only sets the type, leaving
     * promotionId and goodsPromotionWay for the caller.
     */
    public void setPromotionModel(GoodsPromotionData promotion, boolean needSortBySn) {
        this.promotionModel = promotion;
        if(promotion != null){
            promotionType = promotion.getPromotionType();
        }else {
            promotionType = "";
            promotionId = 0;
            goodsPromotionWay="";
        }
    }

    public GoodsPromotionData getPromotionModel() {
        return promotionModel;
    }

    /**
     * Any difference between cashierDisAmt and goodsSpecsAmt means the line carries a cashier or
     * promotion amount.
     */
    public boolean isCashierAmt() {
        return cashierDisAmt != goodsSpecsAmt;
    }



    /**
     * 是否是自取产品
     *
     * @return
     */
    public boolean isTakeSelf() {
        return "01".equals(stockType);
    }

    /**
     * 是否是按规格保留的绑定库存
     *
     * @return
     */
    public boolean isTakeSelfSpec() {
        return "03".equals(stockType);
    }

    public boolean isOverSold() {
        return "1".equals(overSold);//1是能超过库存投料
    }

    /**
     * Falls back to discountPrice when the line carries no cashier amount.
     */
    public long getOrderPrice() {
        return isCashierAmt() ? cashierDisAmt : discountPrice;
    }

    /**
     * The key the cart counts promotion lines under: per cart goods, except for type "07".
     */
    public String getPromotionUuid() {
        return getPromotionUuid(false);
    }

    /**
     * 获取商品优惠的uuid
     *
     * @param hasSerila
     * @return
     */
    public String getPromotionUuid(boolean hasSerila) {
        // With no type or no id, the key is "". Type "07", and type "01" when hasSerila is set,
        // use only the promotion id. Otherwise the key is per cart goods, for example goods 55,
        // promotion 9 and way "2" give "55_9_2".
        if (TextUtils.isEmpty(promotionType) || promotionId < 1) {
            return "";
        }
        if (!"07".equals(promotionType) && (!hasSerila || !"01".equals(promotionType))) {
            return cartGoodsId() + "_" + promotionId + "_" + goodsPromotionWay;
        }
        return promotionId + "";
    }

    /**
     * 是否有不同于库存单位的采购单位
     *
     * @return
     */
    public boolean hasGoodsPurchaseUnit() {
        // True only when a purchase unit is set and differs from the stock unit; only then are
        // quantities converted by goodsConvertScale.
        return !TextUtils.isEmpty(goodsPurchaseUnit) && !goodsPurchaseUnit.equals(stockUnit);
    }

    /**
     * 是否是完成做好的商品
     */
    public boolean isFinshStateDish() {
        return "1".equals(dishHasFinish);
    }


    public boolean isGoodsPurchaseTypeIsStockUint(String purchaseUnit) {
        // True when the given unit is the stock unit or no positive scale exists, meaning no
        // conversion applies.
        return stockUnit.equals(purchaseUnit) || goodsConvertScale<=0;
    }

    /**
     * Same test as refreshUUID uses to decide whether memberSpecsAmt has its own base.
     */
    public boolean hasMemberPrice() {
        return memberPrice != discountPrice;
    }

    public boolean hasMemberPoint() {
        return memberPoints > 0;
    }

    /**
     * 是否是称重商品
     */
    private boolean isWeighGoods = false;

    public void setWeighGoods(boolean weighGoods) {
        isWeighGoods = weighGoods;
    }

    public boolean isWeighGoods() {
        return isWeighGoods;
    }

    public boolean isPackage() {
        return "1".equals(isPackageGoods);
    }

    /**
     * Both transient and excluded from Gson, so the promotion object is kept only in memory.
     */
    @Expose(deserialize = false, serialize = false)
    private transient GoodsPromotionData promotionModel;
    /**
     * json 解析标识
     */
    public boolean isParseJson;

    /**
     * 已售件数
     */
    public double getMonthSaleCnt() {
        return monthSaleCnt;
    }

    public void setMonthSaleCnt(double saleNum) {
        this.monthSaleCnt = saleNum;
    }

    /**
     * 是否沽清
     *
     * @return
     */
    public boolean isNotSell() {
        return "1".equals(isSellOut);
    }


    //是否设置了销售限量
    public boolean isSellCount() {
        return saleCopiesLimit > 0;
    }


    public boolean isSell() {
        return "01".equals(sellState);
    }

    /**
     * The overloads default hasCheckBox to true and forceUseOverStock to false; the WithOverStock
     * variant passes its flag on.
     */
    public double getCanInStockNum(int checkStockType) {
        return getCanInStockNum(checkStockType, true);
    }

    public double getCanInStockNumWithOverStock(int checkStockType, boolean flag) {
        return getCanInStockNum(checkStockType, true, flag);
    }

    public double getCanInStockNum(int checkStockType, boolean hasCheckBox) {
        return getCanInStockNum(checkStockType, hasCheckBox, false);
    }

    public boolean hasSubProduct() {
        return "1".equals(confSpecGoods);
    }


    public boolean isFixedPriceGoods() {
        return "1".equals(fixedPriceGoods);
    }

    /**
     * 获取库存剩余数量
     *
     * @return double
     */
    public double getCanInStockNum(int checkStockType, boolean hasCheckBox, boolean forceUseOverStock) {
        // Scenes with no matching case return Integer.MAX_VALUE as a double, meaning no limit.
        double canInStockCount = Integer.MAX_VALUE;
        boolean hasStockLimitProduct = hasStockLimit();

        switch (checkStockType) {
            // Booking starts at 9999999. A stock limit caps it at stockLimit minus goodsCount and
            // at tmpStockCount: for example, 100 − 30 = 70, capped to 50 by tmpStockCount 50.
            // Bookable formula goods ignore the limit, and a distinct purchase unit divides the
            // result by goodsConvertScale, so a scale of 10 turns 50 into 5.
            case AppConst.ShopCartScenes.BOOK_PRODUCT:
                canInStockCount = 9999999;

                if (hasStockLimitProduct) {
                    canInStockCount = stockLimit - goodsCount;
                    // tmpStockCount is unboxed here, so limited goods need setTmpStockCount to
                    // have been called first.
                    if (canInStockCount > tmpStockCount) {
                        canInStockCount = tmpStockCount;
                    }
                }

                if (isCanBookProduct()) {
                    canInStockCount = 9999999;
                }
                if (hasGoodsPurchaseUnit()) {
                    canInStockCount = AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(canInStockCount), BigDecimal.valueOf(goodsConvertScale)).doubleValue();
                }

                break;
            // With a limit, the room is stockLimit minus tmpStockCount. If that room exceeds
            // goodsCount, goodsCount is returned; otherwise -100 marks no stock. For example, 100
            // − 20 = 80 > 30 gives 30, but with goodsCount 90 it gives -100. Without a limit,
            // goodsCount is returned, floored at 0.
            case AppConst.ShopCartScenes.SHIPMENT_PRODUCT:
                if (hasStockLimitProduct) {
                    canInStockCount = stockLimit - tmpStockCount;

                    if (!(canInStockCount > goodsCount)) {
                        //主动标识无库存
                        canInStockCount = -100;
                    } else {
                        canInStockCount = goodsCount;
                    }
                } else {
                    canInStockCount = goodsCount;
                    if (canInStockCount <= 0) {
                        canInStockCount = 0;
                    }
                }

                break;
            // With a limit, the larger of goodsCount and stockLimit is returned: for example, 40
            // and 100 give 100.
            case AppConst.ShopCartScenes.CHECK_PRODUCT_SCENES:
                if (hasStockLimitProduct) {
                    canInStockCount = goodsCount > stockLimit ? goodsCount : stockLimit;
                }
                break;
            // With a limit, the room is stockLimit minus goodsCount. It is divided by
            // goodsConvertScale only when the chosen tmpUnit is the distinct purchase unit, the
            // room is positive and hasCheckBox is set; for example, (100 − 40) / 12 = 5.
            case AppConst.ShopCartScenes.STOCK_SCENES:
                if (hasStockLimitProduct) {
                    canInStockCount = stockLimit - goodsCount;
                    if (!TextUtils.isEmpty(tmpUnit) && hasGoodsPurchaseUnit() && tmpUnit.equals(goodsPurchaseUnit)
                            && canInStockCount > 0 && hasCheckBox) {
                        canInStockCount = AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(canInStockCount), BigDecimal.valueOf(goodsConvertScale)).doubleValue();
                    }
                }
                break;
            default:
                break;
        }
        return canInStockCount;
    }


    /**
     * Same test as hasSubProduct.
     */
    public boolean isParentProduct() {
        return "1".equals(confSpecGoods);
    }

    /**
     * Any positive parent id makes this a child, independent of confSpecGoods.
     */
    public boolean isChildProduct() {
        return parentGoodsId > 0;
    }

    /**
     * 多规格库存管理时，是否按规格换算库存
     *
     * @return
     */
    public String getHasSpecStockConvert() {
        return hasSpecStockConvert;
    }

    public void setHasSpecStockConvert(String hasSpecStockConvert) {
        this.hasSpecStockConvert = hasSpecStockConvert;
    }

    public double getSpecStockConvert() {
        return specStockConvert;
    }

    public void setSpecStockConvert(double specStockConvert) {
        this.specStockConvert = specStockConvert;
    }

    /**
     * 打包费
     */
    @Expose(deserialize = false, serialize = false)
    private long prePackageedAmt = 0;
    /**
     * 优惠前的折后总额
     */
    @Expose(deserialize = false, serialize = false)
    private long preTotalAmt = 0;
    @Expose(deserialize = false, serialize = false)
    private long preTotalDisAmt = 0;

    /**
     * 计算模式
     */
    @Expose(deserialize = false, serialize = false)
    private String befourCalcModel = "0";
    @Expose(deserialize = false, serialize = false)
    private String calcModel = "0";

    /**
     * 商品的规格价格   折前总额
     */
    @Expose(deserialize = false, serialize = false)
    private long goodsSpecsAmt = 0;

    @Expose(deserialize = false, serialize = false)
    private long memberSpecsAmt = 0;

    @Expose(deserialize = false, serialize = false)
    private boolean canChangeGoodsSpecsAmt = true;

    /**
     * 获取打包费
     *
     * @return
     */
    public long getPrePackageedAmt() {
        // A line whose cashier amount is 0 reports no packing fee.
        if (cashierDisAmt == 0) {
            return 0;
        }
        return prePackageedAmt;
    }

    public void setPrePackageedAmt(long prePackageedAmt) {
        this.prePackageedAmt = prePackageedAmt;
    }

    public long getPreTotalDisAmt() {
        return preTotalDisAmt;
    }

    public void setPreTotalDisAmt(long preTotalDisAmt) {
        this.preTotalDisAmt = preTotalDisAmt;
    }

    public long getPreTotalAmt() {
        return preTotalAmt;
    }

    public void setPreTotalAmt(long preTotalAmt) {
        this.preTotalAmt = preTotalAmt;
    }

    public long getMainSpecGoodsId() {
        return mainSpecGoodsId;
    }

    /**
     * 是否是主规格商品
     *
     * @return
     */
    public String getIsMainSpecGoods() {
        return isMainSpecGoods;
    }

    public void setIsMainSpecGoods(String isMainSpecGoods) {
        this.isMainSpecGoods = isMainSpecGoods;
    }

    public boolean isMainSpecGoods() {
        return "1".equals(isMainSpecGoods);
    }

    /**
     * 多规格库存管理时，是否按规格换算库存
     *
     * @return
     */
    public boolean isHasSpecStockConvert() {
        return "1".equals(hasSpecStockConvert);
    }

    /**
     * Non-main spec goods point at a main spec goods and consume stock in its units.
     */
    public boolean isNoMainSpcProduct() {
        return mainSpecGoodsId > 0 && !isMainSpecGoods();
    }

    /**
     * 非主规格商品按转化系数计算消耗的库存
     *
     * @param count
     * @return
     */
    public double caulNoMainSpcProdcuCount(double count) {
        //消耗库存 =  本次销售数量/相对主规格转化系数

        if (isNoMainSpcProduct()) {
            // For example, selling 6 with a convert factor of 3 consumes 2 of the main spec's
            // stock; main goods return the count unchanged.
            return AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(count), BigDecimal.valueOf(getSpecStockConvert())).doubleValue();
        }
        return count;
    }


    /**
     * 当前金额是否是预折后总额
     * @return boolean
     */
    public boolean isPreAmt(){
        // Whether calcModel is one of the PRE_AMT_LIST modes; resetPromotion restores calcModel
        // from befourCalcModel.
        return DataConstants.ProductAmtCalc.PRE_AMT_LIST.contains(calcModel);
    }

    /**
     * 是否是预折前金额
     *
     * @return boolean
     */
    public boolean isPreDiscountAmt(){
        return "3".equals(calcModel);
    }


    /**
     * Joins the labelled article number and the labelled bar code with a newline, leaving out
     * whichever is empty.
     */
    public String getCheckStockDisplayTxt() {
        if (TextUtils.isEmpty(articleNumber) && TextUtils.isEmpty(barCode)) {//货号和条码都是空的，则直接返回空
            return "";
        }

        StringBuilder checkStockSb = new StringBuilder();
        if (!TextUtils.isEmpty(articleNumber)) {
            checkStockSb.append(I18nUtils.getString(R.string.huo_hao_b)).append(articleNumber);
        }

        if (!TextUtils.isEmpty(barCode)) {
            if (!TextUtils.isEmpty(checkStockSb.toString())) {
                checkStockSb.append("\n");
            }
            checkStockSb.append(I18nUtils.getString(R.string.tiao_ma_b)).append(barCode);
        }

        return checkStockSb.toString();
    }

    public boolean isGasProduct() {
        return "01".equals(specialGoodsType);
    }

    public boolean isFixTmpProduct() {
        return "06".equals(specialGoodsType);
    }

    /**
     * @return
     */
    public boolean isMustSelectSpec() {
        return "1".equals(requiredAttr);
    }

    public boolean isFixPrice() {
        return "1".equals(fixedPriceGoods);
    }

    /**
     * Stock expressed in the auxiliary unit: for example, 24 in stock with a factor of 12 gives 2.
     */
    public double getPgStockCount() {
        return AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(goodsCount), BigDecimal.valueOf(pgUnitConvertCount)).doubleValue();
    }

    /**
     * A parent goods is counted in the cart under its chosen child's id; with no child chosen, its
     * own id is used.
     */
    public long cartGoodsId() {
        if(isParentProduct()){
            ProductModel childProductModel = getSelectChindModel();
            if(childProductModel!=null){
                return childProductModel.getGoodsId();
            }
        }

        return goodsId;
    }

    /**
     * True once any plate uuid has been added to plateUUIDList.
     */
    public boolean fromPlate(){
        return plateUUIDList!=null&&plateUUIDList.size()>0;
    }


    /**
     * Restores the no-promotion state; afterwards isCashierAmt is false until a new amount is set.
     */
    public void resetPromotion() {
        // Both pre-promotion totals take the packing-fee value, and the calculation mode is
        // restored from befourCalcModel.
        preTotalAmt = preTotalDisAmt = prePackageedAmt;
        calcModel = befourCalcModel;

        promotionModel = null;
        cashierDisAmt=goodsSpecsAmt;
        cashierDiscount=100;
        promotionId=0;
        goodsPromotionWay="";
        promotionType="";
    }

    @Expose(deserialize = false, serialize = false)
    public List<String> plateUUIDList = new ArrayList<>(6);

    /**
     * Separately priced spec items plus the spec total.
     */
    public long getExtraProductPrice() {
        return goodsExtraPrice + goodsSpecsAmt;
    }

    /**
     * With no cashier discount, this is the undiscounted extra price; otherwise it is the extra
     * discount price plus the cashier amount.
     */
    public long getExtraProductDisPrice() {
        if (cashierDiscount == 100) {
            return getExtraProductPrice();
        }

        return goodsExtraDisPrice + cashierDisAmt;
    }

    /**
     * Split cart goods drop their separately priced amount. The discounted extra price is then set
     * equal to the extra price.
     */
    public void updateGoodsExtraDisPrice() {
        if(isCartSplitGoods){
            //商品拆分以后，不再计算额外的价格
            goodsExtraPrice = 0;
        }

        goodsExtraDisPrice = goodsExtraPrice;
    }

    /**
     * 做法
     */
    public List<SfOrderGoodsPracticeParams> practiceParamList;


    /**
     * 商品的做法总金额
     */
    private long practiceTotalAmt = 0;
    private String practiceUuid = "";

    /**
     * Recomputes the practice total for the given quantity and the practice key used by
     * refreshUUID; it resets both first, so an empty practice list gives 0 and "".
     */
    public void updatePracticeTotalAmt(double countNum) {
        practiceTotalAmt = 0;
        practiceUuid = "";
        if(practiceParamList != null && practiceParamList.size() > 0) {
            List<String> uuidList = new ArrayList<>();
            for(SfOrderGoodsPracticeParams practice : practiceParamList){
                // Each practice updates its own total for countNum before it is summed.
                practice.updateTotalPrice(countNum);
                practiceTotalAmt += practice.totalAddPrice;
                if(!TextUtils.isEmpty(practice.uuid)){
                    uuidList.add(practice.uuid);
                }
            }
            // Uuids are sorted, joined with "@" and hashed through Convert.MD5EncodeToHex, so the
            // same practices in any order give the same key.
            Collections.sort(uuidList);
            String practiceInfo = ArrayUtils.arrayToString(uuidList, "@");
            practiceUuid = Convert.MD5EncodeToHex(practiceInfo);
        }
    }

    /**
     * Concatenates every practice's text with no separator; returns "" when there are none.
     */
    public String getPracticeInfoStr() {
        if(practiceParamList == null || practiceParamList.isEmpty()){
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (SfOrderGoodsPracticeParams practice : practiceParamList) {
            sb.append(practice.practiceTxt);
        }
        return sb.toString();
    }

    public long getPracticeTotalAmt() {
        return practiceTotalAmt;
    }

    /**
     * 商品销售限量
     */
    public double getSaleCopiesLimit() {
        if(-1 != saleCopiesLimit && getSaleCopiesLimitNum() == -1){
            saleCopiesLimit = -1;
        }
        return saleCopiesLimit;
    }

    public void setSaleCopiesLimit(double saleCopiesLimit) {
        this.saleCopiesLimit = saleCopiesLimit;
    }

    /**
     * 获取限购件数
     * @return
     */
    public double getSaleCopiesLimitNum(){
        Double num = -1.0;
        try{
            num = Double.valueOf(this.saleCopiesLimit);
        }catch (Exception e){

        }
        return num;
    }

    /**
     * With no limit (-1) the stock count is returned. Goods allowed to oversell return the limit
     * itself; otherwise the smaller of stock and limit is returned, for example stock 5 and limit
     * 3 give 3.
     */
    public double getSellProductCount(){
        double num = getSaleCopiesLimitNum();
        if(num == -1){
            //没有限制
            return goodsCount;
        }

        if(isOverSold()){
            //允许投料后沽清数超过库存数量
            return num;
        }

        if(goodsCount < num){
            return goodsCount;
        }

        return num;
    }

    /**
     * For example, parent 10 and goods 55 give "10_55"; a goods without a parent gives "0_55".
     */
    public String getGasUUid() {
        String gasUUid = parentGoodsId + "_" + goodsId;
        return gasUUid;
    }

    public boolean isFirstProduct(){
        return "1".equals(isFirstOrder);
    }

    public boolean isInputCount() {
        return "1".equals(instantInput);
    }

    public String getTypeId() {
        return typeId;
    }

    /**
     * Stores the weight tag in goodsSn, replacing any sequence number; isUseWeightNum compares
     * against the same tag.
     */
    public void useWeightNum(){
        goodsSn = AppConst.PRODUCT_WEIGHT_TAG;
    }
    /**
     * 是否使用称重编号做编号
     * @return boolean
     */
    public boolean isUseWeightNum() {
        return goodsSn == AppConst.PRODUCT_WEIGHT_TAG;
    }

    /**
     * Uses a fixed sentinel value in goodsSn, so it cannot coexist with the weight tag or a real
     * sequence number.
     */
    public boolean isBoxProduct(){
        return goodsSn == -3692;
    }
    /**
     * Passing false sets goodsSn to 0, which also clears a weight tag.
     */
    public void useBoxProduct(boolean isTrue){
        if(isTrue){
            goodsSn = -3692;
        }else{
            goodsSn = 0;
        }
    }
    private double avgPurchasePrice;
    @Expose(deserialize = false, serialize = false)
    private String goodsPurchaseUnit = "";
    /**
     * Starts at 0, but parseWithJSON sets it to 1 when the key is absent; a value of 0 or less
     * counts as no conversion in isGoodsPurchaseTypeIsStockUint.
     */
    @Expose(deserialize = false, serialize = false)
    private double goodsConvertScale = 0;
    @Expose(deserialize = false, serialize = false)
    private String printId = "";

    public String cartID =null;

    /**
     * 商品来源类型
     */
    @Expose(deserialize = false, serialize = false)
    public int fromType = ProductConst.FromType.DEFAULT;


    public long getPriceDuration() {
        return priceDuration;
    }

    public void setPriceDuration(long priceDuration) {
        this.priceDuration = priceDuration;
    }

    private long priceDuration;

    public String getDishHasPackage() {
        return dishHasPackage;
    }

    public void setDishHasPackage(String dishHasPackage) {
        this.dishHasPackage = dishHasPackage;
    }

    public boolean isDishPackage() {
        return "1".equals(dishHasPackage);
    }

    /**
     * Each kind of language info is fetched from the database only while it is null, so repeated
     * calls only query for what is still missing. The call is then passed on to every spec group
     * and every selected item.
     */
    public void loadLanguageInfo() {
        // 2商品名称 3规格名称 5库存单位
        if (goodsNameLanguageInfo == null) {
            goodsNameLanguageInfo = SqliteProductManager.getInstance().getLanguageInfo(2, goodsId, relateGoodsId);
        }
        // Spec-name translations exist only for child goods.
        if (parentGoodsId > 0 && specNameLanguageInfo == null) {
            specNameLanguageInfo = SqliteProductManager.getInstance().getLanguageInfo(3, goodsId, relateGoodsId);
        }
        if (stockUnitLanguageInfo == null) {
            stockUnitLanguageInfo = SqliteProductManager.getInstance().getLanguageInfo(5, goodsId, relateGoodsId);
        }
        if (specList != null && !specList.isEmpty()) {
            for (ProductSpecModel specModel : specList) {
                specModel.loadLanguageInfo();
            }
        }
        if (selectSpecItems != null && !selectSpecItems.isEmpty()) {
            for (List<SpecItemModel> itemList : selectSpecItems.values()) {
                for (SpecItemModel item : itemList) {
                    item.loadLanguageInfo();
                }
            }
        }
    }

    /**
     * loadLanguageInfo runs first, so the fields can be filled from freshly loaded data.
     */
    public void loadLanguageToField(String languageType) {
        loadLanguageInfo();
        if (goodsNameLanguageInfo != null) {
            // Falls back to goodsName when no translation exists for languageType.
            goodsNameMainLanguage = goodsNameLanguageInfo.getLanguage(languageType, goodsName);
            if (specNameLanguageInfo != null) {
                String specName = specNameLanguageInfo.getLanguage(languageType, null);
                if (!TextUtils.isEmpty(specName)) {
                    // A child's spec name is appended in square brackets; parseChildProducts
                    // relies on this form when it extracts option labels.
                    goodsNameMainLanguage = goodsNameMainLanguage + "[" + specName + "]";
                }
            }
        } else {
            goodsNameMainLanguage = goodsName;
        }
        if (stockUnitLanguageInfo != null) {
            // The unit falls back to stockZhUnit when no translation exists.
            stockUnitMainLanguage = stockUnitLanguageInfo.getLanguage(languageType, stockZhUnit);
        } else {
            stockUnitMainLanguage = stockZhUnit;
        }
        if (specList != null && !specList.isEmpty()) {
            for (ProductSpecModel specModel : specList) {
                specModel.loadLanguageToField(languageType);
            }
        }
        if (selectSpecItems != null && !selectSpecItems.isEmpty()) {
            for (List<SpecItemModel> itemList : selectSpecItems.values()) {
                for (SpecItemModel item : itemList) {
                    item.loadLanguageToField(languageType);
                }
            }
        }
    }

    /**
     * Temporary goods, and goods without a loaded translation, use the raw goodsName.
     */
    public String getGoodsNameMainLanguage() {
        if (isTempGood()) {
            return goodsName;
        }
        if (TextUtils.isEmpty(goodsNameMainLanguage)) {
            return goodsName;
        }
        return goodsNameMainLanguage;
    }

    public String getGoodsNameBySubLanguage() {
        return getGoodsNameBySubLanguage(false);
    }

    /**
     * Returns null for temporary goods, when products are not shown in several languages, or when
     * no name language info has been loaded.
     */
    public String getGoodsNameBySubLanguage(boolean hasBracket) {
        if (isTempGood()) {
            return null;
        }
        if (!LanguageInfoModel.isProductShowMultiLanguage()) {
            return null;
        }
        if (goodsNameLanguageInfo == null) {
            return null;
        }
        String subName = null;
        if (hasBracket && !TextUtils.isEmpty(subName)) {
            return "（" + subName + "）";
        }
        return subName;
    }

    public LanguageInfoModel getGoodsNameLanguageInfo() {
        return goodsNameLanguageInfo;
    }

    public LanguageInfoModel getSpecNameLanguageInfo() {
        return specNameLanguageInfo;
    }

    public boolean isChargeProduct() {
        return "CUS_CHARGING_FEE".equals(detailType);
    }
}
