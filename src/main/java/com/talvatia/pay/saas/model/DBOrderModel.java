package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;

/**
 * ObjectBox entity. Its stored fields must stay in step with DBOrderModel_ and DBOrderModelCursor.
 */
public class DBOrderModel extends DBBaseModel {
    public long id;

    private long timeCrt;
    private String name;
    private long totalAmt;
    private double totalCount;
    private String cashier;
    private int productSize; //商品数量，用于餐桌列表显示
    private String tableTermId = ""; //存储点餐时候的id
    private int type = 0; // 0 台位点餐 1 小票点餐 2网点点餐 3扫码点餐 4 搜索商品
    public boolean isSelect = false; //是否合入账单时使用
    /**
     * Gson skips this field both ways, but ObjectBox still stores it.
     */
    @Expose(serialize = false, deserialize = false)
    private String json;

    @Override
    public long getId() {
        return id;
    }

    public String getJson() {
        return json;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTimeCrt() {
        return timeCrt;
    }

    public void setTimeCrt(long timeCrt) {
        this.timeCrt = timeCrt;
    }

    /**
     * An empty name is filled in from id+1 and cached in the field, so a later put stores it.
     * While the id is still 0 (not yet assigned) the empty name is returned as it is.
     * Examples: id 4 gives "005", id 9 gives "010", id 99 gives "0100".
     */
    public String getName() {
        if (TextUtils.isEmpty(name)) {
            if (id == 0) {
                return name;
            }
            long number = id + 1;
            // pad the displayed number to three digits
            if (id >= 0 && number < 10) {
                name = "00" + number;
            } else {
                name = "0" + number;
            }
            return name;
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public long getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(long totalAmt) {
        this.totalAmt = totalAmt;
    }

    public double getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(double totalCount) {
        this.totalCount = totalCount;
    }

    public String getCashier() {
        return cashier;
    }

    public void setCashier(String cashier) {
        this.cashier = cashier;
    }

    public int getProductSize() {
        return productSize;
    }

    public void setProductSize(int productSize) {
        this.productSize = productSize;
    }

    public String getTableTermId() {
        return tableTermId;
    }

    public void setTableTermId(String tableTermId) {
        this.tableTermId = tableTermId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void parseWithJSON() {
        super.parseWithJSON();
    }

    @Override
    public String toString() {
        return "DBOrderModel{" +
                "id=" + id +
                ", timeCrt=" + timeCrt +
                ", name='" + name + '\'' +
                ", json='" + json + '\'' +
                '}';
    }
}
