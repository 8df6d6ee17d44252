/*
 * Promoter record: id, merchant code, name, number and shop id, extending KeyValueModel.
 */
package com.talvatia.pay.saas.model;

/**
 * 推广员
 */

public class PromoterModel extends KeyValueModel {
    public long id;
    public String mchntCd;
    public String promoterName;
    public String promoterNo;
    public String shopId;
}
