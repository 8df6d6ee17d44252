/*
 * Plain coupon data with getters and setters and no logic of its own. PayCouponListModel reads the
 * count, title, minimum spend and face value of these entries to build its summary. The nested
 * result type carries a coupon code, a cancel flag and two amounts back separately.
 */
package com.talvatia.pay.saas.model;

public class PayCouponModel extends BaseModel {

    /**
     * How many coupons this entry stands for; PayCouponListModel adds these up across its whole
     * list to get its total count.
     */
    private int count;
    private String couponCode;//券dealCoupon
    private long couponBuyPrice;//分，优惠券结算金额
    private long dealId;//结算dealId
    private String dealTitle;
    private long dealValue;//优惠券面值
    private long minConsume;//最低消费
    /**
     * Read through isVoucher and written through setVoucher; it stays false until set.
     */
    private boolean isVoucher;

    //券过期时间
    private String couponEndTime;

    //券可用开始时间
    private String dealBeginTime;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public long getCouponBuyPrice() {
        return couponBuyPrice;
    }

    public void setCouponBuyPrice(long couponBuyPrice) {
        this.couponBuyPrice = couponBuyPrice;
    }

    public long getDealId() {
        return dealId;
    }

    public void setDealId(long dealId) {
        this.dealId = dealId;
    }

    public String getDealTitle() {
        return dealTitle;
    }

    public void setDealTitle(String dealTitle) {
        this.dealTitle = dealTitle;
    }

    public long getDealValue() {
        return dealValue;
    }

    public void setDealValue(long dealValue) {
        this.dealValue = dealValue;
    }

    public long getMinConsume() {
        return minConsume;
    }

    public void setMinConsume(long minConsume) {
        this.minConsume = minConsume;
    }

    public boolean isVoucher() {
        return isVoucher;
    }

    public void setVoucher(boolean voucher) {
        isVoucher = voucher;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public void setCouponEndTime(String couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    public String getDealBeginTime() {
        return dealBeginTime;
    }

    public void setDealBeginTime(String dealBeginTime) {
        this.dealBeginTime = dealBeginTime;
    }

    /**
     * Static nested, so it can be built without a PayCouponModel instance. It carries only the
     * code, the cancel flag and the two amounts, with no title, dates or deal id.
     */
    public static class CouponResultModel {
        private String couponCode;//券dealCoupon
        /**
         * Read with isCancel and written with setCancel; it stays false until set.
         */
        private boolean isCancel;
        private long couponBuyPrice;
        private long dealValue;//优惠券面值

        public String getCouponCode() {
            return couponCode;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public boolean isCancel() {
            return isCancel;
        }

        public void setCancel(boolean cancel) {
            isCancel = cancel;
        }

        public long getCouponBuyPrice() {
            return couponBuyPrice;
        }

        public void setCouponBuyPrice(long couponBuyPrice) {
            this.couponBuyPrice = couponBuyPrice;
        }

        public long getDealValue() {
            return dealValue;
        }

        public void setDealValue(long dealValue) {
            this.dealValue = dealValue;
        }
    }
}
