/*
 * Gathers the whole-order discounts that depend on diner categories and specification tax as a
 * plain serializable bean. It holds per-type discount amounts in a String-keyed map, the diners,
 * separate elderly and disabled totals, an overall amount, the tax-rate transfer amount, the
 * specification marketing amount and a per-type rate map. The maps and list are null until set and
 * are returned as stored, while the long amounts default to 0.
 */
package com.talvatia.saas.order.client.order;

import com.talvatia.saas.order.client.data.DinerInfo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SpecialWholeDisData implements Serializable {
    /**
     * Fixed stream identifier, so serialized copies stay readable only while this value is
     * unchanged.
     */
    private static final long serialVersionUID = 6421889012345678901L;

    /**
     * Values are boxed Long, so a missing key yields null from get, and unboxing that throws.
     */
    private Map<String, Long> typeDisAmtMap;//老人、免税、计次优惠

    /**
     * Diners behind this discount; stored and returned by reference.
     */
    private List<DinerInfo> dinerInfoList;

    //所有老人优惠金额
    private long elderlyDisAmt;

    //所有残疾人优惠金额
    private long disabledDisAmt;

    /**
     * A primitive long that reads 0 when no whole-order amount has been set.
     */
    private long wholeOrderDisAmt;
    /**
     * 税率转移金额
     */
    private long regDiscTransAmt;

    /**
     * 规格营销金额
     */
    private long specialDisAmt;

    /**
     * 规格营销税率
     */
    private Map<String, Long> typeRegDiscTaxMap;



    public long getWholeOrderDisAmt() {
        return wholeOrderDisAmt;
    }

    public void setWholeOrderDisAmt(long wholeOrderDisAmt) {
        this.wholeOrderDisAmt = wholeOrderDisAmt;
    }

    public Map<String, Long> getTypeDisAmtMap() {
        return typeDisAmtMap;
    }

    public void setTypeDisAmtMap(Map<String, Long> typeDisAmtMap) {
        this.typeDisAmtMap = typeDisAmtMap;
    }

    public List<DinerInfo> getDinerInfoList() {
        return dinerInfoList;
    }

    public void setDinerInfoList(List<DinerInfo> dinerInfoList) {
        this.dinerInfoList = dinerInfoList;
    }

    public long getElderlyDisAmt() {
        return elderlyDisAmt;
    }

    public void setElderlyDisAmt(long elderlyDisAmt) {
        this.elderlyDisAmt = elderlyDisAmt;
    }

    public long getDisabledDisAmt() {
        return disabledDisAmt;
    }

    public void setDisabledDisAmt(long disabledDisAmt) {
        this.disabledDisAmt = disabledDisAmt;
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

    public Map<String, Long> getTypeRegDiscTaxMap() {
        return typeRegDiscTaxMap;
    }

    /**
     * Replaces the whole map reference; nothing merges the old and new entries.
     */
    public void setTypeRegDiscTaxMap(Map<String, Long> typeRegDiscTaxMap) {
        this.typeRegDiscTaxMap = typeRegDiscTaxMap;
    }
}
