/*
 * Plain serializable holder: each of the five fields is a String that starts null and has one
 * getter and one setter, with no checks or conversion.
 */
package com.talvatia.pay.saas.model;

import java.io.Serializable;

/**
 * One entry of an order's delivery (courier) log, as the courier-log queries return it.
 */
public class CellStatusModel implements Serializable {

    /**
     * 配送状态码
     */
    private String status;

    /**
     * 状态描述
     */
    private String statusDesc;

    /**
     * 时间 yyyy-MM-dd HH:mm:ss
     */
    private String createTime;

    /**
     * 骑手姓名
     */
    private String courierName;

    /**
     * 骑手电话
     */
    private String courierPhone;

    /**
     * The code is kept as raw text; statusDesc holds its description, and no mapping happens here.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    /**
     * Returned unparsed, so callers must parse the date and time text themselves.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCourierName() {
        return courierName;
    }

    public void setCourierName(String courierName) {
        this.courierName = courierName;
    }

    /**
     * Returned as stored, with no masking of digits.
     */
    public String getCourierPhone() {
        return courierPhone;
    }

    public void setCourierPhone(String courierPhone) {
        this.courierPhone = courierPhone;
    }

}
