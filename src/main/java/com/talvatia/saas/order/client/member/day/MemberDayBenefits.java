/*
 * Holds a member's member-day discount settings as plain serializable fields with getters and
 * setters. The discount is off by default because the flag starts at "0". The type starts at "01",
 * so the fixedDiscount value is the one read unless the type is changed. memberDayFixDisAmt is
 * read only for any other type value.
 */
package com.talvatia.saas.order.client.member.day;

import java.io.Serializable;

public class MemberDayBenefits implements Serializable {

    private static final long serialVersionUID = -1130247148430925750L;
    /**
     * 是否打开'会员日优惠' 开关：1-开 0-关
     */
    private String memberDayFlag = "0";
    /**
     * 设置打折类型 01-整单折扣 02-固定金额
     */
    private String memberDayFixDisType = "01";
    /**
     * 会员日固定金额打折
     */
    private long memberDayFixDisAmt;
    /**
     * 会员日固定折扣
     * <p>
     * 数值*10 0.9折=90
     */
    private Integer fixedDiscount;


    public String getMemberDayFlag() {
        return memberDayFlag;
    }

    public void setMemberDayFlag(String memberDayFlag) {
        this.memberDayFlag = memberDayFlag;
    }

    public String getMemberDayFixDisType() {
        return memberDayFixDisType;
    }

    public void setMemberDayFixDisType(String memberDayFixDisType) {
        this.memberDayFixDisType = memberDayFixDisType;
    }

    /**
     * Read only when the discount type is anything other than "01". A primitive long, so an unset
     * amount is 0 and never null.
     */
    public long getMemberDayFixDisAmt() {
        return memberDayFixDisAmt;
    }

    public void setMemberDayFixDisAmt(long memberDayFixDisAmt) {
        this.memberDayFixDisAmt = memberDayFixDisAmt;
    }

    public Integer getFixedDiscount() {
        return fixedDiscount;
    }

    public void setFixedDiscount(Integer fixedDiscount) {
        this.fixedDiscount = fixedDiscount;
    }


}
