/*
 * Holds one service-charge rule and builds it from a JSON object through parseWithJSON, the only
 * place besides the setters that fills its fields. Parsing reads the flat string and number fields
 * first. It then applies defaults for fee type, decimal count and tax collection. Next it decodes
 * the weekday list with Gson and the three id lists through ArrayUtils. Last it builds a nested
 * TaxDataInfo from an embedded JSON string. The is* predicates turn the stored code strings into
 * booleans, so they only give useful answers after parseWithJSON or the matching setters have run.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class ServiceChargeModel extends BaseModel {
    private long serviceId;
    private String serviceChargeName;//String	服务费名称
    private String chargeType;//服务费类型(01-单笔满减 02先减后加（前）03收取满减后（后）04梯度累加（后）
    /**
     * Starts at 0, but parseWithJSON overwrites it with optDouble, which yields NaN when the key
     * is absent. The same value is copied into taxDataInfo.taxRate.
     */
    private double chargeScale = 0;//收取比例

    //服务费是否允许找零改价
    private String allowCashChange;// '01-不可找零 02-可找零'
    private String allowDiscount;// 01-不可优化 02-可优化

    /**
     * Compared only against "1" by isHasExpire. Parsing stores the raw string, which is empty when
     * the key is absent.
     */
    private String hasExpire;
    private String startTm;
    private String endTm;
    private String sellTime;//01:全部时段 02:指定时段
    private String isAvailableHoliday;//01-否 02-是
    private String goodsSelectType;
    private String feeType;//01-服务费缴费方式：服务费 02-服务费缴费方式：税费
    private String hasBlackGoods;
    private String goodsScope; //01-全部销售品 02-只收指定销售品
    private String isForever;

    /**
     * Weekday numbers. parseWithJSON clears this list in place and may then swap in a new list
     * from Gson, so a list handed in through setDayOfWeek is emptied by the next parse.
     */
    private List<Integer> dayOfWeek = new ArrayList<>(7);
    /**
     * This list and the two below are passed to ArrayUtils.parseJSONArray with the JSON arrays of
     * the same names. The instances created here are kept unless a setter replaces them.
     */
    private List<Long> chargeTypeList = new LinkedList<>();
    private List<Long> chargeGoodsList = new LinkedList<>();       //0-全部
    private List<Long> chargeBlackGoodsList = new LinkedList<>();  //黑名单产品

    private String isDefUse;
    private String isMultiDateFee; //01-否 02-是
    private String multiDateFeeJson;

    //获取当前可用税率信息json
    private TaxDataInfo taxDataInfo;
    private String taxType; //01=统一设置，02=分开设置
    private String isUnitTax; //01-是 02-否
    private String zeroWipingMethod; //01-四舍五入 02-抹零
    /**
     * The "0" initializer only holds before parsing. parseWithJSON reads the key and falls back to
     * "2" when it is absent or empty.
     */
    private String decimalNum = "0";
    // 0-否 1-是
    private String isCollTax = "0";

    /**
     * Every flat field is read with optString, optLong or optDouble, so a missing key gives "" for
     * strings and 0 for serviceId rather than an exception. The defaulting steps below depend on
     * those raw reads and must stay after them. Only the dayOfWeek and taxDataJson decoding sit in
     * try blocks, and a failure there leaves the fields already read in place.
     */
    public void parseWithJSON(JSONObject jsonData) {
        serviceId = jsonData.optLong("serviceId");
        serviceChargeName = jsonData.optString("serviceChargeName");
        chargeType = jsonData.optString("chargeType");
        chargeScale = jsonData.optDouble("chargeScale");
        allowCashChange = jsonData.optString("allowCashChange");
        allowDiscount = jsonData.optString("allowDiscount");
        goodsSelectType = jsonData.optString("goodsSelectType");
        isAvailableHoliday = jsonData.optString("isAvailableHoliday");
        feeType = jsonData.optString("feeType");
        sellTime = jsonData.optString("sellTime");
        isForever = jsonData.optString("isForever");
        endTm = jsonData.optString("endTm");
        startTm = jsonData.optString("startTm");
        hasExpire = jsonData.optString("hasExpire");
        goodsScope = jsonData.optString("goodsScope");
        hasBlackGoods = jsonData.optString("hasBlackGoods");
        isMultiDateFee = jsonData.optString("isMultiDateFee");
        isUnitTax = jsonData.optString("isUnitTax");
        zeroWipingMethod = jsonData.optString("zeroWipingMethod");
        decimalNum = jsonData.optString("decimalNum");
        isCollTax = jsonData.optString("isCollTax");
        taxType = jsonData.optString("taxType");
        isDefUse = jsonData.optString("isDefUse");

        // An empty fee type falls back to "01", so after parsing isServiceFeeType is true unless
        // the JSON names another code.
        if (TextUtils.isEmpty(feeType)) {
            this.feeType = "01";
        }
        // For example {} yields decimalNum "2", while {"decimalNum":"0"} keeps "0".
        if (TextUtils.isEmpty(decimalNum)) {
            decimalNum = "2";
        }

        //未设置或统一设置税率时不收
        if (TextUtils.isEmpty(isCollTax) || "01".equals(taxType)) {
            // This flag uses "0"/"1" rather than the "01"/"02" codes of its neighbors. With
            // taxType "01" and isCollTax "1" the result is still "0", while taxType "02" with "1"
            // keeps "1".
            isCollTax = "0";
        }

        // Clearing first means a missing or unparsable dayOfWeek leaves an empty list rather than
        // the previous parse's days.
        dayOfWeek.clear();
        try {
            String dayOfWeekStr = jsonData.optString("dayOfWeek");
            if (!TextUtils.isEmpty(dayOfWeekStr)) {
                // The value is a JSON array string such as "[1,3,5]", which Gson turns into a
                // List<Integer>. The result replaces the list object instead of filling the
                // cleared one.
                dayOfWeek = ObjectJsonMapper.getGson().fromJson(dayOfWeekStr, new TypeToken<List<Integer>>() {
                }.getType());
            }
        } catch (Exception e) {
        }

        // optJSONArray returns null when the key is absent or not an array, and that null is
        // passed on as is.
        ArrayUtils.parseJSONArray(chargeTypeList, jsonData.optJSONArray("chargeTypeList"));
        ArrayUtils.parseJSONArray(chargeGoodsList, jsonData.optJSONArray("chargeGoodsList"));
        ArrayUtils.parseJSONArray(chargeBlackGoodsList, jsonData.optJSONArray("chargeBlackGoodsList"));

        // The new TaxDataInfo gets chargeScale as its rate before the embedded JSON is read, so
        // the rate is set even when taxDataJson is missing or malformed. TaxDataInfo.parseWithJSON
        // never writes taxRate.
        taxDataInfo = new TaxDataInfo();
        taxDataInfo.taxRate = chargeScale;
        try {
            String taxDataStr = jsonData.optString("taxDataJson");
            // An absent taxDataJson gives "", and new JSONObject("") throws. The catch then leaves
            // taxDataInfo with its defaults plus the copied rate.
            JSONObject jsonData2 = new JSONObject(taxDataStr);
            taxDataInfo.taxRate = chargeScale;
            taxDataInfo.parseWithJSON(jsonData2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches only the exact string "1", so a value such as "01" returns false.
     */
    public boolean isHasExpire() {
        return "1".equals(hasExpire);
    }

    /**
     * Same exact "1" test as isHasExpire, applied to hasBlackGoods.
     */
    public boolean isHasBlackGoods() {
        return "1".equals(hasBlackGoods);
    }

    /**
     * True only when goodsSelectType is exactly "1".
     */
    public boolean isProductTypeMode() {
        return "1".equals(goodsSelectType);
    }

    /**
     * True only for chargeType "02". Every other code, including an empty one, returns false.
     */
    public boolean isBefourAmt() {
        return "02".equals(chargeType);
    }

    /**
     * Treats null or empty as the code "01". Any other value, such as "03", makes both this and
     * isTaxFeeType false.
     */
    public boolean isServiceFeeType() {
        return TextUtils.isEmpty(feeType) || "01".equals(feeType);
    }

    /**
     * Only "02" counts. Unlike isServiceFeeType, an empty value returns false here.
     */
    public boolean isTaxFeeType() {
        return "02".equals(feeType);
    }

    /**
     * True only when isDefUse is exactly "1".
     */
    public boolean isDefault() {
        return "1".equals(isDefUse);
    }

    @Override
    public String toString() {
        // Prints only the id, name, charge type and nested tax data, relying on
        // TaxDataInfo.toString for the last.
        return "ServiceChargeModel{" +
                "serviceId=" + serviceId +
                ", serviceChargeName='" + serviceChargeName + '\'' +
                ", chargeType='" + chargeType + '\'' +
                ", taxDataInfo=" + taxDataInfo +
                '}';
    }

    public String getServiceChargeName() {
        return serviceChargeName;
    }

    public void setServiceChargeName(String serviceChargeName) {
        this.serviceChargeName = serviceChargeName;
    }

    public String getChargeType() {
        return chargeType;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public double getChargeScale() {
        return chargeScale;
    }

    public void setChargeScale(double chargeScale) {
        this.chargeScale = chargeScale;
    }

    public String getAllowCashChange() {
        return allowCashChange;
    }

    public void setAllowCashChange(String allowCashChange) {
        this.allowCashChange = allowCashChange;
    }

    public String getAllowDiscount() {
        return allowDiscount;
    }

    public void setAllowDiscount(String allowDiscount) {
        this.allowDiscount = allowDiscount;
    }

    public String getHasExpire() {
        return hasExpire;
    }

    public void setHasExpire(String hasExpire) {
        this.hasExpire = hasExpire;
    }

    public String getStartTm() {
        return startTm;
    }

    public void setStartTm(String startTm) {
        this.startTm = startTm;
    }

    public String getEndTm() {
        return endTm;
    }

    public void setEndTm(String endTm) {
        this.endTm = endTm;
    }

    public String getSellTime() {
        return sellTime;
    }

    public void setSellTime(String sellTime) {
        this.sellTime = sellTime;
    }

    public String getIsAvailableHoliday() {
        return isAvailableHoliday;
    }

    public void setIsAvailableHoliday(String isAvailableHoliday) {
        this.isAvailableHoliday = isAvailableHoliday;
    }

    public String getGoodsSelectType() {
        return goodsSelectType;
    }

    public void setGoodsSelectType(String goodsSelectType) {
        this.goodsSelectType = goodsSelectType;
    }

    public long getServiceId() {
        return serviceId;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public String getFeeType() {
        return feeType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public String getHasBlackGoods() {
        return hasBlackGoods;
    }

    public void setHasBlackGoods(String hasBlackGoods) {
        this.hasBlackGoods = hasBlackGoods;
    }

    public String getGoodsScope() {
        return goodsScope;
    }

    public void setGoodsScope(String goodsScope) {
        this.goodsScope = goodsScope;
    }

    public String getIsForever() {
        return isForever;
    }

    public void setIsForever(String isForever) {
        this.isForever = isForever;
    }

    /**
     * Returns the held list itself, so a caller's changes show up in this model and are wiped by
     * the clear in the next parseWithJSON.
     */
    public List<Integer> getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(List<Integer> dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public List<Long> getChargeTypeList() {
        return chargeTypeList;
    }

    public void setChargeTypeList(List<Long> chargeTypeList) {
        this.chargeTypeList = chargeTypeList;
    }

    public List<Long> getChargeGoodsList() {
        return chargeGoodsList;
    }

    public void setChargeGoodsList(List<Long> chargeGoodsList) {
        this.chargeGoodsList = chargeGoodsList;
    }

    public List<Long> getChargeBlackGoodsList() {
        return chargeBlackGoodsList;
    }

    public void setChargeBlackGoodsList(List<Long> chargeBlackGoodsList) {
        this.chargeBlackGoodsList = chargeBlackGoodsList;
    }

    public String getIsMultiDateFee() {
        return isMultiDateFee;
    }

    public void setIsMultiDateFee(String isMultiDateFee) {
        this.isMultiDateFee = isMultiDateFee;
    }

    public String getMultiDateFeeJson() {
        return multiDateFeeJson;
    }

    public void setMultiDateFeeJson(String multiDateFeeJson) {
        this.multiDateFeeJson = multiDateFeeJson;
    }

    public String getIsUnitTax() {
        return isUnitTax;
    }

    public void setIsUnitTax(String isUnitTax) {
        this.isUnitTax = isUnitTax;
    }

    public String getTaxType() {
        return taxType;
    }

    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    public String getIsDefUse() {
        return isDefUse;
    }

    public void setIsDefUse(String isDefUse) {
        this.isDefUse = isDefUse;
    }

    public String getZeroWipingMethod() {
        return zeroWipingMethod;
    }

    public void setZeroWipingMethod(String zeroWipingMethod) {
        this.zeroWipingMethod = zeroWipingMethod;
    }

    public String getDecimalNum() {
        return decimalNum;
    }

    public void setDecimalNum(String decimalNum) {
        this.decimalNum = decimalNum;
    }

    /**
     * Null until parseWithJSON or setTaxDataInfo runs.
     */
    public TaxDataInfo getTaxDataInfo() {
        return taxDataInfo;
    }

    public void setTaxDataInfo(TaxDataInfo taxDataInfo) {
        this.taxDataInfo = taxDataInfo;
    }

    public String getIsCollTax() {
        return isCollTax;
    }

    public void setIsCollTax(String isCollTax) {
        this.isCollTax = isCollTax;
    }

    /**
     * Tax codes and rates for one rule. TaxDataInfo.parseWithJSON fills them from the embedded
     * object, while taxRate comes from the outer chargeScale.
     */
    public static class TaxDataInfo implements Serializable {

        public String taxCode = "";
        public double taxRate = 0;
        public String pickUpTaxCode = "";
        public double pickUpTaxRate = 0;
        public String takeOutTaxCode = "";
        public double takeOutTaxRate = 0;
        /**
         * The "1" default holds only before parsing, because a missing key turns it into "".
         */
        public String allShop = "1";
        //true 统一税率  false 独立税率
        public boolean isUniformTaxRate = true;

        /**
         * Missing rates become 0 through the explicit default, and missing codes become "".
         * taxRate is not touched here, so it keeps whatever the outer parse assigned.
         */
        public void parseWithJSON(JSONObject jsonData) {
            taxCode = jsonData.optString("taxCode");
            pickUpTaxRate = jsonData.optDouble("pickUpTaxRate", 0);
            pickUpTaxCode = jsonData.optString("pickUpTaxCode");
            takeOutTaxRate = jsonData.optDouble("takeOutTaxRate", 0);
            takeOutTaxCode = jsonData.optString("takeOutTaxCode");
            allShop = jsonData.optString("allShop");
            // isNull is true when the key is absent or holds JSON null, so {} gives true and
            // {"pickUpTaxRate":5} gives false. A present rate of 0 also gives false.
            isUniformTaxRate = jsonData.isNull("pickUpTaxRate");
        }

        @Override
        public String toString() {
            // Leaves out isUniformTaxRate.
            return "TaxDataInfo{" +
                    "taxCode='" + taxCode + '\'' +
                    ", taxRate=" + taxRate +
                    ", pickUpTaxCode='" + pickUpTaxCode + '\'' +
                    ", pickUpTaxRate=" + pickUpTaxRate +
                    ", takeOutTaxCode='" + takeOutTaxCode + '\'' +
                    ", takeOutTaxRate=" + takeOutTaxRate +
                    ", allShop='" + allShop + '\'' +
                    '}';
        }
    }
}
