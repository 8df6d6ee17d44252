/*
 * Carries the receipt printing section of a device config: print counts, width, logo and other
 * print switches, as plain fields with a getter and setter each. NetConfigModel owns one instance,
 * which its createDefault fills through a default Gson binding JSON keys to these field names.
 * Most counts use int, so a missing key yields 0. miniProgramPrintCount uses Integer and yields
 * null instead, so code reading the counts has to allow for both.
 */
package com.talvatia.pay.saas.config.netmodel;

//        reserve_1 : 保留字段1
//        reserve_2 : 保留字段2
//        reserve_3 : 保留字段3
//        ver_state : 更新状态
//        mchnt_cd : 商户号
public class ReceiptSetInfo {
    private int rsId;
    private String mchntCd;
    private String appSn;
    private String version;
    private String verState;
    /**
     * createDefault sets receiptPrintCount and expressReceiptPrintCount to 1; no upper or lower
     * bound is enforced when either is set.
     */
    private int receiptPrintCount;
    /**
     * Not in the default JSON, so it starts at 0.
     */
    private int printWidth;
    private String printLogo;
    /**
     * printWarnInfo and simheiDepth have no default and read null until set.
     */
    private String printWarnInfo;
    private String simheiDepth;
    /**
     * Reserve fields pass through unchanged and start null.
     */
    private String reserve1;
    private String reserve2;
    private String reserve3;
    /**
     * The default JSON gives "00" to printLogo, printErma, printCustomerTicket, printBackTicket
     * and buzzerSwitch, but "01" to cancelPrintReceipt; the strings are stored exactly as they
     * come.
     */
    private String printErma;
    private String cancelPrintReceipt;
    private int expressReceiptPrintCount;
    private String printCustomerTicket;
    private String printBackTicket;
    /**
     * 小程序订单打印份数
     */
    private Integer miniProgramPrintCount;

    /**
     * 蜂鸣器开关
     */
    private String buzzerSwitch;


    /**
     * rsId is an int, so a missing key gives 0.
     */
    public void setRsId(int rs_id) {
        this.rsId = rs_id;
    }

    public int getRsId() {
        return this.rsId;
    }

    public void setMchntCd(String mchnt_cd) {
        this.mchntCd = mchnt_cd;
    }

    public String getMchntCd() {
        return this.mchntCd;
    }

    public void setAppSn(String app_sn) {
        this.appSn = app_sn;
    }

    public String getAppSn() {
        return this.appSn;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVerState(String ver_state) {
        this.verState = ver_state;
    }

    public String getVerState() {
        return this.verState;
    }

    public void setReceiptPrintCount(int receipt_print_count) {
        this.receiptPrintCount = receipt_print_count;
    }

    public int getReceiptPrintCount() {
        return this.receiptPrintCount;
    }

    public void setPrintWidth(int print_width) {
        this.printWidth = print_width;
    }

    public int getPrintWidth() {
        return this.printWidth;
    }

    public void setPrintLogo(String print_logo) {
        this.printLogo = print_logo;
    }

    public String getPrintLogo() {
        return this.printLogo;
    }

    public void setPrintWarnInfo(String print_warn_info) {
        this.printWarnInfo = print_warn_info;
    }

    public String getPrintWarnInfo() {
        return this.printWarnInfo;
    }

    public void setSimheiDepth(String simhei_depth) {
        this.simheiDepth = simhei_depth;
    }

    public String getSimheiDepth() {
        return this.simheiDepth;
    }

    public void setReserve1(String reserve_1) {
        this.reserve1 = reserve_1;
    }

    public String getReserve1() {
        return this.reserve1;
    }

    public void setReserve2(String reserve_2) {
        this.reserve2 = reserve_2;
    }

    public String getReserve2() {
        return this.reserve2;
    }

    public void setReserve3(String reserve_3) {
        this.reserve3 = reserve_3;
    }

    public String getReserve3() {
        return this.reserve3;
    }

    public String getPrintErma() {
        return printErma;
    }

    public void setPrintErma(String printErma) {
        this.printErma = printErma;
    }

    public String getCancelPrintReceipt() {
        return cancelPrintReceipt;
    }

    public void setCancelPrintReceipt(String cancelPrintReceipt) {
        this.cancelPrintReceipt = cancelPrintReceipt;
    }

    public int getExpressReceiptPrintCount() {
        return expressReceiptPrintCount;
    }

    public void setExpressReceiptPrintCount(int expressReceiptPrintCount) {
        this.expressReceiptPrintCount = expressReceiptPrintCount;
    }

    /**
     * Returns the boxed value; assigning it to an int when it is null throws NullPointerException
     * through auto-unboxing.
     */
    public Integer getMiniProgramPrintCount() {
        return miniProgramPrintCount;
    }

    public void setMiniProgramPrintCount(Integer miniProgramPrintCount) {
        this.miniProgramPrintCount = miniProgramPrintCount;
    }

    public String getPrintCustomerTicket() {
        return printCustomerTicket;
    }

    public void setPrintCustomerTicket(String printCustomerTicket) {
        this.printCustomerTicket = printCustomerTicket;
    }

    public String getPrintBackTicket() {
        return printBackTicket;
    }

    public void setPrintBackTicket(String printBackTicket) {
        this.printBackTicket = printBackTicket;
    }


    public String getBuzzerSwitch() {
        return buzzerSwitch;
    }

    public void setBuzzerSwitch(String buzzerSwitch) {
        this.buzzerSwitch = buzzerSwitch;
    }


}
