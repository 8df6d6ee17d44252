/*
 * Lists the supported third-party payment types, each with a lookup id, display name and payWay
 * code, plus fixed lists grouping types by capability. The static finders scan all constants in
 * declaration order and return the first match or null.
 */
package com.talvatia.pay.saas.thirdPay;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

import java.util.Arrays;
import java.util.List;

public enum ThirdPayEnum {
    /**
     * Localized names are read once at class initialization; payWay codes are not unique, as Adyen
     * and Stripe both use "09".
     */
    THIRD_NONE("none",I18nUtils.getString(R.string.empty),"")
    ,THIRD_CHASE("csCard",I18nUtils.getString(R.string.shua_ka_zhi_fu),"")
    ,THIRD_CHASE_FACE("csFace",I18nUtils.getString(R.string.shua_lian_zhi_fu),"")
    ,THIRD_ADYEN ("adyen","AdyenPay","09")
    ,THIRD_STRIPE("stripe","StripePay","09")
    ,THIRD_QFPAY("qfpay","QFPay","")
    ,THIRD_BBMSL("bbmsl","BBMSL","")
    ,THIRD_YEDPAY("yedpay","YedPay","")
    ,THIRD_OCTOPUS("octopus",I18nUtils.getString(R.string.octopusba_da_tong),"03")
    ,THIRD_YQSH("yqshPay",I18nUtils.getString(R.string.yqshzhi_fu),"")

    // 一个新的第三方支付
    ,THIRD_YEAH("yeah","YeahPay","10")

    ;

    public String payId;
    public String name;
    public String payWay;

    ThirdPayEnum(String payId, String name, String payWay) {
        this.payId = payId;
        this.name = name;
        this.payWay = payWay;
    }

    /**
     * 支持创建的pos列表
     */
    public static List<ThirdPayEnum> POS_LIST = Arrays.asList(THIRD_ADYEN,
            THIRD_BBMSL,THIRD_YEDPAY,THIRD_OCTOPUS,THIRD_YQSH,THIRD_STRIPE,THIRD_QFPAY);

    /**
     * 局域网支付列表
     */
    public static List<ThirdPayEnum> LOCAL_WIFI_LIST = Arrays.asList(THIRD_ADYEN,
            THIRD_BBMSL,THIRD_YEDPAY,THIRD_OCTOPUS,THIRD_YQSH,THIRD_STRIPE,THIRD_QFPAY);

    /**
     * 支持创建自定义label的收银方式
     */
    public static List<ThirdPayEnum> PAY_NAME_LIST = Arrays.asList(THIRD_YQSH);

    /**
     * 支付流水模板
     */
    public static List<ThirdPayEnum> PAY_TEMP_LIST = Arrays.asList(THIRD_YQSH);


    /**
     * Case-sensitive match on payId; a null or unknown id returns null, e.g. "yeah" gives
     * THIRD_YEAH but "Yeah" gives null.
     */
    public static ThirdPayEnum getThirdPayEnum(String payId) {
        for (ThirdPayEnum payEnum : values()) {
            if (payEnum.payId.equals(payId)) {
                return payEnum;
            }
        }
        return null;
    }

    /**
     * Matches the display name; for localized constants this is the text fetched at
     * initialization, so a name from another language does not match.
     */
    public static ThirdPayEnum getThirdPayEnumWithName(String name) {
        for (ThirdPayEnum payEnum : values()) {
            if (payEnum.name.equals(name)) {
                return payEnum;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "ThirdPayEnum{" +
                "payId='" + payId + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
