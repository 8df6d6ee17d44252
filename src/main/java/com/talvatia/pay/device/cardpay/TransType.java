/*
 * Defines integer codes for the terminal's transaction, query, print and setup operations, and in
 * Utils converts between those codes, their display labels and fixed title strings. GetName and
 * GetType work as a pair built on the same string resources: GetName switches on a code to fetch
 * its label, and GetType walks an if-else chain comparing a label with each resource text to
 * recover the code. GetTitle maps a code to a dotted string taken from literals, without touching
 * resources. Nothing is cached; every call re-reads resource text through I18nUtils.getString, so
 * results follow whatever that returns at call time.
 */
package com.talvatia.pay.device.cardpay;

import com.talvatia.pay.device.R;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 交易类型 SIGN_IN:int=1 签到 SIGN_OUT:int=2 签退 SETTLE:int=3 结算 SYSTEM_MANAGER:int=4
 * 系统管理 TERM_PARAMS:int=5 终端参数 WX_PAY:int=51 微信消费 WX_REFUND:int=52 微信退款
 * WX_QUERY_LAST:int=53 微信末笔查询 BANK_PAY:int=21 传统刷卡消费（银行卡） BANK_REFUND:int=22 传统刷卡冲正（银行卡）
 * BANK_REFUND_PART:int=23 传统退货（银行卡） BANK_QUERY_BALANCE:int=24 银联余额查询
 * ALIPAY_PAY:int=41 支付宝消费 ALIPAY_RERUND:int=42 支付宝退款 ALIPAY_QUERY_LAST:int=43
 * 支付宝末笔查询 ORDER_QUERY:int=61 订单查询 ORDER_QUERY_FOR_PAY_FAIL:int=62 单笔查询
 * ORDER_QUERY_LAST:int=63 消费末笔查询 TRANS_QUERY:int=71 查询数据
 * <p>
 * 打印相关
 * PRINT_ORDER_FREE:int=11 打印任意一笔
 * PRINT_ORDER_LAST:int=12 打印最后一笔
 */
public interface TransType {
    /**
     * Codes are grouped by range: 1-5 terminal management, 11-13 printing, 21-24 bank card, 31-34
     * card pre-authorization, 41-43 Alipay, 51-53 WeChat, 61-63 order queries, then single codes
     * and the 100s, 200s, 400 and 600s. Values must stay distinct, because they all appear as case
     * labels in the switches below and a repeated value there fails compilation. 0 is not used,
     * since GetType returns it for no match.
     */
    int SIGN_IN = 1;//签到
    int SIGN_OUT = 2;//签退
    int SETTLE = 3;//结算
    int SYSTEM_MANAGER = 4;//系统管理
    int TERM_PARAMS = 5;//终端参数
    
    int BANK_PAY = 21;//刷卡消费
    int BANK_REFUND = 22;//刷卡冲正
    int BANK_REFUND_PART = 23;//刷卡退货
    int BANK_QUERY_BALANCE = 24;//余额查询

    int WX_PAY = 51;//微信消费
    int WX_REFUND = 52;//微信退款
    int WX_QUERY_LAST = 53;//微信末笔查询


    int UNION_CODE_PAY = 81;//银联二维码消费
    int DCC_PAY = 91;//DCC消费

    int ALIPAY_PAY = 41;//支付宝消费
    int ALIPAY_RERUND = 42;//支付宝退款
    int ALIPAY_QUERY_LAST = 43;//支付宝末笔查询

    /**
     * In GetType, 34 is tested well before 31 and 32, and 33 near the end; the order changes
     * nothing as long as their resource texts differ.
     */
    int PRE_PAY_FOR_BANK = 31;//刷卡预授权
    int PRE_PAY_CANCEL_FOR_BANK = 32;//刷卡预授权撤销
    int PRE_PAY_FINISH_FOR_BANK = 33;//刷卡预授权完成
    int PRE_PAY_FINISH_CANCEL_FOR_BANK = 34;//刷卡预授权完成撤销

    int ORDER_QUERY = 61;//订单查询
    int ORDER_QUERY_FOR_PAY_FAIL = 62;//支付失败后单笔查询
    int ORDER_QUERY_LAST = 63;//消费末笔查询

