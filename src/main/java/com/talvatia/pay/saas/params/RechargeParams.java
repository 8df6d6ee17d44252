/*
 * Holds one recharge request. Every long field starts at zero, and the order, payment, member and
 * promoter strings stay null until set.
 */
package com.talvatia.pay.saas.params;

public class RechargeParams {
    public String mchntOrderNo;
    public long chargeAmt = 0;
    public long freeAmt = 0;
    public long freePoint = 0;
    public String barCode;
    public String openId;
    public String payType;
    public String terminal;
    public String promoterNo;
    public String phone;
    public long balance;
    public long ruleId;
}
