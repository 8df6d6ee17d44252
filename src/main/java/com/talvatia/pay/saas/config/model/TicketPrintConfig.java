/*
 * Receipt printing settings: paper width, ticket language, copy counts, order-type labels and
 * print switches. Many switches are strings read by is-getters that compare with "1", so anything
 * else, null included, means off, while the Boolean setters map null to off. The private fields
 * can be set through the setters or by name through BaseConfig.setData. getTicketString uses the
 * ticket language for localized text when one is set.
 */
package com.talvatia.pay.saas.config.model;

import android.text.TextUtils;

import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.saas.config.R;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.pay.saas.config.SettingConst;

/**
 * SSAppConfig keeps one static instance, so its setters change printing settings for every caller.
 */
public class TicketPrintConfig extends BaseConfig {
    /***打印纸宽度 mm*****/
    private int width = AppGlobals.INSTANCE.isUMIDIGIDevice() ? SettingConst.TicketWidth.WIDTH_80 : SettingConst.TicketWidth.WIDTH_58;

    /***小票打印的语言种类*****/
    private String ticketLanguage;
    /***收银小票打印份数*****/
    private int printCount = 1;
    /***订单取消时是否打印取消小票*****/
    private String cancelPrintReceipt = "1";
    /***快递小票打印份数*****/
    private int expressReceiptPrintCount = 1;
    /***小程序打印份数*****/
    private int miniAppPrintCount = 1;
    /***会员充值打印份数*****/
    private int vipChargePrintCount = 1;
    /***会员积分打印份数*****/
    private int vipPointPrintCount = 1;
    /***客户联打印份数*****/
    private int customerPintCount = 1;
    /***交接班打印份数*****/
    private int shiftPrintCount = 1;
    /***小程序堂食类型名称***********/
    private String orderTypeCustomMiniEatIn = I18nUtils.getString(R.string.mini_progrem_zq);
    /***小程序外卖类型名称***********/
    private String orderTypeCustomMiniTakeOut = I18nUtils.getString(R.string.xiao_cheng_xu_wai_mai);
    /***收银机类型名称***********/
    private String orderTypeCustomCashierAuto = I18nUtils.getString(R.string.shou_yin_ji_tang_shi);


    /**
     * A plain boolean, unlike the "1"/"0" string switches below.
     */
    private  boolean printBackOrderFullName = false;
    /*****商品名称使用图片打印*****/
    private String productNameBmpPrint = "0";

    /*********小票打印使用图片打印*******/
    private String printTicketBmp = "0";

    /***收银小票打印***************/
    private  String cashierPrintTicket = "0";
    /***退货单打印***************/
    private  String cashierPrintBack = "0";
    /***标签打印***************/
    private  String cashierPrintLabel = "0";

    /***小票打印logo***************/
    private boolean printLogo = false;
    /***打印时蜂鸣***************/
    private boolean beep = false;
    /***打印浓度 1-6***************/
    private int depth = 1;
    /***打印客单***************/
    private boolean printCustomerTicket = false;
    /***打印后厨单***************/
    private boolean printBackTicket = false;
    /***蜂鸣器开关***************/
    private boolean buzzerSwitch = false;

    /***结算单 是否隐藏退款商品***************/
    private String settleListHideRefundGoods = "1";
    /***代收款单 是否隐藏退款商品***************/
    private String advanceListHideRefundGoods = "1";



    /**
     * Defaults to 1 and is stored without range checks, so 0 or a negative count is kept as given.
     */
    public int getPrintCount() {
        return printCount;
    }

    /**
     * Through BaseConfig.setData a JSON number reaches this field directly, but a JSON string such
     * as "2" is not converted and the assignment fails.
     */
    public void setPrintCount(int printCount) {
        this.printCount = printCount;
    }

    /**
     * The default is fixed when the object is built: SettingConst.TicketWidth.WIDTH_80 when the
     * AppGlobals device check is true, else WIDTH_58.
     */
    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getMiniAppPrintCount() {
        return miniAppPrintCount;
    }

