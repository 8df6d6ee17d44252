/*
 * Groups the group-buy voucher details of one third-party type under that type's id and name,
 * together with the total amount used this time. totalDisAmt is set by the caller and is not
 * summed from groupPayDetailList.
 */
package com.talvatia.saas.order.client.data;

import java.io.Serializable;
import java.util.List;

public class GroupPayDisInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String groupPayType;
    private String groupPayName;
    /**
     * 优惠总额
     * 本次使用的总金额
     */
    private long totalDisAmt;
    /**
     * 团购优惠券信息
     */
    List<GroupPayDetail> groupPayDetailList;

    /**
     * 第三方id
     */
    public String getGroupPayType() {
        return groupPayType;
    }

    /**
     * 第三方id
     */
    public void setGroupPayType(String groupPayType) {
        this.groupPayType = groupPayType;
    }

    /**
     * 第三方描述
     */
    public String getGroupPayName() {
        return groupPayName;
    }

    /**
     * 第三方描述
     */
    public void setGroupPayName(String groupPayName) {
        this.groupPayName = groupPayName;
    }

    /**
     * 优惠总额
     * 本次使用的总金额
     */
    public long getTotalDisAmt() {
        return totalDisAmt;
    }

    /**
     * 优惠总额
     * 本次使用的总金额
     */
    public void setTotalDisAmt(long totalDisAmt) {
        this.totalDisAmt = totalDisAmt;
    }

    /**
     * 团购优惠券信息
     */
    public List<GroupPayDetail> getGroupPayDetailList() {
        return groupPayDetailList;
    }

    /**
     * 团购优惠券信息
     */
    public void setGroupPayDetailList(List<GroupPayDetail> groupPayDetailList) {
        this.groupPayDetailList = groupPayDetailList;
    }
}
