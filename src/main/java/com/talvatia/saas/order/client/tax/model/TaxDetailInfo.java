/*
 * Serializable per-line tax record. It identifies an order line by a numeric detail number, string
 * detail numbers and a goods id. It carries the line's pre-tax base, its taxed and exempt amounts,
 * wipe-zero and discount amounts, and original amounts beside the current ones. Exempt tax can
 * also be split by category, both as elderly and disabled amounts and as a string-keyed map. Every
 * member is a plain field with a direct getter and setter; nothing here checks input or derives
 * one value from another.
 */
package com.talvatia.saas.order.client.tax.model;

import java.io.Serializable;
import java.util.Map;

public class TaxDetailInfo implements Serializable {

    /**
     * Fixed serial version; changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1153221801599798474L;

    /**
     * Numeric detail number, separate from the string detail numbers that follow; reads 0 when
     * unset.
     */
    private long detailNo;
    // 支付明细号
    private String thirdDetailNo;
    // 父级明细号 (轻量级会传入,用于识别订单和订单明细组关系)
    private String lightThirdDetailNo;
    /**
     * Primitive, so an unset goods id reads 0 rather than null.
     */
    private long goodsId;
    private String goodsName;
    // 计算税额
    private long calcTaxAmt;
    // 免征税额
    private long freeCalcTaxAmt;
    // 征税税额
    private long taxAmount;
    // 免税税额
    private long freeTaxAmount;
    // 抹零
    private long wipeZeroAmt;
    // 征税类型
    private Long taxTypeId;
    // 计税前金额
    private long preTaxAmt;
    // 特殊减免金额
    private long specialDisAmt;
    // 注册活动优惠金额
    private long regDiscTransAmt;

    // 免税附加金额
    private long extraTaxAmt;

    /**
     * Quantity is a double, so fractional quantities are allowed, but sums carry binary rounding
     * error, unlike the long money fields.
     */
    private double goodsNumber;

    // 原税额
    private long orgTaxAmount;
    // 原免征税额
    private long orgFreeTaxAmount;
    // 免税原因（汇总得来）
    private String freeReason;

    // 老年人免税
    private long elderlyFreeTaxAmt;
    // 残疾人免税
    private long disabledFreeTaxAmt;

    /**
     * Exempt tax amounts keyed by a string category; null until set. The values are boxed, so
     * unboxing the null that a missing key returns throws NullPointerException.
     */
    private Map<String, Long> typeFreeTaxAmtMap;

    public long getDetailNo() {
        return detailNo;
    }

    public void setDetailNo(long detailNo) {
        this.detailNo = detailNo;
    }

    /**
     * May be null; unlike detailNo it has no primitive default.
     */
    public String getThirdDetailNo() {
        return thirdDetailNo;
    }

    public void setThirdDetailNo(String thirdDetailNo) {
        this.thirdDetailNo = thirdDetailNo;
    }

    public String getLightThirdDetailNo() {
        return lightThirdDetailNo;
    }

    public void setLightThirdDetailNo(String lightThirdDetailNo) {
        this.lightThirdDetailNo = lightThirdDetailNo;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public long getCalcTaxAmt() {
        return calcTaxAmt;
    }

    public void setCalcTaxAmt(long calcTaxAmt) {
        this.calcTaxAmt = calcTaxAmt;
    }

    public long getFreeCalcTaxAmt() {
        return freeCalcTaxAmt;
    }

    public void setFreeCalcTaxAmt(long freeCalcTaxAmt) {
        this.freeCalcTaxAmt = freeCalcTaxAmt;
    }

    public long getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(long taxAmount) {
        this.taxAmount = taxAmount;
    }

    public long getFreeTaxAmount() {
        return freeTaxAmount;
    }

    public void setFreeTaxAmount(long freeTaxAmount) {
        this.freeTaxAmount = freeTaxAmount;
    }

    /**
     * Boxed Long here but primitive long on TaxInfo, so passing a null from this getter into
     * TaxInfo.setTaxTypeId throws NullPointerException on unboxing.
     */
    public Long getTaxTypeId() {
        return taxTypeId;
    }

    public void setTaxTypeId(Long taxTypeId) {
        this.taxTypeId = taxTypeId;
    }

    public long getPreTaxAmt() {
        return preTaxAmt;
    }

    public void setPreTaxAmt(long preTaxAmt) {
        this.preTaxAmt = preTaxAmt;
    }

    public double getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(double goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public long getOrgTaxAmount() {
        return orgTaxAmount;
    }

    public void setOrgTaxAmount(long orgTaxAmount) {
        this.orgTaxAmount = orgTaxAmount;
    }

    public long getOrgFreeTaxAmount() {
        return orgFreeTaxAmount;
    }

    public void setOrgFreeTaxAmount(long orgFreeTaxAmount) {
        this.orgFreeTaxAmount = orgFreeTaxAmount;
    }

    public String getFreeReason() {
        return freeReason;
    }

    public void setFreeReason(String freeReason) {
        this.freeReason = freeReason;
    }

    /**
     * Returns the stored map itself, so changes made through it alter this record.
     */
    public Map<String, Long> getTypeFreeTaxAmtMap() {
        return typeFreeTaxAmtMap;
    }

    /**
     * Stores the caller's map reference without copying.
     */
    public void setTypeFreeTaxAmtMap(Map<String, Long> typeFreeTaxAmtMap) {
        this.typeFreeTaxAmtMap = typeFreeTaxAmtMap;
    }

    /**
     * Stored on its own; nothing here ties it to taxAmount or preTaxAmt.
     */
    public long getWipeZeroAmt() {
        return wipeZeroAmt;
    }

    public void setWipeZeroAmt(long wipeZeroAmt) {
        this.wipeZeroAmt = wipeZeroAmt;
    }

    public long getElderlyFreeTaxAmt() {
        return elderlyFreeTaxAmt;
    }

    public void setElderlyFreeTaxAmt(long elderlyFreeTaxAmt) {
        this.elderlyFreeTaxAmt = elderlyFreeTaxAmt;
    }

    public long getDisabledFreeTaxAmt() {
        return disabledFreeTaxAmt;
    }

    public void setDisabledFreeTaxAmt(long disabledFreeTaxAmt) {
        this.disabledFreeTaxAmt = disabledFreeTaxAmt;
    }

    public long getRegDiscTransAmt() {
        return regDiscTransAmt;
    }

    public void setRegDiscTransAmt(long regDiscTransAmt) {
        this.regDiscTransAmt = regDiscTransAmt;
    }

    public long getSpecialDisAmt() {
        return specialDisAmt;
    }

    public void setSpecialDisAmt(long specialDisAmt) {
        this.specialDisAmt = specialDisAmt;
    }

    public long getExtraTaxAmt() {
        return extraTaxAmt;
    }

    public void setExtraTaxAmt(long extraTaxAmt) {
        this.extraTaxAmt = extraTaxAmt;
    }

}
