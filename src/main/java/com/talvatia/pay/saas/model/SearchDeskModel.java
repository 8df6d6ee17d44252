/*
 * Holds one table in a desk search result: its name, order amount and a styled text of its goods.
 * Id, state and colour are set afterwards.
 */
package com.talvatia.pay.saas.model;

import android.text.SpannableStringBuilder;

public class SearchDeskModel {
    private String tableId; //  桌台号
    private String tableName; //  桌台名称
    private long orderAmt = 0; //  订单金额
    private SpannableStringBuilder goodsName; //  桌台商品

    private String deskState; //桌台状态
    /**
     * An int colour value, 0 until setDeskColor is called.
     */
    private int deskColor;//桌台颜色

    /**
     * Only name, amount and goods text are set here. tableId and deskState stay null and deskColor
     * stays 0 until their setters are called.
     */
    public SearchDeskModel(String tableName, long orderAmt, SpannableStringBuilder goodsName) {
        this.tableName = tableName;
        this.orderAmt = orderAmt;
        this.goodsName = goodsName;
    }

    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public long getOrderAmt() {
        return orderAmt;
    }

    public void setOrderAmt(long orderAmt) {
        this.orderAmt = orderAmt;
    }

    public SpannableStringBuilder getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(SpannableStringBuilder goodsName) {
        this.goodsName = goodsName;
    }

    public String getDeskState() {
        return deskState;
    }

    public void setDeskState(String deskState) {
        this.deskState = deskState;
    }

    public int getDeskColor() {
        return deskColor;
    }

    public void setDeskColor(int deskColor) {
        this.deskColor = deskColor;
    }
}
