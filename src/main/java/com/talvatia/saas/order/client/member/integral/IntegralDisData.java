/*
 * Holds the result of a points deduction. It records the points used and the amount deducted, plus
 * the rule's amount per unit and points per unit as copied in by the calculator. Every field is a
 * primitive long, so a result that was never filled reads as 0 points and a 0 amount.
 */
package com.talvatia.saas.order.client.member.integral;

import java.io.Serializable;

/**
 * 积分优惠计算结果
 */
public class IntegralDisData implements Serializable {

    private static final long serialVersionUID = 5521666099624386263L;

    //抵用的积分
    private long integralDisItg;

    //抵用金额
    private long integralDisAmt;

    /**
     * Amount per deduction unit, copied from the rule when a deduction is made.
     */
    private long decutRuleAmt;

    /**
     * Points per deduction unit, also copied from the rule when a deduction is made.
     */
    private long deductRuleItg;


    public long getIntegralDisItg() {
        return integralDisItg;
    }

    public void setIntegralDisItg(long integralDisItg) {
        this.integralDisItg = integralDisItg;
    }

    public long getDeductRuleItg() {
        return deductRuleItg;
    }

    public void setDeductRuleItg(long deductRuleItg) {
        this.deductRuleItg = deductRuleItg;
    }

    public long getIntegralDisAmt() {
        return integralDisAmt;
    }

    public void setIntegralDisAmt(long integralDisAmt) {
        this.integralDisAmt = integralDisAmt;
    }

    public long getDecutRuleAmt() {
        return decutRuleAmt;
    }

    public void setDecutRuleAmt(long decutRuleAmt) {
        this.decutRuleAmt = decutRuleAmt;
    }
}
