/*
 * Groups the string codes the app stores and compares for settings such as reservation reminders,
 * rounding rules, refund rules and on/off switches, with each nested interface acting as an enum
 * of its own values. Most fields are compile-time constant strings inlined into callers.
 * ReserveRemindTimeName instead builds localized labels through I18nUtils when that interface is
 * first initialized, and each label shares its field name with the matching code in
 * reserveRemindTime.
 */
package com.talvatia.pay.baselibrary.constants;

import com.talvatia.pay.baselibrary.R;
import com.talvatia.pay.translate.I18nUtils;

public interface BaseDataConstants {

    /**
     * Digits only, with no plus sign.
     */
    String CHINA_PHONE_AREA_CODE = "86";

    /**
     * 预订信息中提前通知时间枚举
     */

    interface reserveRemindTime {
        /**
         * Each value is the reminder lead time in minutes as a decimal string and matches the
         * field name; for example min_45 is "45", and ZERO is "0".
         */
        String ZERO = "0";
        String min_15 = "15";
        String min_20 = "20";
        String min_25 = "25";
        String min_30 = "30";
        String min_35 = "35";
        String min_40 = "40";
        String min_45 = "45";
        String min_50 = "50";
        String min_55 = "55";
        String min_60 = "60";
        String min_70 = "70";
        String min_80 = "80";
        String min_90 = "90";
        String min_100 = "100";
        String min_110 = "110";
        String min_120 = "120";
        String min_130 = "130";
        String min_140 = "140";
        String min_150 = "150";
        String min_160 = "160";
        String min_170 = "170";
        String min_180 = "180";

    }

    /**
     * 预订提前时间的名称
     */

    interface ReserveRemindTimeName {
        /**
         * These are looked up once, when this interface is first initialized, so they keep the
         * language I18nUtils returned at that moment.
         */
        String ZERO = I18nUtils.getString(R.string.empty);
        String min_15 = I18nUtils.getString(R.string.yiwufen_zhong);
        String min_20 = I18nUtils.getString(R.string.erlingfen_zhong);
        String min_25 = I18nUtils.getString(R.string.erwufen_zhong);
        String min_30 = I18nUtils.getString(R.string.sanlingfen_zhong);
        String min_35 = I18nUtils.getString(R.string.sanwufen_zhong);
        String min_40 = I18nUtils.getString(R.string.silingfen_zhong);
        String min_45 = I18nUtils.getString(R.string.siwufen_zhong);
        String min_50 = I18nUtils.getString(R.string.wulingfen_zhong);
        String min_55 = I18nUtils.getString(R.string.wuwufen_zhong);
        String min_60 = I18nUtils.getString(R.string.yixiao_shi);
        String min_70 = I18nUtils.getString(R.string.yixiao_shi_yilingfen_zhong);
        String min_80 = I18nUtils.getString(R.string.yixiao_shi_erlingfen_zhong);
        String min_90 = I18nUtils.getString(R.string.yixiao_shi_sanlingfen_zhong);
        String min_100 = I18nUtils.getString(R.string.yixiao_shi_silingfen_zhong);
        String min_110 = I18nUtils.getString(R.string.yixiao_shi_wulingfen_zhong);
        String min_120 = I18nUtils.getString(R.string.erxiao_shi);
        String min_130 = I18nUtils.getString(R.string.erxiao_shi_yilingfen_zhong);
        String min_140 = I18nUtils.getString(R.string.erxiao_shi_erlingfen_zhong);
        String min_150 = I18nUtils.getString(R.string.erxiao_shi_sanlingfen_zhong);
        String min_160 = I18nUtils.getString(R.string.erxiao_shi_silingfen_zhong);
        String min_170 = I18nUtils.getString(R.string.erxiao_shi_wulingfen_zhong);
        String min_180 = I18nUtils.getString(R.string.sanxiao_shi);

    }