    int TRANS_QUERY = 71;//查询账目
    int PRINT_ORDER_FREE = 11;//打印任意一笔
    int PRINT_ORDER_LAST = 12;//打印最后一笔
    int PRINT_DIY = 13;//自定义打印

    /**
     * GetType matches 201-203 by sao_ma_zhi_fu, sao_ma_tui_kuan and sao_ma_dan_bi_gmo_bi_cha_xun,
     * which are separate resources from the sao_ma and sao_yi_sao labels used for 111 and 112.
     */
    int SCAN_PAY = 201;//扫码消费
    int SCAN_REFUND = 202;//扫码退货
    int SCAN_QUERY_LAST = 203;//扫码标准单笔查询

    /**
     * GetName labels 111 with sao_ma and 112 with sao_yi_sao, and GetType maps those texts back
     * the same way.
     */
    int SCAN_CODE = 111;//扫一扫
    int SCAN_CODE_PAY = 112;//扫一扫支付
    int SCAN_REFUND_FOR_SUPPORT = 102;//外调用扫码退货
    int SETTLE_NET = 400;//联机结算
    
    /**
     * 600 and 601 have labels in GetName and titles in GetTitle but no branch in GetType, so
     * passing their labels to GetType returns 0.
     */
    int AIDL_PRINT_DIY=600;//aidl自定义打印
    int AIDL_M1=601;//m1卡读卡


