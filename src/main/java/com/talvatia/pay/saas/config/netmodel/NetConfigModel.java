package com.talvatia.pay.saas.config.netmodel;

import com.talvatia.pay.saas.config.model.CashierDisConfig;

/**
 * Aggregate that groups every configuration block for one mchntCd/appSn pair. Each section is a
 * separate nullable reference. A section that was never set stays null, so callers should
 * null-check before dereferencing it.
 */
public class NetConfigModel {

    /**
     * configVersion is separate from the version field inside each section. Nothing here keeps the
     * two consistent.
     */
    private String configVersion;
    private String mchntCd;
    private String appSn;
    private BaseSetInfo baseSetInfo;
    private ExtraSetInfo extraSetInfo;
    private GoodsSetInfo goodsSetInfo;
    private MarkSetInfo markSetInfo;
    private ReceiptSetInfo receiptSetInfo;
    /**
     * cashierDis comes from the config.model package, while the other sections come from this
     * package.
     */
    private CashierDisConfig cashierDis;
    private ShopSetInfo shopSetInfo;
    private TableSetInfo tableSetInfo;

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
