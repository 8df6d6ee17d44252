/*
 * Template type 10 for the member recharge ticket. It covers member details, recharge amount,
 * payment type, balance before recharge, time, bonus points and amount, and referrer.
 */
package com.talvatia.pay.saas.template;

import java.util.HashMap;

/**
 * 会员充值成功小票
 */
public class TemplateTicketMemberRecharge extends BaseTemplate {

    @Override
    protected void reset() {
        if (fieldMap == null) {
            // invoiceName is added twice; the later add replaces the first, so one invoiceName
            // entry remains.
            fieldMap = new HashMap<>(15);
            //会员充值小票
            addField(new PrintField("invoiceName"));
            //手机号码
            addField(new PrintField("phone"));
            //会员名称
            addField(new PrintField("memberName"));
            //会员卡号
            addField(new PrintField("memberCard"));
            //商家名称
            addField(new PrintField("shopName"));
            //充值金额
            addField(new PrintField("rechargeAmt"));
            //付款方式
            addField(new PrintField("payType"));
            //交款人
            addField(new PrintField("invoiceName"));
            //充值前金额
            addField(new PrintField("currBalance"));
            //充值时间
            addField(new PrintField("rechargeTime"));
            //赠送积分
            addField(new PrintField("donationPoint"));
            //赠送金额
            addField(new PrintField("donationAmt"));
            //推荐人
            addField(new PrintField("promoter"));

        } else {
            changeAll(true);
        }
    }

    @Override
    public String getType() {
        // PrintTemplateManager matches this code against invoiceType when applying configurations.
        return "10";
    }
}
