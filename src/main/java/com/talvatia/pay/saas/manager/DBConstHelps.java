/*
 * Turns stored codes for payment methods, order platforms, tax type, receipt templates, currencies
 * and print cutting modes into localized display text through I18nUtils string resources. Each
 * lookup is a switch over fixed codes, with its own fallback for unknown input: the original code,
 * a default label, an empty string or null. Payment names are resolved in layers: first by
 * delivery-platform order type, then by the built-in code table, then by a map supplied at runtime
 * through setPayTypeHash. The class also holds a global offline-mode flag in static state that
 * other code sets and reads.
 */
package com.talvatia.pay.saas.manager;

import android.text.TextUtils;

import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.HashMap;

/**
 * 支付方式、币种、小票模板、打印方式等编码的显示文字转换
 */
public class DBConstHelps {

    /**
     * Static, process-wide state with a plain getter and setter; nothing in this class reads it.
     */
    private static boolean isOfflineMode = false;

    public static boolean isIsOfflineMode() {
        return isOfflineMode;
    }

    public static void setIsOfflineMode(boolean isOfflineMode) {
        DBConstHelps.isOfflineMode = isOfflineMode;
    }

    /**
     * Extra code-to-name entries, consulted only after the built-in table misses; it stays null
     * until setPayTypeHash is called, and while null that lookup is skipped.
     */
    private static HashMap<String, String> payTypeHash;

    public static void setPayTypeHash(HashMap<String, String> payTypeHash) {
        DBConstHelps.payTypeHash = payTypeHash;
    }


    public static String getPayTypeStr(String payType) {
        return getPayTypeStr(payType, null);
    }

    /**
     * Returns the first hit of three layers, or payType itself when none match. Example: payType
     * "CASH" with orderType "02" yields the platform's online-payment label, not cash; "CASH" with
     * orderType "01" falls through the switch and yields the cash label; an unlisted "ABC" with no
     * map entry returns "ABC".
     */
    public static String getPayTypeStr(String payType, String orderType) {
        // Null or empty input is returned as is, which also keeps the switch in
        // getDetaultPayTypeStr from receiving null.
        if (TextUtils.isEmpty(payType)) {
            return payType;
        }
        String payTypeStr = null;
        //如果订单类型为外卖平台订单则按照平台赋值显示名称
        if (orderType != null) {

            // Order types "03" and "04" share one label; any other order type leaves payTypeStr
            // null and falls through to the pay-type lookup.
            switch (orderType) {
                case "03":
                case "04"://美团在线支付
                    payTypeStr = I18nUtils.getString(R.string.mei_tuan_zai_xian_zhi_fu);
                    break;
                case "17"://美团闪购
                    payTypeStr = I18nUtils.getString(R.string.mei_tuan_shan_gou);
                    break;
                case "02"://饿了么
                    payTypeStr = I18nUtils.getString(R.string.e_le_me_zai_xian_zhi_fu);
                    break;
            }
            if (payTypeStr != null) {
                return payTypeStr;
            }
        }

        //其他正常订单类型按照支付方式赋值显示名称
        payTypeStr = getDetaultPayTypeStr(payType);
        if (payTypeStr == null) {
            //如果在默认支付方式中查找不到,则去外卖支付方式中查找
            if (payTypeHash != null) {
                payTypeStr = payTypeHash.get(payType);
            }
        }

        return payTypeStr != null ? payTypeStr : payType;
    }

    /**
     * 打印税收类型
     *
     * @param singleSale
     * @return
     */
    public static String getTaxFreeTypePrintStr(String singleSale) {

        String typeStr = I18nUtils.getString(R.string.wai);
        // Switching on a null String throws NullPointerException, so singleSale must be non-null;
        // "01" gives the nei label and every other value keeps the wai default.
        switch (singleSale) {
            case "01":
                typeStr = I18nUtils.getString(R.string.nei);
                break;
        }

        return typeStr;
    }

    /**
     * 默认支付方式
     *
     * @param payType
     * @return
     */
    public static String getDetaultPayTypeStr(String payType) {

        String payTypeStr = null;
        // Matching is exact and case-sensitive. Unknown codes return null, which getPayTypeStr
        // relies on to try payTypeHash next. The first four codes all map to the same label. A
        // null payType throws here, so direct callers must check it first.
        switch (payType) {
            case "LETPAY":
            case "WXWMLET":
            case "WXTSLET"://微信
            case "WECHAT":
                payTypeStr = I18nUtils.getString(R.string.wei_xin_zhi_fu);
                break;
            case "ALIPAY"://支付宝
                payTypeStr = I18nUtils.getString(R.string.zhi_fu_bao_bei_sao);
                break;
            case "BESTPAY"://翼支付
                payTypeStr = I18nUtils.getString(R.string.yi_zhi_fu_1);
                break;
            case "BRUSHCARD"://银行卡刷卡支付
                payTypeStr = I18nUtils.getString(R.string.yin_xing_ka_shua_ka);
                break;
            case "YQK"://园区卡
                payTypeStr = I18nUtils.getString(R.string.yuan_qu_ka);
                break;
            case "YFK"://VIP会员卡
                payTypeStr = I18nUtils.getString(R.string.pay_type_vip);
                break;
            case "DIGICCY"://数字人民币
                payTypeStr = I18nUtils.getString(R.string.shu_zi_ren_min_bi);
                break;
            case "WXPA"://台卡支付
                payTypeStr = I18nUtils.getString(R.string.tai_ka_zhi_fu);
                break;
            case "TC"://次卡支付
                payTypeStr = I18nUtils.getString(R.string.ci_ka_zhi_fu);
                break;
            case "CASH"://现金支付
                payTypeStr = I18nUtils.getString(R.string.xian_jin_zhi_fu);
                break;
            case "YMSS"://POS刷卡支付
                payTypeStr = I18nUtils.getString(R.string.poszhi_fu);
                break;
            case "UNIONPAY"://银联云闪付
                payTypeStr = I18nUtils.getString(R.string.yin_lian_yun_shan_fu);
                break;
            case "APPLEPAY"://ApplePay
                    payTypeStr = I18nUtils.getString(R.string.ping_guo_zhi_fu);
                break;
            case "FWC"://交班销售-支付宝支付
                payTypeStr = I18nUtils.getString(R.string.shift_change_sale_alipay);
                break;
            case "JSAPI"://交班销售-微信支付
                payTypeStr = I18nUtils.getString(R.string.shift_change_sale_wxpay);
                break;
        }

        return payTypeStr;
    }

