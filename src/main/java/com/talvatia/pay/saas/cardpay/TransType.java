/*
 * Defines an integer code for each transaction or menu function, and a nested Utils that converts
 * between a code, its localized display name and a dotted title string. GetType turns a name into
 * a code by comparing it with localized strings in a fixed order, and returns 0 when nothing
 * matches. GetName goes the other way and returns "" for undefined codes. GetTitle gives each code
 * a fixed label and falls back to the code's decimal text. Names are fetched from I18nUtils on
 * each call, so a name made by GetName matches in GetType only while I18nUtils returns the same
 * text for both calls.
 */
package com.talvatia.pay.saas.cardpay;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

/**
 * Every code is a positive int and no two share a value. That leaves 0 free as GetType's no-match
 * result and lets each switch below list every code once. Related codes sit next to each other
 * within a block of ten: 21 to 24 for bank card, 31 to 34 for pre-authorization, 41 to 43 for the
 * ALIPAY_ codes and 201 to 203 for scan payment.
 */
public interface TransType {

    /***********打印与订单查询****************/
    //小票打印 - 任意一笔
    int PRINT_ORDER_FREE = 11;
    //小票打印 - 最后一笔
    int PRINT_ORDER_LAST = 12;
    //自定义打印
    int PRINT_DIY = 13;
    //AIDL自定义打印
    int AIDL_PRINT_DIY = 600;
    //M1卡读卡
    int AIDL_M1 = 601;
    //订单号查询
    int ORDER_QUERY = 61;
    //消费失败查询
    int ORDER_QUERY_FOR_PAY_FAIL = 62;
    //消费末笔查询
    int ORDER_QUERY_LAST = 63;

    /***********商户管理****************/
    //栏位签到 - 签到
    int SIGN_IN = 1;
    //栏位签到 - 签退
    int SIGN_OUT = 2;
    //门店结算
    int SETTLE = 3;
    //系统管理
    int SYSTEM_MANAGER = 4;
    //终端参数
    int TERM_PARAMS = 5;
    //银行卡接口 商户结算
    int SETTLE_NET = 400;

    /***********数据查询****************/
    //数据查询
    int TRANS_QUERY = 71;

    /***********银联二维码****************/
    //银联二维码消费
    int UNION_CODE_PAY = 81;

    /**************银行卡支付*****************/
    //银行卡 消费
    int BANK_PAY = 21;
    //银行卡 消费撤销
    int BANK_REFUND = 22;
    //银行卡 消费退货
    int BANK_REFUND_PART = 23;
    //查询余额
    int BANK_QUERY_BALANCE = 24;
    //DCC消费
    int DCC_PAY = 91;
    //预授权交易
    int PRE_PAY_FOR_BANK = 31;
    //预授权撤销
    int PRE_PAY_CANCEL_FOR_BANK = 32;
    //预授权完成请求
    int PRE_PAY_FINISH_FOR_BANK = 33;
    //预授权完成撤销
    int PRE_PAY_FINISH_CANCEL_FOR_BANK = 34;

    /**************支付宝支付*****************/
    //支付宝 消费
    int ALIPAY_PAY = 41;
    //支付宝 退款
    int ALIPAY_RERUND = 42;
    //支付宝 最后一笔查询
    int ALIPAY_QUERY_LAST = 43;

    /**************微信支付*****************/
    //微信 支付
    int WX_PAY = 51;
    //微信 退款
    int WX_REFUND = 52;
    //微信 最后一笔订单查询
    int WX_QUERY_LAST = 53;

    /**************扫码退款*****************/
    //扫码退款 -- 外调
    int SCAN_REFUND_FOR_SUPPORT = 102;

    /**************扫码*****************/
    //扫码
    int SCAN_CODE = 111;
    //扫一扫
    int SCAN_CODE_PAY = 112;

    /**************扫码支付*****************/
    //扫码支付
    int SCAN_PAY = 201;
    //扫码退款
    int SCAN_REFUND = 202;
    //最后一笔订单查询
    int SCAN_QUERY_LAST = 203;


    /**
     * Holds only static lookups and no state. A member class of an interface is implicitly public
     * and static, so callers reach it as TransType.Utils without any instance.
     */
    final class Utils {