    public String getTicketLanguage() {
        return ticketLanguage;
    }
    /**
     * Null or empty makes getTicketString fall back to the lookup without a language.
     */
    public void setTicketLanguage(String ticketLanguage) {
        this.ticketLanguage = ticketLanguage;
    }
    /**
     * With a language code set, getLanguageByCode turns it into a language that is passed to
     * I18nUtils.getString; with ticketLanguage null or empty, the plain getString(resId) is used.
     */
    public String getTicketString(int resId){
        if(TextUtils.isEmpty(ticketLanguage)){
            return I18nUtils.getString(resId);
        }
        return I18nUtils.getString(resId, I18nUtils.getLanguageByCode(ticketLanguage));
    }
    /**
     * Same choice for formatted text: the arguments go to getString without a language and to
     * getUniString with one.
     */
    public String getTicketString(int resId,Object... content2){
        if(TextUtils.isEmpty(ticketLanguage)){
            return I18nUtils.getString(resId,content2);
        }
        return I18nUtils.getUniString(resId, I18nUtils.getLanguageByCode(ticketLanguage),content2);
    }



    /**
     * productNameBmpPrint has no setter here and starts "0", so this stays false unless a
     * field-name assignment such as BaseConfig.setData stores "1".
     */
    public boolean isProductNameImgPrint() {
        return "1".equals(productNameBmpPrint);
    }


    public void setMiniAppPrintCount(int miniAppPrintCount) {
        this.miniAppPrintCount = miniAppPrintCount;
    }

    /**
     * Starts true, because cancelPrintReceipt defaults to "1".
     */
    public boolean isCancelPrintReceipt() {
        return "1".equals(cancelPrintReceipt);
    }

    /**
     * Stores the raw string: "1" enables, while "true" or any other text reads as off.
     */
    public void setCancelPrintReceipt(String cancelPrintReceipt) {
        this.cancelPrintReceipt = cancelPrintReceipt;
    }

    /**
     * Like printCount, every per-receipt count starts at 1 and is stored as given.
     */
    public int getExpressReceiptPrintCount() {
        return expressReceiptPrintCount;
    }

    public void setExpressReceiptPrintCount(int expressReceiptPrintCount) {
        this.expressReceiptPrintCount = expressReceiptPrintCount;
    }

    public int getVipChargePrintCount() {
        return vipChargePrintCount;
    }

    public void setVipChargePrintCount(int vipChargePrintCount) {
        this.vipChargePrintCount = vipChargePrintCount;
    }

    public int getVipPointPrintCount() {
        return vipPointPrintCount;
    }

    public void setVipPointPrintCount(int vipPointPrintCount) {
        this.vipPointPrintCount = vipPointPrintCount;
    }

    public int getCustomerPintCount() {
        return customerPintCount;
    }

    public void setCustomerPintCount(int customerPintCount) {
        this.customerPintCount = customerPintCount;
    }

    public int getShiftPrintCount() {
        return shiftPrintCount;
    }

    public void setShiftPrintCount(int shiftPrintCount) {
        this.shiftPrintCount = shiftPrintCount;
    }

    /**
     * The three order-type labels are resolved through I18nUtils once, when the object is built,
     * and this class never recomputes them; only these setters replace them.
     */
    public String getOrderTypeCustomMiniEatIn() {
        return orderTypeCustomMiniEatIn;
    }

    public void setOrderTypeCustomMiniEatIn(String orderTypeCustomMiniEatIn) {
        this.orderTypeCustomMiniEatIn = orderTypeCustomMiniEatIn;
    }

    public String getOrderTypeCustomMiniTakeOut() {
        return orderTypeCustomMiniTakeOut;
    }

    public void setOrderTypeCustomMiniTakeOut(String orderTypeCustomMiniTakeOut) {
        this.orderTypeCustomMiniTakeOut = orderTypeCustomMiniTakeOut;
    }