    /**
     * 小票打印模板类型
     *
     * @param templateType
     * @return
     */
    public static String getTemplateName(String templateType) {
        // There are three outcomes: empty or null input gets the unknown-type label, a listed code
        // gets its own label, and any other code keeps the generic receipt label set here, so "09"
        // yields the generic label.
        String res = I18nUtils.getString(R.string.xiao_piao);
        if (TextUtils.isEmpty(templateType)) {
            res = I18nUtils.getString(R.string.wei_zhi_lei_xing_xiao_piao);
            return res;
        }

        switch (templateType) {
            case "02"://客单
                res = I18nUtils.getString(R.string.ke_dan);
                break;
            case "07"://预结账
                res = I18nUtils.getString(R.string.yu_jie_dan_gjie_zhang_dan);
                break;
            case "04"://退单
                res = I18nUtils.getString(R.string.order_print_ticket_refund);
                break;
            case "03"://制作
                res = I18nUtils.getString(R.string.order_print_ticket_make);
                break;
            case "05"://加单
                res = I18nUtils.getString(R.string.order_print_ticket_add_make);
                break;
            case "08"://换桌
                res = I18nUtils.getString(R.string.order_print_ticket_change_desk);
                break;
            case "06"://催菜
                res = I18nUtils.getString(R.string.order_print_ticket_hurry);
                break;
            case "10"://会员充值
                res = I18nUtils.getString(R.string.vip_print_recharge_ticket);
                break;
        }

        return res;
    }

    public static String getMoneySymbol(String currencyCode){
        // Null, empty and unrecognized codes all yield ￥, so the early return and the default give
        // the same result.
        if (TextUtils.isEmpty(currencyCode)){
            return "￥";
        }
        //默认人民币 货币符号：￥
        String moneySymbol = "￥";
        switch (currencyCode){
            case "MYR"://马币
                moneySymbol = "RM";
                break;
            // USD and HKD share the $ symbol, so the symbol alone does not tell them apart, while
            // getMoneyUnit gives each its own unit name.
            case "USD":
            case "HKD"://港币
                moneySymbol = "$";
                break;
            case "IDR"://印尼盾
                moneySymbol = "Rp";
                break;
            case "KZT"://哈萨克斯坦 tenge
                moneySymbol = "₸";
                break;
            case "MAD"://迪拉姆
                moneySymbol = "DH";
                break;
            case "AED"://迪拉姆
                moneySymbol = "Dhs";
                break;
            case "MOP"://澳门币
                moneySymbol = "MOP$";
                break;
        }

        return moneySymbol;
    }


    public static String getMoneyUnit(String currencyCode){
        // Unknown codes keep the yuan unit. Unlike getMoneySymbol there is no empty check, so a
        // null currencyCode throws NullPointerException at the switch.
        String unit = I18nUtils.getString(R.string.yuan);//人民币

        switch (currencyCode){
            case "MYR"://马币
                unit = I18nUtils.getString(R.string.ling_ji);
                break;
            case "USD":
                unit = I18nUtils.getString(R.string.mei_yuan);
                break;
            case "MOP"://澳门币
                unit = I18nUtils.getString(R.string.ao_men_yuan);
                break;
            case "HKD"://港币
                unit = I18nUtils.getString(R.string.gang_yuan);
                break;
            case "IDR"://印尼盾
                unit = I18nUtils.getString(R.string.yin_ni_dun);
                break;
            case "KZT"://哈萨克斯坦 tenge
                unit = I18nUtils.getString(R.string.jian_ge);
                break;
            case "MAD"://迪拉姆
            // MAD and AED share one unit name even though their symbols differ, DH versus Dhs.
            case "AED"://迪拉姆
                unit = I18nUtils.getString(R.string.di_la_mu);
                break;
        }

        return unit;
    }

    /**
     * 获取打印方式描述
     * @param printDeviceInfo
     * @return
     */
    public static String getTicketPrintTypeStr(PrintDeviceModel printDeviceInfo) {
        // printDeviceInfo and its print type must both be non-null, or this line or the switch
        // below throws.
        String mPrintType=printDeviceInfo.getPrintType();
        // Codes outside "00" to "04" leave this empty string, so callers get blank text rather
        // than null.
        String mPrintTypeStr = "";
        switch (mPrintType) {
            case "00":
                mPrintTypeStr = I18nUtils.getString(R.string.yi_dan_yi_qie);//一单一切
                break;
            case "01":
                mPrintTypeStr = I18nUtils.getString(R.string.yi_cai_yi_qie);//一菜一切
                break;
            case "02":
                mPrintTypeStr = I18nUtils.getString(R.string.yi_zu_yi_qie);//一组一切
                break;
            case "03":
                mPrintTypeStr = I18nUtils.getString(R.string.yi_fen_yi_qie);//一份一切
                break;
            case "04":
                mPrintTypeStr = I18nUtils.getString(R.string.zuo_fa_yi_qie);//做法一切
                break;
        }
        return mPrintTypeStr;

    }

}
