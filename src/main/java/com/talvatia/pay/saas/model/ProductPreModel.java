/*
 * Carries a pre-order result for one scanned product: the barcode and total in cents are fixed at
 * construction, while the product, quantity and calculation mode are set afterwards through
 * setters.
 */
package com.talvatia.pay.saas.model;

/**
 *预下单返回的model
 */
public class ProductPreModel extends BaseModel{
    private String barcode;                  //商品条形码
    private long totalAmt;              //总金额 分
    private ProductModel productModel;    //商品
    /**
     * Kept as a double so fractional quantities such as 1.5 can be stored alongside the "02"
     * decimal mode.
     */
    private double count;                 //购买件数
    //运算模型 01 整数运算 02小数运算
    private String calcModel;

    /**
     * There is no no-argument constructor, so barcode and total must be given up front.
     */
    public ProductPreModel(String barcode, long totalAmt) {
        this.barcode = barcode;
        this.totalAmt = totalAmt;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public long getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(long totalAmt) {
        this.totalAmt = totalAmt;
    }

    public ProductModel getProductModel() {
        return productModel;
    }

    public void setProductModel(ProductModel productModel) {
        this.productModel = productModel;
    }

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public String getCalcModel() {
        return calcModel;
    }

    public void setCalcModel(String calcModel) {
        this.calcModel = calcModel;
    }
}
