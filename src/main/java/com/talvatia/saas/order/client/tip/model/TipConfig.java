/*
 * Holds the settings that TipCalculator reads to pick and size a tip. chargeType and chargeMode
 * choose the path, taxType chooses how the base amount is built, and tipData is read as an amount,
 * a percent or a round-up code depending on chargeMode. Amounts are long cents.
 */
package com.talvatia.saas.order.client.tip.model;

import java.io.Serializable;

public class TipConfig implements Serializable {
	private static final long serialVersionUID = 5521667099624356801L;
	private String chargeType; // 小费生效模式: 01强制和附加模式 02引导用户输入
	private String chargeMode; // 小费计算模式: 01每单附加固定金额 02按小费比例计算 03按收款金额取整模式
	private String taxType; // 小费使用的税费模式: 01==价外费 02==价内费
	private String tipData; // 小费扩展数据: chargeMode=01时存放金额(分); chargeMode=02时存放百分比如15; chargeMode=03时存放取整档位00-03或04现金找零
	/**
	 * TipCalculator applies this cap only on the user-entered and prompt paths.
	 */
	private long feeAmtLimit; // 小费限额 单位分 0表示不限制
	private long userSpecifiedTipAmt; // 手动输入的小费金额
	private long changeAmt; // 现金找零金额
	private String allowCashChange; // 是否允许现金找零
	/**
	 * When false, TipCalculator returns lowTipAmt as the tip and skips every other setting.
	 */
	private boolean tipPayTypeAllowed; // 支付方式是否允许走小费模式 true 允许,false 不允许
	/**
	 * TipCalculator raises tips at or below this value up to it on the user and rule paths.
	 */
	private long lowTipAmt; // 最低小费金额

	public String getChargeType() {
		return chargeType;
	}

	public void setChargeType(String chargeType) {
		this.chargeType = chargeType;
	}

	public String getChargeMode() {
		return chargeMode;
	}

	public void setChargeMode(String chargeMode) {
		this.chargeMode = chargeMode;
	}

	public String getAllowCashChange() {
		return allowCashChange;
	}

	public void setAllowCashChange(String allowCashChange) {
		this.allowCashChange = allowCashChange;
	}

	public String getTaxType() {
		return taxType;
	}

	public void setTaxType(String taxType) {
		this.taxType = taxType;
	}

	public String getTipData() {
		return tipData;
	}

	public void setTipData(String tipData) {
		this.tipData = tipData;
	}

	public long getFeeAmtLimit() {
		return feeAmtLimit;
	}

	public void setFeeAmtLimit(long feeAmtLimit) {
		this.feeAmtLimit = feeAmtLimit;
	}

	public long getUserSpecifiedTipAmt() {
		return userSpecifiedTipAmt;
	}

	public void setUserSpecifiedTipAmt(long userSpecifiedTipAmt) {
		this.userSpecifiedTipAmt = userSpecifiedTipAmt;
	}

	public long getChangeAmt() {
		return changeAmt;
	}

	public void setChangeAmt(long changeAmt) {
		this.changeAmt = changeAmt;
	}

	public boolean isTipPayTypeAllowed() {
		return tipPayTypeAllowed;
	}

	public void setTipPayTypeAllowed(boolean tipPayTypeAllowed) {
		this.tipPayTypeAllowed = tipPayTypeAllowed;
	}

	public long getLowTipAmt() {
		return lowTipAmt;
	}

	public void setLowTipAmt(long lowTipAmt) {
		this.lowTipAmt = lowTipAmt;
	}

}
