/*
 * Serializable holder pairing a tax type id with a manually set tax amount.
 */
package com.talvatia.saas.order.client.tax.model;

import java.io.Serializable;

public class ManualModifyTaxData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so it can stay null; the amount below is primitive and reads 0 until set.
     */
    private Long taxTypeId;

    private long modifiedTaxAmt;

    public Long getTaxTypeId() {
        return taxTypeId;
    }

    public void setTaxTypeId(Long taxTypeId) {
        this.taxTypeId = taxTypeId;
    }

    public long getModifiedTaxAmt() {
        return modifiedTaxAmt;
    }

    public void setModifiedTaxAmt(long modifiedTaxAmt) {
        this.modifiedTaxAmt = modifiedTaxAmt;
    }
}
