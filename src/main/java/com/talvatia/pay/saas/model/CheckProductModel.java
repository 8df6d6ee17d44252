/*
 * Pairs a boxed goods id, which may be null, with a quantity.
 */
package com.talvatia.pay.saas.model;

public class CheckProductModel {
    public Long goodsId;
    public double goodsCount;
}
