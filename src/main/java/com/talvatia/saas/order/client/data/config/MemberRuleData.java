/*
 * Groups three member rule parts into one serializable holder with getters and setters: the points
 * rules, the member-day benefits and the member-level benefits. It does not combine them itself,
 * and each part stays null until set.
 */
package com.talvatia.saas.order.client.data.config;

import com.talvatia.saas.order.client.member.day.MemberDayBenefits;
import com.talvatia.saas.order.client.member.level.MemberLevelBenefits;

import java.io.Serializable;

/**
 * 会员权益 这里把折扣价格赠送放在一个类里统一处理
 *
 */
public class MemberRuleData implements Serializable {

    /**
     * Java serialization of this object also writes each non-null part, so it succeeds only if the
     * objects held at that time are serializable; IntegralRuleData is serializable.
     */
    private IntegralRuleData integralRuleData;

    private MemberDayBenefits memberDayBenefits;

    private MemberLevelBenefits memberLevelBenefits;

    public IntegralRuleData getIntegralRuleData() {
        return integralRuleData;
    }

    public void setIntegralRuleData(IntegralRuleData integralRuleData) {
        this.integralRuleData = integralRuleData;
    }

    public MemberDayBenefits getMemberDayBenefits() {
        return memberDayBenefits;
    }

    public void setMemberDayBenefits(MemberDayBenefits memberDayBenefits) {
        this.memberDayBenefits = memberDayBenefits;
    }

    public MemberLevelBenefits getMemberLevelBenefits() {
        return memberLevelBenefits;
    }

    public void setMemberLevelBenefits(MemberLevelBenefits memberLevelBenefits) {
        this.memberLevelBenefits = memberLevelBenefits;
    }
}
