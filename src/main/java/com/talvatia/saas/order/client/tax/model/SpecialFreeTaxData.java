/*
 * Serializable data holder with getters and setters only: no value is derived, checked or
 * defaulted here, so the pre-tax total and the goods list are kept exactly as set, and a field
 * never set reads as null.
 */
package com.talvatia.saas.order.client.tax.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Tax-exempt summary for one tax rule whose exempt items include 02 (special groups such as the
 * elderly or disabled).
 */
public class SpecialFreeTaxData implements Serializable {

    /**
     * Fixed at 1 so that Java serialization accepts streams written by other builds of this class;
     * changing it makes older serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    // 征税类型(税费规则ID)
    private Long taxTypeId;
    // 征税类型
    private String taxType;
    // 征税类型名称
    private String taxTypeName;
    // 计税编码
    private String taxRateCode;
    // 计税百分比
    private BigDecimal taxRate;
    // 免征类型
    private String taxExemptItems;
    // 特殊群体免税的不含税总额
    private BigDecimal totalPreTaxAmt;
    // 适用商品ID集合
    private List<Long> goodsIdList;

    public Long getTaxTypeId() {
        return taxTypeId;
    }

    public void setTaxTypeId(Long taxTypeId) {
        this.taxTypeId = taxTypeId;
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

    public String getTaxExemptItems() {
        return taxExemptItems;
    }

    public void setTaxExemptItems(String taxExemptItems) {
        this.taxExemptItems = taxExemptItems;
    }

    public BigDecimal getTotalPreTaxAmt() {
        return totalPreTaxAmt;
    }

    public void setTotalPreTaxAmt(BigDecimal totalPreTaxAmt) {
        this.totalPreTaxAmt = totalPreTaxAmt;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it show up in
     * this object.
     */
    public List<Long> getGoodsIdList() {
        return goodsIdList;
    }

    /**
     * Keeps the caller's list reference as given; null is accepted.
     */
    public void setGoodsIdList(List<Long> goodsIdList) {
        this.goodsIdList = goodsIdList;
    }
}
