/*
 * One payment made on an order: how it was paid, its state, the amount paid and refunded, and the
 * deposit flags. A plain Serializable bean; its getters and setters only read and write the fields
 * and check nothing.
 */
package com.talvatia.saas.order.client.data;

import java.io.Serializable;

/**
 * One payment already made on the order. Amounts are in fen.
 */
public class OrderPayData implements Serializable {

	/**
	 * Must stay unchanged for instances serialized earlier to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/** 支付方式 **/
	private String payType;
	/** 支付方式名字 **/
	private String payName;
	/** 支付状态 **/
	private String payState;
	/** 支付金额 **/
	private long payAmt;
	/** 退款金额 **/
	private long refundAmt;
	/** 是否押金支付 **/
	private boolean cashPledgePay;
	/** 押金是否抵扣支付金额 **/
	private boolean supportDeposit;

	public String getPayType() {
		return payType;
	}
	public void setPayType(String payType) {
		this.payType = payType;
	}
	public String getPayName() {
		return payName;
	}
	public void setPayName(String payName) {
		this.payName = payName;
	}
	public String getPayState() {
		return payState;
	}
	public void setPayState(String payState) {
		this.payState = payState;
	}
	/**
	 * The gross amount paid; refunds are held apart in refundAmt and are not subtracted here.
	 */
	public long getPayAmt() {
		return payAmt;
	}
	public void setPayAmt(long payAmt) {
		this.payAmt = payAmt;
	}
	/**
	 * Recorded on its own; no net amount is computed in this class.
	 */
	public long getRefundAmt() {
		return refundAmt;
	}
	public void setRefundAmt(long refundAmt) {
		this.refundAmt = refundAmt;
	}
	/**
	 * Whether this payment was a deposit; whether that deposit can cover the amount due is held in
	 * supportDeposit.
	 */
	public boolean isCashPledgePay() {
		return cashPledgePay;
	}
	public void setCashPledgePay(boolean cashPledgePay) {
		this.cashPledgePay = cashPledgePay;
	}
	public boolean isSupportDeposit() {
		return supportDeposit;
	}
	public void setSupportDeposit(boolean supportDeposit) {
		this.supportDeposit = supportDeposit;
	}
}