        /**
         * Walks an if-else chain that compares name with one localized string after another and
         * returns the code of the first match. If two resources ever give the same text, the
         * earlier branch wins. Each branch fetches its string again from I18nUtils on every call,
         * so an unmatched name is compared with every resource before it falls through to 0.
         */
        public static int GetType(String name) {
            // The resource text is the receiver of equals, so a null name never throws here:
            // String.equals(null) is false, and a null name ends at 0.
            if (I18nUtils.getString(R.string.qian_dao).equals(name)) {
                return TransType.SIGN_IN;
            } else if (I18nUtils.getString(R.string.qian_tui).equals(name)) {
                return TransType.SIGN_OUT;
            } else if (I18nUtils.getString(R.string.wei_xin_yin_xing_ka_jie_suan).equals(name)) {
                return TransType.SETTLE;
            } else if (I18nUtils.getString(R.string.xiao_fei_1).equals(name)) {
                return TransType.BANK_PAY;
            } else if (I18nUtils.getString(R.string.xiao_fei_che_xiao).equals(name)) {
                return TransType.BANK_REFUND;
            } else if (I18nUtils.getString(R.string.product_back).equals(name)) {
                return TransType.BANK_REFUND_PART;
            } else if (I18nUtils.getString(R.string.zhi_fu_bao_xiao_fei).equals(name)) {
                return TransType.ALIPAY_PAY;
            } else if (I18nUtils.getString(R.string.zhi_fu_bao_tui_kuan).equals(name)) {
                return TransType.ALIPAY_RERUND;
            } else if (I18nUtils.getString(R.string.zhi_fu_bao_mo_bi_cha_xun).equals(name)) {
                return TransType.ALIPAY_QUERY_LAST;
            } else if (I18nUtils.getString(R.string.wei_xin_xiao_fei).equals(name)) {
                return TransType.WX_PAY;
            } else if (I18nUtils.getString(R.string.wei_xin_tui_kuan).equals(name)) {
                return TransType.WX_REFUND;
            } else if (I18nUtils.getString(R.string.wei_xin_mo_bi_cha_xun).equals(name)) {
                return TransType.WX_QUERY_LAST;
            } else if (I18nUtils.getString(R.string.yu_e_cha_xun).equals(name)) {
                return TransType.BANK_QUERY_BALANCE;
            } else if (I18nUtils.getString(R.string.cha_xun_shu_ju).equals(name)) {
                return TransType.TRANS_QUERY;
            } else if (I18nUtils.getString(R.string.da_yin_ren_yi_yi_bi).equals(name)) {
                return TransType.PRINT_ORDER_FREE;
            } else if (I18nUtils.getString(R.string.yu_shou_quan_wan_cheng_che_xiao).equals(name)) {
                return TransType.PRE_PAY_FINISH_CANCEL_FOR_BANK;
            } else if (I18nUtils.getString(R.string.da_yin_zui_hou_yi_bi).equals(name)) {
                return TransType.PRINT_ORDER_LAST;
            } else if (I18nUtils.getString(R.string.xi_tong_guan_li).equals(name)) {
                return TransType.SYSTEM_MANAGER;
            } else if (I18nUtils.getString(R.string.zhong_duan_can_shu).equals(name)) {
                return TransType.TERM_PARAMS;
            } else if (I18nUtils.getString(R.string.yu_shou_quan).equals(name)) {
                return TransType.PRE_PAY_FOR_BANK;
            } else if (I18nUtils.getString(R.string.yu_shou_quan_che_xiao).equals(name)) {
                return TransType.PRE_PAY_CANCEL_FOR_BANK;
            } else if (I18nUtils.getString(R.string.yu_shou_quan_wan_cheng_qing_qiu).equals(name)) {
                return TransType.PRE_PAY_FINISH_FOR_BANK;
            } else if (I18nUtils.getString(R.string.ding_dan_hao_cha_xun).equals(name)) {
                return TransType.ORDER_QUERY;
            } else if (I18nUtils.getString(R.string.xiao_fei_shi_bai_cha_xun).equals(name)
                    || I18nUtils.getString(R.string.dan_bi_cha_xun_lian_ji).equals(name)) {
                return TransType.ORDER_QUERY_FOR_PAY_FAIL;
            } else if (I18nUtils.getString(R.string.xiao_fei_mo_bi_cha_xun).equals(name)) {
                return TransType.ORDER_QUERY_LAST;
            } else if (I18nUtils.getString(R.string.yin_lian_er_wei_ma_xiao_fei).equals(name)) {
                return TransType.UNION_CODE_PAY;
            } else if (I18nUtils.getString(R.string.dccxiao_fei).equals(name)) {
                return TransType.DCC_PAY;
            } else if (I18nUtils.getString(R.string.sao_ma_tui_kuan_wai_diao).equals(name)) {
                return TransType.SCAN_REFUND_FOR_SUPPORT;
            } else if (I18nUtils.getString(R.string.sao_ma).equals(name)) {
                return TransType.SCAN_CODE;
            } else if (I18nUtils.getString(R.string.zi_ding_yi_da_yin).equals(name)) {
                return TransType.PRINT_DIY;
            } else if (I18nUtils.getString(R.string.sao_ma_zhi_fu).equals(name)) {
                return TransType.SCAN_PAY;
            } else if (I18nUtils.getString(R.string.sao_ma_tui_kuan).equals(name)) {
                return TransType.SCAN_REFUND;
            } else if (I18nUtils.getString(R.string.sao_ma_dan_bi_gmo_bi_cha_xun).equals(name)) {
                return TransType.SCAN_QUERY_LAST;
            } else if (I18nUtils.getString(R.string.lian_ji_jie_suan).equals(name)) {
                return TransType.SETTLE_NET;
            } else if (I18nUtils.getString(R.string.sao_yi_sao).equals(name)) {
                return TransType.SCAN_CODE_PAY;
            }
            // No TransType constant equals 0, so callers can tell a miss from a real code. Passed
            // on unchanged, the miss gives "" from GetName and "0" from GetTitle.
            return 0;
        }

