/*
 * Serializable carrier of one tax calculation result: the pre-tax base and the real tax as
 * BigDecimal, and the tax amount and wipe-zero amount as long.
 */
package com.talvatia.saas.order.client.tax.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class TaxCalcInfo implements Serializable {

    // 计税前金额（单商品：数量*单价；多商品：该规则下全部商品（含免税+征税）的金额和）
    private BigDecimal beforeTaxAmt;
    // 计税金额
    private long taxAmt;
    // 抹零
    private long wipeZeroAmt;
    // 实际计算税额（含内涵+外延）
    private BigDecimal realTaxAmt;


    /**
     * Returns null until set, since a BigDecimal field has no default; the two long amounts read 0
     * instead.
     */
    public BigDecimal getBeforeTaxAmt() {
        return beforeTaxAmt;
    }

    public void setBeforeTaxAmt(BigDecimal beforeTaxAmt) {
        this.beforeTaxAmt = beforeTaxAmt;
    }

    public long getTaxAmt() {
        return taxAmt;
    }

    public void setTaxAmt(long taxAmt) {
        this.taxAmt = taxAmt;
    }

    public long getWipeZeroAmt() {
        return wipeZeroAmt;
    }

    public void setWipeZeroAmt(long wipeZeroAmt) {
        this.wipeZeroAmt = wipeZeroAmt;
    }

    /**
     * Likewise null until set, so check it before doing arithmetic.
     */
    public BigDecimal getRealTaxAmt() {
        return realTaxAmt;
    }

    public void setRealTaxAmt(BigDecimal realTaxAmt) {
        this.realTaxAmt = realTaxAmt;
    }
}
