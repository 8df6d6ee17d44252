/*
 * Bundles the unconditional discounts with the single cashier discount into one serializable
 * request; both start null, and each setter stores the given reference without copying it.
 */
package com.talvatia.saas.order.client.data.req;

import java.io.Serializable;
import java.util.List;

public class FullOrderDisReq implements Serializable {
    /**
     * 无条件优惠
     */
    private List<FullOrderDisRequireData> fullOrderDisList;
    /**
     * 收银台优惠
     */
    private CashierDisRequireData cashierDisRequireData;

    public List<FullOrderDisRequireData> getFullOrderDisList() {
        return fullOrderDisList;
    }

    public void setFullOrderDisList(List<FullOrderDisRequireData> fullOrderDisList) {
        this.fullOrderDisList = fullOrderDisList;
    }

    /**
     * Null when no cashier discount was set.
     */
    public CashierDisRequireData getCashierDisRequireData() {
        return cashierDisRequireData;
    }

    public void setCashierDisRequireData(CashierDisRequireData cashierDisRequireData) {
        this.cashierDisRequireData = cashierDisRequireData;
    }
    
}
