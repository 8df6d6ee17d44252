/*
 * Public-field bundle for a hurry-dish request: the order, the detail numbers concerned, and an
 * urgent flag.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.jarmodel.OrderModel;

import java.util.List;

public class HurryDishParam {
    public OrderModel orderModel; //订单
    public List<Long> detailNos; //催菜明细list
    public List<String> thirdDetailNos; //第三方明细编号
    public boolean isHurriyDish; //是否是加急
    public List<Long> packageSubProductDetailNos;
}
