/*
 * Pairs a goods id with a counted quantity, both set at construction.
 */
package com.talvatia.pay.saas.model;

public class StockCheckProductModel extends BaseModel {
    public long goodId;
    public double count;

    public StockCheckProductModel(long goodId, double count) {
        this.goodId = goodId;
        this.count = count;
    }
}
