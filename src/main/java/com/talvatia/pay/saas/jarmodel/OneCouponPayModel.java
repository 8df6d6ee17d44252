/*
 * Holds the coupons and the payment record for a coupon payment, and derives two views of the
 * coupons: a merged per-product map with summed counts, and a flat list of coupon codes. Both
 * views are built fresh on each call from couponList, which must be set before either getter is
 * used.
 */
package com.talvatia.pay.saas.jarmodel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class OneCouponPayModel {
    //团购券列表
    private List<OneCouponInfo> couponList;
    //支付信息
    private PayData payData;

    /**
     * Merges coupons by thirdProductId and keeps first-seen order. The map holds copies of the
     * list's objects. The copy of the first coupon for each product id has the later counts added
     * to it, so the entries in couponList are not changed.
     */
    public LinkedHashMap<String,OneCouponInfo> getCouponCountMap() {
        LinkedHashMap<String,OneCouponInfo> map = new LinkedHashMap<>();
        // couponList must have been set, because a null list makes this loop throw. A null
        // thirdProductId is a valid LinkedHashMap key, so all coupons without one merge into a
        // single entry.
        for (OneCouponInfo oneCouponInfo : this.couponList) {
            OneCouponInfo aView = map.get(oneCouponInfo.getThirdProductId());
            if(aView != null){
                // Example: coupons (p1, count 1), (p2, 1), (p1, 2) give p1 → 3 and p2 → 1, and p1
                // keeps the first coupon's code and title.
                aView.setCount(aView.getCount() + oneCouponInfo.getCount());
            }else{
                OneCouponInfo copy = new OneCouponInfo();
                copy.setCouponCode(oneCouponInfo.getCouponCode());
                copy.setThirdProductId(oneCouponInfo.getThirdProductId());
                copy.setDealTitle(oneCouponInfo.getDealTitle());
                copy.setCount(oneCouponInfo.getCount());
                map.put(oneCouponInfo.getThirdProductId(), copy);
            }
        }
        return map;
    }

    /**
     * Returns one code per coupon entry in list order, including duplicates and nulls. The setter
     * takes coupon objects, but this getter returns only their codes, in a new list on each call.
     */
    public List<String> getCouponList() {
        List<String> codeList = new ArrayList<>();
        for (OneCouponInfo info : couponList) {
            codeList.add(info.getCouponCode());
        }
        return codeList;
    }

    public void setCouponList(List<OneCouponInfo> couponList) {
        this.couponList = couponList;
    }

    public PayData getPayData() {
        return payData;
    }

    public void setPayData(PayData payData) {
        this.payData = payData;
    }

    public static class OneCouponInfo {
        //团购券码
        private String couponCode;
        //第三方产品码
        private String thirdProductId;
        //卖品描述
        private String dealTitle;
        /**
         * Defaults to 1, so a coupon that is never given a count still counts once when
         * getCouponCountMap sums the counts.
         */
        private int count = 1;//数量

        public String getCouponCode() {
            return couponCode;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public String getThirdProductId() {
            return thirdProductId;
        }

        public void setThirdProductId(String thirdProductId) {
            this.thirdProductId = thirdProductId;
        }

        public String getDealTitle() {
            return dealTitle;
        }

        public void setDealTitle(String dealTitle) {
            this.dealTitle = dealTitle;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    /**
     * A plain holder of payment fields; nothing in this file reads or derives them.
     */
    public static class PayData {
        private long orderNo;
        //付款方式
        private String payType;
        //付款金额
        private long payAmt;
        //付款渠道流水号
        private String paySsn;
        //付款渠道名称
        private String payName;

        private String thirdCouponId;

        public long getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(long orderNo) {
            this.orderNo = orderNo;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public long getPayAmt() {
            return payAmt;
        }

        public void setPayAmt(long payAmt) {
            this.payAmt = payAmt;
        }

        public String getPaySsn() {
            return paySsn;
        }

        public void setPaySsn(String paySsn) {
            this.paySsn = paySsn;
        }

        public String getPayName() {
            return payName;
        }

        public void setPayName(String payName) {
            this.payName = payName;
        }

        public String getThirdCouponId() {
            return thirdCouponId;
        }

        public void setThirdCouponId(String thirdCouponId) {
            this.thirdCouponId = thirdCouponId;
        }
    }
}
