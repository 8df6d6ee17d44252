/*
 * Plain bean for changing a table reservation's status. It holds the reservation number, table id,
 * state and cancel reason, and each is read and written through a getter and setter with no
 * checks.
 */
package com.talvatia.pay.saas.params;

/**
 * @Description: 桌台预定
 */
public class DeskReserveStatusParams {

    /** 预约编号*/
    private long reserveNo;
    /** 桌台标识*/
    private String tableId;
    /** 取消原因*/
    private String cancelReason;
    /** 预约状态*/
    private String reserveState;

    /**
     * Returns 0 when never set, because the field is a primitive long.
     */
    public long getReserveNo() {
        return reserveNo;
    }

    public void setReserveNo(long reserveNo) {
        this.reserveNo = reserveNo;
    }

    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getReserveState() {
        return reserveState;
    }

    /**
     * Stored as given; nothing here checks the value against any known state.
     */
    public void setReserveState(String reserveState) {
        this.reserveState = reserveState;
    }

}
