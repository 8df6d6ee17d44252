/*
 * Carries one times-card or stored-value recharge record and turns its source and payment codes
 * into localized labels for display.
 */
package com.talvatia.pay.saas.model.vip;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.translate.I18nUtils;

public class TimesCardRechargeModel
{
    public String vipName;
    public String phone;
    public String cardName;

    public long orderAmt;//订单金额
    public String freeAmt;
    public String payType;// 支付类型
    public String payState;//支付状态(00 : 成功)
    public String payTime; //订单时间
    public String mchntOrderNo;
    public String orderSource;//充值来源 03.小程序充值 其他 收银机充值
    public  boolean  isTimesCard =false;


    public String getOrderSourceTxt()
    {
        // Only source "03" is the mini-program; every other value, null included, shows as a
        // cashier recharge.
        if("03".equals(orderSource)){
            return I18nUtils.getString(R.string.xiao_cheng_xu_chong_zhi);
        }
       return  I18nUtils.getString(R.string.shou_yin_ji_chong_zhi);

    }
    public String getPayStateTxt()
    {
        // "00" is success and "02" is the error label; any other state, null included, shows as
        // failed.
        if ("00".equals(payState))
            return I18nUtils.getString(R.string.zhi_fu_cheng_gong);
        else if ("02".equals(payState))
            return I18nUtils.getString(R.string.history_order_status_error);
        return I18nUtils.getString(R.string.dialog_pay_fail);
    }

    public String getPayTypeTxt()
    {
        return ConstHelps.getPayTypeStr(payType);
    }

    public boolean isRechargeSuccess(){
        return "00".equals(payState);
    }

}
