/*
 * Holds the shop's old-merchant benefit settings, a String flag and a BigDecimal amount, which
 * OrderDisReqData carries in its shopInfoReq field. Both start null.
 */
package com.talvatia.saas.order.client.data.req;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * @description: 商户信息
 */
public class ShopInfoReq implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 旧商户权益优惠
	 */
	private String isOldWeakDis;
	/**
	 * 旧商户权益优惠额
	 */
	private BigDecimal oldWeakDis;

	public String getIsOldWeakDis() {
		return isOldWeakDis;
	}

	public void setIsOldWeakDis(String isOldWeakDis) {
		this.isOldWeakDis = isOldWeakDis;
	}

	public BigDecimal getOldWeakDis() {
		return oldWeakDis;
	}

	public void setOldWeakDis(BigDecimal oldWeakDis) {
		this.oldWeakDis = oldWeakDis;
	}
}
