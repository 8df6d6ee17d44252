/*
 * Contract for one discount step: needCalculate decides whether it runs, and calculate applies it
 * and returns the reduced amount.
 */
package com.talvatia.saas.order.client.service.calculator;

import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;

public interface OrderDisCalcInterface {

    /**
     * 计算优惠，并返回减免金额
     */
    long calculate(OrderDisReqData orderDisReqData, OrderDisCalcRspData orderDisRspData);


    boolean needCalculate(OrderDisReqData orderDisReqData, OrderDisCalcRspData orderDisRspData);
}
