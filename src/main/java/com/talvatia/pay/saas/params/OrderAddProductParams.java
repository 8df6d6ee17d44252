/*
 * Holds the parameters that name an order through orderNo, thirdOrderNo and parentOrderNo, plus
 * its table, a cashier discount amount, a memo and a list of product lines. Private fields go
 * through getters and setters. The print flags, showProgress and detailList are public and have no
 * accessors. Most strings start empty, but thirdOrderNo starts null.
 */
package com.talvatia.pay.saas.params;

import java.util.ArrayList;
import java.util.List;

public class OrderAddProductParams extends BaseParams {

    /**
     * Stays 0 until setOrderNo is called, so callers read 0 when no order number was assigned.
     */
    private long orderNo = 0;
    private String thirdOrderNo;
    private String parentOrderNo = "";
    /**
     * The field is named isPreOrder, but its accessors are isPreOrder() and setPreOrder().
     */
    private boolean isPreOrder = false;
    private String tableTalvatiaId = "";
    private String tableTermName = "";
    /**
     * Has no initializer, so it reads 0 until it is set.
     */
    private long cashierDisAmt;
    private String userMemo = "";
    public boolean isPrintBackTicket = true;
    public boolean isPrintCustomerTicket = true;
    public boolean showProgress = true;

    /**
     * Starts as an empty list rather than null, and callers add ProductParam entries to it
     * directly.
     */
    public List<OrderParams.ProductParam> detailList = new ArrayList<>();

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public boolean isPreOrder() {
        return isPreOrder;
    }


    public void setPreOrder(boolean preOrder) {
        isPreOrder = preOrder;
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

    public long getCashierDisAmt() {
        return cashierDisAmt;
    }

    public void setCashierDisAmt(long cashierDisAmt) {
        this.cashierDisAmt = cashierDisAmt;
    }

    public String getUserMemo() {
        return userMemo;
    }

    public void setUserMemo(String userMemo) {
        this.userMemo = userMemo;
    }

    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public String getParentOrderNo() {
        return parentOrderNo;
    }

    public void setParentOrderNo(String parentOrderNo) {
        this.parentOrderNo = parentOrderNo;
    }
}