    /**
     * Holds only static helpers; because it is nested in the interface, callers reach it as
     * TransType.Utils.
     */
    final class Utils {
        /**
         * Looks up a code from its label by testing the label against each resource text in turn
         * and keeping the first match. A miss fetches all 36 resource texts, one per comparison,
         * since 62 has two accepted labels.
         */
        public static int GetType(String type) {
            int t = 0;
            // Comparison is an exact String.equals on the resource text, so case and whitespace
            // must match. equals is called on the resource value, so a null label fails every test
            // and ends as 0. The first matching branch wins; if two resources ever resolve to the
            // same text, the earlier branch decides the code.
            if (I18nUtils.getString(R.string.qian_dao).equals(type))
                t = SIGN_IN;
            else if (I18nUtils.getString(R.string.qian_tui).equals(type))
                t = SIGN_OUT;
            else if (I18nUtils.getString(R.string.wei_xin_yin_xing_ka_jie_suan).equals(type))
                t = SETTLE;
            else if (I18nUtils.getString(R.string.xiao_fei_1).equals(type)) {
                t = BANK_PAY;
            } else if (I18nUtils.getString(R.string.xiao_fei_che_xiao).equals(type))
                t = BANK_REFUND;
            else if (I18nUtils.getString(R.string.product_back).equals(type))
                t = BANK_REFUND_PART;
            else if (I18nUtils.getString(R.string.zhi_fu_bao_xiao_fei).equals(type))
                t = ALIPAY_PAY;
            else if (I18nUtils.getString(R.string.zhi_fu_bao_tui_kuan).equals(type))
                t = ALIPAY_RERUND;
            else if (I18nUtils.getString(R.string.zhi_fu_bao_mo_bi_cha_xun).equals(type))
                t = ALIPAY_QUERY_LAST;
            else if (I18nUtils.getString(R.string.wei_xin_xiao_fei).equals(type))
                t = WX_PAY;
            else if (I18nUtils.getString(R.string.wei_xin_tui_kuan).equals(type))
                t = WX_REFUND;
            else if (I18nUtils.getString(R.string.wei_xin_mo_bi_cha_xun).equals(type))
                t = WX_QUERY_LAST;
            else if (I18nUtils.getString(R.string.yu_e_cha_xun).equals(type))
                t = BANK_QUERY_BALANCE;
            else if (I18nUtils.getString(R.string.cha_xun_shu_ju).equals(type))
                t = TRANS_QUERY;
            else if (I18nUtils.getString(R.string.da_yin_ren_yi_yi_bi).equals(type))
                t = PRINT_ORDER_FREE;
            else if (I18nUtils.getString(R.string.yu_shou_quan_wan_cheng_che_xiao).equals(type))
                t = PRE_PAY_FINISH_CANCEL_FOR_BANK;
            else if (I18nUtils.getString(R.string.da_yin_zui_hou_yi_bi).equals(type))
                t = PRINT_ORDER_LAST;
            else if (I18nUtils.getString(R.string.xi_tong_guan_li).equals(type))
                t = SYSTEM_MANAGER;
            else if (I18nUtils.getString(R.string.zhong_duan_can_shu).equals(type))
                t = TERM_PARAMS;
            else if (I18nUtils.getString(R.string.yu_shou_quan).equals(type))
                t = PRE_PAY_FOR_BANK;
            else if (I18nUtils.getString(R.string.yu_shou_quan_che_xiao).equals(type))
                t = PRE_PAY_CANCEL_FOR_BANK;
            else if (I18nUtils.getString(R.string.ding_dan_hao_cha_xun).equals(type))
                t = ORDER_QUERY;
            else if (I18nUtils.getString(R.string.xiao_fei_shi_bai_cha_xun).equals(type)
                    || I18nUtils.getString(R.string.dan_bi_cha_xun_lian_ji).equals(type))
                t = ORDER_QUERY_FOR_PAY_FAIL;
            else if (I18nUtils.getString(R.string.xiao_fei_mo_bi_cha_xun).equals(type))
                t = ORDER_QUERY_LAST;
            else if (I18nUtils.getString(R.string.yu_shou_quan_wan_cheng_qing_qiu).equals(type))
                t = PRE_PAY_FINISH_FOR_BANK;
            else if (I18nUtils.getString(R.string.yin_lian_er_wei_ma_xiao_fei).equals(type))
                t = UNION_CODE_PAY;
            else if (I18nUtils.getString(R.string.dccxiao_fei).equals(type))
                t = DCC_PAY;
            else if (I18nUtils.getString(R.string.sao_yi_sao).equals(type))
                t = SCAN_CODE_PAY;
            else if (I18nUtils.getString(R.string.sao_ma_tui_kuan_wai_diao).equals(type))
                t = SCAN_REFUND_FOR_SUPPORT;
            else if (I18nUtils.getString(R.string.sao_ma).equals(type))
                t = SCAN_CODE;
            else if (I18nUtils.getString(R.string.zi_ding_yi_da_yin).equals(type))
                t = PRINT_DIY;
            else if (I18nUtils.getString(R.string.sao_ma_zhi_fu).equals(type))
                t = SCAN_PAY;
            else if (I18nUtils.getString(R.string.sao_ma_tui_kuan).equals(type))
                t = SCAN_REFUND;
            else if (I18nUtils.getString(R.string.sao_ma_dan_bi_gmo_bi_cha_xun).equals(type))
                t = SCAN_QUERY_LAST;
            else if (I18nUtils.getString(R.string.lian_ji_jie_suan).equals(type))
                t = SETTLE_NET;
            // t is still 0 when no label matched, e.g. GetType("") or any text that equals none of
            // the resource values. GetName then turns that 0 into "" and GetTitle into "0".
            return t;
        }

