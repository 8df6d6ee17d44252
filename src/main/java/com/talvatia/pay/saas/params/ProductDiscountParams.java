/*
 * Holds the parameters for discounting products on an order: order number, external order number,
 * table id and name, cashier discount amount, a not-discount quantity, a new detail number and the
 * product lines. Strings start empty and numbers start at zero. newThirdDetailNo and detailList
 * are public and also have accessors, so they can be changed either way.
 */
package com.talvatia.pay.saas.params;

import java.util.ArrayList;
import java.util.List;

public class ProductDiscountParams extends BaseParams {

    private long orderNo = 0;
    private String thirdOrderNo = "";
    private String tableTalvatiaId = "";
    private String tableTermName = "";
    private long cashierDisAmt;
    /**
     * A double, so it can hold a fractional quantity. Its accessors are getNotDiscountProductNum
     * and setNotDiscountProductNum, not named after the field.
     */
    private double notDiscountNumber;
    public String newThirdDetailNo = "";
    /**
     * Starts empty, and setDetailList replaces the reference.
     */
    public List<OrderParams.ProductParam> detailList = new ArrayList<>();

    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public String getTableTalvatiaId() {
        return tableTalvatiaId;
    }

    public void setTableTalvatiaId(String tableTalvatiaId) {
        this.tableTalvatiaId = tableTalvatiaId;
    }

    public String getTableTermName() {
        return tableTermName;
    }

    public void setTableTermName(String tableTermName) {
        this.tableTermName = tableTermName;
    }

    public List<OrderParams.ProductParam> getDetailList() {
        return detailList;
    }

    /**
     * Stores the given reference as it is, so passing null replaces the empty default with null.
     */
    public void setDetailList(List<OrderParams.ProductParam> detailList) {
        this.detailList = detailList;
    }

    public long getCashierDisAmt() {
        return cashierDisAmt;
    }

    public void setCashierDisAmt(long cashierDisAmt) {
        this.cashierDisAmt = cashierDisAmt;
    }

    public double getNotDiscountProductNum(){
        return notDiscountNumber;
    }

    public void setNotDiscountProductNum(double notDiscountProductNum){
        this.notDiscountNumber = notDiscountProductNum;
    }

    public String getNewThirdDetailNo() {
        return newThirdDetailNo;
    }

    public void setNewThirdDetailNo(String newThirdDetailNo) {
        this.newThirdDetailNo = newThirdDetailNo;
    }
}
