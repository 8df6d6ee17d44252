/*
 * Models one order line (dish, fee or package) received from the server and derives the amounts
 * and display names that cashier, printing and discount code read from it. parseWithJSON is the
 * entry point. It copies scalar fields, reads nested fee objects, calls updateData for totalAmt,
 * totalDisAmt and totalDiscount, rebuilds specList, and parses package children with isPckProduct
 * set first. It then loads translations and builds the spec name strings. The raw JSON stays in
 * optJSONObjectJSON so resetApplyOrderProduct can reparse it, after customPrintChangeJson may have
 * written edited prices into it. Amounts are longs; quantities are doubles so weighed goods can
 * hold fractions.
 */
package com.talvatia.pay.saas.jarmodel;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.CalendarUtils;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.LanguageInfoModel;
import com.talvatia.pay.saas.model.OrderDetailDurationModel;
import com.talvatia.pay.saas.model.OrderDetailServeModel;
import com.talvatia.pay.saas.model.OrderSpecModel;
import com.talvatia.pay.saas.model.PriceModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.TableServiceFeeModel;
import com.talvatia.pay.saas.params.SfOrderGoodsPracticeParams;
import com.talvatia.pay.saas.utils.StringUtil;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 订单商品明细
 */
public class OrderProductModel extends PriceModel implements Comparable<OrderProductModel> {
    /**
     * Server line number. Together with thirdDetailNo and scteCartNo it decides equals and
     * hashCode, and getActionId turns it into the uuid that every child of a package line
     * receives.
     */
    private long detailNo = 0;
    private long orderNo = 0;
    private String thirdDetailNo = "";
    private String scteCartNo = "";
    private long goodsId;//商品ID
    private String goodsName = "";//商品名称
    private String goodsNameMainLanguage = "";
    private String goodsNameSubLanguage = "";
    @Expose(serialize = false, deserialize = false)
    public double freeCalcTaxAmt;// 参与计税的免税金额
    @Expose(serialize = false, deserialize = false)
    public double preTaxAmt;// 预打税额
    private String involvedTaxRateStr;// 预打税之前，计算出的含税税率列表 预打税添加需要用到
    private String freeTaxRateStr;// 预打包之前，免税额税率列表 预打税添加需要用到

    private String detailType = "";

    private double goodsNumber = 0;//现在此明细的餐品数量
    private List<OrderSpecModel> specList;//规格列表
    /**
     * parseWithJSON sets this equal to goodsNumber. applyOrderProductModel then adds merged lines'
     * quantities here, so after merging it can exceed goodsNumber, which stays the quantity of
     * this one line.
     */
    private double totalGoodsNumber = 0;//总餐品数量
    private double pkgGoodsCopies = 0;//套餐份数
    private long pkgGoodsExtraPrice = 0;//套餐商品加价

    private long goodsPrice;
    private String printSerialNo = "";//打印流水号_多个逗号分割
    /**
     * Filled from goodsDisPrice in the JSON and only exposed through getRealGoodsDisPrice; the
     * totals in this class use cashierDisPrice instead.
     */
    private long goodsDisPrice;//优惠后单价 单位为(分)
    private String detailPayState = "";
    private String dishPayState = "";
    private String detailModel = "";//1：餐前支付
    private String payRecordPayState = "";//二维码使用，用来判断支付是否成功标识

    private boolean isGoodsDiscount = false;//是否有商品折扣
    private List<OrderSpecModel> specCutList = new ArrayList<>();

    @Expose(serialize = false, deserialize = false)
    public ProductModel productModell;//不与服务器交互部分
    private Long specExtraPrice;//规格加价合计
    private Long goodsBasePrice;// 商品单价

    private String specNames = "";//会去除特定文字
    private String specNamesMainLanguage = "";
    /**
     * Sum of detailExtraPrice over specs not flagged as a single spec price, rebuilt in
     * parseWithJSON. loadItemDisData and getCouponFaceValue subtract it from unit prices to get
     * the price without spec surcharges.
     */
    private long totalSpecAmt = 0L;//规格加价合计（不含单一规格价）
    private long goodsTotalRefundAmt = 0L; //退款金额合计

    private String onlySpecNameNewLine = "";//只有规格名，逗号分割
    private String onlySpecNameApply = "";//会去除特定文字
    private String onlySpecNameApplyMainLanguage = "";
    private String onlySpecNameApplySubLanguage = "";

    private long cashierDisPrice;//折扣后单价
    /**
     * updateData compares this against 100, so 90.0 here makes isGoodsDiscount true and 100.0
     * makes it false.
     */
    private double cashierDiscount;//9折代表90.0

    @Expose(serialize = false, deserialize = false)
    private String kdsSpecInfo;

    /**
     * Kept so resetApplyOrderProduct can reparse the line. customPrintChangeJson edits it in
     * place, and setJsonNoParse replaces it without touching any other field.
     */
    @Expose(serialize = false, deserialize = false)
    private String optJSONObjectJSON;//解析用的原始JSON

    @Expose(serialize = false, deserialize = false)
    private String dishState;//0=退菜

    @Expose(serialize = false, deserialize = false)
    private String mealStdDelFlag;//是否为一级菜单合计行(1: 是, 0: 否)

    @Expose(serialize = false, deserialize = false)
    private String dishUserMemo;//顾客备注信息

    @Expose(serialize = false, deserialize = false)
    private String dishCancelReason;//退菜退款备注信息

    @Expose(serialize = false, deserialize = false)
    private String dishCashierMemo;//服务员备注信息

    @Expose(serialize = false, deserialize = false)
    private String detailMemo;//餐品备注

    private String chargingMemo = "";//餐品备注

    @Expose(serialize = false, deserialize = false)
    private String addDishChannel = "01";
    @Expose(serialize = false, deserialize = false)
    private String dishCrtTm = "";//dishUpdTm --> 更新时间 dishCrtTm --> 创建时间
    @Expose(serialize = false, deserialize = false)
    private String dishUpdTm = "";

    @Expose(serialize = false, deserialize = false)
    private long goodsMemberPrice ;//服务端返回的会员价

    private boolean isPayDone;//商品已支付
    @Expose(serialize = false, deserialize = false)
    private int goodsDisType;//1：商品折扣；2：会员折扣

    @Expose(serialize = false, deserialize = false)
    private String goodsUnit = "";//商品单位
    @Expose(serialize = false, deserialize = false)
    private String stockZhUnit;//库存单位
    private String isFixedPriceGoods = "0";//是否按照时价类商品处理

    /**
     * 1: 已打印
     */
    @Expose(serialize = false, deserialize = false)
    private String dishPrintState = "";
    @Expose(serialize = false, deserialize = false)
    private boolean isDishConfirm;//是否已确认

    @Expose(serialize = false, deserialize = false)
    private boolean isOprByPad;

    @Expose(serialize = false, deserialize = false)
    private String isPackageGoods;//1：套餐
    /**
     * Cleared and rebuilt from the packageDetailList array on every parseWithJSON. Each child is a
     * full OrderProductModel parsed with isPckProduct already true.
     */
    @Expose(serialize = false, deserialize = false)
    private List<OrderProductModel> packageDetailList = new ArrayList<>();//套餐子明细
    @Expose(serialize = false, deserialize = false)
    private String pkgDetailThridDetailNo;//套餐子品项的商家订单明细号
    @Expose(serialize = false, deserialize = false)
    protected String packageDishMemo;//餐品备注
    @Expose(serialize = false, deserialize = false)
    private boolean isPckProduct;//是否为套餐子品项
    @Expose(serialize = false, deserialize = false)
    public OrderProductModel packageProductModel;//套餐总单信息 套餐子品项信息有数据
    private String packageChildNames;//套餐子品项名称

    private long goodsPayAmt;//支付金额
    @Expose(serialize = false, deserialize = false)
    private String goodsBasket;//餐篮名称

    /**
     * Built lazily from printSerialNo by getPrintSerialNoList on its first call and reused
     * afterwards.
     */
    private List<String> printSerialNoList;//打印流水号列表（不含KDS）

    private String packageName = "";//套餐名称

    private long goodsMemberPoints;//商品会员积分

    /**
     * Defaults to "0" when the JSON lacks it; getCalcModel lists the values. It chooses between
     * prePackageedAmt and price times quantity in updateData, caleTotalGoodsAmt and
     * getTotalCashierAmt, and those methods test it in slightly different ways.
     */
    private String calcModel = "0";//当预打包后不为"0"
    private long prePackageedAmt = 0;//预打包
    /**
     * Discounted subtotal, written by caleTotalGoodsAmt and grown by applyOrderProductModel.
     * isFreeProduct, getCanRefundAmt, getBefourPayTotalAmt and loadItemDisData read it.
     */
    @Expose(serialize = false, deserialize = false)
    private long totalDisAmt;//折扣后-小计

    @Expose(serialize = false, deserialize = false)
    private TableServiceFeeModel serviceFeeBilling;//开单服务费信息

    /**
     * Undiscounted total set by updateData and grown by applyOrderProductModel; calcTotalDiscount
     * divides goodsPayAmt by it.
     */
    @Expose(serialize = false, deserialize = false)
    private long totalAmt;//总金额(原金额)

    @Expose(deserialize = false, serialize = false)
    private String feeDiscountAmt;//计时优惠金额
    @Expose(deserialize = false, serialize = false)
    private int feeDiscountType;//计时优惠方式 1：固定费用

    private long goodsExtraPrice;//本商品的全部规格加价之和
    @Expose(serialize = false, deserialize = false)
    private long goodsExtraDisPrice;//本商品的全部规格加价之和（折扣后）

    private OrderDetailDurationModel detailDurationData;//计时信息
    private OrderDetailServeModel detailServeData;//服务费信息

