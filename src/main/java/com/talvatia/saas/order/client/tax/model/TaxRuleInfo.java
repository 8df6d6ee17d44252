/*
 * Serializable description of one tax rule. It covers what the rule charges; its type, rate and
 * rate code; which goods it covers; and its validity window by dates, time slot, weekday and
 * holiday flags. It also holds its rounding method, its decimal places and the detail numbers it
 * exempts. Nearly every flag and time is a String, and the class stores each as given, with no
 * parsing or validation.
 */
package com.talvatia.saas.order.client.tax.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class TaxRuleInfo implements Serializable {

    /**
     * Fixed serial version; changing it breaks deserialization of stored instances.
     */
    private static final long serialVersionUID = -2202116905833642816L;

    /**
     * Boxed id, null until assigned.
     */
    private Long rowId;
    // 收费名称
    private String serviceChargeName;
    // 是否允许打折
    private String allowDiscount;
    //收费类型
    private String chargeType;
    //单品计税标识
    private String isUnitTax;
    // 征税类型
    private String taxType;
    // 计税比例
    private BigDecimal taxRate;
    // 计税编码
    private String taxRateCode;
    // 是否限定商品
    private String limitGoods;
    // 参与计税的商品目录id
    private List<Long> goodsIdList;
    // 是否过期才计税
    private String hasExpire;
    // 有效期开始时间
    private String startTm;
    // 有效期结束时间
    private String endTm;
    // 有效期时段
    private String sellTime;
    // 有效期星期
    private String dayOfWeek;
    // 有效期法定节假日是否适用
    private String isAvailableHoliday;
    // 有效期是否长期有效
    private String isForever;
    // 抹零方式
    private String zeroWipingMethod;
    // 小数点位数
    private String decimalNum = "0";
    // 是否集团
    private String isCollTax;

    // 特定免税规则 - 免税明细号
    private List<String> freeTaxDetailNos;

    // 特殊规则
    private String taxExemptItems;

    public Long getRowId() {
        return rowId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public String getServiceChargeName() {
        return serviceChargeName;
    }

    public void setServiceChargeName(String serviceChargeName) {
        this.serviceChargeName = serviceChargeName;
    }

    public String getAllowDiscount() {
        return allowDiscount;
    }

    public void setAllowDiscount(String allowDiscount) {
        this.allowDiscount = allowDiscount;
    }

    public String getChargeType() {
        return chargeType;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    /**
     * Flag strings such as this one have no allowed values enforced here; any text is accepted.
     */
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

    /**
     * BigDecimal rate, null until set; no range is enforced here.
     */
    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public String getTaxRateCode() {
        return taxRateCode;
    }

    public void setTaxRateCode(String taxRateCode) {
        this.taxRateCode = taxRateCode;
    }

    public String getLimitGoods() {
        return limitGoods;
    }

    public void setLimitGoods(String limitGoods) {
        this.limitGoods = limitGoods;
    }

    /**
     * Null until set; stored and returned by reference without copying.
     */
    public List<Long> getGoodsIdList() {
        return goodsIdList;
    }

    public void setGoodsIdList(List<Long> goodsIdList) {
        this.goodsIdList = goodsIdList;
    }

    public String getHasExpire() {
        return hasExpire;
    }

    public void setHasExpire(String hasExpire) {
        this.hasExpire = hasExpire;
    }

    /**
     * Times and dates are plain strings; their format is not checked here, so a malformed value
     * passes through unchanged.
     */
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

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public String getIsAvailableHoliday() {
        return isAvailableHoliday;
    }

    public void setIsAvailableHoliday(String isAvailableHoliday) {
        this.isAvailableHoliday = isAvailableHoliday;
    }

    public String getIsForever() {
        return isForever;
    }

    public void setIsForever(String isForever) {
        this.isForever = isForever;
    }

    /**
     * Stored as a String without validation; the class does not define the allowed methods.
     */
    public String getZeroWipingMethod() {
        return zeroWipingMethod;
    }

    public void setZeroWipingMethod(String zeroWipingMethod) {
        this.zeroWipingMethod = zeroWipingMethod;
    }

    /**
     * Defaults to the string "0", not a number. A caller parsing it gets 0 unless it was set, and
     * setting null removes that default.
     */
    public String getDecimalNum() {
        return decimalNum;
    }

    public void setDecimalNum(String decimalNum) {
        this.decimalNum = decimalNum;
    }

    public String getIsCollTax() {
        return isCollTax;
    }

    public void setIsCollTax(String isCollTax) {
        this.isCollTax = isCollTax;
    }

    /**
     * Null until set; the getter returns the stored list, so changes made through it affect this
     * rule.
     */
    public List<String> getFreeTaxDetailNos() {
        return freeTaxDetailNos;
    }

    public void setFreeTaxDetailNos(List<String> freeTaxDetailNos) {
        this.freeTaxDetailNos = freeTaxDetailNos;
    }

    /**
     * Same String type as TaxInfo.taxExemptItems, so the value can be copied across directly.
     */
    public String getTaxExemptItems() {
        return taxExemptItems;
    }

    public void setTaxExemptItems(String taxExemptItems) {
        this.taxExemptItems = taxExemptItems;
    }
}
