/*
 * Recharge result: payment name, payment time and balance after recharge, -1 until filled.
 */
package com.talvatia.pay.saas.model;

/**
 * 充值返回的bean
 */

public class RechargeRes {
    public String payName;

    public long balance = -1;//充值流水后的余额

    public String payTime;//充值时间
}
