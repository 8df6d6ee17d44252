/*
 * Keeps a list of coupon entries and, each time the list is set, derives summary values from it:
 * the title, minimum spend and face value of the first entry with a non-empty title, and the sum
 * of every entry's count. The getters only return these derived values.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import java.util.List;

public class PayCouponListModel {

    private List<PayCouponModel> list;

    private long minConsume;
    private long dealValue;//优惠券面值

    private String dealTitle;

    private int count;

    private String verifyToken = "";

    public String getVerifyToken() {
        return verifyToken;
    }

    public void setVerifyToken(String verifyToken) {
        this.verifyToken = verifyToken;
    }

    public List<PayCouponModel> getList() {
        return list;
    }

    public void setList(List<PayCouponModel> list) {
        this.list = list;
        parseCoupon();
    }

    /**
     * Starts from minConsume 1, an empty title and count 0. For example, counts 2 and 3 where only
     * the second entry has a title give count 5 and the second entry's title and minimum spend. A
     * null or empty list keeps those starting values.
     */
    private void parseCoupon() {
        minConsume = 1;
        dealTitle = "";
        count = 0;

        if (list != null && list.size() > 0) {
            for (PayCouponModel c : list) {
                if (TextUtils.isEmpty(dealTitle) && !TextUtils.isEmpty(c.getDealTitle())) {
                    this.dealTitle = c.getDealTitle();
                    this.minConsume = c.getMinConsume();
                    this.dealValue = c.getDealValue();
                }

                count += c.getCount();
            }
        }
    }

    public long getMinConsume() {
        return minConsume;
    }

    public String getDealTitle() {
        return dealTitle;
    }

    public long getDealValue() {
        return dealValue;
    }

    public int getCount() {
        return count;
    }
}