    /**
     * 预订上限时间枚举
     */
    interface ReserveUpTimeType {
        /**
         * Codes skip 04 and 05, so NEED_IN_ADVANCE_MIN is 06; compare against these fields rather
         * than assuming a sequence.
         */
        String NO_TIME = "00";
        String NO_in_advance = "01";
        String  NEED_IN_ADVANCE_DAY = "02";
        String  NEED_IN_ADVANCE_HOUR = "03";
        String NEED_IN_ADVANCE_MIN = "06";
    }

    /**
     * 餐品码生成方式
     */
    interface GenerateMealCodeType {
        String AUTO = "01";//自动
        String DEFINE = "02";//自定义
    }

    //开关 0 关闭, 1 开启
    interface OnOff {
        String ON = "1";
        String OFF = "0";
    }

    //是否
    interface YesNO {
        /**
         * Two-digit codes, so YES is "01" where OnOff.ON is "1"; values from the two sets cannot
         * be compared with each other.
         */
        String YES = "01";
        String NO = "00";
    }

    //商品快捷输入 右下角显示 类型
    interface RightViewType {
        /**
         * Lowercase tag strings rather than numeric codes, so equality checks are case sensitive.
         */
        String DIALOG = "dialog";
        String TEXT = "text";
        String A_D_COUNT = "adcount";
        String INPUT_NUM = "input_num";
        String PROGRESS_BAR = "progress_bar";
        String DEFINE = "define";

    }

    //退款规则枚举
    interface RefundRuleType {
        //订单完成不允许退
        String OrderCompleteNotRefund = "00";
        //默认规则，任意时间没金额退
        String NO_LIMIT_REFUND = "01";
        //小于X天不允许退
        String LIMIT_TIME_REFUND = "02";
    }

    //账单排序规则
    interface BackPrintSortType {
        String ADD_DISH_TIME = "00";
        String PRODUCT_SORT = "01";
    }

    /**
     * 员工提成用户类型
     */
    interface EmployeeCommissionType {
        String NONE = "";
        String CASHIER = "01";
        String SHOPPING_GUIDE = "02";
    }

    /**
     * 兰迪扫码配置
     */
    interface VELLERELScanSetType {
        //1前置摄像头,2后置摄像头
        String FRONT = "1";
        String BACK = "2";

    }

    //显示图片
    interface picShowType {
        /**
         * Codes jump from 01 to 04 for NO_PIC_THREE_C.
         */
        String NO_PIC = "00";//不显示
        String HAS_PIC = "01";//显示
        String NO_PIC_THREE_C = "04";//三C不显示

    }

    //清台类型枚举
    interface ClearTableType {
        /**
         * Single digits 1 and 2, not two-digit codes.
         */
        String AUTO = "1";
        String MUMAL = "2";
    }

    //抹零规则
    interface ZeroClearType {
        /**
         * Codes are compared as strings and are not contiguous: no field here uses "09", and
         * CLEAR_5_FEN, "10", is listed after the 11 to 16 group.
         */
        String CLEAR_YUAN_POINT = "00";
        String CLEAR_YUAN_ROUNDING = "01";
        String CLEAR_YUAN_ADD = "02";
        String CLEAR_JIAO_POINT = "03";
        String CLEAR_JIAO_ADD = "04";
        String CLEAR_JIAO_ROUNDING = "05";
        String CLEAR_TEN_YUAN = "06";
        String CLEAR_NONE = "07";
        String CLEAR_5_JIAO = "08";
        String CLEAR_BAI_ROUNDING = "11";
        String CLEAR_BAI_ADD = "12";
        String CLEAR_BAI_POINT = "13";
        String CLEAR_QIAN_ROUNDING = "14";
        String CLEAR_QIAN_ADD = "15";
        String CLEAR_QIAN_POINT = "16";
        String CLEAR_5_FEN = "10";
    }


    //自动抹零
    interface AutoZeroClearType {
        /**
         * Single-digit codes like OnOff, and OFF has the same value "0" as OnOff.OFF.
         */
        String OFF = "0";//不抹零
        String NO_ANY_ONE = "1";//任何支付方式都抹零
        String NO_ONLY_CASH = "2";//仅对现金免 抹零
    }

}
