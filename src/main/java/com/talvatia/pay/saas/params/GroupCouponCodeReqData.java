/*
 * Wraps a group coupon verification request: order numbers plus a nested GroupCouponInfoReq that
 * carries the coupon's channel, title, token, value, code, price and goods links.
 */
package com.talvatia.pay.saas.params;

public class GroupCouponCodeReqData {

    /**
     * Defaults to "1"; nothing in this class changes it.
     */
    public String aggregationCoupon = "1";

    public long orderNo;

    public GroupCouponInfoReq groupCouponCodeReq;

    /** 第三方订单编号 */
    public String thirdOrderNo;

    /**
     * Sets only the nested request; orderNo stays 0 and thirdOrderNo stays null until assigned.
     */
    public GroupCouponCodeReqData(GroupCouponInfoReq groupCouponInfoReq) {
        this.groupCouponCodeReq = groupCouponInfoReq;
    }

    public static class GroupCouponInfoReq {
        public String receiptChannel;
        public String thirdProductId;
        public String dealTitle;
        public String verifyToken;
        public long dealValue;
        public String platformTitle;
        public String couponType;
        public String couponCode;
        public long couponBuyPrice;

        public String thirdOpenId = "";
        public String payType;


        public String thirdOrderId = "";

        public String thirdUserId = "";
        public int counts;

        public String couponOperType;

        public long goodsId;
        public String dishGroupType = "";
        public long couponDiscountId;

        public String couponExtraInfo;

        /**
         * True only when receiptChannel is exactly "1004"; a null channel gives false.
         */
        public boolean isOneOrderPay() {
            return "1004".equals(receiptChannel);
        }



    }

}
