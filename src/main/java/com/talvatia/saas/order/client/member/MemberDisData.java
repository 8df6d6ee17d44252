/*
 * Carries member discount results: the three candidate amounts, computed separately, and the type
 * and amount that MemberDisCalculator chooses from them. The type starts as "00" and the amounts
 * start at 0 until a calculator sets them.
 */
package com.talvatia.saas.order.client.member;

import java.io.Serializable;

/**
 * 封装会员优惠信息
 */
public class MemberDisData implements Comparable<MemberDisData>, Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 5521666099624356773L;

    /**
     * 会员优惠类型
     */
    private String memberDisType = "00";

    /**
     * 会员优惠金额
     */
    private long memberDisAmt;

    /**
     * 会员优惠名
     */
    private String memberDisName;

    /**
     * 会员等级优惠金额
     */
    private long memberLevelDisAmt;

    /**
     * 会员特价优惠金额
     */
    private long memberPriceDisAmt;

    /**
     * 会员日优惠金额
     */
    private long memberDayDisAmt;

    /**
     * 商品赠送的会员积分(目前只在特价优惠中使用)
     */
    private long goodsMemberPoints;


    public long getMemberDisAmt() {
        return memberDisAmt;
    }

    public void setMemberDisAmt(long memberDisAmt) {
        this.memberDisAmt = memberDisAmt;
    }

    public String getMemberDisName() {
        return memberDisName;
    }

    public void setMemberDisName(String memberDisName) {
        this.memberDisName = memberDisName;
    }

    /**
     * 是否有优惠
     *
     * @return
     */
    public boolean isDiscount() {
        // Only a positive chosen amount counts as a discount; zero or a negative amount means
        // none.
        return this.memberDisAmt > 0;
    }

    @Override
    public int compareTo(MemberDisData o) {
        // Orders instances by chosen amount, using the difference cast to int. For example, 500
        // against 300 gives 200, so the 500 instance sorts after the 300 one.
        return (int) (this.memberDisAmt - o.getMemberDisAmt());
    }

    public String getMemberDisType() {
        return memberDisType;
    }

    public void setMemberDisType(String memberDisType) {
        this.memberDisType = memberDisType;
    }

    public long getGoodsMemberPoints() {
        return goodsMemberPoints;
    }

    public void setGoodsMemberPoints(long goodsMemberPoints) {
        this.goodsMemberPoints = goodsMemberPoints;
    }

    public long getMemberPriceDisAmt() {
        return memberPriceDisAmt;
    }

    public void setMemberPriceDisAmt(long memberPriceDisAmt) {
        this.memberPriceDisAmt = memberPriceDisAmt;
    }

    public long getMemberLevelDisAmt() {
        return memberLevelDisAmt;
    }

    public void setMemberLevelDisAmt(long memberLevelDisAmt) {
        this.memberLevelDisAmt = memberLevelDisAmt;
    }

    public long getMemberDayDisAmt() {
        return memberDayDisAmt;
    }

    public void setMemberDayDisAmt(long memberDayDisAmt) {
        this.memberDayDisAmt = memberDayDisAmt;
    }
}
