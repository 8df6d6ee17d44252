/*
 * Mutable holder for order-list query filters, adding date, state, payment and lookup fields to
 * the paging fields inherited from PageParams.
 */
package com.talvatia.pay.saas.db.params;

import com.talvatia.pay.saas.params.PageParams;

public class OrderQueryParams extends PageParams {
    public String queryDateCurr = "";
    public String queryDateStart = "";
    public String queryDateEnd = "";
    public String orderStateCoalition = "0";
    public boolean onlyQueryChargeOffOrder = false;
    public String mealCode = "";
    public String phone = "";
    public String orderNo = "";
    public String tableTalvatiaId = "";
    public boolean unhideAccountType = false;
    public String payType = "";
    public String orderStatus = "";
    public String queryOrderListType = "";
    public boolean showProgress = true;
    /**
     * Unlike the string fields above, save and accountMemo have no initializer, so they start as
     * false and null.
     */
    public boolean save;
    public String accountMemo;
}