        /**
         * Works in the opposite direction from GetType, fetching the label resource for a code,
         * and covers every constant declared above. For codes in GetType's chain,
         * GetType(GetName(c)) returns c as long as the resource texts are distinct. For example,
         * GetName(21) yields the xiao_fei_1 text, which GetType matches at its fourth branch and
         * turns back into 21.
         */
        public static String GetName(int type) {

            // Codes with no case return this empty string, e.g. GetName(0) or GetName(99).
            String t = "";
            switch (type) {
                case SIGN_IN:
                    t = I18nUtils.getString(R.string.qian_dao);
                    break;

                case SIGN_OUT:
                    t = I18nUtils.getString(R.string.qian_tui);
                    break;
                // SETTLE (3) and SETTLE_NET (400) use different resources,
                // wei_xin_yin_xing_ka_jie_suan and lian_ji_jie_suan, so their labels map back to
                // different codes.
                case SETTLE:
                    t = I18nUtils.getString(R.string.wei_xin_yin_xing_ka_jie_suan);
                    break;
                case BANK_PAY:
                    t = I18nUtils.getString(R.string.xiao_fei_1);
                    break;
                case BANK_REFUND:
                    t = I18nUtils.getString(R.string.xiao_fei_che_xiao);
                    break;
                case BANK_REFUND_PART:
                    t = I18nUtils.getString(R.string.product_back);
                    break;
                case ALIPAY_PAY:
                    t = I18nUtils.getString(R.string.zhi_fu_bao_xiao_fei);
                    break;
                case ALIPAY_RERUND:
                    t = I18nUtils.getString(R.string.zhi_fu_bao_tui_kuan);
                    break;
                case ALIPAY_QUERY_LAST:
                    t = I18nUtils.getString(R.string.zhi_fu_bao_mo_bi_cha_xun);
                    break;
                case WX_PAY:
                    t = I18nUtils.getString(R.string.wei_xin_xiao_fei);
                    break;
                case WX_REFUND:
                    t = I18nUtils.getString(R.string.wei_xin_tui_kuan);
                    break;
                case WX_QUERY_LAST:
                    t = I18nUtils.getString(R.string.wei_xin_mo_bi_cha_xun);
                    break;
                case BANK_QUERY_BALANCE:
                    t = I18nUtils.getString(R.string.yu_e_cha_xun);
                    break;
                case PRINT_ORDER_FREE:
                    t = I18nUtils.getString(R.string.da_yin_ren_yi_yi_bi);
                    break;
                case PRINT_ORDER_LAST:
                    t = I18nUtils.getString(R.string.da_yin_zui_hou_yi_bi);
                    break;
                case SYSTEM_MANAGER:
                    t = I18nUtils.getString(R.string.xi_tong_guan_li);
                    break;
                case TERM_PARAMS:
                    t = I18nUtils.getString(R.string.zhong_duan_can_shu);
                    break;
                case TRANS_QUERY:
                    t = I18nUtils.getString(R.string.cha_xun_shu_ju);
                    break;
                case PRE_PAY_FOR_BANK:
                    t = I18nUtils.getString(R.string.yu_shou_quan);
                    break;
                case PRE_PAY_CANCEL_FOR_BANK:
                    t = I18nUtils.getString(R.string.yu_shou_quan_che_xiao);
                    break;
                case PRE_PAY_FINISH_CANCEL_FOR_BANK:
                    t = I18nUtils.getString(R.string.yu_shou_quan_wan_cheng_che_xiao);
                    break;

                case ORDER_QUERY:
                    t = I18nUtils.getString(R.string.ding_dan_hao_cha_xun);
                    break;

                // The resource shown for 62 is dan_bi_cha_xun_lian_ji. GetType recognizes 62 by
                // it as well as by xiao_fei_shi_bai_cha_xun.
                case ORDER_QUERY_FOR_PAY_FAIL:
                    t = I18nUtils.getString(R.string.dan_bi_cha_xun_lian_ji);
                    break;
                case ORDER_QUERY_LAST:
                    t = I18nUtils.getString(R.string.xiao_fei_mo_bi_cha_xun);
                    break;
                case PRE_PAY_FINISH_FOR_BANK:
                    t = I18nUtils.getString(R.string.yu_shou_quan_wan_cheng_qing_qiu);
                    break;
                case UNION_CODE_PAY:
                    t = I18nUtils.getString(R.string.yin_lian_er_wei_ma_xiao_fei);
                    break;
                case DCC_PAY:
                    t = I18nUtils.getString(R.string.dccxiao_fei);
                    break;
                case SCAN_CODE_PAY:
                    t = I18nUtils.getString(R.string.sao_yi_sao);
                    break;
                case SCAN_REFUND_FOR_SUPPORT:
                    t = I18nUtils.getString(R.string.sao_ma_tui_kuan_wai_diao);
                    break;
                case SCAN_CODE:
                    t = I18nUtils.getString(R.string.sao_ma);
                    break;
                case PRINT_DIY:
                    t = I18nUtils.getString(R.string.zi_ding_yi_da_yin);
                    break;
                case AIDL_PRINT_DIY:
                    t = I18nUtils.getString(R.string.aidlzi_ding_yi_da_yin);
                    break;
                case AIDL_M1:
                    t = I18nUtils.getString(R.string.myika_du_ka);
                    break;

                case SCAN_PAY:
                    t = I18nUtils.getString(R.string.sao_ma_zhi_fu);
                    break;
                case SCAN_REFUND:
                    t = I18nUtils.getString(R.string.sao_ma_tui_kuan);
                    break;
                case SCAN_QUERY_LAST:
                    t = I18nUtils.getString(R.string.sao_ma_dan_bi_gmo_bi_cha_xun);
                    break;
                case SETTLE_NET:
                    t = I18nUtils.getString(R.string.lian_ji_jie_suan);
                    break;

            }
            return t;
        }