        /**
         * Maps each code to a fixed dotted label. Labels do not follow code order: 34 gives
         * "4.16", while 31 gives "4.20". Case labels mix literals and constant names, but each
         * literal equals one of the constants, and every declared constant has a case, so only
         * undefined codes reach the default.
         */
        public static String GetTitle(int type) {
            // Starting from the decimal text means an undefined code returns its own number, not
            // null. For example, 999 gives "999" and 0 gives "0".
            String temp = "" + type;
            switch (type) {
                case 1:
                    //栏位 - 栏位签到
                    temp = "4.1";
                    break;
                case 2:
                    //栏位 -  栏位签退
                    temp = "4.2";
                    break;
                case 3:
                    //栏位 -  门店结算
                    temp = "4.8";
                    break;
                case 4:
                    //栏位 -  系统管理
                    temp = "4.18";
                    break;
                case 5:
                    //栏位 -  终端参数
                    temp = "4.19";
                    break;
                // TRANS_QUERY is written by name here, but it matches the same way as a literal 71
                // would, since switch labels are compile-time constants.
                case TransType.TRANS_QUERY:
                    //栏位 - 数据查询
                    temp = "4.14";
                    break;
                case 11:
                    //小票打印 - 任意一笔
                    temp = "4.15";
                    break;
                case 12:
                    //小票打印 - 最后一笔
                    temp = "4.17";
                    break;
                case 13:
                    //自定义打印，与AIDL自定义打印同号
                    temp = "5";
                    break;
                case 21:
                    //银行卡接口 - 刷卡消费
                    temp = "4.3";
                    break;
                case 22:
                    //银行卡接口 - 消费撤销
                    temp = "4.7";
                    break;
                case 23:
                    //银行卡接口 - 消费退货
                    temp = "4.9";
                    break;
                case 24:
                    //银行卡接口 - 查询余额
                    temp = "4.13";
                    break;
                // "4.20" differs from SIGN_OUT's "4.2" only as text. Parsing titles as decimal
                // numbers would make the two equal, so they have to be compared as strings.
                case 31:
                    //银行卡接口 - 预授权
                    temp = "4.20";
                    break;
                // Case order does not matter because each label matches only its own value, so 34
                // can come before 32 and 33 without changing any result.
                case 34:
                    //银行卡接口 - 预授权完成撤销
                    temp = "4.16";
                    break;
                case 32:
                    //银行卡接口 - 预授权撤销
                    temp = "4.21";
                    break;
                case 33:
                    //银行卡接口 - 预授权完成请求
                    temp = "4.22";
                    break;
                case 41:
                    //支付宝接口 - 支付宝消费
                    temp = "4.4";
                    break;
                case 42:
                    //支付宝接口 - 支付宝退款
                    temp = "4.5";
                    break;
                case 43:
                    //支付宝接口 - 支付宝最后一笔订单查询
                    temp = "4.6";
                    break;
                case 51:
                    //微信接口 - 微信消费
                    temp = "4.10";
                    break;
                case 52:
                    //微信接口 - 微信退款
                    temp = "4.11";
                    break;
                case 53:
                    //微信接口 - 微信最后一笔订单查询
                    temp = "4.12";
                    break;
                case 61:
                    //银行卡接口  - 订单号查询
                    temp = "4.23";
                    break;
                case 63:
                    //银行卡接口  - 消费末笔查询
                    temp = "4.25";
                    break;
                case UNION_CODE_PAY:
                    //银行卡接口 - 银联二维码消费
                    temp = "4.26";
                    break;
                case 62:
                    //银行卡接口 - 消费失败查询
                    temp = "4.24";
                    break;
                case DCC_PAY:
                    //银行卡接口 - DCC消费
                    temp = "4.27";
                    break;
                //扫码退款 - 外调
                case SCAN_REFUND_FOR_SUPPORT:
                    temp = "4.28";
                    break;
                // 400 is the value of SETTLE_NET, far outside the two-digit range of the other
                // bank card codes, yet its title continues the same "4.x" series.
                case 400:
                    //银行卡接口 - 联机结算
                    temp = "4.29";
                    break;
                case 111:
                    //扫码
                    temp = "4.30";
                    break;
                case 112:
                    //扫一扫
                    temp = "4.31";
                    break;
                case 201:
                    //扫码支付
                    temp = "4.32";
                    break;
                case 202:
                    //扫码退款
                    temp = "4.33";
                    break;
                case 203:
                    //扫码末笔查询
                    temp = "4.34";
                    break;
                case AIDL_PRINT_DIY:
                    temp = "5";
                    break;
                case AIDL_M1:
                    temp = "7";
                    break;
                // Leaves temp as the decimal text set at the top, which is the only way an
                // undefined code gets a title.
                default:
                    break;
            }
            return temp;
        }

