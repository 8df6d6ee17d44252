/*
 * Holds an offline-mode setting for one device: model, appSn, shopId, termId and an enableOffline
 * switch, read and written only through plain getters and setters.
 */
package com.talvatia.pay.saas.model;

public class OfflineSeverInfoModel extends BaseModel {
    /**
     * The string fields start empty and the flag starts false, so getters return non-null values
     * until a setter is passed null.
     */
    private String model = "";
    private String appSn = "";
    private String shopId = "";
    private String termId = "";
    private boolean enableOffline = false;

    public String getAppSn() {
        return appSn;
    }

    public void setAppSn(String appSn) {
        this.appSn = appSn;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public boolean isEnableOffline() {
        return enableOffline;
    }

    public void setEnableOffline(boolean enableOffline) {
        this.enableOffline = enableOffline;
    }

}
