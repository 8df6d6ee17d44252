/*
 * Holds a group-buy discount result as a serializable bean: the discount amount, the summed face
 * value and the GroupPayDisInfo entries behind them.
 */
package com.talvatia.saas.order.client.order;

import com.talvatia.saas.order.client.data.GroupPayDisInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 团购
 */
public class GroupPayDisData implements Serializable {
    private static final long serialVersionUID = 5521666099624356263L;

    //团购优惠金额
    private long groupDisAmt;
    //面额总和
    private long totalFaceAmt;
    /**
     * Null until set; the getter hands back the stored reference, not a copy.
     */
    private List<GroupPayDisInfo> GroupPayDisList;


    public long getGroupDisAmt() {
        return groupDisAmt;
    }

    public void setGroupDisAmt(long groupDisAmt) {
        this.groupDisAmt = groupDisAmt;
    }

    public long getTotalFaceAmt() {
        return totalFaceAmt;
    }

    public void setTotalFaceAmt(long totalFaceAmt) {
        this.totalFaceAmt = totalFaceAmt;
    }

    public List<GroupPayDisInfo> getGroupPayDisList() {
        return GroupPayDisList;
    }

    public void setGroupPayDisList(List<GroupPayDisInfo> groupPayDisList) {
        GroupPayDisList = groupPayDisList;
    }
}
