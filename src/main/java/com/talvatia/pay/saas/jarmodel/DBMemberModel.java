/*
 * Holds one cached member record for the ObjectBox store: a user id, an order number, a JSON
 * string of member settings and the time it was last changed. The id is assignable, so a caller
 * may set tableId before a put and the store keeps that value instead of choosing its own.
 */
package com.talvatia.pay.saas.jarmodel;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class DBMemberModel {
    @Id(assignable = true)
    private long tableId;
    // 用户id
    private String openId;
    private long orderNo;
    // 操作时间
    private long updateTime;
    // 会员配置信息
    private String json;

    /**
     * Strings start empty rather than null, so a put writes both string properties; updateTime is
     * stamped with wall-clock milliseconds when the object is built, not at each save.
     */
    public DBMemberModel() {
        openId = "";
        orderNo = 0;
        updateTime = System.currentTimeMillis();
        json = "";
    }

    public DBMemberModel(String openId, String json, long orderNo) {
        // Runs first so updateTime gets its timestamp; a null openId or json passed in then
        // replaces the empty default.
        this();
        this.orderNo = orderNo;
        this.openId = openId;
        this.json = json;
    }

    public long getTableId() {
        return tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
