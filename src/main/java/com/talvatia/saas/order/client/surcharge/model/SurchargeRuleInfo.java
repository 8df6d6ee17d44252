/*
 * A serializable configuration record for a surcharge rule. Its fields describe the surcharge type
 * and charge type, fixed or percentage charging, a rate and default and manual amounts, discount,
 * income and tax flags, goods limits, validity dates, selling time, weekdays, and rounding
 * settings. Most settings are string codes whose meanings appear in the field comments, but
 * nothing here parses or enforces them. decimalNum is the only field with a default value; the
 * other reference fields start null until set.
 */
package com.talvatia.saas.order.client.surcharge.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Description: 服务费规则
 */
public class SurchargeRuleInfo implements Serializable {

    /**
     * A fixed serialization id keeps older serialized instances readable after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so the row id reads null until assigned.
     */
    private Long rowId;
    /*
     * 服务费名称
     */
    private String serviceChargeName;

    /**
     * 服务费类型:0服务费,1使用费,2自定义扩展(名称,固定)
     */
    private String surchargeType;

    /**
     * 计费类型:1-选择菜品后计费，2-人数计费，3-商品数量计费
     */
    private String chargeType;

    /**
     * 计费模式:1-按金额固定计费,2-按百分比计费
     */
    private String chargeMode;

    /**
     * 服务费率:例:0.6
     */
    private BigDecimal surchargeRate;

    /**
     * 默认金额:账单人数为默认人数的默认金额
     */
    private long defAmt;

    /**
     * 是否允许参与打折:0-允许参与打折,1-不允许参与打折
     */
    private String allowDiscount;

    /**
     * 是否计算进项
     */
    private String isCollTax;
    /**
     * 税率id
     */
    private List<Long> taxRuleIdList;

    /**
     * 是否计入营收:0-计入营收,1-不计入营收
     */
    private String isIncludeIncome;

    /**
     * 是否限定商品:0-不限定商品,1-限定商品
     */
    private String limitGoods;

    /**
     * 限制商品
     */
    private List<Long> goodsIdList;

    /**
     * 是否有有效期:0-无有效期,1-有有效
     */
    private String hasExpire;

    /**
     * 开始时间
     */
    private String startTm;

    /**
     * 结束时间
     */
    private String endTm;

    /**
     * 是否长期有效:0-长期有效,1-非长期有效
     */
    private String isForever;

    /**
     * 抹零方式:1-抹零,2-四舍五入
     */
    private String zeroWipingMethod;

    /**
     * 手动输入金额
     */
    private Long manualAmt;

    /**
     * 小数位数 0-保留整数（抹零） 1-保留一位小数（四舍五入） 2-保留两位小数（四舍五入）
     */
    private String decimalNum = "0";
    /**
     * 销售时段
     */
    private String sellTime;
    /**
     * 可用星期
     */
    private String dayOfWeek;
    /**
     * 是否除外节假日
     */
    private String isAvailableHoliday;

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

    public String getSurchargeType() {
        return surchargeType;
    }

    public void setSurchargeType(String surchargeType) {
        this.surchargeType = surchargeType;
    }

    public String getChargeType() {
        return chargeType;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public String getChargeMode() {
        return chargeMode;
    }

    public void setChargeMode(String chargeMode) {
        this.chargeMode = chargeMode;
    }

    /**
     * Returned as held, so it is null until set. No check ties it to the percentage charge mode.
     */
    public BigDecimal getSurchargeRate() {
        return surchargeRate;
    }

    public void setSurchargeRate(BigDecimal surchargeRate) {
        this.surchargeRate = surchargeRate;
    }

    /**
     * A primitive, so it reads 0 when never set.
     */
    public long getDefAmt() {
        return defAmt;
    }

    public void setDefAmt(long defAmt) {
        this.defAmt = defAmt;
    }

    public String getAllowDiscount() {
        return allowDiscount;
    }

    public void setAllowDiscount(String allowDiscount) {
        this.allowDiscount = allowDiscount;
    }

    public String getIsCollTax() {
        return isCollTax;
    }

    public void setIsCollTax(String isCollTax) {
        this.isCollTax = isCollTax;
    }

    public List<Long> getTaxRuleIdList() {
        return taxRuleIdList;
    }

    public void setTaxRuleIdList(List<Long> taxRuleIdList) {
        this.taxRuleIdList = taxRuleIdList;
    }

    public String getIsIncludeIncome() {
        return isIncludeIncome;
    }

    public void setIsIncludeIncome(String isIncludeIncome) {
        this.isIncludeIncome = isIncludeIncome;
    }

    /**
     * The limit flag and the goods id list are held separately, and setting one does not change
     * the other.
     */
    public String getLimitGoods() {
        return limitGoods;
    }

    public void setLimitGoods(String limitGoods) {
        this.limitGoods = limitGoods;
    }

    /**
     * Returns the held list itself, or null until set.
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
     * Times are kept as raw strings. No parsing or start-before-end check is done here.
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

    /**
     * Stored independently of hasExpire and the start and end times, and no consistency check is
     * made.
     */
    public String getIsForever() {
        return isForever;
    }

    public void setIsForever(String isForever) {
        this.isForever = isForever;
    }

    /**
     * Boxed, so it is null until set, unlike defAmt, which reads 0.
     */
    public Long getManualAmt() {
        return manualAmt;
    }

    public void setManualAmt(Long manualAmt) {
        this.manualAmt = manualAmt;
    }

    public String getZeroWipingMethod() {
        return zeroWipingMethod;
    }

    public void setZeroWipingMethod(String zeroWipingMethod) {
        this.zeroWipingMethod = zeroWipingMethod;
    }

    /**
     * Returns "0" until a setter changes it, so a new rule keeps whole numbers by default.
     */
    public String getDecimalNum() {
        return decimalNum;
    }

    /**
     * Accepts any string, including null, without checking it against the documented values 0, 1
     * and 2.
     */
    public void setDecimalNum(String decimalNum) {
        this.decimalNum = decimalNum;
    }

    /**
     * Selling time, weekdays and the holiday flag are kept as raw strings and are not parsed here.
     */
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
}
