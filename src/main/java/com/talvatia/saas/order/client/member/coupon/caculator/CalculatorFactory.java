package com.talvatia.saas.order.client.member.coupon.caculator;

import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.member.coupon.data.CaculatorCouponParam;
import com.talvatia.saas.order.client.member.coupon.data.UserCouponInfo;

/**
 * 优惠券计算工厂
 */
public interface CalculatorFactory {


    /**
     * 计算方法
     * @param caculatorCouponParam
     * @param orderDisCalcRspData
     * @param userCouponInfo
     */
    void calculate(CaculatorCouponParam caculatorCouponParam, OrderDisCalcRspData orderDisCalcRspData, UserCouponInfo userCouponInfo);

}
