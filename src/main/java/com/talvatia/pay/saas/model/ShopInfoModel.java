package com.talvatia.pay.saas.model;

import java.io.Serializable;

/**
 * A shop of the merchant (shop lists, shop switch, WeChat account shops). As a KeyValueModel it
 * can be offered in select lists (key = shop name, value = shop id); two models of the same shop
 * id are the same shop, so a shop listed under several groups is kept once in a set.
 */
public class ShopInfoModel extends KeyValueModel implements Serializable {

    /**
     * 门店号
     */
    private long shopId;

    /**
     * 门店名称
     */
    private String shopName = "";

    /**
     * 店铺编码
     */
    private String shopCode;

    /**
     * 门店 logo
     */
    private String shopLogo;

    /**
     * 门店登录票据
     */
    private String ticket;

    /**
     * 商户号
     */
    private String mchntCd;

    /**
     * 门店类型 01 加盟 02 直营
     */
    private String shopType;

    /**
     * 经营模式
     */
    private String busiModel;

    /**
     * 营业状态 00 停业 01 营业
     */
    private String openState;

    /**
     * 省
     */
    private String provNm;

    /**
     * 市
     */
    private String cityNm;

    /**
     * 区
     */
    private String regionNm;

    /**
     * 区县
     */
    private String countyName;

    /**
     * 是否桌台业态
     */
    private boolean deskBusi;

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getMchntCd() {
        return mchntCd;
    }

    public void setMchntCd(String mchntCd) {
        this.mchntCd = mchntCd;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public String getBusiModel() {
        return busiModel;
    }

    public void setBusiModel(String busiModel) {
        this.busiModel = busiModel;
    }

    public String getOpenState() {
        return openState;
    }

    public void setOpenState(String openState) {
        this.openState = openState;
    }

    public String getProvNm() {
        return provNm;
    }

    public void setProvNm(String provNm) {
        this.provNm = provNm;
    }

    public String getCityNm() {
        return cityNm;
    }

    public void setCityNm(String cityNm) {
        this.cityNm = cityNm;
    }

    public String getRegionNm() {
        return regionNm;
    }

    public void setRegionNm(String regionNm) {
        this.regionNm = regionNm;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public void setDeskBusi(boolean deskBusi) {
        this.deskBusi = deskBusi;
    }

    /**
     * Kotlin callers read this as {@code isDeskBusi}.
     */
    public boolean isDeskBusi() {
        return deskBusi;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ShopInfoModel)) return false;
        return shopId == ((ShopInfoModel) other).shopId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(shopId);
    }

}
