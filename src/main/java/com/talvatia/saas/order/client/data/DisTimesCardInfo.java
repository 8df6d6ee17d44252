/*
 * Identifies a times card and how many uses to deduct from it, plus a list of deductions per
 * goods. The class does not check that the per-goods entries add up to requireTimes.
 */
package com.talvatia.saas.order.client.data;

import com.talvatia.saas.order.client.data.resp.GoodsDisTimes;

import java.io.Serializable;
import java.util.List;

public class DisTimesCardInfo implements Serializable {
    private static final long serialVersionUID = -7388831245147030855L;
    private long timesCardId;
    // 扣减次数
    private long requireTimes;
    // 商品抵扣次数
    private List<GoodsDisTimes> requireGoodsDisList;

    public long getTimesCardId() {
        return timesCardId;
    }

    public void setTimesCardId(long timesCardId) {
        this.timesCardId = timesCardId;
    }

    public long getRequireTimes() {
        return requireTimes;
    }

    public void setRequireTimes(long requireTimes) {
        this.requireTimes = requireTimes;
    }

    /**
     * Null until set; the stored list itself is returned, so edits made through it reach this
     * object.
     */
    public List<GoodsDisTimes> getRequireGoodsDisList() {
        return requireGoodsDisList;
    }

    public void setRequireGoodsDisList(List<GoodsDisTimes> requireGoodsDisList) {
        this.requireGoodsDisList = requireGoodsDisList;
    }
}
