/*
 * Holds the filters for an order query and inherits paging from PageParams. Most string filters
 * default to empty strings, and showProgress defaults to true.
 */
package com.talvatia.pay.saas.params;

import java.util.List;

public class OrderQueryParams extends PageParams {


    public String mealCode = "";//取餐码
    public String phone = "";
    public String orderNo = "";
    public String tableTalvatiaId = "";
    public boolean unhideAccountType = false;
    public List<String> selectChannelTypeList;
    public String payType = "";
    public String selectChannelType;
    public String paySsn = "";
    public String orderStatus = "";
    public String queryRefundApply;
    public String orderType = "";
    public String queryOrderListType = "";
    public String orderCasiherId = "";
    public String queryDateCurr = "";
    public String queryDateStart = "";
    public String queryDateEnd = "";
    public String orderStateCoalition = "";
    public boolean onlyQueryChargeOffOrder = false;
    public  String accountMemo;
    public boolean showProgress = true;
    public String payTypeCoalition;
    public String selectOrderType;
    public boolean save;

    /**
     * Sets eleven filters to empty strings, including queryRefundApply and accountMemo, which
     * start null. The date fields, channel selections, coalition fields, cashier id, boolean flags
     * and paging values are not touched.
     */
    public void reset(){
        this.queryRefundApply = "";
        this.paySsn = "";
        this.orderType = "";
        this.queryOrderListType = "";
        this.orderStatus = "";
        this.payType = "";
        this.accountMemo = "";
        this.tableTalvatiaId = "";
        this.orderNo = "";
        this.phone = "";
        this.mealCode = "";

    }

}
