/*
 * Holds one saved order: its table and light-table links, type, cashier data, server and
 * third-party order numbers, totals and a JSON string with the order content. DBOrderModelCursor
 * writes these fields through the getters and stores the id it gets back with setId. Once the
 * order has an id, getName builds a display name from it on first request, keeps it in the field,
 * and the next put stores it.
 */
package com.talvatia.pay.saas.jarmodel;

import android.text.TextUtils;

import com.talvatia.pay.saas.model.DBBaseModel;
import com.google.gson.annotations.Expose;

import io.objectbox.annotation.Id;

public class DBOrderModel extends DBBaseModel {
    /**
     * Zero until the order is first put; the store then assigns the value.
     */
    public @Id
    long id;
    /**
     * 桌子的id
     */
    private String tableTermId = "";
    /**
     * 灯牌ID
     */
    private String lightTableId;
    /**
     * 灯牌名称
     */
    private String lightTableName;
    /**
     * 订单类型
     */
    private int type = 0;
    private String cashier;// 收银员
    /**
     * Starts empty like tableTermId, so both are written on a put unless set to null.
     */
    private String cashierMemo = "";
    private long orderNo;// 服务器订单
    private String thirdOrderNo;// 服务器订单(第三方平台公共的订单id)

    private long timeCrt;// 创建的时间
    private String name;// 订单的名字
    @Expose(serialize = false, deserialize = false)
    private String json;// 订单内容的json字符串
    private String mechanicId;// 净菜人
    private long guestsCount = 0;// 客流
    private long totalAmt;// 总额
    private double totalCount;// 总数量
    private int productSize;// 一共多少个商品

    /**
     * Not among the properties the cursor writes, so the selection is not saved with the order.
     */
    public boolean isSelect = false;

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
     * True for type 0, which is also the value a new order starts with.
     */
    public boolean isPedddingOrder() {
        return type == 0;
    }

    /**
     * When no name is set, one is built from id + 1 and cached in the field. Example: id 3 gives
     * "004", id 15 gives "016", id 120 gives "0121"; only ids 0 to 9 get two leading zeros.
     * While the id is still 0 (not yet stored) the empty name is returned as it is.
     */
    public String getName() {
        if (TextUtils.isEmpty(name)) {
            if (id == 0) {
                // Here name may be null or empty; nothing is cached, so a call made after the id
                // is set builds it.
                return name;
            }
            if (id >= 0 && id < 10) {
                name = "00" + (id + 1);
            } else {
                name = "0" + (id + 1);
            }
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

    public String getMechanicId() {
        return mechanicId;
    }

    public void setMechanicId(String mechanicId) {
        this.mechanicId = mechanicId;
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

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public String getLightTableId() {
        return lightTableId;
    }

    public void setLightTableId(String lightTableId) {
        this.lightTableId = lightTableId;
    }

    public String getLightTableName() {
        return lightTableName;
    }

    public void setLightTableName(String lightTableName) {
        this.lightTableName = lightTableName;
    }

    public long getGuestsCount() {
        return guestsCount;
    }

    public void setGuestsCount(long guestsCount) {
        this.guestsCount = guestsCount;
    }

    public String getCashierMemo() {
        return cashierMemo;
    }

    public void setCashierMemo(String cashierMemo) {
        this.cashierMemo = cashierMemo;
    }

    /**
     * Only defers to DBBaseModel; no fields of this class are filled here.
     */
    @Override
    public void parseWithJSON() {
        super.parseWithJSON();
    }

    /**
     * Includes the json content; getSimpleString gives the same text without it.
     */
    @Override
    public String toString() {
        // Reads the name field directly, so an order whose name has not yet been built shows null
        // or empty here.
        return "DBOrderModel{" +
                "id=" + id +
                ", tableTermId=" + tableTermId +
                ", lightTableId=" + lightTableId +
                ", orderNo=" + orderNo +
                ", timeCrt=" + timeCrt +
                ", name='" + name + '\'' +
                ", json='" + json + '\'' +
                '}';
    }

    public String getSimpleString() {
        return "DBOrderModel{" +
                "id=" + id +
                ", tableTermId=" + tableTermId +
                ", lightTableId=" + lightTableId +
                ", orderNo=" + orderNo +
                ", timeCrt=" + timeCrt +
                ", name='" + name + '\'' +
                '}';
    }
}
