/*
 * Holds which features a pay type offers, as string flags that the boolean readers compare against
 * "01".
 */
package com.talvatia.pay.saas.model;

public class PaySupportModel extends BaseModel {
	

	private String payType;
	
	/**
	 * 是否支持充值功能
	 */
	private String supportRecharge = "01";
	/**
	 * 是否支持代弹卡功能
	 */
	private String supportDcb = "01";
	
	public String getSupportRecharge() {
		return supportRecharge;
	}
	public void setSupportRecharge(String supportRecharge) {
		this.supportRecharge = supportRecharge;
	}
	/**
	 * Both flags start as "01", so a fresh model reports support; any other value, null included,
	 * reads as false.
	 */
	public boolean isSupportRecharge() {
		return "01".equals(supportRecharge);
	}
	public String getSupportDcb() {
		return supportDcb;
	}
	public void setSupportDcb(String supportDcb) {
		this.supportDcb = supportDcb;
	}
	public boolean isSupportDcb() {
		return "01".equals(supportDcb);
	}
	public String getPayType() {
		return payType;
	}
	public void setPayType(String payType) {
		this.payType = payType;
	}
}
