/*
 * Enumerates third-party payment connection methods with a numeric code and label, and resolves
 * either one back to a constant.
 */
package com.talvatia.pay.saas.thirdPay;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 支付方式 第三方
 */

public enum ThirdPayMethod {
    NET(1,I18nUtils.getString(R.string.ju_yu_wang)),
    INTERNET(2, I18nUtils.getString(R.string.yun_duan)),
    BLUETOOTH(3,I18nUtils.getString(R.string.lan_ya)),
    USB(4,"USB");
    public int method;
    public String name;

    ThirdPayMethod(int method, String name) {
        this.method = method;
        this.name = name;
    }

    /**
     * Codes 1 to 4 map to NET through USB; any other value, such as 0, returns null.
     */
    public static ThirdPayMethod getMethod(int method) {
        for (ThirdPayMethod payMethod : values()) {
            if (payMethod.method == method) {
                return payMethod;
            }
        }
        return null;
    }

    /**
     * All labels but USB are localized at class initialization, so matching by label depends on
     * that language.
     */
    public static ThirdPayMethod getMethod(String name) {
        for (ThirdPayMethod payMethod : values()) {
            if (payMethod.name.equals(name)) {
                return payMethod;
            }
        }
        return null;
    }
}
