/*
 * Plain data holder for one selected dish in an ordering flow: item ID, name, count and shop, plus
 * the link to a parent item when it is part of a combo. Callers fill it through the setters.
 * isOverOrder reads the string flag isOverOrdering.
 */
package com.talvatia.pay.saas.model;

/**
 * 点餐，选中商品
 *
 */
public class SimpleGoodInfoModel extends BaseModel {


    private Long goodsId;

    private String goodsName;
    private Double goodsCount;
    private Long shopId;

    /**关联母商品ID， 当不为0或者null时，证明是组合商品的子商品*/
    private Long relateGoodsId;

    /**组合子商品 需要传送的数量*/
    private Double transGoodsCount;

    /**
     * Kept as a string flag: only the exact value "1" counts as set, and it starts as "0".
     */
    private String isOverOrdering= "0";

    public boolean isOverOrder() {
        // A null flag gives false, because the literal is on the left of equals.
        return "1".equals(isOverOrdering);
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Double getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(Double goodsCount) {
        this.goodsCount = goodsCount;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public Long getRelateGoodsId() {
        return relateGoodsId;
    }

    public void setRelateGoodsId(Long relateGoodsId) {
        this.relateGoodsId = relateGoodsId;
    }

    public Double getTransGoodsCount() {
        return transGoodsCount;
    }

    public void setTransGoodsCount(Double transGoodsCount) {
        this.transGoodsCount = transGoodsCount;
    }

    @Override
    public String toString() {
        // isOverOrdering is not printed here, so two instances that differ only in that flag log
        // the same text.
        return "SimpleGoodInfoModel{" +
                "goodsId=" + goodsId +
                ", goodsName='" + goodsName + '\'' +
                ", goodsCount=" + goodsCount +
                ", shopId=" + shopId +
                ", relateGoodsId=" + relateGoodsId +
                ", transGoodsCount=" + transGoodsCount +
                '}';
    }
}
