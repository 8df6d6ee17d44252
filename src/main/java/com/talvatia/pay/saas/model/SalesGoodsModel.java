/*
 * Per-goods sales summary with sold, returned and free quantities and their price totals.
 */
package com.talvatia.pay.saas.model;

public class SalesGoodsModel {
    public String goodsId;
    public String barCode;
    public String goodsName;
    public long goodsNumber;
    public double backGoodsNumber;
    public long totalGoodsPrice;
    public long backGoodsPrice;
    public long freeGoodsNumber;
    public long freeGoodsPrice;
    public String spec;

}
