/*
 * Fields for an online coupon operation: user identity and contact details, a count, an offline
 * card number, the coupon's id, name and amount, and an offline group-buy code, plus BaseParams'
 * attach map.
 */
package com.talvatia.pay.saas.params;

/**
 * 线上优惠券操作
 */

public class HandleCouponParams extends BaseParams {

    public String openId;
    public int couponNum;
    /** 核销码 */
    public String offlineCardNo;
    /** 券Id */
    public String couponId;
    /** 券码名称 */
    public String couponName;
    /** 券码金额 */
    public long couponAmt;
    //用户手机号
    public String phone;
    //用户姓名
    public String userName;

    /** 线下团购券编号 */
    public String couponCode;
}
