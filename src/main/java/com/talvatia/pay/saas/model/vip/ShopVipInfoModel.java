/*
 * Holds a shop's member labels. The getter never returns null: a null list is replaced by an empty
 * one on first access.
 */
package com.talvatia.pay.saas.model.vip;

import com.talvatia.pay.saas.jarmodel.member.MemberLabelInfo;

import java.util.ArrayList;
import java.util.List;

public class ShopVipInfoModel {
    //会员标签
    List<MemberLabelInfo> queryLabelInfo;

    public List<MemberLabelInfo> getQueryLabelInfo() {
        if(queryLabelInfo == null){
            queryLabelInfo = new ArrayList<>();
        }
        return queryLabelInfo;
    }

    /**
     * Storing null is allowed, and the next call to getQueryLabelInfo swaps it for a new empty
     * list.
     */
    public void setQueryLabelInfo(List<MemberLabelInfo> queryLabelInfo) {
        this.queryLabelInfo = queryLabelInfo;
    }
}
