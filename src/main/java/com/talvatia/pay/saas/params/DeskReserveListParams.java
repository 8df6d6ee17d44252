/*
 * Holds one page request of reservations with optional state, number and time filters, filled
 * through setters. Paging starts at page 1 with 20 rows.
 */
package com.talvatia.pay.saas.params;

import java.io.Serializable;

/**
 * Query of table reservations (DESK_RESERVE_LIST), sent as JSON.
 */
public class DeskReserveListParams implements Serializable {

    /**
     * Pages are counted from 1, and the query starts on the first page.
     */
    private int pageNum = 1;

    /**
     * Rows per page, 20 until changed.
     */
    private int pageSize = 20;

    /**
     * 预订状态 01 已确认
     */
    private String reserveState;

    /**
     * 预订单号
     */
    private String reserveNo;

    /**
     * 预订时间起 yyyy-MM-dd HH:mm:ss
     */
    private String beginTime;

    /**
     * 预订时间止
     */
    private String endTime;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getReserveState() {
        return reserveState;
    }

    public void setReserveState(String reserveState) {
        this.reserveState = reserveState;
    }

    public String getReserveNo() {
        return reserveNo;
    }

    public void setReserveNo(String reserveNo) {
        this.reserveNo = reserveNo;
    }

    /**
     * Text in the yyyy-MM-dd HH:mm:ss form noted above, for example 2000-01-01 08:00:00; it is not
     * parsed or checked here.
     */
    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * End of the time range, in the same text form as beginTime.
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

}
