/*
 * Serializable holder for one goods item's times figures: its id, a related goods id, its name,
 * and the three long counters disTimes, totalTimes and canUseTimes. Each setter stores its value
 * as given. Nothing checks that the counters are non-negative or that one stays within another, so
 * the code that fills this object must keep any relation between them.
 */
package com.talvatia.saas.order.client.data.resp;

import java.io.Serializable;

public class GoodsDisTimes implements Serializable {
    private static final long serialVersionUID = -2644012926600098258L;
    private long goodsId;
    private long relateGoodsId;
    private long disTimes;
    private long totalTimes;
    private long canUseTimes;
    private String goodsName;

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public long getRelateGoodsId() {
        return relateGoodsId;
    }

    public void setRelateGoodsId(long relateGoodsId) {
        this.relateGoodsId = relateGoodsId;
    }

    public long getDisTimes() {
        return disTimes;
    }

    public void setDisTimes(long disTimes) {
        this.disTimes = disTimes;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public long getTotalTimes() {
        return totalTimes;
    }

    public void setTotalTimes(long totalTimes) {
        this.totalTimes = totalTimes;
    }

    public long getCanUseTimes() {
        return canUseTimes;
    }

    public void setCanUseTimes(long canUseTimes) {
        this.canUseTimes = canUseTimes;
    }
}
