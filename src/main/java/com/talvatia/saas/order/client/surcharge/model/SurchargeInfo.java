/*
 * A serializable holder for one surcharge on an order. It carries an id, name and type code, a
 * stored total amount, a goods id, optional goods and tax-rule id lists, the per-line
 * SurchargeDetailInfo records, and several string-coded flags. Only detailList starts non-null.
 * Every accessor is a plain getter or setter with no validation.
 */
package com.talvatia.saas.order.client.surcharge.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 附加费
 */
public class SurchargeInfo implements Serializable {

    /**
     * A fixed serialization id keeps older serialized instances readable after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;

    private Long surchargeId;//服务费id

    private String surchargeName;//名称

    private String surchargeType;//类型:0服务费,1使用日,2自定义,

    private long totalAmt;//附加费总金额

    private long tmpGoodsId;//附加费商品id

    private List<Long> goodsIdList;//限制商品id

    /**
     * Starts as an empty list, so a new object can be iterated without a null check. setDetailList
     * can still replace it with null.
     */
    private List<SurchargeDetailInfo> detailList = new ArrayList<>();//服务费明细

    private String isIncludeIncome;//是否计入营收

    private String chargeMode; //计费方式

    private String allowDiscount;//是否允许参与打折

    private String isCollTax;//是否计算进项

    private List<Long> taxRuleIdList;//税率id

    public Long getSurchargeId() {
        return surchargeId;
    }

    public void setSurchargeId(Long surchargeId) {
        this.surchargeId = surchargeId;
    }

    public String getSurchargeName() {
        return surchargeName;
    }

    public void setSurchargeName(String surchargeName) {
        this.surchargeName = surchargeName;
    }

    public String getSurchargeType() {
        return surchargeType;
    }

    public void setSurchargeType(String surchargeType) {
        this.surchargeType = surchargeType;
    }

    /**
     * Stored on its own and never recomputed from detailList, so changing the details does not
     * update it.
     */
    public long getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(long totalAmt) {
        this.totalAmt = totalAmt;
    }

    public long getTmpGoodsId() {
        return tmpGoodsId;
    }

    public void setTmpGoodsId(long tmpGoodsId) {
        this.tmpGoodsId = tmpGoodsId;
    }

    /**
     * Null until set, since this list has no initializer.
     */
    public List<Long> getGoodsIdList() {
        return goodsIdList;
    }

    public void setGoodsIdList(List<Long> goodsIdList) {
        this.goodsIdList = goodsIdList;
    }

    /**
     * Returns the held list itself, so changes a caller makes to it change this object.
     */
    public List<SurchargeDetailInfo> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<SurchargeDetailInfo> detailList) {
        this.detailList = detailList;
    }

    /**
     * The flags are strings, and no value is checked here. Any string, including null, is kept as
     * given.
     */
    public String getIsIncludeIncome() {
        return isIncludeIncome;
    }

    public void setIsIncludeIncome(String isIncludeIncome) {
        this.isIncludeIncome = isIncludeIncome;
    }

    public String getChargeMode() {
        return chargeMode;
    }

    public void setChargeMode(String chargeMode) {
        this.chargeMode = chargeMode;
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
}
