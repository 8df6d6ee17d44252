package com.talvatia.pay.saas.listener;

import com.talvatia.pay.saas.jarmodel.OrderModel;

/**
 * Description: 订单监听
 */
public interface OnOrderChangeListener {
    /**
     * 订单状态变化
     */
    void onOrderChange(OrderModel orderModels);

    /**
     * 订单结束
     */
    void onOrderOver(OrderModel orderModels);
}
