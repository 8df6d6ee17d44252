/*
 * Public fields for totals: a count, a decimal total and a pay amount.
 */
package com.talvatia.pay.saas.model;

import java.math.BigDecimal;

public class OilResData {
    public long totalCount;
    public BigDecimal totalNumber;
    public long totalPayAmt;
}
