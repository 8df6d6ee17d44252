/*
 * Serializable aggregate of tax for one tax type. It holds the type's id, name, rate code and
 * rate, its pre-tax and post-tax amounts, and its wipe-zero, exempt and discount amounts. It also
 * holds the per-line TaxDetailInfo records under that type. Both constructors create an empty
 * detail list, so a new instance can take lines at once; the two-argument one also sets the type
 * id and tax amount. No member computes anything: totals such as taxAmount are only what callers
 * set, not sums over the detail list.
 */
package com.talvatia.saas.order.client.tax.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TaxInfo implements Serializable {

    /**
     * Fixed serial version; changing it breaks deserialization of already serialized instances.
     */
    private static final long serialVersionUID = -3617854981245397648L;

    // 征税类型
    private long taxTypeId;
    // 征税税额
    private long taxAmount;
    // 征税类型
    private String taxType;
    // 征税类型名称
    private String taxTypeName;
    // 计税编码
    private String taxRateCode;
    // 计税百分比（与税额二选一）
    private BigDecimal taxRate;
    // 计税前金额
    private long preTaxAmt;
    // 计税后金额(征税+免征)
    private long afterTaxAmt;
    // 抹零金额
    private long wipeZeroAmt;
    // 参与计税的商品目录id
    private List<Long> goodsIdList;

    /**
     * Null until set, unlike freeIncludeTax, which starts at BigDecimal.ZERO; check it before
     * arithmetic.
     */
    private BigDecimal includeTax;
    private BigDecimal includeBeforeTax;

    /**
     * Flag kept as a String; this class does not interpret its values.
     */
    private String isCollTax;

    /**
     * Both constructors set this to an empty ArrayList, so it is non-null unless a caller passes
     * null to the setter.
     */
    private List<TaxDetailInfo> taxDetailInfoList;
    // 免征金额
    private BigDecimal freeIncludeTax = BigDecimal.ZERO;

    // 原税额
    private long orgTaxAmount;

    // 免税税额
    private long freeTaxAmount;

    // 征税免征金额
    private long freeCalcTaxAmt;

    // 征税免征金额
    private long orderFreeCalcTaxAmt;

    /**
     * Carried as an opaque string, the same type as the field of that name on TaxRuleInfo.
     */
    private String taxExemptItems;

    // 注册活动优惠金额
    private long regDiscTransAmt;

    // 特殊减免金额
    private long specialDisAmt;

    /**
     * Numeric fields start at 0 and references at null, except the detail list and freeIncludeTax.
     */
    public TaxInfo() {
        this.taxDetailInfoList = new ArrayList<>();
    }

    /**
     * The parameters are primitive, so a null Long from TaxDetailInfo.getTaxTypeId fails on
     * unboxing here.
     */
    public TaxInfo(long taxTypeId, long taxAmount) {
        this.taxDetailInfoList = new ArrayList<>();
        this.taxTypeId = taxTypeId;
        this.taxAmount = taxAmount;
    }

    public long getTaxTypeId() {
        return taxTypeId;
    }

    public void setTaxTypeId(long taxTypeId) {
        this.taxTypeId = taxTypeId;
    }

    public long getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(long taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getTaxType() {
        return taxType;
    }

    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    public String getTaxTypeName() {
        return taxTypeName;
    }

    public void setTaxTypeName(String taxTypeName) {
        this.taxTypeName = taxTypeName;
    }

    public String getTaxRateCode() {
        return taxRateCode;
    }

    public void setTaxRateCode(String taxRateCode) {
        this.taxRateCode = taxRateCode;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public long getPreTaxAmt() {
        return preTaxAmt;
    }

    public void setPreTaxAmt(long preTaxAmt) {
        this.preTaxAmt = preTaxAmt;
    }

    public long getAfterTaxAmt() {
        return afterTaxAmt;
    }

    public void setAfterTaxAmt(long afterTaxAmt) {
        this.afterTaxAmt = afterTaxAmt;
    }

    public long getWipeZeroAmt() {
        return wipeZeroAmt;
    }

    public void setWipeZeroAmt(long wipeZeroAmt) {
        this.wipeZeroAmt = wipeZeroAmt;
    }

    /**
     * Null by default, unlike the detail list.
     */
    public List<Long> getGoodsIdList() {
        return goodsIdList;
    }

    public void setGoodsIdList(List<Long> goodsIdList) {
        this.goodsIdList = goodsIdList;
    }

    public BigDecimal getIncludeTax() {
        return includeTax;
    }

    public void setIncludeTax(BigDecimal includeTax) {
        this.includeTax = includeTax;
    }

    public BigDecimal getIncludeBeforeTax() {
        return includeBeforeTax;
    }

    public void setIncludeBeforeTax(BigDecimal includeBeforeTax) {
        this.includeBeforeTax = includeBeforeTax;
    }

    public String getIsCollTax() {
        return isCollTax;
    }

    public void setIsCollTax(String isCollTax) {
        this.isCollTax = isCollTax;
    }

    /**
     * Returns the live list; adding to it adds lines to this object.
     */
    public List<TaxDetailInfo> getTaxDetailInfoList() {
        return taxDetailInfoList;
    }

    public void setTaxDetailInfoList(List<TaxDetailInfo> taxDetailInfoList) {
        this.taxDetailInfoList = taxDetailInfoList;
    }

    public BigDecimal getFreeIncludeTax() {
        return freeIncludeTax;
    }

    /**
     * Accepts null, which replaces the BigDecimal.ZERO default.
     */
    public void setFreeIncludeTax(BigDecimal freeIncludeTax) {
        this.freeIncludeTax = freeIncludeTax;
    }

    public long getFreeTaxAmount() {
        return freeTaxAmount;
    }

    public void setFreeTaxAmount(long freeTaxAmount) {
        this.freeTaxAmount = freeTaxAmount;
    }

    public long getOrgTaxAmount() {
        return orgTaxAmount;
    }

    public void setOrgTaxAmount(long orgTaxAmount) {
        this.orgTaxAmount = orgTaxAmount;
    }

    public long getFreeCalcTaxAmt() {
        return freeCalcTaxAmt;
    }

    public void setFreeCalcTaxAmt(long freeCalcTaxAmt) {
        this.freeCalcTaxAmt = freeCalcTaxAmt;
    }

    /**
     * Separate from freeCalcTaxAmt; the class keeps both independently and derives neither.
     */
    public long getOrderFreeCalcTaxAmt() {
        return orderFreeCalcTaxAmt;
    }

    public void setOrderFreeCalcTaxAmt(long orderFreeCalcTaxAmt) {
        this.orderFreeCalcTaxAmt = orderFreeCalcTaxAmt;
    }

    public String getTaxExemptItems() {
        return taxExemptItems;
    }

    public void setTaxExemptItems(String taxExemptItems) {
        this.taxExemptItems = taxExemptItems;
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

}
