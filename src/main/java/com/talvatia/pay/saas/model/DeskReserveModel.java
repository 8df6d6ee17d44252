/*
 * Holds one reservation as parsed, with plain getters and setters; the only derived value is
 * getTableId, which falls back from the single-table id to the first entry of reserveTables. The
 * two transient fields are skipped by Java serialization and by Gson's default field handling, so
 * they stay null after parsing or deserializing until code sets them. deskInfoModel has no setter
 * and is assigned directly. The nested DeskReserveTableModel holds one reserved table's id and
 * name.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.jarmodel.OrderModel;
import java.io.Serializable;
import java.util.List;

/**
 * A table reservation (DESK_RESERVE_LIST, parsed with Gson). reserveState: 00 to confirm, 01
 * confirmed, 02 cancelled, 03 done. orderNo is the deposit order, reserveOrderNo the order with the
 * pre-ordered dishes. orderModel (that order, loaded before opening the table) and deskInfoModel are
 * not part of the JSON.
 */
public class DeskReserveModel implements Serializable {

    /**
     * 预订关联的订单，开台前加载，不参与序列化
     */
    private transient OrderModel orderModel;

    /**
     * 预订桌台（列表展示用），不参与序列化
     */
    public transient DeskInfoModel deskInfoModel;

    /**
     * 单桌预订的桌台号；为空时取 reserveTables 的第一张桌台
     */
    private String tableId;


    /**
     * 预订单号
     */
    private long reserveNo;

    /**
     * 预订状态
     */
    private String reserveState;

    /**
     * 预订时间 yyyy-MM-dd HH:mm:ss
     */
    private String reserveTime;

    /**
     * 就餐人数
     */
    private int guestsNum;

    /**
     * 联系人
     */
    private String contactName;

    /**
     * 联系电话
     */
    private String phone;

    /**
     * 备注
     */
    private String remark;

    /**
     * 预订类型
     */
    private String demand;

    /**
     * 操作人（收银员号）
     */
    private String reserveUsr;

    /**
     * 取消原因
     */
    private String cancelReason;

    /**
     * 定金订单号
     */
    private long orderNo;

    /**
     * 预点菜订单号
     */
    private long reserveOrderNo;

    /**
     * 预订的桌台
     */
    private List<DeskReserveTableModel> reserveTables;

    /**
     * A primitive long, so a reservation parsed without reserveNo reads 0 rather than null.
     */
    public long getReserveNo() {
        return reserveNo;
    }

    public void setReserveNo(long reserveNo) {
        this.reserveNo = reserveNo;
    }

    /**
     * Raw state code string; this class does not compare or convert it, and a missing field gives
     * null.
     */
    public String getReserveState() {
        return reserveState;
    }

    public void setReserveState(String reserveState) {
        this.reserveState = reserveState;
    }

    public String getReserveTime() {
        return reserveTime;
    }

    public void setReserveTime(String reserveTime) {
        this.reserveTime = reserveTime;
    }

    /**
     * Primitive int, so a missing guest count reads 0.
     */
    public int getGuestsNum() {
        return guestsNum;
    }

    public void setGuestsNum(int guestsNum) {
        this.guestsNum = guestsNum;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDemand() {
        return demand;
    }

    public void setDemand(String demand) {
        this.demand = demand;
    }

    public String getReserveUsr() {
        return reserveUsr;
    }

    public void setReserveUsr(String reserveUsr) {
        this.reserveUsr = reserveUsr;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    /**
     * Like reserveOrderNo below, a primitive long, so a missing value reads 0.
     */
    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public long getReserveOrderNo() {
        return reserveOrderNo;
    }

    public void setReserveOrderNo(long reserveOrderNo) {
        this.reserveOrderNo = reserveOrderNo;
    }

    /**
     * Returns the stored list itself, so a caller's changes also change what getTableId reads;
     * null when the JSON has no reserveTables.
     */
    public List<DeskReserveTableModel> getReserveTables() {
        return reserveTables;
    }

    public void setReserveTables(List<DeskReserveTableModel> reserveTables) {
        this.reserveTables = reserveTables;
    }

    public String getTableId() {
        // Falls back only when the own id is null or empty and the list has a non-null first
        // entry; e.g. tableId null with tables A3 and A4 gives A3, and the first entry's id may
        // itself be null.
        if ((tableId == null || tableId.isEmpty()) && reserveTables != null && !reserveTables.isEmpty()
                && reserveTables.get(0) != null) {
            return reserveTables.get(0).getTableId();
        }
        // Reached when tableId is set, or when no usable first table exists; e.g. tableId B1 gives
        // B1 whatever the list holds, and an empty string with an empty list gives an empty
        // string.
        return tableId;
    }

    /**
     * A non-empty id turns off the reserveTables fallback in getTableId; null or an empty string
     * turns it back on.
     */
    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public OrderModel getOrderModel() {
        return orderModel;
    }

    public void setOrderModel(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    /**
     * 预订的一张桌台
     */
    public static class DeskReserveTableModel implements Serializable {
        /**
         * The value the outer getTableId returns when this is the first list entry and the outer
         * tableId is empty.
         */
        private String tableId;
        private String tableNm;

        public String getTableId() {
            return tableId;
        }

        public void setTableId(String tableId) {
            this.tableId = tableId;
        }

        public String getTableNm() {
            return tableNm;
        }

        public void setTableNm(String tableNm) {
            this.tableNm = tableNm;
        }
    }

}
