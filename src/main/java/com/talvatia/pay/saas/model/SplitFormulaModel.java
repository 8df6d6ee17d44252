/*
 * Holds one split formula row: a split goods id and its cost, linked to a produced goods id, its
 * name and output amount, with separate sales and stock units. Every field has a plain getter and
 * setter, and no method computes anything. Cost and output are doubles, so fractional amounts pass
 * through unchanged.
 */
package com.talvatia.pay.saas.model;

public class SplitFormulaModel extends BaseModel{

    private long productId;
    private long splitGoodsId;
    private double splitGoodsCost;
    private long productGoodsId;
    private String productGoodsName;
    private double productGoodsOutput;
    private String pgUnit;
    private String stockUnit;

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public long getSplitGoodsId() {
        return splitGoodsId;
    }

    public void setSplitGoodsId(long splitGoodsId) {
        this.splitGoodsId = splitGoodsId;
    }

    public double getSplitGoodsCost() {
        return splitGoodsCost;
    }

    public void setSplitGoodsCost(double splitGoodsCost) {
        this.splitGoodsCost = splitGoodsCost;
    }

    public long getProductGoodsId() {
        return productGoodsId;
    }

    public void setProductGoodsId(long productGoodsId) {
        this.productGoodsId = productGoodsId;
    }

    public String getProductGoodsName() {
        return productGoodsName;
    }

    public void setProductGoodsName(String productGoodsName) {
        this.productGoodsName = productGoodsName;
    }

    public double getProductGoodsOutput() {
        return productGoodsOutput;
    }

    public void setProductGoodsOutput(double productGoodsOutput) {
        this.productGoodsOutput = productGoodsOutput;
    }

    /**
     * 商品销售单位，非库存单位
     */
    public String getPgUnit() {
        return pgUnit;
    }

    public void setPgUnit(String pgUnit) {
        this.pgUnit = pgUnit;
    }

    /**
     * 商品库存单位，非销售单位
     */
    public String getStockUnit() {
        return stockUnit;
    }

    public void setStockUnit(String stockUnit) {
        this.stockUnit = stockUnit;
    }

    @Override
    public String toString() {
        // pgUnit is left out of this text, so two rows differing only in sales unit print the
        // same.
        return "SplitFormulaModel{" +
                "productId=" + productId +
                ", splitGoodsId=" + splitGoodsId +
                ", splitGoodsCost=" + splitGoodsCost +
                ", productGoodsId=" + productGoodsId +
                ", productGoodsName='" + productGoodsName + '\'' +
                ", productGoodsOutput=" + productGoodsOutput +
                ", stockUnit='" + stockUnit + '\'' +
                '}';
    }
}