    @Expose(serialize = false, deserialize = false)
    private String dishHasFinish;//0:正在做；1：已完成状态（确认完成）
    @Expose(serialize = false, deserialize = false)
    private String dishHasHurried;//1：顾客催单；2：等待时间  3：无 4 补霸王餐产生的补差额商品

    @Expose(serialize = false, deserialize = false)
    public boolean isConfirmDelete;

    @Expose(serialize = false, deserialize = false)
    public String remakeProductOrderOne = null;

    @Expose(serialize = false, deserialize = false)
    public DetailStandardModel standardModel;//桌台标准信息

    public OrderProductModel() {}
    public OrderProductModel(long detailNo,String goodsName) {
        this.goodsName=goodsName;
        this.detailNo=detailNo;
    }


    public long getOrderNo() {
        return orderNo;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public Long getSpecExtraPrice() {
        return specExtraPrice;
    }

    public void setSpecExtraPrice(Long specExtraPrice) {
        this.specExtraPrice = specExtraPrice;
    }

    public Long getGoodsBasePrice() {
        return goodsBasePrice;
    }

    public void setGoodsBasePrice(Long goodsBasePrice) {
        this.goodsBasePrice = goodsBasePrice;
    }

    public double getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(double goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public double getTotalGoodsNumber() {
        return totalGoodsNumber;
    }


    public List<OrderSpecModel> getSpecList() {
        return specList;
    }

    public void setSpecList(List<OrderSpecModel> specList) {
        this.specList = specList;
    }

    public long getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(long goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getThirdDetailNo() {
        return thirdDetailNo;
    }

    public void setThirdDetailNo(String thirdDetailNo) {
        this.thirdDetailNo = thirdDetailNo;
    }

    public String getScteCartNo() {
        return scteCartNo;
    }

    public void setScteCartNo(String scteCartNo) {
        this.scteCartNo = scteCartNo;
    }

    public String getGoodsName() {
        // The null replacement is stored back into the field, so later direct reads of goodsName
        // inside the class also see "".
        if (goodsName == null) {
            goodsName = "";
        }
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsNameMainLanguage() {
        // Falls back to goodsName when no translation was applied. loadLanguageToField fills
        // goodsNameMainLanguage only when goods-name language info was found.
        if (TextUtils.isEmpty(goodsNameMainLanguage)) {
            return goodsName;
        }
        return goodsNameMainLanguage;
    }

    public String getMarkPrint() {
        return markPrint;
    }

    public void setMarkPrint(String markPrint) {
        this.markPrint = markPrint;
    }

    /**
     * 普通餐品原总金额(原金额)
     */
    public long getTotalAmt() {
        return totalAmt;
    }

    /**
     * 折扣9.0折  传 90.0
     */
    public double getGoodsCashierDiscount() {
        return cashierDiscount;
    }

    public long getCashierDisPrice() {
        return cashierDisPrice;
    }

    public void setCashierDisPrice(long cashierDisPrice) {
        this.cashierDisPrice = cashierDisPrice;
    }

    public double getCashierDiscount() {
        return cashierDiscount;
    }

    /**
     * 普通餐品折扣后总金额
     *
     * @return
     */
    public long getTotalCashierAmt() {
        // calcModel "1" or "2" returns prePackageedAmt unchanged. Otherwise the total is
        // AmtHelps.goodsTotalAmt of cashierDisPrice and goodsNumber plus goodsExtraDisPrice: if
        // goodsTotalAmt yields 1800 for 900 at quantity 2, then 100 of discounted spec surcharge
        // gives 1900. This keys on calcModel directly, whereas caleTotalGoodsAmt tests
        // PRE_AMT_LIST.
        if (isPrePackageGoods()) {
            return prePackageedAmt;
        } else if (isPreDisPackageGoods()) {
            return AmtHelps.goodsTotalAmt(cashierDisPrice, goodsNumber);
        } else {
            return AmtHelps.goodsTotalAmt(cashierDisPrice, goodsNumber) + goodsExtraDisPrice;
        }
    }

    /**
     * 此商品是预打包商品
     *
     * @return
     */
    public boolean isPrePackageGoods() {
        return "1".equals(calcModel) || "2".equals(calcModel);
    }

    public boolean isPreDisPackageGoods() {
        return "1".equals(calcModel);
    }

    public long getTotalDisAmt() {
        return totalDisAmt;
    }

    /**
     * 此商品有折扣
     *
     * @return
     */
    public boolean isGoodsDiscount() {
        return isGoodsDiscount;
    }


    /**
     * 创建时间
     */
    public String getDishCrtTm() {
        return dishCrtTm;
    }

    @Expose(serialize = false, deserialize = false)
    private String detailCallTm;//呼唤服务订单时间

    public String getDetailCallTm() {
        return detailCallTm;
    }

    public void setDetailCallTm(String detailCallTm) {
        this.detailCallTm = detailCallTm;
    }

    /**
     * 显示创建时间（时:分）
     */
    public String showDishTm() {
        // Takes the five characters that start eight from the end, so a time ending in "12:34:56"
        // gives "12:34". An empty creation time returns "".
        if (!TextUtils.isEmpty(dishCrtTm) && dishCrtTm.length() > 5) {
            return dishCrtTm.substring(dishCrtTm.length() - 8, dishCrtTm.length() - 3);
        }
        return "";
    }

    /**
     * 修改具体时间
     */
    public String getDishUpdTm() {
        // A line never updated reports its creation time instead of an empty string.
        if (TextUtils.isEmpty(dishUpdTm)) {
            return dishCrtTm;
        }
        return dishUpdTm;
    }

    public TableServiceFeeModel getServiceFeeBilling() {
        return serviceFeeBilling;
    }

    public void setServiceFeeBilling(TableServiceFeeModel serviceFeeBilling) {
        this.serviceFeeBilling = serviceFeeBilling;
    }

    @Expose(serialize = false, deserialize = false)
    private String detailPayDate;//支付时间

    public String getDetailPayDate() {
        return detailPayDate;
    }


    public String getDishHasHurried() {
        return dishHasHurried;
    }

    public boolean isDishHurried() {
        return "1".equals(dishHasHurried);
    }

    public boolean isDishWaitTime() {
        return "2".equals(dishHasHurried);
    }


    public boolean isDisMakeUp() {
        return "4".equals(dishHasHurried);
    }

    public void setDishHasHurried(String dishHasHurried) {
        this.dishHasHurried = dishHasHurried;
    }

    public String getDishHasFinish() {
        return dishHasFinish;
    }

    public void setDishHasFinish(String dishHasFinish) {
        this.dishHasFinish = dishHasFinish;
    }

    public long getGoodsMemberPrice() {
        return goodsMemberPrice;
    }

    public boolean isPayDone() {
        return isPayDone;
    }

    public void setPayDone(boolean payDone) {
        isPayDone = payDone;
    }

    public int getGoodsDisType() {
        return goodsDisType;
    }

    public void setGoodsDisType(int goodsDisType) {
        this.goodsDisType = goodsDisType;
    }


    public String getIsPackageGoods() {
        return isPackageGoods;
    }

    public void setIsPackageGoods(String isPackageGoods) {
        this.isPackageGoods = isPackageGoods;
    }

    public List<OrderProductModel> getPackageDetailList() {
        return packageDetailList;
    }

    public void setPackageDetailList(List<OrderProductModel> packageDetailList) {
        this.packageDetailList = packageDetailList;
    }

    public boolean isPckProduct() {
        return isPckProduct;
    }


    public void setPckProduct(boolean pckProduct) {
        isPckProduct = pckProduct;
    }

    public long getGoodsPayAmt() {
        return goodsPayAmt;
    }

    public void setGoodsPayAmt(long goodsPayAmt) {
        this.goodsPayAmt = goodsPayAmt;
    }


    public String getGoodsBasket() {
        return goodsBasket;
    }


    public OrderDetailServeModel getDetailServeData() {
        return detailServeData;
    }

    public void setDetailServeData(OrderDetailServeModel detailServeData) {
        this.detailServeData = detailServeData;
    }

    public OrderDetailDurationModel getDetailDurationData() {
        return detailDurationData;
    }

    public void setDetailDurationData(OrderDetailDurationModel detailDurationData) {
        this.detailDurationData = detailDurationData;
    }


    public String getDetailPaySsn() {
        return detailPaySsn;
    }

    public void setDetailPaySsn(String detailPaySsn) {
        this.detailPaySsn = detailPaySsn;
    }

    public String getDetailMemo() {
        return detailMemo;
    }

    public void setDetailMemo(String detailMemo) {
        this.detailMemo = detailMemo;
    }

    public String getPayRecordPayState() {
        return payRecordPayState;
    }

    public void setPayRecordPayState(String payRecordPayState) {
        this.payRecordPayState = payRecordPayState;
    }

    public String getDisDiscountReason() {
        return disDiscountReason;
    }

    @Expose(serialize = false, deserialize = false)
    private boolean kitchenPrint = true;//餐品支撑后厨打印: 1:是 0:否

    public boolean isKitchenPrint() {
        return kitchenPrint;
    }

    public String getPrintSerialNo() {
        return printSerialNo;
    }

    /**
     * 商品本身的规格合计加价
     */
    public long getGoodsExtraPrice() {
        return goodsExtraPrice;
    }

    /**
     * 商品本身的规格合计加价（折扣后）
     */
    public long getGoodsExtraDisPrice() {
        return goodsExtraDisPrice;
    }

    public List<String> getPrintSerialNoList() {
        // Returns null, not an empty list, when printSerialNo is empty. On first call the string
        // is split on commas and entries starting with "KDS" are dropped, so "P1,KDS2,P3" gives
        // [P1, P3]. Later calls return that cached list without re-reading printSerialNo.
        if (TextUtils.isEmpty(printSerialNo)) {
            return null;
        }
        if (printSerialNoList == null) {
            String str[] = printSerialNo.split(",");
            printSerialNoList = new ArrayList<>();
            for (String s : str) {
                if (s.startsWith("KDS")) {
                    continue;
                }
                printSerialNoList.add(s);
            }
        }
        return printSerialNoList;
    }

    public String[] getPrintSerialNos() {
        // Unlike getPrintSerialNoList, this keeps KDS entries and splits afresh on every call.
        if (TextUtils.isEmpty(printSerialNo)) {
            return null;
        }
        return printSerialNo.split(",");
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * 会员积分
     *
     * @return
     */
    public long getGoodsMemberPoints() {
        return goodsMemberPoints;
    }

    /**
     * 商品餐篮名称
     *
     * @return
     */
    public String getGoodsBasketName() {
        // An empty basket becomes the R.string.mo_ren_kou_dai text. A one-character name such as
        // "3" gets the R.string.hao_kou_dai text appended. Names of two or more characters are
        // returned unchanged.
        String basket = goodsBasket;
        if (TextUtils.isEmpty(basket)) {
            basket = I18nUtils.getString(R.string.mo_ren_kou_dai);
        } else {
            if (basket.length() < 2) {
                basket = basket + I18nUtils.getString(R.string.hao_kou_dai);
            }
        }
        return basket;
    }

    private void parseOtherData(JSONObject jsonObject) {
        // Runs first in parseWithJSON so later steps see the final name. A non-empty
        // goodsOriginalName replaces goodsName.
        goodsName = jsonObject.optString("goodsName");
        dishHasPackage = jsonObject.optString("dishHasPackage");

        String originalGoodsName = jsonObject.optString("goodsOriginalName");
        if (!TextUtils.isEmpty(originalGoodsName)) {
            goodsName = originalGoodsName;
        }
    }

    /**
     * 设置Json原对象
     *
     * @param jsonObject
     */
    public void setJsonNoParse(JSONObject jsonObject) {
        // Stores the raw JSON without parsing, so a later resetApplyOrderProduct parses it even if
        // parseWithJSON was never called.
        optJSONObjectJSON = jsonObject.toString();
    }

    public void parseWithJSON(JSONObject jsonObject) {
        // The raw JSON is saved before anything else, so resetApplyOrderProduct and
        // customPrintChangeJson work from what the server sent. optString and optLong return ""
        // and 0 for missing keys, so absent fields are reset to those values rather than keeping
        // earlier ones.
        optJSONObjectJSON = jsonObject.toString();
        parseOtherData(jsonObject);
        orderNo = jsonObject.optLong("orderNo");
        detailNo = jsonObject.optLong("detailNo");
        thirdDetailNo = jsonObject.optString("thirdDetailNo");
        scteCartNo = jsonObject.optString("scteCartNo");

        involvedTaxRateStr = jsonObject.optString("involvedTaxRateStr");
        freeTaxRateStr = jsonObject.optString("freeTaxRateStr");
        goodsId = jsonObject.optLong("goodsId");
        goodsPayAmt = jsonObject.optLong("goodsPayAmt");
        specExtraPrice = jsonObject.optLong("specExtraPrice");
        goodsMemberPoints = jsonObject.optLong("goodsMemberPoints");
        calcModel = jsonObject.optString("calcModel", "0");
        prePackageedAmt = jsonObject.optLong("prePackageedAmt");
        goodsBasePrice = jsonObject.optLong("goodsBasePrice");

        detailType = jsonObject.optString("detailType");

        // optDouble yields NaN when goodsNumber is missing. The chained assignment copies the
        // parsed quantity into totalGoodsNumber, so a fresh parse drops quantities merged earlier
        // by applyOrderProductModel.
        goodsNumber = jsonObject.optDouble("goodsNumber");
        goodsNumber = totalGoodsNumber = goodsNumber;
        pkgGoodsCopies = jsonObject.optDouble("pkgGoodsCopies");
        pkgGoodsExtraPrice = jsonObject.optLong("pkgGoodsExtraPrice");
        goodsPrice = jsonObject.optLong("goodsPrice");

        //折扣后
        goodsDisPrice = jsonObject.optLong("goodsDisPrice");

        markPrint = jsonObject.optString("markPrint");
        isWeighGoods = "1".equals(jsonObject.optString("isWeighGoods"));

        isGoodsDiscount = jsonObject.optBoolean("isGoodsDiscount");

        //折扣后
        cashierDisPrice = jsonObject.optLong("cashierDisPrice");
        cashierDiscount = jsonObject.optDouble("goodsCashierDiscount");
        dishState = jsonObject.optString("dishState");
        mealStdDelFlag = jsonObject.optString("mealStdDelFlag");
        dishUserMemo = jsonObject.optString("dishUserMemo");
        dishCancelReason = jsonObject.optString("dishCancelReason");

        dishCashierMemo = jsonObject.optString("dishCashierMemo");
        chargingMemo = jsonObject.optString("chargingMemo", "");
        detailMemo = jsonObject.optString("detailMemo");
        addDishChannel = jsonObject.optString("addDishChannel");
        dishTalvatiaId = jsonObject.optString("dishTalvatiaId");
        printSerialNo = jsonObject.optString("printSerialNo");

        dishCashierId = jsonObject.optString("dishCashierId");
        dishCrtTm = jsonObject.optString("dishCrtTm");
        detailCallTm = jsonObject.optString("detailCallTm");

        isFixedPriceGoods = jsonObject.optString("isFixedPriceGoods");
        goodsDisType = jsonObject.optInt("goodsDisType");
        dishHasFinish = jsonObject.optString("dishHasFinish");

        promotionId = jsonObject.optLong("promotionId");
        goodsPromotionWay = jsonObject.optString("goodsPromotionWay");

        goodsMemberPrice = jsonObject.optLong("goodsMemberPrice");
        detailPayState = jsonObject.optString("detailPayState");
        dishPayState = jsonObject.optString("dishPayState");
        detailModel = jsonObject.optString("detailModel");
        goodsUnit = jsonObject.optString("goodsUnit");
        goodsTotalRefundAmt = jsonObject.optLong("goodsTotalRefundAmt");

        goodsExtraPrice = jsonObject.optLong("goodsExtraPrice");
        goodsExtraDisPrice = jsonObject.optLong("goodsExtraDisPrice");

        disDiscountReason = jsonObject.optString("disDiscountReason");
        packageDishMemo = jsonObject.optString("packageDishMemo");

        // Both tax amounts are read as strings and parsed with Double.parseDouble, defaulting to
        // "0". A non-numeric value throws NumberFormatException out of parseWithJSON;
        // resetApplyOrderProduct catches and logs it.
        freeCalcTaxAmt = Double.parseDouble(jsonObject.optString("freeCalcTaxAmt", "0"));
        preTaxAmt = Double.parseDouble(jsonObject.optString("preTaxAmt", "0"));


        // The weight units "g" and "kg", in any case, are used directly as the stock unit; any
        // other unit takes stockZhUnit from the JSON. goodsUnit came from optString, so it is
        // non-null here.
        if (!goodsUnit.equalsIgnoreCase("g")
                && !goodsUnit.equalsIgnoreCase("kg")) {
            stockZhUnit = jsonObject.optString("stockZhUnit");
        } else {
            stockZhUnit = goodsUnit;
        }
        isPackageGoods = jsonObject.optString("isPackageGoods");
        goodsBasket = jsonObject.optString("goodsBasket");
        dishPrintState = jsonObject.optString("dishPrintState");
        isDishConfirm = "1".equals(jsonObject.optString("isDishConfirm"));
        isOprByPad = "1".equals(jsonObject.optString("isOprByPad"));
        // A missing kitchenPrint key reads as false here, although the field starts as true before
        // any parse.
        kitchenPrint = "1".equals(jsonObject.optString("kitchenPrint"));
        detailPayState = jsonObject.optString("detailPayState");
        detailPaySsn = jsonObject.optString("detailPaySsn");
        dishHasHurried = jsonObject.optString("dishHasHurried");
        feeDiscountType = jsonObject.optInt("feeDiscountType");
        feeDiscountAmt = jsonObject.optString("feeDiscountAmt");

        // When the cashier memo equals the customer memo, the customer memo is blanked so the same
        // note is not shown twice.
        if (!TextUtils.isEmpty(dishCashierMemo)) {
            if (dishCashierMemo.equals(dishUserMemo)) {
                dishUserMemo = "";
            }
        }
        // Nested fee objects are read first. updateData then computes totalAmt, totalDisAmt and
        // totalDiscount from the prices, quantity, discount, calcModel and goodsPayAmt assigned
        // above, so it must follow those assignments.
        parseTableFee(jsonObject);
        updateData();
        // Reset before the spec loop so a reparse does not add surcharges on top of the previous
        // sum.
        totalSpecAmt = 0;

        JSONArray jsonArray = null;
        // Package children carry their specs under pkgSpecList, so isPckProduct must be set before
        // this method runs, as the child loop below does. An absent or empty array leaves specList
        // as it was.
        if (isPckProduct) {
            jsonArray = jsonObject.optJSONArray("pkgSpecList");
        } else {
            jsonArray = jsonObject.optJSONArray("specList");
        }

        boolean hasSpedData = false;
        if (jsonArray != null && jsonArray.length() > 0) {
            hasSpedData = true;
        }

        //有规格数据时重建规格列表，并累计规格加价
        if (hasSpedData) {
            if (specList == null) {
                specList = new ArrayList<>();
            } else {
                specList.clear();
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.optJSONObject(i);
                OrderSpecModel specModel = new OrderSpecModel();
                specModel.parseWithJSON(object);
                specList.add(specModel);

                // Example: two specs with detail extra prices 200 and 100, neither a one-spec
                // price, give totalSpecAmt 300.
                if (!specModel.isOneSpecPrice()) {
                    totalSpecAmt += specModel.getDetailExtraPrice();
                }
            }
        }


        // Clearing first keeps repeated parses from duplicating children.
        packageDetailList.clear();
        JSONArray jSONArray = jsonObject.optJSONArray("packageDetailList");
        if (jSONArray != null && jSONArray.length() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject object = jSONArray.optJSONObject(i);
                OrderProductModel model = new OrderProductModel();
                // Setting the flag before parsing makes the child read pkgSpecList, and lets its
                // parseSpecNames fall back to the specDescList text.
                model.isPckProduct = true;
                model.parseWithJSON(object);
                //子品项无催单状态时沿用套餐总单的状态
                if (TextUtils.isEmpty(model.dishHasHurried)) {
                    model.dishHasHurried = dishHasHurried;
                }

                model.packageName = goodsName;
                model.kitchenPrint = kitchenPrint;
                // All children of one package share this line's detailNo string as uuid and
                // inherit its kitchenPrint flag, and packageName is set to the package's own name.
                model.uuid = getActionId();
                packageDetailList.add(model);
                packageGoodsIdList.add(model.goodsId+"");
                // Each child adds a row of its translated name and specs, two tabs, an asterisk
                // and the quantity as a double. After the trailing newline is removed below, two
                // children give "Cola\t\t*1.0\nFries/Large\t\t*2.0".
                buffer.append(model.getProductSpecNameMainLanguage()).append("\t\t*" + model.goodsNumber)
                        .append("\n");
            }
            if (buffer.length() > 0) {
                buffer.delete(buffer.length() - 1, buffer.length());
            }
            packageChildNames = buffer.toString();
        }

        // Translations are loaded only after goodsId, goodsName and specList are set, because
        // loadLanguageInfo queries by goodsId and the translated name falls back to goodsName.
        // parseSpecNames runs after that, so it reads spec texts already switched to the system
        // language.
        loadLanguageToField(LanguageInfoModel.getSystemLanguageType());
        parseSpecNames(jsonObject.optString("specDescList"));

        JSONArray soldGoodsPracticeArray = jsonObject.optJSONArray("goodsPracticeList");
        parseGoodsPracticeList(soldGoodsPracticeArray);

        JSONObject detailStandardDataObj = jsonObject.optJSONObject("detailStandardData");
        // Built only for STANDARD_GOODS lines that carry detailStandardData; otherwise
        // standardModel keeps whatever it held before.
        if (isTableLevel() && detailStandardDataObj != null) {
            standardModel = new DetailStandardModel();
            standardModel.parseWithJSON(detailStandardDataObj);
        }
    }

    private void parseTableFee(JSONObject jSONObject) {
        // Each nested object is read as a string and mapped with ObjectJsonMapper. A missing or
        // empty key leaves the existing model in place rather than clearing it.
        String serviceFeeBillingStr = jSONObject.optString("serviceFeeBilling");
        if (!TextUtils.isEmpty(serviceFeeBillingStr)) {
            serviceFeeBilling = ObjectJsonMapper.parseJsonObject(serviceFeeBillingStr, TableServiceFeeModel.class);
        }
        String detailServeDataStr = jSONObject.optString("detailServeData");
        if (!TextUtils.isEmpty(detailServeDataStr)) {
            detailServeData = ObjectJsonMapper.parseJsonObject(detailServeDataStr, OrderDetailServeModel.class);
        }
        String detailDurationDataStr = jSONObject.optString("detailDurationData");
        if (!TextUtils.isEmpty(detailDurationDataStr)) {
            detailDurationData = ObjectJsonMapper.parseJsonObject(detailDurationDataStr, OrderDetailDurationModel.class);
        }
    }

    /**
     * 生成计时费及服务费信息文本，多语言支持
     * @return
     */
    public StringBuilder getTableChargeInfo() {
        StringBuilder sb = new StringBuilder();
        // Only CUS_TIMEFEE lines with running duration data produce text; every other line gets an
        // empty builder. Minutes go through CalendarUtils.getConvertTime and amounts through
        // StringUtil.formatSymbolMoneyFen, and the text starts with a newline so callers can
        // append it after a name.
        if (isTableChargeProduct()) {
            if (detailDurationData != null) {
                sb.append("\n");
                sb.append(I18nUtils.getString(R.string.zong_shi_zhang_b));
                sb.append(CalendarUtils.getConvertTime(detailDurationData.getTotalMins()));
                sb.append("\n");

                sb.append(I18nUtils.getString(R.string.zan_ting_shi_zhang_b));
                sb.append(CalendarUtils.getConvertTime(detailDurationData.getPauseMins()));
                sb.append("\n");

                sb.append(I18nUtils.getString(R.string.ji_shi_fei_shi_zhang_b));
                sb.append(CalendarUtils.getConvertTime(detailDurationData.getActualMins()));
                sb.append("\n");

                sb.append(I18nUtils.getString(R.string.ji_shi_fei_xiao_ji_b));

                sb.append(StringUtil.formatSymbolMoneyFen(detailDurationData.getTotalAmt()));
                sb.append("\n");
            }
            if (detailServeData != null) {
                sb.append(I18nUtils.getString(R.string.fu_wu_fei_shi_zhang_b));
                sb.append(CalendarUtils.getConvertTime(detailServeData.getTotalMins()));
                sb.append("\n");

                sb.append(I18nUtils.getString(R.string.fu_wu_fei_xiao_ji_b));
                sb.append(StringUtil.formatSymbolMoneyFen(detailServeData.getServiceAmt()));
                sb.append("\n");
            }
        }
        return sb;
    }

    /**
     * 解析商品做法信息
     * @param jsonArray
     */
    private void parseGoodsPracticeList(JSONArray jsonArray) {
        // A null or empty array keeps the current goodsPracticeList instead of clearing it; a
        // non-empty array replaces the list.
        if (jsonArray == null || jsonArray.length() <= 0) {
            return;
        }
        goodsPracticeList = new ArrayList<>(jsonArray.length());
        for (int j = 0; j < jsonArray.length(); j++) {
            JSONObject practiceObj = jsonArray.optJSONObject(j);
            SfOrderGoodsPracticeParams sfOrderGoodsPracticeParams = new SfOrderGoodsPracticeParams("");
            sfOrderGoodsPracticeParams.parseWithJSON(practiceObj);
            goodsPracticeList.add(sfOrderGoodsPracticeParams);
        }
    }


    public void updateData() {
        // Example: cashierDiscount 90.0 marks a discount. When calcModel is in PRE_AMT_LIST,
        // totalAmt is prePackageedAmt only if there is no discount or calcModel is "3". Otherwise
        // it is AmtHelps.goodsTotalAmt of goodsPrice and goodsNumber plus goodsExtraPrice.
        // calcTotalDiscount reads the totalAmt set here, so these steps must keep this order.
        isGoodsDiscount = cashierDiscount != 100;
        totalAmt = (isPreAmt() && (!isGoodsDiscount || isPreDiscountAmt()))
                ? prePackageedAmt : (AmtHelps.goodsTotalAmt(goodsPrice, goodsNumber) + goodsExtraPrice);
        caleTotalGoodsAmt();
        calcTotalDiscount();
    }

    /**
     * Tab-joined descriptions of behaviour specs (isSpecBehavior); these specs are kept out of the
     * onlySpecNameApply strings.
     */
    private String specMakeNames;//行为类规格名称，制表符分隔

    /**
     * 处理规格名称，去除特定规格文字
     */
    public void parseSpecNames(String specDescList) {
        // countSpecList doubles as a built flag: once set, this returns at once. A caller that
        // needs a rebuild, as getSpecNames(Locale) does, must set it to null first.
        if (countSpecList != null) {
            return;
        }
        StringBuilder builderName = new StringBuilder("");
        StringBuilder builderNameTwo = new StringBuilder("");
        StringBuilder builderNameThree = new StringBuilder("");
        StringBuffer builder = new StringBuffer();
        StringBuffer builderNameShowMainLanguage = new StringBuffer();
        StringBuffer specMaker = new StringBuffer();

        countSpecList = new ArrayList<>();
        if (specList != null && specList.size() > 0) {
            for (OrderSpecModel specModel : specList) {
                // Specs whose description is in NO_SPEC_NAME_LIST are left out of countSpecList
                // and out of every name string.
                if (DataConstants.Texts.NO_SPEC_NAME_LIST.contains(specModel.getSpecDetailDesc())) {
                    continue;
                }
                // Repeats are found with indexOf, which relies on OrderSpecModel.equals. A repeat
                // raises count on the first matching instance instead of adding a new entry, so
                // two equal specs become one entry whose count was raised by one.
                int index = countSpecList.indexOf(specModel);

                if (index >= 0) {
                    OrderSpecModel spec = countSpecList.get(index);
                    spec.count += 1;
                } else {
                    countSpecList.add(specModel);
                }
            }


            for (OrderSpecModel spec : countSpecList) {
                // Behaviour specs go only to specCutList and specMakeNames. Other specs go into
                // the three slash-joined apply strings; the sub-language string skips empty
                // translations. Every counted spec of either kind goes into specNames, and into
                // specNamesMainLanguage when its main-language text is non-empty.
                if (spec.isSpecBehavior()) {
                    specCutList.add(spec);
                    specMaker.append(spec.getCountSpecDetailDesc() + "\t");
                } else {
                    builderName.append(spec.getCountSpecDetailDesc());
                    builderName.append("/");

                    builderNameTwo.append(spec.getCountSpecDetailDescMainLanguage());
                    builderNameTwo.append("/");

                    String subLanguage = spec.getDetailDescBySubLanguage();
                    if (!TextUtils.isEmpty(subLanguage)) {
                        builderNameThree.append(subLanguage);
                        builderNameThree.append("/");
                    }

                }


                builder.append(spec.getCountSpecDetailDesc()).append("/");
                String language = spec.getCountSpecDetailDescMainLanguage();
                if(!TextUtils.isEmpty(language)){
                    builderNameShowMainLanguage.append(language).append("/");
                }
            }

            // Each builder ends with one trailing separator, removed here, so "Large/Hot/" becomes
            // "Large/Hot".
            if (builder.length() > 0) {
                builder.delete(builder.length() - 1, builder.length());
            }

            if (builderNameShowMainLanguage.length() > 0) {
                builderNameShowMainLanguage.delete(builderNameShowMainLanguage.length() - 1, builderNameShowMainLanguage.length());
            }

            if (builderName.length() > 0) {
                builderName.delete(builderName.length() - 1, builderName.length());
            }

            if (builderNameTwo.length() > 0) {
                builderNameTwo.delete(builderNameTwo.length() - 1, builderNameTwo.length());
            }

            if (builderNameThree.length() > 0) {
                builderNameThree.delete(builderNameThree.length() - 1, builderNameThree.length());
            }

            if (specMaker.length() > 0) {
                specMaker.delete(specMaker.length() - 1, specMaker.length());
            }
        }

        // These fields are assigned even when specList is null or empty, so a fresh build with no
        // specs sets every name string to "".
        specMakeNames = specMaker.toString();
        specNames = builder.toString();
        specNamesMainLanguage = builderNameShowMainLanguage.toString();
        onlySpecNameApply = builderName.toString();
        onlySpecNameApplyMainLanguage = builderNameTwo.toString();
        onlySpecNameApplySubLanguage = builderNameThree.toString();

        // "Large/Hot" becomes "Large,Hot".
        onlySpecNameNewLine = onlySpecNameApply.replace("/", ",");

        //套餐子品项无规格时使用传入的规格描述
        if (TextUtils.isEmpty(specNames) && isPckProduct) {
            onlySpecNameNewLine = specDescList;
            onlySpecNameApply = specDescList;
            specNames = specDescList;
        }
    }

    public String getSpecMakeNames() {
        return specMakeNames;
    }

    public String getPackageChildNames() {
        return packageChildNames;
    }

    /**
     * Distinct specs with repeat counts, in first-seen order; null means the spec names have not
     * been built yet.
     */
    private List<OrderSpecModel> countSpecList;

    public List<OrderSpecModel> getCountSpecList() {
        return countSpecList;
    }

    public List<OrderSpecModel> getMoreToOneSpecList() {
        return moreToOneSpecList;
    }

    public List<OrderSpecModel> getSpecCutList() {
        return specCutList;
    }

    private List<OrderSpecModel> moreToOneSpecList = new ArrayList<>(3);


    public void caleTotalGoodsAmt() {
        // For calcModel in PRE_AMT_LIST other than "3", this takes prePackageedAmt whatever the
        // discount, a stricter rule than updateData uses for totalAmt. Every other line gets
        // cashierDisPrice times goodsNumber plus goodsExtraDisPrice, so calcModel "3" always
        // recomputes from the unit price.
        if (isPreAmt() && !isPreDiscountAmt()) {
            totalDisAmt = prePackageedAmt;
        } else {
            totalDisAmt = AmtHelps.goodsTotalAmt(cashierDisPrice, goodsNumber) + goodsExtraDisPrice;
        }
    }


    /**
     * 金额为0
     */
    public boolean isFreeProduct() {
        // Tests the discounted subtotal, so a line discounted to 0 counts as free even with a
        // non-zero goodsPrice.
        return totalDisAmt == 0;
    }

    /**
     * 总折扣
     */
    @Expose(serialize = false, deserialize = false)
    private double totalDiscount = 100.0;


    private void calcTotalDiscount() {
        // totalDiscount is the percentage that goodsPayAmt is of totalAmt, starting at 100.0.
        // Pre-amount lines other than calcModel "3" keep whatever value it already holds.
        // Otherwise equal amounts or a zero totalAmt give 100, a zero payment gives 0.0, and
        // anything else gives the ratio: goodsPayAmt 1800 over totalAmt 2000 gives 90.0.
        if (isPreAmt() && !isPreDiscountAmt()) {
            return;
        }
        if (totalAmt == goodsPayAmt || totalAmt == 0) {
            totalDiscount = 100;
        } else if (goodsPayAmt == 0) {
            totalDiscount = 0.0;
        } else {
            totalDiscount = ((goodsPayAmt * 1.0f) / (totalAmt * 1.0f)) * 100;
        }
    }

    /**
     * 是否会员价
     *
     * @return
     */
    public boolean isMemberPrice() {
        // Requires all three: no cashier discount, a paid line and goodsDisType 2.
        return !isGoodsDiscount && isPayDone && 2 == goodsDisType;
    }


    /**
     * 是否是商品折扣
     *
     * @return
     */
    public boolean isOnlyProductDis() {
        return 1 == goodsDisType;
    }

    /**
     * Empty unless set; parseWithJSON gives every package child the parent's detailNo string here.
     */
    @Expose(serialize = false, deserialize = false)
    private String uuid = "";//内部计算保留

    /**
     * 套餐会设置相同的uuid
     */
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * 有商品折扣（isGoodsDiscount==true）时返回折扣后单价，否则返回原单价
     *
     * @return
     */
    public long getGoodsDisPrice() {
        return isGoodsDiscount ? cashierDisPrice : goodsPrice;
    }

    /**
     * 获取真正的折扣单价
     *
     * @return
     */
    public long getRealGoodsDisPrice() {
        //返回优惠后单价
        return goodsDisPrice;
    }


    /**
     * 套餐商品加价
     *
     * @return
     */
    public long getPkgGoodsExtraPrice() {
        return pkgGoodsExtraPrice;
    }

    public long getDetailNo() {
        return detailNo;
    }


    /**
     * 1:下单；0:退菜
     *
     * @return
     */
    public String getDishState() {
        return dishState;
    }

    public void setDishState(String dishState) {
        this.dishState = dishState;
    }

    public String getMealStdDelFlag() {
        return mealStdDelFlag;
    }

    public boolean hasMealStdDelFlag() {
        return "1".equals(mealStdDelFlag);
    }

    public void setDishPrintState(String dishPrintState) {
        this.dishPrintState = dishPrintState;
    }

    public String getDishUserMemo() {
        if (dishUserMemo == null) {
            dishUserMemo = "";
        }
        return dishUserMemo;
    }

    public String getDishCancelReason() {
        return dishCancelReason;
    }

    public String getDishCashierMemo() {
        if (dishCashierMemo == null) {
            dishCashierMemo = "";
        }
        return dishCashierMemo;
    }

    public String getPackageDishMemo() {
        if (packageDishMemo == null) {
            packageDishMemo = "";
        }
        return packageDishMemo;
    }

    public void setPackageDishMemo(String packageDishMemo) {
        this.packageDishMemo = packageDishMemo;
    }

    public void setDishCashierMemo(String dishCashierMemo) {
        this.dishCashierMemo = dishCashierMemo;
    }

    public String getAddDishChannel() {
        return addDishChannel;
    }

    public void setAddDishChannel(String addDishChannel) {
        this.addDishChannel = addDishChannel;
    }

    private String dishTalvatiaId;

    public String getDishTalvatiaId() {
        if (dishTalvatiaId == null) {
            dishTalvatiaId = "";
        }
        return dishTalvatiaId;
    }

    /**
     * 1 表示已支付
     */
    public void setDetailPayState(String detailPayState) {
        this.detailPayState = detailPayState;
    }


    /**
     * 1 表示已支付
     *
     * @return
     */
    public String getDetailPayState() {
        return detailPayState;
    }

    @Expose(serialize = false, deserialize = false)
    private long promotionId;//商品所在打包促销活动Id

    @Expose(serialize = false, deserialize = false)
    private String goodsPromotionWay = "2";

    public long getPromotionId() {

        return promotionId;
    }

    public String getGoodsPromotionWay() {
        return goodsPromotionWay;
    }

    public void setGoodsPromotionWay(String goodsPromotionWay) {
        this.goodsPromotionWay = goodsPromotionWay;
    }

    /**
     * 预打包价格
     *
     * @return
     */
    public long getPrePackageedAmt() {
        return prePackageedAmt;
    }

    @Expose(serialize = false, deserialize = false)
    private String disDiscountReason;

    public String getKdsSpecInfo() {
        return kdsSpecInfo;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public String getStockZhUnit() {
        // The empty replacement is stored in the field, so later direct reads also see "".
        if (stockZhUnit == null) {
            stockZhUnit = "";
        }
        return stockZhUnit;
    }

    public String getStockUnitByLocale(Locale locale) {
        // Without unit translations or a locale, the raw field is returned, and unlike
        // getStockZhUnit that value can be null.
        if (stockUnitLanguageInfo == null || locale == null) {
            return stockZhUnit;
        }
        return stockUnitLanguageInfo.getLanguage(locale, stockZhUnit);
    }


    public String getStockZhUnitMainLanguage() {
        if (TextUtils.isEmpty(stockZhUnitMainLanguage)) {
            return stockZhUnit;
        }
        return stockZhUnitMainLanguage;
    }

    public double getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(double totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public double getPkgGoodsCopies() {
        return pkgGoodsCopies;
    }

    private String dishCashierId = "";

    public String getDishCashierId() {
        return dishCashierId;
    }

    public String getDishPrintState() {
        return dishPrintState;
    }


    //set or get

    public void setDetailNo(long detailNo) {
        this.detailNo = detailNo;
    }

    public void setTotalGoodsNumber(double totalGoodsNumber) {
        this.totalGoodsNumber = totalGoodsNumber;
    }

    public void setPkgGoodsCopies(double pkgGoodsCopies) {
        this.pkgGoodsCopies = pkgGoodsCopies;
    }

    public void setPkgGoodsExtraPrice(long pkgGoodsExtraPrice) {
        this.pkgGoodsExtraPrice = pkgGoodsExtraPrice;
    }

    public void setCashierDiscount(double cashierDiscount) {
        this.cashierDiscount = cashierDiscount;
    }

    public void setPrintSerialNo(String printSerialNo) {
        this.printSerialNo = printSerialNo;
    }

    public void setDishUserMemo(String dishUserMemo) {
        this.dishUserMemo = dishUserMemo;
    }

    public void setDishPayState(String dishPayState) {
        this.dishPayState = dishPayState;
    }

    public void setDetailModel(String detailModel) {
        this.detailModel = detailModel;
    }

    public void setGoodsDiscount(boolean goodsDiscount) {
        isGoodsDiscount = goodsDiscount;
    }

    public void setDishTalvatiaId(String dishTalvatiaId) {
        this.dishTalvatiaId = dishTalvatiaId;
    }

    public void setDishCashierId(String dishCashierId) {
        this.dishCashierId = dishCashierId;
    }

    public void setGoodsMemberPrice(long goodsMemberPrice) {

        this.goodsMemberPrice = goodsMemberPrice;
    }

    public void setGoodsMemberPoints(long goodsMemberPoints) {
        this.goodsMemberPoints = goodsMemberPoints;
    }

    public void setCalcModel(String calcModel) {
        this.calcModel = calcModel;
    }

    public void setPrePackageedAmt(long prePackageedAmt) {
        this.prePackageedAmt = prePackageedAmt;
    }

    public void setGoodsExtraPrice(long goodsExtraPrice) {
        this.goodsExtraPrice = goodsExtraPrice;
    }

    public void setGoodsExtraDisPrice(long goodsExtraDisPrice) {
        this.goodsExtraDisPrice = goodsExtraDisPrice;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    public void setStockZhUnit(String stockZhUnit) {
        this.stockZhUnit = stockZhUnit;
    }

    public void setIsFixedPriceGoods(String isFixedPriceGoods) {
        this.isFixedPriceGoods = isFixedPriceGoods;
    }

    public void setWeighGoods(boolean weighGoods) {
        isWeighGoods = weighGoods;
    }

    public void setKitchenPrint(boolean kitchenPrint) {
        this.kitchenPrint = kitchenPrint;
    }

    public void setPromotionId(long promotionId) {
        this.promotionId = promotionId;
    }

    /**
     * 有商品折扣（改价无法知道）
     */
    public boolean isTotalDiscount() {
        // Reads the paid-to-original percentage, so any payment below totalAmt counts, whatever
        // lowered it.
        return totalDiscount < 100;
    }

    public String getSpecNames() {
        return specNames;
    }

    public String getSpecNamesMainLanguage() {
        if (TextUtils.isEmpty(specNamesMainLanguage)) {
            return getSpecNames();
        }
        return specNamesMainLanguage;
    }

    public String getSpecNames(Locale locale) {
        if (I18nUtils.getCurrentLocale().equals(locale)) {
            return getSpecNamesMainLanguage();
        }
        // Any locale other than the current one reloads translations into the main-language fields
        // and rebuilds every spec name string. goodsNameMainLanguage, specNames and related fields
        // then stay in that locale for later callers until reloaded. locale must be non-null on
        // this path because its toString is called.
        loadLanguageToField(LanguageInfoModel.getLanguageTypeByName(locale.toString()));
        countSpecList = null;
        parseSpecNames("");
        return getSpecNamesMainLanguage();
    }

    /**
     * 商品 + 规格
     *
     * @return
     */
    public String getProductSpecName() {
        // "Noodles" with specNames "Large/Hot" gives "Noodles/Large/Hot"; with no specs it gives
        // just "Noodles".
        if (TextUtils.isEmpty(specNames)) {
            return goodsName;
        }
        return goodsName + "/" + specNames;
    }

    public String getProductSpecNameMainLanguage() {
        // Includes behaviour specs through specNamesMainLanguage. This is the text each package
        // child contributes to its parent's packageChildNames.
        if (TextUtils.isEmpty(getSpecNamesMainLanguage())) {
            return getGoodsNameMainLanguage();
        }
        return getGoodsNameMainLanguage() + "/" + getSpecNamesMainLanguage();
    }

    /**
     * 打印用的商品 + 规格（主语言）
     *
     * @return
     */
    public String getPrintProductSpecNameMainLanguage() {
        // Uses onlySpecNameApplyMainLanguage, so behaviour specs are left out, unlike
        // getProductSpecNameMainLanguage.
        if (TextUtils.isEmpty(onlySpecNameApplyMainLanguage)) {
            return getGoodsNameMainLanguage();
        }
        return getGoodsNameMainLanguage() + "/" + onlySpecNameApplyMainLanguage;
    }

    public String getPrintProductSpecNameSubLanguage(boolean goodsName) {
        if (TextUtils.isEmpty(onlySpecNameApplySubLanguage)) {
            return goodsNameSubLanguage;
        }
        return goodsNameSubLanguage + "/" + onlySpecNameApplySubLanguage;
    }

    /**
     * 打印用的商品 + 规格
     *
     * @return
     */
    public String getPrintProductSpecName() {
        // Behaviour specs are excluded here too, because onlySpecNameApply is built only from
        // non-behaviour specs (or from specDescList for package children).
        if (TextUtils.isEmpty(onlySpecNameApply)) {
            return goodsName;
        }
        return goodsName + "/" + onlySpecNameApply;
    }


    public String getPrintProductName(Locale locale) {
        String goodsName = null;
        // Without a locale or loaded goods-name translations this returns the plain name.
        // Otherwise it returns the translated name, falling back to getGoodsName, with "[spec]"
        // appended when a spec translation exists, as in "Noodles[Large]".
        if (locale != null && goodsNameLanguageInfo != null) {
            goodsName = goodsNameLanguageInfo.getLanguage(locale, getGoodsName());
            if (specNameLanguageInfo != null) {
                String specName = specNameLanguageInfo.getLanguage(locale, null);
                if (!TextUtils.isEmpty(specName)) {
                    goodsName = goodsName + "[" + specName + "]";
                }
            }
            return goodsName;
        }
        return getGoodsName();
    }

    /**
     * 逗号分隔的规格名
     */
    public String getOnlySpecNameNewLine() {
        return onlySpecNameNewLine;
    }


    private String markPrint;//1:需要标签打印（称重商品）0：不需要标签打印

    @Expose(serialize = false, deserialize = false)
    private boolean isWeighGoods;//1：称重商品 0：非称重商品
    public boolean isLabelPrint() {
        return "1".equals(markPrint);
    }

    public String getPkgDetailThridDetailNo() {
        return pkgDetailThridDetailNo;
    }

    public void setPkgDetailThridDetailNo(String pkgDetailThridDetailNo) {
        this.pkgDetailThridDetailNo = pkgDetailThridDetailNo;
    }


    private String detailPaySsn = "";

    public String getDetailType() {
        return detailType;
    }

    public void setDetailType(String detailType) {
        this.detailType = detailType;
    }

    public boolean isPromotion() {
        return promotionId > 0;
    }

    public boolean isDelete() {
        return "0".equals(dishState);
    }

    public boolean isChargeProduct() {
        return "CUS_CHARGING_FEE".equals(detailType);
    }

    public String getChargingMemo() {
        return chargingMemo == null ? "" : chargingMemo;
    }

    public void setChargingMemo(String chargingMemo) {
        if (chargingMemo == null) {
            this.chargingMemo = "";
        } else {
            this.chargingMemo = chargingMemo;
        }
    }

    public boolean isPackage() {
        return "1".equals(isPackageGoods);
    }


    /**
     * 是否下过厨房
     *
     * @return
     */
    public boolean isDishPrintState() {
        return "1".equals(dishPrintState);
    }

    public boolean isViewConfirm() {
        return isDishConfirm() || isDishPay() || isDishConfirm();
    }

    /**
     * 是否已确认
     *
     * @return
     */
    public boolean isDishConfirm() {
        return isDishConfirm;
    }

    public void setDishConfirm(boolean dishConfirm) {
        isDishConfirm = dishConfirm;
    }

    public boolean isWeighGoods() {
        return isWeighGoods;
    }

    public boolean isFinshStateDish() {
        return "1".equals(dishHasFinish);
    }

    public boolean isWeighNoConfirm() {
        // A weighed line whose quantity is still zero or negative counts as not yet confirmed.
        return isWeighGoods && goodsNumber <= 0;
    }

    public boolean isOprByPad() {
        return isOprByPad;
    }

    public boolean isPreAmt() {
        // updateData, caleTotalGoodsAmt, calcTotalDiscount and loadItemDisData test membership in
        // PRE_AMT_LIST, while isPrePackageGoods checks only "1" and "2".
        return DataConstants.ProductAmtCalc.PRE_AMT_LIST.contains(calcModel);
    }

    public boolean isFixedPriceGoods() {
        return "1".equals(isFixedPriceGoods);
    }

    public String getIsFixedPriceGoods() {
        return isFixedPriceGoods;
    }

    public String getDishPayState() {
        return dishPayState;
    }

    public String getDetailModel() {
        return detailModel;
    }

    /**
     * @return 返回预打包之前，含税额的税率列表
     */
    public String getInvolvedTaxRateStr() {
        return involvedTaxRateStr;
    }

    public void setInvolvedTaxRateStr(String involvedTaxRateStr) {
        this.involvedTaxRateStr = involvedTaxRateStr;
    }

    /**
     * @return 返回预打包之前，免税额的税率列表
     */
    public String getFreeTaxRateStr() {
        return freeTaxRateStr;
    }

    public void setFreeTaxRateStr(String freeTaxRateStr) {
        this.freeTaxRateStr = freeTaxRateStr;
    }

    /**
     * 预打折模式：3.预打折
     */
    public boolean isPreDiscountAmt() {
        return "3".equals(calcModel);
    }

    /**
     * 0:是单商品   1:是预打包(子分体)   2:是预打包（总单合体）   3:是预打折
     *
     * @return
     */
    public String getCalcModel() {
        return calcModel;
    }


    /**
     * 用保存的原始JSON重新解析，保留当前的 dishState
     */
    public void resetApplyOrderProduct() {
        // dishState is copied before reparsing and restored afterwards, so a local change such as
        // marking the line deleted survives. Every other field returns to the stored JSON,
        // including values written into it by customPrintChangeJson. Parse errors are only logged.
        String dishState= "" + this.dishState;
        try {
            if (!TextUtils.isEmpty(optJSONObjectJSON)) {
                JSONObject jsonObject = new JSONObject(optJSONObjectJSON);
                parseWithJSON(jsonObject);
            } else {
                XLog.e("预打客单： json is null");
            }
        } catch (Exception e) {
            XLog.e("解析数据异常", e);
        }
        this.dishState=dishState;
    }

    public void customPrintChangeJson() {
        try {
            // Writes the current unit prices, quantity and discount into the stored JSON, so a
            // later resetApplyOrderProduct keeps them instead of the server values. On any
            // exception the trace is printed and the stored JSON stays unchanged.
            JSONObject jsonObject = new JSONObject(optJSONObjectJSON);
            jsonObject.put("cashierDisPrice", cashierDisPrice);
            jsonObject.put("goodsPrice", goodsPrice);
            jsonObject.put("goodsNumber", goodsNumber);
            jsonObject.put("goodsCashierDiscount", cashierDiscount);
            optJSONObjectJSON = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 追加明细数量及金额
     *
     * @param model
     */
    public void applyOrderProductModel(OrderProductModel model) {
        // goodsNumber itself is left alone. Example: merging a line of 1000 original, 900
        // discounted and 900 paid into one of 2000, 1800 and 1800 gives 3000, 2700 and 2700, and
        // totalDiscount stays 100.
        totalGoodsNumber += model.getGoodsNumber();
        totalAmt += model.getTotalAmt();
        totalDisAmt += model.getTotalDisAmt();
        goodsPayAmt += model.getGoodsPayAmt();
        calcTotalDiscount();
    }

    @Override
    public int compareTo(OrderProductModel model) {
        // The order is by goodsSn, largest first. Lines without productModell come first and
        // compare equal to each other.
        if (this.productModell == null){
            return model.productModell == null ? 0 : -1;
        }
        if (model.productModell == null){
            return 1;
        }

        if (this.productModell.getGoodsSn() < model.productModell.getGoodsSn()) {
            return 1;
        } else if (this.productModell.getGoodsSn() == model.productModell.getGoodsSn()){
            return 0;
        }
        return -1;
    }

    public int getLabelCount() {
        // Weighed goods print one label whatever the weight; other goods print one per started
        // unit, so 2.5 gives 3 labels and 2.0 gives 2.
        if (isWeighGoods()) {
            return 1;
        }
        //取大的
        return (int) Math.ceil(getGoodsNumber());
    }

    public String getActionId() {
        // detailNo 123 gives "123"; package children receive this string as their uuid.
        return detailNo + "";
    }

    /**
     * 是否是餐盒费
     *
     * @return
     */
    public boolean isCellPackagePrice() {
        // Matches by detailType or by the exact goods name literal, so a line without the type
        // still counts when it carries that name.
        return "CUS_PACKFEE".equals(detailType)
                || (!TextUtils.isEmpty(goodsName) && goodsName.equals("餐盒费"));
    }

    /**
     * 预计付款金额，此处的判断是服务器给的会员
     *
     * @return
     */
    public long getBefourPayTotalAmt() {
        // Lines that isMemberPrice accepts report the original total; all others report the
        // discounted subtotal.
        return isMemberPrice() ? getTotalAmt() : getTotalDisAmt();
    }

    /**
     * 是否是配送费
     *
     * @return
     */
    public boolean isExpressPrice() {

        return !TextUtils.isEmpty(goodsName) && goodsName.equals("配送费");
    }

    public boolean isTableChargeProduct() {
        // Needs both the CUS_TIMEFEE type and duration data that reports running time;
        // getTableChargeInfo uses this check to decide whether to output anything.
        return "CUS_TIMEFEE".equals(detailType)
                && detailDurationData != null && detailDurationData.isDoingTime();
    }

    public boolean isMinFeeProduct() {
        return "CUS_MINCOST".equals(detailType);
    }

    public boolean isDepositProduct() {
        return "CUS_DEPOSIT".equals(detailType);
    }

    public boolean isServiceFeeProduct() {
        return "CUS_SERFEE".equals(detailType);
    }


    public boolean isTableLevelProduct() {
        return "STANDARD_GOODS".equals(detailType);
    }

    public boolean isTaxFeeProduct() {
        return "CUS_TAXFEE".equals(detailType);
    }

    public boolean isProductPaySuc() {
        return "1".equals(detailPayState);
    }

    public boolean isProductRefund() {
        return "9".equals(detailPayState);//退款结束
    }

    public boolean isProductNotPay() {
        // An empty or "0" state counts as unpaid, "1" as paid and "9" as refunded; any other value
        // matches none of these three checks.
        return TextUtils.isEmpty(detailPayState) || "0".equals(detailPayState);
    }

    public boolean isDishPay() {
        return "1".equals(dishPayState);
    }

    /**
     * 是否为餐前支付模式
     *
     * @return
     */
    public boolean isBefourPay() {
        //1是点餐要支付
        return "1".equals(detailModel);
    }

    public boolean isCanPrint() {
        // Lines in pay-before-ordering mode can print only once the dish is paid; all other lines
        // can always print.
        if (isBefourPay()) {
            return isDishPay();
        }
        return true;
    }

    /**
     * 自助点单未支付状态
     * @return
     */
    public boolean isMiniAppNotPay() {
        // True only for a line added through a channel in FyMinApp, in pay-before-ordering mode,
        // and not yet paid.
        return isWxAddChannel() && isBefourPay() && !isDishPay();
    }

    public boolean isWxAddChannel() {
        return DataConstants.ChannelType.FyMinApp.contains(addDishChannel);
    }

    /**
     * 明细号、第三方明细号、购物车号均相同视为同一明细
     *
     * @param o
     * @return
     */
    @Override
    public boolean equals(Object o) {
        // thirdDetailNo and scteCartNo are dereferenced directly, so both must be non-null; they
        // default to "", and parseWithJSON fills them with optString. hashCode hashes the same
        // three fields, so hashed collections agree with equals.
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) return false;
        OrderProductModel that = (OrderProductModel) o;
        return detailNo == that.detailNo && thirdDetailNo.equals(that.thirdDetailNo) && scteCartNo.equals(that.scteCartNo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(detailNo, thirdDetailNo, scteCartNo);
    }

    /**
     * 范围包含关系
     *
     * @param detailNoList
     * @param thirdDetailNoList
     * @return
     */
    public boolean isContainsId(List<Long> detailNoList, List<String> thirdDetailNoList) {
        // Only detailNo values above 100 are matched against the detail list, and an empty
        // thirdDetailNo never matches; a match in either list is enough.
        return (detailNoList != null && detailNo > 100 && detailNoList.contains(detailNo))
                || (thirdDetailNoList != null && !TextUtils.isEmpty(thirdDetailNo) && thirdDetailNoList.contains(thirdDetailNo));
    }

    public boolean isContainsId(List<String> goodsIds) {
        if (goodsIds == null) {
            return false;
        }
        // Same rule as the two-list form, but detailNo is compared as its decimal string within
        // one list of strings, so 1234 matches "1234".
        return (detailNo > 100 && goodsIds.contains(detailNo + "")) || (!TextUtils.isEmpty(thirdDetailNo) && goodsIds.contains(thirdDetailNo));

    }

    @Override
    public String toString() {
        // Gives text such as "Cola(123,T1)", with the R.string.tao text in front for package
        // children.
        return (isPckProduct ? I18nUtils.getString(R.string.tao) : "") + goodsName + "(" + detailNo + "," + thirdDetailNo + ")";
    }


    public void loadItemDisData(ItemDisDetailData data) {
        // Fills the given ItemDisDetailData. thirdDetailNo is set to the detailNo string rather
        // than to this line's thirdDetailNo. Prices are reduced by totalSpecAmt so the record
        // holds base prices with the surcharge in separate fields: goodsPrice 1500 with
        // totalSpecAmt 300 yields goodsPrice 1200 and specExtraPrice 300.
        data.setDetailNo(detailNo);
        data.setThirdDetailNo("" + detailNo);
        data.setGoodsType(detailType);
        data.setCurrentGoodsPayAmt(0);

        data.setGoodsNumber(goodsNumber);
        data.setPromotionId(promotionId);
        data.setGoodsCashierDiscount(cashierDiscount);
        data.setDiscounted(isGoodsDiscount);
        data.setGoodsId(goodsId);
        data.setRelateGoodsId(goodsId);
        // The product lookup runs once and is cached in simpleProductModel. When it finds nothing,
        // relateGoodsId stays equal to goodsId.
        if (simpleProductModel == null) {
            simpleProductModel = SqliteProductManager.getInstance().findProductNoPares(goodsId);
        }
        if (simpleProductModel != null) {
            data.setRelateGoodsId(simpleProductModel.getRelateGoodsId());
        }
        data.setGoodsName(goodsName);

        data.setGoodsPrice(goodsPrice - totalSpecAmt);
        data.setGoodsDisPrice(cashierDisPrice - totalSpecAmt);
        data.setItemActivityPrice(cashierDisPrice - totalSpecAmt);
        data.setGoodsMemberPrice(goodsMemberPrice - totalSpecAmt);
        data.setSpecExtraPrice(totalSpecAmt);
        data.setOriginalSpecPrice(totalSpecAmt);

        data.setGoodsMemberPoints(goodsMemberPoints);

        data.setFixedPriceGoods(isFixedPriceGoods());

        data.setIsPackageGoods(isPackageGoods);
        data.setCalcModel(calcModel);

        // Both prepackaged amounts receive the discounted subtotal, not prePackageedAmt.
        data.setPrePackageedAmt(totalDisAmt);
        data.setPreDisPackageedAmt(totalDisAmt);

        data.setGoodsExtraPrice(goodsExtraPrice);
        data.setGoodsExtraDisPrice(goodsExtraDisPrice);

        //单价有变动时按已有折扣类型标记为已优惠
        if (goodsPrice != cashierDisPrice) {
            data.setDiscountType(goodsDisType);
            // A goodsDisType of 0 is replaced with 1, so a changed price always carries a non-zero
            // discount type.
            if (data.getDiscountType() == 0) {
                data.setDiscountType(1);
            }
            data.setPromotionId(promotionId);
            data.setPromotionName("");
            data.setDiscounted(true);
        }

        // Pre-amount lines are always flagged as partly discounted with discount type 4,
        // overriding any type set above.
        if (isPreAmt()) {
            data.setPartDiscount(true);
            data.setDiscounted(true);
            data.setDiscountType(4);
        }

    }

    private String dishHasPackage;


    private String dishUserId = "";
    @Expose(serialize = false, deserialize = false)
    public List<String> packageGoodsIdList = new ArrayList<>();

    @Expose(deserialize = false, serialize = false)
    public ProductModel simpleProductModel;//表示原来的简单对象


    /**
     * 下单员工
     *
     * @return
     */
    public String getDishUserId() {
        return dishUserId;
    }

    public void setDishUserId(String dishUserId) {
        this.dishUserId = dishUserId;
    }

    private List<SfOrderGoodsPracticeParams> goodsPracticeList;//做法参数

    public String getPracticeInfoStr() {
        // Joins every practiceTxt with no separator; null or empty practice lists give "".
        if (goodsPracticeList != null && !goodsPracticeList.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (SfOrderGoodsPracticeParams p : goodsPracticeList) {
                sb.append(p.practiceTxt);
            }
            return sb.toString();
        }
        return "";
    }

    /**
     * 所有做法合计优惠金额
     */
    public long getPracticeTotalDisPrice() {
        long price = 0;

        if (goodsPracticeList != null && !goodsPracticeList.isEmpty()) {
            for (SfOrderGoodsPracticeParams p : goodsPracticeList) {
                // Sums totalDisPrice over all practices; a null or empty list gives 0.
                price += p.totalDisPrice;
            }
        }
        return price;
    }

    /**
     * 获取服务端返回的做法数据
     *
     * @return
     */
    public List<SfOrderGoodsPracticeParams> getGoodsPracticeList() {
        return goodsPracticeList;
    }

    public long getCouponFaceValue() {
        // goodsPrice 1500 with totalSpecAmt 300 gives 1200. totalSpecAmt comes from the last
        // parse, so this is only meaningful after parseWithJSON.
        return goodsPrice - totalSpecAmt;
    }

    /**
     * 1是临时菜单品
     *
     * @return
     */
    public boolean isTempProduct() {
        return "1".equals(isTempGoods);
    }

    @Expose(serialize = false, deserialize = false)
    private String isTempGoods;


    public long getGoodsTotalRefundAmt() {
        return goodsTotalRefundAmt;
    }

    /**
     * 此项能退多少金额（自己计算）
     *
     * @return
     */
    public long getCanRefundAmt() {
        // totalDisAmt 1000 with goodsTotalRefundAmt 300 leaves 700; a refund total above the
        // subtotal is clamped to 0.
        long realAmt = totalDisAmt - goodsTotalRefundAmt;
        if (realAmt < 0) {
            realAmt = 0;
        }
        return realAmt;
    }


    /**
     * 是否是计费型商品(针对折扣)
     * 清单：
     * 1.时长费(CUS_TIMEFEE)
     * 2.服务费(CUS_SERFEE)
     * 3.人头费(CUS_SERPEO)
     * 4.最低消费(CUS_MINCOST)
     *
     * @return
     */
    public boolean isFeeProduct() {
        // The empty check comes first because a switch on a null String throws
        // NullPointerException.
        if (TextUtils.isEmpty(detailType)) {
            return false;
        }
        switch (detailType) {
            case "CUS_TIMEFEE":
            case "CUS_SERFEE":
            case "CUS_SERPEO":
            case "CUS_MINCOST":
                return true;
            default:
                return false;
        }
    }

    public int getFeeDiscountType() {
        return feeDiscountType;
    }

    public boolean isFixedFeeType() {
        return ProductConst.FeeDisCountType.TYPE_FIXED == feeDiscountType;
    }

    public String getFeeDiscountAmt() {
        return feeDiscountAmt;
    }

    public void setFeeDiscountAmt(String feeDiscountAmt) {
        this.feeDiscountAmt = feeDiscountAmt;
    }

    public void setFeeDiscountType(int feeDiscountType) {
        this.feeDiscountType = feeDiscountType;
    }

    public boolean isTableLevel() {
        return "STANDARD_GOODS".equals(detailType);
    }

    public boolean isTaxNewFeeProduct() {
        return "CUS_NEW_TAXFEE".equals(detailType);
    }

    public boolean isExtFreeProduct() {
        // detailType is checked before the list lookup, so a null or empty type is never looked up
        // and gives false.
        return !TextUtils.isEmpty(detailType) && ProductConst.PRODUCT_NO_CART_AMT_LIST.contains(detailType);
    }


    public String getDishHasPackage() {
        return dishHasPackage;
    }

    public void setDishHasPackage(String dishHasPackage) {
        this.dishHasPackage = dishHasPackage;
    }

    public boolean isDishPackage() {
        return "1".equals(dishHasPackage);
    }

    @Expose(serialize = false, deserialize = false)
    public boolean select;

    @Expose(serialize = false, deserialize = false)
    public List<Long> packageGoodsTypeIdList = new ArrayList<>();

    /* ******************************************************************************************/
    /*********************************平台多语言-start*******************************************/
    /* *******************************************************************************************/
    private LanguageInfoModel specNameLanguageInfo;//规格语言信息
    private LanguageInfoModel goodsNameLanguageInfo;//商品语言信息
    private LanguageInfoModel stockUnitLanguageInfo;//商品库存单位信息
    @Expose(serialize = false, deserialize = false)
    private String stockZhUnitMainLanguage;

    /**
     * 加载多语言信息，已加载过的不再重新加载
     */
    public void loadLanguageInfo() {
        // Each translation is fetched by goodsId only while its field is null and is then cached,
        // so it reflects the goodsId present at the first load. Each spec model then loads its
        // own.
        if (goodsNameLanguageInfo == null) {
            goodsNameLanguageInfo = SqliteProductManager.getInstance().getLanguageInfo(2, goodsId, 0);
        }
        if (specNameLanguageInfo == null) {
            specNameLanguageInfo = SqliteProductManager.getInstance().getLanguageInfo(3, goodsId, 0);
        }
        if (stockUnitLanguageInfo == null) {
            stockUnitLanguageInfo = SqliteProductManager.getInstance().getLanguageInfo(5, goodsId, 0);
        }


        //规格信息
        if (specList != null && !specList.isEmpty()) {
            for (OrderSpecModel modelObj : specList) {
                modelObj.loadLanguageInfo();
            }
        }
    }

    /**
     * 切换语言进行数据赋值
     *
     * @param language
     */
    public void loadLanguageToField(String language) {
        loadLanguageInfo();
        // Without goods-name translations, goodsNameMainLanguage keeps its value and
        // getGoodsNameMainLanguage falls back to goodsName. Otherwise the name becomes, for
        // example, "Noodles[Large]" when a spec translation exists, and goodsNameSubLanguage is
        // cleared.
        if (goodsNameLanguageInfo != null) {
            goodsNameMainLanguage = goodsNameLanguageInfo.getLanguage(language, goodsName);
            goodsNameSubLanguage = "";
            if (specNameLanguageInfo != null) {
                String specName = specNameLanguageInfo.getLanguage(language, null);
                if (!TextUtils.isEmpty(specName)) {
                    goodsNameMainLanguage = goodsNameMainLanguage + "[" + specName + "]";
                }
            }
        }
        if (stockUnitLanguageInfo != null) {
            stockZhUnitMainLanguage = stockUnitLanguageInfo.getLanguage(language, stockZhUnit);
        }


        if (specList != null && !specList.isEmpty()) {
            for (OrderSpecModel modelObj : specList) {
                modelObj.loadLanguageToMainField(language);
            }
        }
    }

    /* ******************************************************************************************/
    /*********************************平台多语言-end*******************************************/
    /* *******************************************************************************************/


    public double getGoodsTotalPrice() {
        // Original unit price times quantity through AmtHelps.goodsTotalAmt, without
        // goodsExtraPrice and without any discount.
        return AmtHelps.goodsTotalAmt(goodsPrice, goodsNumber);
    }

    @Override
    public int getType() {
        return 1;
    }
}
