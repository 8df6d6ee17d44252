/*
 * Builds the request for counting member points after a payment by copying the payment fields of
 * an OrderModel in getInstance. Only the terminal id has a second source: its value depends on
 * LMAppConfig.isDeskProject().
 */
package com.talvatia.pay.saas.params.vip;

import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.params.BaseParams;
import com.talvatia.pay.saas.utils.MmkvUtil;

public class CountPointParams extends BaseParams {
    public long orderNo;//订单流水号
    /**
     * These empty-string defaults are overwritten by whatever the OrderModel getters return in
     * getInstance, null included.
     */
    public String openId = "";
    public String paySsn = "";
    public String payType;
    public long payAmt = 0;
    public String mixedPayType = "";
    public long mixedPayAmt = 0;
    public String tmTalvatiaId = "";

    public static CountPointParams getInstance(OrderModel orderModel){
        CountPointParams params = new CountPointParams();
        params.orderNo = orderModel.getOrderNo();
        params.openId = orderModel.getOpenid();
        params.paySsn = orderModel.getPaySsn();
        params.payAmt = orderModel.getPayAmt();
        params.mixedPayType = orderModel.getPayTypeExtra();
        params.mixedPayAmt = orderModel.getPayAmtExtra();
        if (LMAppConfig.isDeskProject()) {
            // Looks the value up by key term_id through MmkvUtil, passing the order's own terminal
            // id as the second argument; other builds take the order's id directly.
            params.tmTalvatiaId = MmkvUtil.get("term_id", orderModel.getTmTalvatiaId());
        }else {
            params.tmTalvatiaId = orderModel.getTmTalvatiaId();
        }
        params.payType = orderModel.getPayType();
        return params;
    }
}