        /**
         * Returns the localized text for a code, fetched from I18nUtils at call time. Every
         * declared constant has a case, so "" comes back only for undefined codes, including
         * GetType's miss value 0. For most codes GetType(GetName(code)) gives the code back. For
         * example, BANK_PAY gives the xiao_fei_1 text, which the fourth branch of GetType maps
         * back to 21.
         */
        public static String GetName(int type) {
            String temp = "";
            switch (type) {
                case TRANS_QUERY:
                    //数据查询
                    temp = I18nUtils.getString(R.string.cha_xun_shu_ju);
                    break;
                case SIGN_IN:
                    //栏位签到
                    temp = I18nUtils.getString(R.string.qian_dao);
                    break;
                case SIGN_OUT:
                    //栏位签退
                    temp = I18nUtils.getString(R.string.qian_tui);
                    break;
                case SETTLE:
                    //门店结算
                    temp = I18nUtils.getString(R.string.wei_xin_yin_xing_ka_jie_suan);
                    break;
                case SETTLE_NET:
                    //银行卡接口 - 联机结算
                    temp = I18nUtils.getString(R.string.lian_ji_jie_suan);
                    break;
                case SYSTEM_MANAGER:
                    //系统管理
                    temp = I18nUtils.getString(R.string.xi_tong_guan_li);
                    break;
                case TERM_PARAMS:
                    //终端参数
                    temp = I18nUtils.getString(R.string.zhong_duan_can_shu);
                    break;
                case PRINT_ORDER_FREE:
                    //打印任意一笔
                    temp = I18nUtils.getString(R.string.da_yin_ren_yi_yi_bi);
                    break;
                case PRINT_ORDER_LAST:
                    //打印最后一笔
                    temp = I18nUtils.getString(R.string.da_yin_zui_hou_yi_bi);
                    break;
                case PRINT_DIY:
                    //自定义打印
                    temp = I18nUtils.getString(R.string.zi_ding_yi_da_yin);
                    break;
                case BANK_PAY:
                    //消费
                    temp = I18nUtils.getString(R.string.xiao_fei_1);
                    break;
                case BANK_REFUND:
                    //消费撤销
                    temp = I18nUtils.getString(R.string.xiao_fei_che_xiao);
                    break;
                case BANK_REFUND_PART:
                    //消费退货
                    temp = I18nUtils.getString(R.string.product_back);
                    break;
                case BANK_QUERY_BALANCE:
                    //查询余额
                    temp = I18nUtils.getString(R.string.yu_e_cha_xun);
                    break;
                // ORDER_QUERY, ORDER_QUERY_FOR_PAY_FAIL and ORDER_QUERY_LAST (61 to 63) each have
                // their own resource, so their names never collide in GetType as long as those
                // texts differ.
                case ORDER_QUERY:
                    //订单号查询
                    temp = I18nUtils.getString(R.string.ding_dan_hao_cha_xun);
                    break;
                // This label uses a different resource from the type's other name; GetType accepts both.
                case ORDER_QUERY_FOR_PAY_FAIL:
                    //单笔查询
                    temp = I18nUtils.getString(R.string.dan_bi_cha_xun_lian_ji);
                    break;
                case ORDER_QUERY_LAST:
                    //消费末笔查询
                    temp = I18nUtils.getString(R.string.xiao_fei_mo_bi_cha_xun);
                    break;
                case PRE_PAY_FOR_BANK:
                    //预授权
                    temp = I18nUtils.getString(R.string.yu_shou_quan);
                    break;
                case PRE_PAY_CANCEL_FOR_BANK:
                    //预授权撤销
                    temp = I18nUtils.getString(R.string.yu_shou_quan_che_xiao);
                    break;
                case PRE_PAY_FINISH_FOR_BANK:
                    //预授权完成请求
                    temp = I18nUtils.getString(R.string.yu_shou_quan_wan_cheng_qing_qiu);
                    break;
                case PRE_PAY_FINISH_CANCEL_FOR_BANK:
                    //预授权完成撤销
                    temp = I18nUtils.getString(R.string.yu_shou_quan_wan_cheng_che_xiao);
                    break;
                case DCC_PAY:
                    //DCC消费
                    temp = I18nUtils.getString(R.string.dccxiao_fei);
                    break;
                case ALIPAY_PAY:
                    //支付宝消费
                    temp = I18nUtils.getString(R.string.zhi_fu_bao_xiao_fei);
                    break;
                case ALIPAY_RERUND:
                    //支付宝退款
                    temp = I18nUtils.getString(R.string.zhi_fu_bao_tui_kuan);
                    break;
                case ALIPAY_QUERY_LAST:
                    //支付宝末笔查询
                    temp = I18nUtils.getString(R.string.zhi_fu_bao_mo_bi_cha_xun);
                    break;
                case WX_PAY:
                    //微信消费
                    temp = I18nUtils.getString(R.string.wei_xin_xiao_fei);
                    break;
                case WX_REFUND:
                    //微信退款
                    temp = I18nUtils.getString(R.string.wei_xin_tui_kuan);
                    break;
                case WX_QUERY_LAST:
                    //微信末笔查询
                    temp = I18nUtils.getString(R.string.wei_xin_mo_bi_cha_xun);
                    break;
                case UNION_CODE_PAY:
                    //银联二维码消费
                    temp = I18nUtils.getString(R.string.yin_lian_er_wei_ma_xiao_fei);
                    break;
                // SCAN_REFUND_FOR_SUPPORT (102) and SCAN_REFUND (202) use separate resources.
                // Which one GetType returns depends only on which of the two texts the caller
                // passes.
                case SCAN_REFUND_FOR_SUPPORT:
                    temp = I18nUtils.getString(R.string.sao_ma_tui_kuan_wai_diao);
                    break;
                // SCAN_CODE and SCAN_CODE_PAY use different resources, sao_ma and sao_yi_sao, and
                // GetType checks sao_ma first. If the two texts were ever equal, the name for
                // SCAN_CODE_PAY would come back as SCAN_CODE.
                case SCAN_CODE:
                    temp = I18nUtils.getString(R.string.sao_ma);
                    break;
                case SCAN_CODE_PAY:
                    temp = I18nUtils.getString(R.string.sao_yi_sao);
                    break;
                case SCAN_PAY:
                    //扫码支付
                    temp = I18nUtils.getString(R.string.sao_ma_zhi_fu);
                    break;
                case SCAN_REFUND:
                    //扫码退款
                    temp = I18nUtils.getString(R.string.sao_ma_tui_kuan);
                    break;
                case SCAN_QUERY_LAST:
                    //扫码末笔查询
                    temp = I18nUtils.getString(R.string.sao_ma_dan_bi_gmo_bi_cha_xun);
                    break;
                // GetType has no branch for aidlzi_ding_yi_da_yin or myika_du_ka. The names
                // returned for AIDL_PRINT_DIY and AIDL_M1 therefore go back through GetType as 0,
                // unless their text equals one of the strings it checks.
                case AIDL_PRINT_DIY:
                    temp = I18nUtils.getString(R.string.aidlzi_ding_yi_da_yin);
                    break;
                case AIDL_M1:
                    temp = I18nUtils.getString(R.string.myika_du_ka);
                    break;
                default:
                    break;
            }
            // Returns whatever I18nUtils gave for a matched code, or "" when the switch fell
            // through to the default.
            return temp;
        }

    }

}
