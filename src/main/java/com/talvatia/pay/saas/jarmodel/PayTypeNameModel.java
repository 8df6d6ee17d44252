package com.talvatia.pay.saas.jarmodel;

/**
 * Raw payment-method name entry from which PayTypeModel(PayTypeNameModel) copies fields; defaults
 * are empty strings, not null.
 */
public class PayTypeNameModel {
	/**
	 * 支付方式
	 */
	public String payType = "";
	/**
	 * 支付方式名称
	 */
	public String payName = "";
	/**
	 * 支付方式图标
	 */
	public String payTypeIcon = "";

	/**
	 * 支付通道
	 */
	public String payChannel = "";

	public String qrScanPayFlag = "";
	/**
	 * 是否支持会员模块，02 表示隐藏会员模块
	 */
	public String mScanPayFlag = "";
	/**
	 * 00：系统支付方式（非自定义支付方式）
	 * 01：自定义 支付方式
	 */
	public String payTypeFlag = "";

	/**
	 * 是否需要隐藏会员模块
	 * @return true 隐藏
     */
	public boolean isMemberGone() {
		// Only the exact value "02" hides the member module; every other value, including empty,
		// keeps it.
		return "02".equals(mScanPayFlag);
	}
}
