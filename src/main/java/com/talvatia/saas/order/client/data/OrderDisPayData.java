/*
 * Carries payment settings for an order: a default pay type, whether balance payment is shown, the
 * user's balance, whether change payment must be recalculated, and a union-pay flag. It only
 * stores values; booleans start false and strings start null.
 */
package com.talvatia.saas.order.client.data;

import java.io.Serializable;

public class OrderDisPayData implements Serializable{
	private static final long serialVersionUID = 5521666099634356263L;
	
	/** 默认支付类型 **/
	private String defaultPayType;
	/** true时显示余额支付 **/
	private boolean showBalancePay;
	/** 余额 **/
	private long userBalance;
	/** 是否需要重新计算找零支付 true:只有现金和找零支付时需要，且是先使用只有自动优惠之外的支付计算出金额后得到的结果 **/
	private  boolean needRecalcChgPay;
	/** 是否启用银联支付 **/
	private String unionPayFlag;
	
	public String getDefaultPayType() {
		return defaultPayType;
	}
	public void setDefaultPayType(String defaultPayType) {
		this.defaultPayType = defaultPayType;
	}
	public boolean isShowBalancePay() {
		return showBalancePay;
	}
	public void setShowBalancePay(boolean showBalancePay) {
		this.showBalancePay = showBalancePay;
	}
	/**
	 * userBalance is not tied to showBalancePay here, so a balance can be set while balance
	 * payment stays hidden, or the reverse.
	 */
	public long getUserBalance() {
		return userBalance;
	}
	public void setUserBalance(long userBalance) {
		this.userBalance = userBalance;
	}
	public boolean isNeedRecalcChgPay() {
		return needRecalcChgPay;
	}
	public void setNeedRecalcChgPay(boolean needRecalcChgPay) {
		this.needRecalcChgPay = needRecalcChgPay;
	}
	public String getUnionPayFlag() {
		return unionPayFlag;
	}
	public void setUnionPayFlag(String unionPayFlag) {
		this.unionPayFlag = unionPayFlag;
	}
}
