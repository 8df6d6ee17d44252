/*
 * Holds one product's name, spec, stock unit and description in a given language, keyed by goodsId
 * and lang. It exposes getters only.
 */
package com.talvatia.pay.saas.model;

public class ProductLangInfo {

    private long goodsId;
    private String lang;
    private String goodsName;
    private String specName;
    private String stockUnit;
    private String goodsDesc;

    public long getGoodsId() {
        return goodsId;
    }

    public String getLang() {
        return lang;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getSpecName() {
        return specName;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getStockUnit() {
        return stockUnit;
    }
}
