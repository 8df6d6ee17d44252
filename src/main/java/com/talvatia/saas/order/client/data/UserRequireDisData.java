/*
 * Gathers what the user asked for at checkout: member choices, a whole-order discount request,
 * group-buy entries, the payment list, and settings for wiping small amounts and handling
 * decimals. It also holds an amount and description for a tax-wipe adjustment. It only stores
 * these values; lists and nested requests are null until set, and taxWipeType starts as "00".
 */
package com.talvatia.saas.order.client.data;

import com.talvatia.saas.order.client.data.req.FullOrderDisReq;
import com.talvatia.saas.order.client.data.req.GroupPayRequireData;
import com.talvatia.saas.order.client.data.req.MemberRequireData;

import java.io.Serializable;
import java.util.List;

public class UserRequireDisData implements Serializable{

	private static final long serialVersionUID = 55216099624356263L;
	/** 超市税率优惠时，追加的虚拟商品，用于减免，正：减免，负值可用于反向增加金额 **/
	private long wipeZeroAmt;
	/** 超市减免描述 **/
	private String wipeZeroSplit;

	/** 会员数据 **/
	private MemberRequireData MemberRequireData;
	/** 整单优惠数据 **/
	private FullOrderDisReq fullOrderDisReq;
	/** 团购 **/
	private List<GroupPayRequireData> groupPayList;
	/** 支付方式 **/
	private List<OrderPayData> orderPayList;
	/** 抹零类型 **/
	private String wipeZeroType;
	/** 小数位处理类型**/
	private String mantissaSwitch;
	/** 小数位处理内容**/
	private String mantissaContent;


	/** 特殊处理类型 **/
	private String taxWipeType = "00";
	/**
	 * The field has the same name as its type. The setter assigns it without this. because the
	 * parameter name differs in letter case.
	 */
	public MemberRequireData getMemberRequireData() {
		return MemberRequireData;
	}

	public void setMemberRequireData(MemberRequireData memberRequireData) {
		MemberRequireData = memberRequireData;
	}

	public FullOrderDisReq getFullOrderDisReq() {
		return fullOrderDisReq;
	}

	public void setFullOrderDisReq(FullOrderDisReq fullOrderDisReq) {
		this.fullOrderDisReq = fullOrderDisReq;
	}

	public List<GroupPayRequireData> getGroupPayList() {
		return groupPayList;
	}

	public void setGroupPayList(List<GroupPayRequireData> groupPayList) {
		this.groupPayList = groupPayList;
	}

	/**
	 * Returns the list reference as it was set, null by default, so callers should check for null
	 * before iterating.
	 */
	public List<OrderPayData> getOrderPayList() {
		return orderPayList;
	}

	public void setOrderPayList(List<OrderPayData> orderPayList) {
		this.orderPayList = orderPayList;
	}

	public String getWipeZeroType() {
		return wipeZeroType;
	}

	public void setWipeZeroType(String wipeZeroType) {
		this.wipeZeroType = wipeZeroType;
	}

	public String getMantissaSwitch() {
		return mantissaSwitch;
	}

	public void setMantissaSwitch(String mantissaSwitch) {
		this.mantissaSwitch = mantissaSwitch;
	}

	public String getMantissaContent() {
		return mantissaContent;
	}

	public void setMantissaContent(String mantissaContent) {
		this.mantissaContent = mantissaContent;
	}

	public String getWipeZeroSplit() {
		return wipeZeroSplit;
	}

	public void setWipeZeroSplit(String wipeZeroSplit) {
		this.wipeZeroSplit = wipeZeroSplit;
	}

	/**
	 * Starts at 0. A negative value is valid input, not an error, since the field comment allows
	 * it to raise the total.
	 */
	public long getWipeZeroAmt() {
		return wipeZeroAmt;
	}

	public void setWipeZeroAmt(long wipeZeroAmt) {
		this.wipeZeroAmt = wipeZeroAmt;
	}

	public String getTaxWipeType() {
		return taxWipeType;
	}

	public void setTaxWipeType(String taxWipeType) {
		this.taxWipeType = taxWipeType;
	}

}
