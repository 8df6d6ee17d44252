/*
 * Collects one object per settings section (base, extra, goods, mark, receipt, cashier display,
 * shop and table) into one model, together with the configVersion, mchntCd and appSn strings.
 * Fields double as JSON keys: a default Gson maps each key to the field of the same name, which is
 * how createDefault builds a full model from one JSON literal. Sections are held by reference, so
 * getters hand out the live objects and setters swap a whole section at once.
 */
package com.talvatia.pay.saas.config.netmodel;

import com.talvatia.pay.saas.config.model.CashierDisConfig;
import com.google.gson.Gson;

public class NetConfigModel {

    /**
     * createDefault leaves configVersion, mchntCd and appSn null, since the literal names none of
     * them.
     */
    private String configVersion;
    private String mchntCd;
    private String appSn;
    /**
     * Changing a section through its getter changes this model too, as no copy is made on get or
     * set.
     */
    private BaseSetInfo baseSetInfo;
    private ExtraSetInfo extraSetInfo;
    private GoodsSetInfo goodsSetInfo;
    private MarkSetInfo markSetInfo;
    private ReceiptSetInfo receiptSetInfo;
    /**
     * The default JSON gives this an empty object, so Gson creates a CashierDisConfig instance
     * with no keys applied instead of leaving null.
     */
    private CashierDisConfig cashierDis;
    private ShopSetInfo shopSetInfo;
    private TableSetInfo tableSetInfo;

    /**
     * The config a new device starts from, before the server's is loaded: every section is
     * present, its switches off ("00", or "0" for the shop flags) except cancel-receipt printing,
     * with the same start values the typed configs use (one copy of each receipt, meal codes 1 to
     * 999, 40 x 30 mm labels, small pictures, 4 tables a row, 5 s ad period).
     */
    public static NetConfigModel createDefault() {
        // Builds a new Gson and parses the literal on every call, so each caller gets its own
        // independent object graph. Gson skips keys with no matching field, so a misspelt key here
        // leaves that setting at its Java initial value without any error. A value that cannot be
        // read as its field's type makes fromJson throw instead.
        return new Gson().fromJson("{"
                + "\"baseSetInfo\":{\"currType\":\"CNY\",\"pointCount\":2,\"noticeTime\":0},"
                + "\"cashierDis\":{},"
                + "\"shopSetInfo\":{\"thirdMtuanAutoOrder\":\"0\",\"thirdEleAutoOrder\":\"0\",\"autoOrder\":\"0\","
                + "\"orderRefundMark\":\"00\",\"autoComplete\":\"0\",\"cashierAutoComplete\":\"0\","
                + "\"zeroWipingMethod\":\"00\",\"mealCodeStart\":1,\"mealCodeEnd\":999,\"autoCallNum\":0},"
                + "\"tableSetInfo\":{\"showNum\":4},"
                + "\"goodsSetInfo\":{\"showImgType\":\"03\",\"mergeGoods\":\"00\"},"
                + "\"receiptSetInfo\":{\"receiptPrintCount\":1,\"miniProgramPrintCount\":1,\"expressReceiptPrintCount\":1,"
                + "\"printLogo\":\"00\",\"printErma\":\"00\",\"cancelPrintReceipt\":\"01\",\"printCustomerTicket\":\"00\","
                + "\"printBackTicket\":\"00\",\"buzzerSwitch\":\"00\"},"
                + "\"markSetInfo\":{\"markLeftPosition\":\"0\",\"markTopPosition\":\"0\",\"rowledge\":\"2\","
                + "\"markWidth\":\"40\",\"markHeight\":\"30\",\"backwardValues\":\"00\"},"
                + "\"extraSetInfo\":{\"playAd\":\"00\",\"picSwitchTime\":5}"
                + "}", NetConfigModel.class);
    }

    public void setMchntCd(String mchntCd){
        this.mchntCd=mchntCd;
    };
    public String getMchntCd(){
        return this.mchntCd;
    };
    public void setAppSn(String appSn){
        this.appSn=appSn;
    };
    public String getAppSn(){
        return this.appSn;
    };
    public void setBaseSetInfo(BaseSetInfo baseSetInfo){
        this.baseSetInfo=baseSetInfo;
    };
    public BaseSetInfo getBaseSetInfo(){
        return this.baseSetInfo;
    };
    public void setGoodsSetInfo(GoodsSetInfo goodsSetInfo){
        this.goodsSetInfo=goodsSetInfo;
    };
    public GoodsSetInfo getGoodsSetInfo(){
        return this.goodsSetInfo;
    };
    public void setReceiptSetInfo(ReceiptSetInfo receiptSetInfo){
        this.receiptSetInfo=receiptSetInfo;
    };
    public ReceiptSetInfo getReceiptSetInfo(){
        return this.receiptSetInfo;
    };
    public void setMarkSetInfo(MarkSetInfo markSetInfo){
        this.markSetInfo=markSetInfo;
    };
    public MarkSetInfo getMarkSetInfo(){
        return this.markSetInfo;
    };
    public void setExtraSetInfo(ExtraSetInfo extraSetInfo){
        this.extraSetInfo=extraSetInfo;
    };
    public ExtraSetInfo getExtraSetInfo(){
        return this.extraSetInfo;
    };

    public String getConfigVersion() {
        return configVersion;
    }

    public void setConfigVersion(String configVersion) {
        this.configVersion = configVersion;
    }

    public CashierDisConfig getCashierDis() {
        return cashierDis;
    }

    public void setCashierDis(CashierDisConfig cashierDis) {
        this.cashierDis = cashierDis;
    }

    public ShopSetInfo getShopSetInfo() {
        return shopSetInfo;
    }

    public void setShopSetInfo(ShopSetInfo shopSetInfo) {
        this.shopSetInfo = shopSetInfo;
    }

    public TableSetInfo getTableSetInfo() {
        return tableSetInfo;
    }

    public void setTableSetInfo(TableSetInfo tableSetInfo) {
        this.tableSetInfo = tableSetInfo;
    }
}
