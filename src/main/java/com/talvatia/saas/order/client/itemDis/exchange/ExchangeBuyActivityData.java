/*
 * Serializable summary of one exchange-buy activity on an order. The initer sets the total allowed
 * quantity and the per-goods list first, then calls the three init methods to derive the remaining
 * quantity, the display name and the total amount. Those derived fields are not kept in sync by
 * the setters, so replacing the list or total later needs the init methods to be called again.
 */
package com.talvatia.saas.order.client.itemDis.exchange;

import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p> 换购活动汇总数据
 */
public class ExchangeBuyActivityData implements Serializable {

    /**
     * A fixed version id keeps serialized forms compatible while the fields stay the same.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 活动ID
     */
    private long promotionId;

    /**
     * 活动类型
     */
    private String promotionType;

    /**
     * 活动名称
     */
    private String exchangeBuyName = "满量赠送";

    /**
     * 总共可以换购数量
     */
    private double totalExchangeGoodsNum;

    /**
     * 剩余可以赠送的数量
     */
    private double remainExchangeGoodsNum;

    /**
     * 已换购明细的金额合计
     */
    private long totalExchangeAmt;

    /**
     * 赠送起步金额
     */
    private long exchangeStartAmt;

    /**
     * 赠送起步数量
     */
    private double exchangeStartNum;

    /**
     * Starts empty, so the init methods see no entries until the list is set.
     */
    private List<ExchangeActivityDetailData> exchangeActivityList = new ArrayList<>();

    /**
     * Subtracts each entry's exchanged quantity from the total. For example, 6 - 2 - 1.5 gives
     * 2.5. The result is not clamped and can come out negative.
     */
    public void initRemainExchangeGoodsNum() {
        double remainNum = totalExchangeGoodsNum;
        for (ExchangeActivityDetailData detailData : exchangeActivityList) {
            remainNum -= detailData.getAlreadyExchangeNum();
        }
        this.remainExchangeGoodsNum = remainNum;
    }

    /**
     * The name changes to the exchange label as soon as any entry has a nonzero price. Otherwise
     * it keeps its current value, and this method never restores the default.
     */
    public void initExchangeBuyName() {
        for (ExchangeActivityDetailData detailData : exchangeActivityList) {
            if (detailData.getGoodsDisPrice() != 0) {
                exchangeBuyName = "超值换购";
                break;
            }
        }
    }

    /**
     * The parameter is the list of order details, not the summary field with the same name. It
     * sums each detail's total discount amount, and an empty list gives 0.
     */
    public void initTotalExchangeAmt(List<ItemDisDetailData> exchangeActivityList) {
        long totalExchangeAmt = 0;
        for (ItemDisDetailData detailData : exchangeActivityList) {
            totalExchangeAmt += detailData.getGoodsTotalDisAmt();
        }
        this.totalExchangeAmt = totalExchangeAmt;
    }

    public double getTotalExchangeGoodsNum() {
        return totalExchangeGoodsNum;
    }

    public void setTotalExchangeGoodsNum(double totalExchangeGoodsNum) {
        this.totalExchangeGoodsNum = totalExchangeGoodsNum;
    }

    public double getRemainExchangeGoodsNum() {
        return remainExchangeGoodsNum;
    }

    public void setRemainExchangeGoodsNum(double remainExchangeGoodsNum) {
        this.remainExchangeGoodsNum = remainExchangeGoodsNum;
    }

    public long getTotalExchangeAmt() {
        return totalExchangeAmt;
    }

    public void setTotalExchangeAmt(long totalExchangeAmt) {
        this.totalExchangeAmt = totalExchangeAmt;
    }

    public List<ExchangeActivityDetailData> getExchangeActivityList() {
        return exchangeActivityList;
    }

    public void setExchangeActivityList(List<ExchangeActivityDetailData> exchangeActivityList) {
        this.exchangeActivityList = exchangeActivityList;
    }

    public String getExchangeBuyName() {
        return exchangeBuyName;
    }

    public void setExchangeBuyName(String exchangeBuyName) {
        this.exchangeBuyName = exchangeBuyName;
    }

    public long getExchangeStartAmt() {
        return exchangeStartAmt;
    }

    public void setExchangeStartAmt(long exchangeStartAmt) {
        this.exchangeStartAmt = exchangeStartAmt;
    }

    public double getExchangeStartNum() {
        return exchangeStartNum;
    }

    public void setExchangeStartNum(double exchangeStartNum) {
        this.exchangeStartNum = exchangeStartNum;
    }

    public long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(long promotionId) {
        this.promotionId = promotionId;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }
}
