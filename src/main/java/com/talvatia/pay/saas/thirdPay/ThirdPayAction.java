/*
 * Names the third-party payment actions reported to OnThirdPayListener, each with an integer type
 * and a localized label.
 */
package com.talvatia.pay.saas.thirdPay;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

public enum ThirdPayAction {
    /**
     * Labels are fetched through I18nUtils once, when the enum class initializes, so they stay in
     * the language active then.
     */
    HEALTH(0, I18nUtils.getString(R.string.xin_tiao)),
    ORDER_PAY(1,I18nUtils.getString(R.string.cashier_order_pay)),
    ORDER_REFUND(2,I18nUtils.getString(R.string.ding_dan_tui_kuan)),
    ORDER_DETAIL(3,I18nUtils.getString(R.string.ding_dan_xiang_qing)),
    BALANCE_QUERY(4,I18nUtils.getString(R.string.yu_e_cha_xun)),;

    public int type;
    public String name;

    ThirdPayAction(int type, String name) {
        this.type = type;
        this.name = name;
    }

    @Override
    public String toString() {
        return "ThirdPayAction{" +
                "type=" + type +
                ", name='" + name + '\'' +
                '}';
    }
}
