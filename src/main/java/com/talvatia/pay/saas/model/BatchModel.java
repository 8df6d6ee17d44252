package com.talvatia.pay.saas.model;

import java.io.Serializable;
import java.util.List;

/**
 * The stock batches of one product (goodsId and its batch list), from the batch query.
 */
public class BatchModel implements Serializable {

    private long goodsId;

    /**
     * 该商品的批次
     */
    private List<GoodsBatchModel> list;

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public List<GoodsBatchModel> getList() {
        return list;
    }

    public void setList(List<GoodsBatchModel> list) {
        this.list = list;
    }

}