    public String getOrderTypeCustomCashierAuto() {
        return orderTypeCustomCashierAuto;
    }

    public void setOrderTypeCustomCashierAuto(String orderTypeCustomCashierAuto) {
        this.orderTypeCustomCashierAuto = orderTypeCustomCashierAuto;
    }

    public boolean isPrintBackOrderFullName() {
        return printBackOrderFullName;
    }

    public void setPrintBackOrderFullName(boolean printBackOrderFullName) {
        this.printBackOrderFullName = printBackOrderFullName;
    }

    /**
     * cashierPrintTicket, cashierPrintBack and cashierPrintLabel all start "0", so their getters
     * return false until a setter stores "1".
     */
    public boolean isCashierPrintTicket(){
        return "1".equals(cashierPrintTicket);
    }

    /**
     * printTicketBmp, like productNameBmpPrint, has no setter and starts "0".
     */
    public boolean isPrintTicketBmp() {
        return "1".equals(printTicketBmp);
    }

    public boolean isCashierPrintBack(){
        return "1".equals(cashierPrintBack);
    }

    public boolean isCashierPrintLabel(){
        return "1".equals(cashierPrintLabel);
    }

    public void setCashierPrintBack(String cashierPrintBack) {
        this.cashierPrintBack = cashierPrintBack;
    }

    public void setCashierPrintLabel(String cashierPrintLabel) {
        this.cashierPrintLabel = cashierPrintLabel;
    }

    public void setCashierPrintTicket(String cashierPrintTicket) {
        this.cashierPrintTicket = cashierPrintTicket;
    }


    /**
     * Both hide-refund switches start "1", so these return true until a setter stores something
     * else, such as "0".
     */
    public boolean isSettleListHideRefundGoods() {
        return "1".equals(settleListHideRefundGoods);
    }

    public void setSettleListHideRefundGoods(String settleListHideRefundGoods) {
        this.settleListHideRefundGoods = settleListHideRefundGoods;
    }

    public boolean isAdvanceListHideRefundGoods() {
        return "1".equals(advanceListHideRefundGoods);
    }

    public void setAdvanceListHideRefundGoods(String advanceListHideRefundGoods) {
        this.advanceListHideRefundGoods = advanceListHideRefundGoods;
    }

    /**
     * printLogo, beep, printCustomerTicket, printBackTicket and buzzerSwitch are primitive
     * booleans that all start false.
     */
    public boolean isPrintLogo() {
        return printLogo;
    }

    /**
     * The Boolean setters below come from check rows, whose value may be null; null reads as off.
     */
    public void setPrintLogo(Boolean printLogo) {
        // E.g. setPrintLogo(null) turns the logo off even if it was on.
        this.printLogo = Boolean.TRUE.equals(printLogo);
    }

    public boolean isBeep() {
        return beep;
    }

    public void setBeep(Boolean beep) {
        this.beep = Boolean.TRUE.equals(beep);
    }

    /**
     * Starts at 1; setDepth stores any int, so the 1-6 range noted on the field is not enforced
     * here.
     */
    public int getDepth() {
        return depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public boolean isPrintCustomerTicket() {
        return printCustomerTicket;
    }

    public void setPrintCustomerTicket(Boolean printCustomerTicket) {
        this.printCustomerTicket = Boolean.TRUE.equals(printCustomerTicket);
    }

    public boolean isPrintBackTicket() {
        return printBackTicket;
    }

    public void setPrintBackTicket(Boolean printBackTicket) {
        this.printBackTicket = Boolean.TRUE.equals(printBackTicket);
    }

    public boolean isBuzzerSwitch() {
        return buzzerSwitch;
    }

    public void setBuzzerSwitch(Boolean buzzerSwitch) {
        this.buzzerSwitch = Boolean.TRUE.equals(buzzerSwitch);
    }
}
