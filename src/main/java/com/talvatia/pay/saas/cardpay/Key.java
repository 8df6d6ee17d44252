/*
 * Holds shared string constants. The first group holds keys for transaction fields, plus a package
 * name and an activity class name. The later groups are keys for values passed between screens,
 * including one flag per settlement channel. Interface fields are implicitly public static final,
 * so callers read them as plain constants.
 */
package com.talvatia.pay.saas.cardpay;

public interface Key {

    String TRANSTYPE = "transType";
    /**
     * PACKNAME and ACTIVITY hold a package and a fully qualified class name, not lookup keys like
     * the entries around them.
     */
    String PACKNAME = "com.talvatia.pay.fzgpos";
    String ACTIVITY = "com.talvatia.pay.fzgpos.support.PosSupportActivity";

    String AMT = "amount";
    String TRACE_NO = "traceNo";
    String OLD_TRACE = "oldTrace";
    String REF_NO = "referNo";
    String AUTHNO = "authNo";
    String CARDNO = "cardNo";
    String TRANSMMDD = "transMMDD";
    String PRINT = "print";
    String VER = "version";
    String REASON = "reason";
    String TRANSNAME = "transName";
    String QRCODE = "scanVoidQrcode";

    //UI跳转传递参数
    String ORDER_NO = "orderNumber";
    String MCHNT_ORDER_NO = "mchntOrderNo";
    String Time = "Time";
    String IS_FRONT_CAMERA = "isFrontCamera";
    String QUERY_TYPE= "queryType";
    String IS_SHOW_PAGE = "isShowPage";
    String IS_PRINT = "isPrintTicket";
    String IS_PRINT_SETTLE = "isPrintSettleTicket";

    String IS_PWD = "isManagePwd";

    //商户结算 - 是否结算微信、支付宝、银联二维码、刷卡、全部 UI跳转传递参数
    String IS_SETTLE_WX = "isSettleWx";
    String IS_SETTLE_ZFB = "isSettleZfb";
    String IS_SETTLE_UNIONPAY = "isSettleUnionPay";
    String IS_SETTLE_SHUAKA = "isSettleShuaKa";
    String IS_SETTLE_BESTPAY = "isSettleBestPay";
    String IS_SETTLE_WILD = "isSettleWild";
}
