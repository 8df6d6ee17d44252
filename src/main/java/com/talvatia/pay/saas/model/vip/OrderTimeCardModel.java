/*
 * One time card usage on an order item, pairing the item discount detail with its discount times.
 * It tracks the total uses and how many are being deducted now.
 */
package com.talvatia.pay.saas.model.vip;

import com.talvatia.pay.saas.model.BaseModel;
import com.talvatia.saas.order.client.data.resp.GoodsDisTimes;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;

public class OrderTimeCardModel extends BaseModel {

    public GoodsDisTimes disTimes;
    public ItemDisDetailData detailData;

    public long maxCount;//总卡次数
    public long currentCount;//当前扣除次数

    public OrderTimeCardModel(ItemDisDetailData detailData, GoodsDisTimes disTimes, long count){
        this.detailData = detailData;
        this.disTimes = disTimes;
        maxCount = count;
        // Starts equal to maxCount, so by default every available use is deducted.
        currentCount = count;
    }

}