        /**
         * Returns a fixed string per code from literals, so the result does not depend on
         * I18nUtils output. PRINT_DIY (13) and AIDL_PRINT_DIY (600) share "5", and AIDL_M1 gets
         * "7". Each of the other 34 constants gets its own value from "4.1" to "4.34", in an order
         * that does not follow the numeric codes; e.g. SETTLE (3) gives "4.8" and BANK_PAY (21)
         * gives "4.3".
         */
        public static String GetTitle(int type) {
            // The default for codes without a case is the code in decimal, e.g. GetTitle(999)
            // gives "999". No constant declared above reaches it.
            String name = type + "";
            switch (type) {
                case SIGN_IN:
                    name = "4.1";
                    break;
                case SIGN_OUT:
                    name = "4.2";
                    break;
                case SETTLE:
                    name = "4.8";
                    break;
                case SYSTEM_MANAGER:
                    name = "4.18";
                    break;
                case BANK_PAY:
                    name = "4.3";
                    break;
                // Stacked labels: both codes fall through to the same assignment, so GetTitle
                // alone cannot tell 13 from 600.
                case PRINT_DIY:
                case AIDL_PRINT_DIY:
                    name = "5";
                    break;
                case AIDL_M1:
                    name = "7";
                    break;
                case BANK_REFUND:
                    name = "4.7";
                    break;
                case BANK_REFUND_PART:
                    name = "4.9";
                    break;
                case PRE_PAY_FOR_BANK:
                    name = "4.20";
                    break;
                case ALIPAY_PAY:
                    name = "4.4";
                    break;
                case ALIPAY_RERUND:
                    name = "4.5";
                    break;
                case ALIPAY_QUERY_LAST:
                    name = "4.6";
                    break;
                case WX_PAY:
                    name = "4.10";
                    break;
                case WX_REFUND:
                    name = "4.11";
                    break;
                case WX_QUERY_LAST:
                    name = "4.12";
                    break;
                case BANK_QUERY_BALANCE:
                    name = "4.13";
                    break;
                case PRINT_ORDER_FREE:
                    name = "4.15";
                    break;
                case PRE_PAY_FINISH_CANCEL_FOR_BANK:
                    name = "4.16";
                    break;
                case PRINT_ORDER_LAST:
                    name = "4.17";
                    break;
                case TERM_PARAMS:
                    name = "4.19";
                    break;
                case PRE_PAY_CANCEL_FOR_BANK:
                    name = "4.21";
                    break;
                case PRE_PAY_FINISH_FOR_BANK:
                    name = "4.22";
                    break;
                case ORDER_QUERY_FOR_PAY_FAIL:
                    name = "4.24";
                    break;
                case UNION_CODE_PAY:
                    name = "4.26";
                    break;
                case DCC_PAY:
                    name = "4.27";
                    break;
                case SCAN_REFUND_FOR_SUPPORT:
                    name = "4.28";
                    break;
                case SETTLE_NET:
                    name = "4.29";
                    break;
                case SCAN_CODE:
                    name = "4.30";
                    break;
                case SCAN_CODE_PAY:
                    name = "4.31";
                    break;
                case TRANS_QUERY:
                    name = "4.14";
                    break;
                case ORDER_QUERY:
                    name = "4.23";
                    break;
                case ORDER_QUERY_LAST:
                    name = "4.25";
                    break;
                case SCAN_PAY:
                    name = "4.32";
                    break;
                case SCAN_REFUND:
                    name = "4.33";
                    break;
                case SCAN_QUERY_LAST:
                    // This last case needs no break because the switch ends here. A case added
                    // below it needs a break placed above it, or 203 would fall through and take
                    // the new case's value.
                    name = "4.34";
            }
            return name;
        }


    }


}
