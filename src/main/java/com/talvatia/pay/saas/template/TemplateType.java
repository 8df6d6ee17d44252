/*
 * Collects the string codes that identify print template kinds; each template subclass returns one
 * from getType, for example TemplateTicketRefund returns TICKET_REFUND, "04".
 */
package com.talvatia.pay.saas.template;

public interface TemplateType {
    /**
     * Interface fields are implicitly public, static and final, so every code here is a constant
     * compared by its string value.
     */
    public static String NONE = "";
    /**
     * 小票 开台单
     */
    public static String TICKET_CUSTOMER = "02";
    /**
     * 小票 菜单
     */
    public static String TICKET_MAKE = "03";
    /**
     * 小票 退菜单
     */
    public static String TICKET_REFUND = "04";
    /**
     * 小票 加菜单
     */
    public static String TICKET_ADD_MAKE = "05";
    /**
     * 小票 催菜单
     */
    public static String TICKET_HURRY = "06";

    /**
     * 小票 宾客订单
     */
    public static String TICKET_ORDER = "07";
    /**
     * 小票 换台单
     */
    public static String TICKET_CHANGE_DESK = "08";
    /**
     * 小票 交班
     */
    public static String TICKET_SHIFT_CHANGE = "09";
    /**
     * 小票 会员充值单、
     */
    public static String TICKET_MEMBER_RECHARGE = "10";
    /**
     * 小票并单
     */
    public static String TICKET_MERGE_ORDER = "11";

    /**
     * 小票转菜
     */
    public static String TICKET_TRANFER_DISH = "12";

    /**
     * 小票调整积分
     */
    public static String TICKET_MEMBER_POINT_EDIT = "13";




    /**
     * 标签
     */
    public static String LABEL = "01";



    /**
     * 开台打保鲜的打印
     */
    public static String TICKET_KEEP_WINE = "101";

    /**
     * 呼叫菜单打印
     */
    public static String TICKET_CALL_DISH = "102";

    /**
     * Codes are compared as text, so "103" and "13" are different values, and parsing "04" to a
     * number would lose its leading zero.
     */
    public static String TICKET_DCB_REFUND = "103";

    public static String TICKET_DCB_CHANGE_WEIGHT_COUNT = "104";

    public static String TICKET_ORDER_BACK_NOTIFY = "17";

    /**
     * dcb 闪点总称
     */
    public static String TICKET_DCB_QUICK_PAY = "99";

    /**
     * 临时关灯收灯
     */
    public static String RECREATION_TEMP_TURN_LIGHT = "200";

}
