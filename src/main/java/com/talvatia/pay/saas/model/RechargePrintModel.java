/*
 * Carries the member, shop, amount, points, time, payment and card details printed on a recharge
 * receipt, as public fields.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

/**
 * 充值打印订单信息model
 */
public class RechargePrintModel {
    public String phone;// 会员手机号
    public String name;
    public String shop;//门店名称
    public long charge;//充值金额
    public long free;//赠送金额
    public long freePoint;//赠送积分
    /**
     * Starts at 0 until a caller sets the current total.
     */
    public long totalPoint = 0;//当前总积分
    public long curMoney;//当前账户余额
    public String time;//充值时间
    public String payType;//支付类型
    public String promoter;//推广员
    public String cardNo;//实体卡卡号

    public String getPromoter() {
        // A null or empty promoter prints as "--", matching RechargeModel.getPromoterNameTxt.
        if (TextUtils.isEmpty(promoter)) {
            return "--";
        }
        return promoter;
    }

    @Override
    public String toString() {
        return "RechargePrintModel{" +
                "phone='" + phone + '\'' +
                ", name='" + name + '\'' +
                ", shop='" + shop + '\'' +
                ", charge=" + charge +
                ", free=" + free +
                ", freePoint=" + freePoint +
                ", curMoney=" + curMoney +
                ", time='" + time + '\'' +
                ", payType='" + payType + '\'' +
                ", promoter='" + promoter + '\'' +
                ", cardNo='" + cardNo + '\'' +
                '}';
    }
}
