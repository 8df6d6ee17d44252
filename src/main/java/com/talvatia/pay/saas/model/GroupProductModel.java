/*
 * Tracks how many redemptions one product allows and what each is worth, built from either a
 * ProductModel or an OrderProductModel. Each constructor sets the count and computes the face
 * value once.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.jarmodel.OrderProductModel;

public class GroupProductModel extends BaseModel {
    private String uuid;
    public ProductModel productModel; //商品菜品
    public OrderProductModel orderProductModel; //商品菜品
    public int maxNum = 0; //该商品中最多核销次数
    public int hasNum = 0; //该商品中剩余核销次数
    private long faceValue;

    public GroupProductModel() {
    }

    public GroupProductModel(double goodsNumber, ProductModel productModel) {
        this.productModel = productModel;
        this.uuid = productModel.getUuid();
        // Rounds up, so 2.3 items give 3 redemptions and 2.0 give 2.
        this.maxNum  = (int) Math.ceil(goodsNumber);
        this.hasNum = this.maxNum;
        updateFaceValue();
    }

    public GroupProductModel(OrderProductModel orderProductModel) {
        this.orderProductModel = orderProductModel;
        this.maxNum  = (int) Math.ceil(orderProductModel.getGoodsNumber());
        this.hasNum = this.maxNum;
        updateFaceValue();
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isOver() {
        // True only at exactly zero; a default-constructed model starts at zero, so it counts as
        // over.
        return hasNum == 0;
    }

    /**
     * Takes the order product's real discounted price. A ProductModel then overrides it with the
     * selected child's discount price, or its own when it has no child; negatives become 0.
     */
    private void updateFaceValue() {
        ProductModel selectChindModel;
        this.faceValue = 0;
        if(orderProductModel != null) {
            this.faceValue = orderProductModel.getRealGoodsDisPrice();
        }

        if(productModel != null) {
            if (productModel.isParentProduct()) {
                selectChindModel = productModel.getSelectChindModel();
            }else{
                selectChindModel = null;
            }
            ProductModel productModel = selectChindModel == null ? this.productModel : selectChindModel;
            this.faceValue = productModel.getDiscountPrice();
        }
        if (this.faceValue < 0){
            this.faceValue = 0;
        }
    }

    public long getFaceValue() {
        return faceValue;
    }
}
