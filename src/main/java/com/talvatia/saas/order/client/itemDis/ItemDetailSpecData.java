/*
 * Serializable holder for one spec option on an item detail: a name, a description, two long price
 * fields and a markup type string, each behind a plain getter and setter.
 * ItemDetailSplitFactory.cloneDetailSpec copies these fields one by one when a detail is split, so
 * any field added here must also be copied there or split parts will lose it.
 */
package com.talvatia.saas.order.client.itemDis;

import java.io.Serializable;

public class ItemDetailSpecData implements Serializable {
    private static final long serialVersionUID = 1L;

    private String specName;//规格名称
    private String specDetailDesc;//规格详情描述

    private long detailExtraPrice;//规格品的价格
    private String markupType;//加价类型
    private long specAddPrice;//规格品的加价

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getSpecDetailDesc() {
        return specDetailDesc;
    }

    public void setSpecDetailDesc(String specDetailDesc) {
        this.specDetailDesc = specDetailDesc;
    }

    public long getDetailExtraPrice() {
        return detailExtraPrice;
    }

    public void setDetailExtraPrice(long detailExtraPrice) {
        this.detailExtraPrice = detailExtraPrice;
    }

    public String getMarkupType() {
        return markupType;
    }

    public void setMarkupType(String markupType) {
        this.markupType = markupType;
    }

    public long getSpecAddPrice() {
        return specAddPrice;
    }

    public void setSpecAddPrice(long specAddPrice) {
        this.specAddPrice = specAddPrice;
    }
}
