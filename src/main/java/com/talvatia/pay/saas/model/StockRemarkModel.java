/*
 * Holds a remark type and a description as public fields, plus an id.
 */
package com.talvatia.pay.saas.model;

public class StockRemarkModel {
    private long id;

    public String remarkType;
    public String remarkDesc;
}
