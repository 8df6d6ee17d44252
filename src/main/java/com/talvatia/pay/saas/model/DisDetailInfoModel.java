/*
 * Records the per-line counts disNum and goodsDisNum for one order line or product, together with
 * the order number, line identifiers and face price. It is filled either from a GroupProductModel
 * through the constructor or from a JSON object through parseWithJSON. Equality and hashing use
 * only the line identifiers and the two counts, so two entries for the same line with the same
 * counts match even when their order numbers or prices differ.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.jarmodel.OrderProductModel;

import java.util.Objects;

import org.json.JSONObject;

public class DisDetailInfoModel extends BaseModel {
    private long orderNo = 0;
    private long detailNo = 0;
    private String thirdDetailNo;
    private String isFixedPriceGoods;
    private long goodsPrice = 0;
    private int disNum = 0;
    private int goodsDisNum = 0;
    private String couponName;
    private int showNum = 0;

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public String getThirdDetailNo() {
        return thirdDetailNo;
    }

    public void setThirdDetailNo(String thirdDetailNo) {
        this.thirdDetailNo = thirdDetailNo;
    }

    public long getDetailNo() {
        return detailNo;
    }

    public void setDetailNo(long detailNo) {
        this.detailNo = detailNo;
    }

    public String getIsFixedPriceGoods() {
        return isFixedPriceGoods;
    }

    public void setIsFixedPriceGoods(String isFixedPriceGoods) {
        this.isFixedPriceGoods = isFixedPriceGoods;
    }

    public long getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(long goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getDisNum() {
        return disNum;
    }

    public void setDisNum(int disNum) {
        this.disNum = disNum;
    }

    public int getGoodsDisNum() {
        return goodsDisNum;
    }

    public void setGoodsDisNum(int goodsDisNum) {
        this.goodsDisNum = goodsDisNum;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public DisDetailInfoModel() {

    }

    /**
     * goodsPrice takes the face value. When both orderProductModel and productModel are set,
     * productModel wins because its block runs second, replacing thirdDetailNo with its uuid and
     * detailNo with its goods id. When neither is set, those two fields keep their defaults of
     * null and 0. A null goodsModel throws.
     */
    public DisDetailInfoModel(long orderNo, GroupProductModel goodsModel, int disNum, int goodsDisNum) {
        this.goodsDisNum = goodsDisNum;
        this.disNum = disNum;
        this.orderNo = orderNo;
        this.goodsPrice = goodsModel.getFaceValue();
        if (goodsModel.orderProductModel != null) {
            OrderProductModel productModel = goodsModel.orderProductModel;
            this.thirdDetailNo = productModel.getThirdDetailNo();
            this.detailNo = productModel.getDetailNo();
        }
        if (goodsModel.productModel != null) {
            this.thirdDetailNo = goodsModel.productModel.getUuid();
            this.detailNo = goodsModel.productModel.getGoodsId();
        }
    }

    /**
     * Missing keys give "" for thirdDetailNo and 0 for the numbers, following the org.json opt
     * methods. isFixedPriceGoods, couponName and showNum are not read, so they keep their current
     * values.
     */
    public void parseWithJSON(JSONObject object) {
        this.thirdDetailNo = object.optString("thirdDetailNo");
        this.detailNo = object.optLong("detailNo");
        this.orderNo = object.optLong("orderNo");
        this.goodsPrice = object.optLong("goodsPrice");
        this.disNum = object.optInt("disNum");
        this.goodsDisNum = object.optInt("goodsDisNum");
    }

    /**
     * Ignores orderNo, goodsPrice, isFixedPriceGoods, couponName and showNum. hashCode uses the
     * same four fields, so equal objects hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DisDetailInfoModel that = (DisDetailInfoModel) o;
        return detailNo == that.detailNo
                && disNum == that.disNum
                && goodsDisNum == that.goodsDisNum
                && Objects.equals(thirdDetailNo, that.thirdDetailNo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(thirdDetailNo, detailNo, disNum, goodsDisNum);
    }

    @Override
    public String toString() {
        return "{" +
                "thirdDetailNo='" + thirdDetailNo + '\'' +
                ", detailNo=" + detailNo +
                ", disNum=" + disNum +
                ", goodsDisNum=" + goodsDisNum +
                '}';
    }

    public int getShowNum() {
        return showNum;
    }

    public void setShowNum(int showNum) {
        this.showNum = showNum;
    }
}
