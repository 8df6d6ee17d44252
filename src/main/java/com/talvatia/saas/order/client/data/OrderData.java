package com.talvatia.saas.order.client.data;

/**
 * 订单数据
 *
 */
public class OrderData {
}
