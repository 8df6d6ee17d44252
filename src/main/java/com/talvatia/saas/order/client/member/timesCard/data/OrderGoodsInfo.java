/*
 * Mutable per-line goods data for the times-card calculation, held in lists by TimesCardCalcData.
 * It carries ids, prices and pay amounts as longs, the quantity in two forms and a fixed-price
 * flag. There is no logic here, so keeping related fields consistent is up to whoever fills the
 * object.
 */
package com.talvatia.saas.order.client.member.timesCard.data;

public class OrderGoodsInfo {
    private long goodsId;
    private long goodsPrice;
    private long currentGoodsPayAmt;
    // 关联商品ID
    private Long relateGoodsId;
    private String goodsName;
    private double goodsNum;// 商品数量
    /**
     * Stored separately from goodsNum. Nothing in this class keeps the two in step.
     */
    private long goodsNumLong;
    /**
     * Defaults to false until set.
     */
    private boolean fixedPriceGoods;
    private long goodsPayAmt;// 商品支付金额
    private long realPrice;//单品分摊后单价
    private long detailNo;//明细序号

    public long getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(long goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public boolean isFixedPriceGoods() {
        return fixedPriceGoods;
    }

    public void setFixedPriceGoods(boolean fixedPriceGoods) {
        this.fixedPriceGoods = fixedPriceGoods;
    }

    public long getCurrentGoodsPayAmt() {
        return currentGoodsPayAmt;
    }

    public void setCurrentGoodsPayAmt(long currentGoodsPayAmt) {
        this.currentGoodsPayAmt = currentGoodsPayAmt;
    }

    public long getDetailNo() {
        return detailNo;
    }

    public void setDetailNo(long detailNo) {
        this.detailNo = detailNo;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Boxed and null until set. Unboxing it into a long at that point throws NullPointerException.
     */
    public Long getRelateGoodsId() {
        return this.relateGoodsId;
    }

    public void setRelateGoodsId(Long relateGoodsId) {
        this.relateGoodsId = relateGoodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(double goodsNum) {
        this.goodsNum = goodsNum;
    }

    public long getGoodsNumLong() {
        return goodsNumLong;
    }

    public void setGoodsNumLong(long goodsNumLong) {
        this.goodsNumLong = goodsNumLong;
    }

    public long getGoodsPayAmt() {
        return goodsPayAmt;
    }

    public void setGoodsPayAmt(long goodsPayAmt) {
        this.goodsPayAmt = goodsPayAmt;
    }

    public long getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(long realPrice) {
        this.realPrice = realPrice;
    }
}
