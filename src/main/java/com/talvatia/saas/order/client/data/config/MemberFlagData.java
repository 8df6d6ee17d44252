/*
 * Gathers on/off switches for member benefits as strings, most starting at "0", together with a
 * nested coupon config that is created with the object, so it is non-null unless a caller sets it
 * to null. Callers read and write the switches through getters and setters. reSet puts the
 * switches back to a fixed baseline and sets each flag of the nested config to "1" in place.
 * Because the nested object is passed by reference through its getter and setter, a reset is seen
 * by anyone else holding that same object.
 */
package com.talvatia.saas.order.client.data.config;

import java.io.Serializable;

/**
 * 会员权益总开关
 * 
 *
 */
public class MemberFlagData implements Serializable {
	
	//权益总开关
	private String memberFlag = "0";
	//会员权益开关(微信或支付宝券)
	private String wechatAliCouponFlag = "0";
	// 券后立减开关(双单权益)
	private String extraDecutFlag = "00";
	//会员折扣分享开关
	private String memberShareDiscount = "0";
	//会员权益(餐饮时代)分享开关
	private String balanceShareDiscount = "0";
	//会员权益(餐饮时代)券后立减
	private String balanceSingleDiscount;
	//餐饮时代 自动选择优惠券
	private String balanceCouponFlag = "0";
	//是否结算店铺会员折扣
	private String shopIsMemberDiscount = "0";
	//是否进行专属会员进行折扣
	private String exclusiveLevelDiscount = "0";
    //会员日
    private String memberDayFlag = "0";
	//根据手机号会员价flag
	private String vipPriceByPhone = "0";
	//单品分享开关
	private String singleShareDiscount = "0";

	/**
	 * Created eagerly, so getWechatAliCouponConfig returns a usable instance by default; the
	 * setter may replace it with another object or with null, and reSet handles both cases.
	 */
	private WechatAliCouponConfig wechatAliCouponConfig = new WechatAliCouponConfig();
	
	/**
	 * Starts at "0" like most switches and is returned to "0" by reSet.
	 */
	private String memberPriceFlag = "0";


	public String getWechatAliCouponFlag() {
		return wechatAliCouponFlag;
	}

	public void setWechatAliCouponFlag(String wechatAliCouponFlag) {
		this.wechatAliCouponFlag = wechatAliCouponFlag;
	}
	
	public String getExtraDecutFlag() {
		return extraDecutFlag;
	}
	
	public void setExtraDecutFlag(String extraDecutFlag) {
		this.extraDecutFlag = extraDecutFlag;
	}

	
	public String getMemberShareDiscount() {
		return memberShareDiscount;
	}

	public void setMemberShareDiscount(String memberShareDiscount) {
		this.memberShareDiscount = memberShareDiscount;
	}

	public String getBalanceShareDiscount() {
		return balanceShareDiscount;
	}

	public void setBalanceShareDiscount(String balanceShareDiscount) {
		this.balanceShareDiscount = balanceShareDiscount;
	}

	public String getBalanceCouponFlag() {
		return balanceCouponFlag;
	}

	public void setBalanceCouponFlag(String balanceCouponFlag) {
		this.balanceCouponFlag = balanceCouponFlag;
	}

	public String getShopIsMemberDiscount() {
		return shopIsMemberDiscount;
	}

	public void setShopIsMemberDiscount(String shopIsMemberDiscount) {
		this.shopIsMemberDiscount = shopIsMemberDiscount;
	}

	public String getExclusiveLevelDiscount() {
		return exclusiveLevelDiscount;
	}

	public void setExclusiveLevelDiscount(String exclusiveLevelDiscount) {
		this.exclusiveLevelDiscount = exclusiveLevelDiscount;
	}

    public String getMemberDayFlag() {
        return memberDayFlag;
    }

    public void setMemberDayFlag(String memberDayFlag) {
        this.memberDayFlag = memberDayFlag;
    }

    public String getSingleShareDiscount() {
        return singleShareDiscount;
    }

    public void setSingleShareDiscount(String singleShareDiscount) {
        this.singleShareDiscount = singleShareDiscount;
    }

    public String getVipPriceByPhone() {
		return vipPriceByPhone;
	}

	public void setVipPriceByPhone(String vipPriceByPhone) {
		this.vipPriceByPhone = vipPriceByPhone;
	}

	public String getMemberFlag() {
		return memberFlag;
	}

	public void setMemberFlag(String memberFlag) {
		this.memberFlag = memberFlag;
	}

	public WechatAliCouponConfig getWechatAliCouponConfig() {
		return wechatAliCouponConfig;
	}

	public void setWechatAliCouponConfig(WechatAliCouponConfig wechatAliCouponConfig) {
		this.wechatAliCouponConfig = wechatAliCouponConfig;
	}

	public String getBalanceSingleDiscount() {
		return balanceSingleDiscount;
	}

	public void setBalanceSingleDiscount(String balanceSingleDiscount) {
		this.balanceSingleDiscount = balanceSingleDiscount;
	}

	public String getMemberPriceFlag() {
		return memberPriceFlag;
	}

	public void setMemberPriceFlag(String memberPriceFlag) {
		this.memberPriceFlag = memberPriceFlag;
	}

	/**
	 * Restores the switches without allocating new objects and returns nothing. Every switch it
	 * touches except extraDecutFlag goes back to "0". balanceSingleDiscount is not assigned here,
	 * so it keeps whatever value it had before the call.
	 */
	public void reSet(){
		//--------------初始化 微信券和会员折扣
		this.wechatAliCouponFlag = "0";
		// Set to "01" here, not the "00" the field starts with, so a reset instance and a newly
		// built one differ in this field.
		this.extraDecutFlag = "01";
		this.memberShareDiscount = "0";
		//--------------初始化 聚合支付会员分享和双单权益
		this.balanceShareDiscount = "0";
		this.balanceCouponFlag = "0";
		this.shopIsMemberDiscount = "0";
		this.exclusiveLevelDiscount = "0";
		this.memberDayFlag = "0";
		this.vipPriceByPhone = "0";
		this.singleShareDiscount = "0";
		this.memberFlag = "0";
		this.memberPriceFlag = "0";

		// The null check covers a config cleared through the setter. When the config is present,
		// its six flags are set in place to "1", the same values a new WechatAliCouponConfig
		// starts with, and every holder of that reference sees the change.
		if(this.wechatAliCouponConfig != null){
			this.wechatAliCouponConfig.setPointDisFlag("1");
			this.wechatAliCouponConfig.setCouponDisFlag("1");
			this.wechatAliCouponConfig.setMemPriceDisFlag("1");
			this.wechatAliCouponConfig.setLevelDisFlag("1");
			this.wechatAliCouponConfig.setMemActivityDisFlag("1");
			this.wechatAliCouponConfig.setSingleSalesDisFlag("1");
		}
	}
}
