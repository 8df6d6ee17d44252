package com.talvatia.saas.order.client.data;

import java.io.Serializable;

/**
 * A coupon offered by a recharge rule.
 */
public class CouponInfo implements Serializable {
	private static final long serialVersionUID = 1L;
}
