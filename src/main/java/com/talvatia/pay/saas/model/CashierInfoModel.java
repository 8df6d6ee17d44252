/*
 * Describes one cashier entry with id, name, linked user and commission. The id and the name are
 * trimmed when they are read.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

/**
 * 收银员信息model
 */
public class CashierInfoModel extends BaseModel {

    public boolean isCheck;
    /**
     * 收银员id
     */
    private String cashierId;
    /**
     * 收银员名字
     */
    private String cashierName;

    private UserModel userModel;

    private String userId;


    /**
     * 佣金提成
     */
    private String employeeCommission = "";



    //是否登录人员
    public boolean isLoginId = false;

    public String getUserId() {
        return userId;
    }

    public String getEmployeeCommission() {
        return employeeCommission;
    }

    public void setEmployeeCommission(String employeeCommission) {
        this.employeeCommission = employeeCommission;
    }

    public String getCashierId() {
        // Trims in place, so the first read changes the stored id. A null id stays null.
        if(cashierId!=null){
            cashierId =cashierId.trim();
        }
        return cashierId;
    }

    public void setCashierId(String cashierId) {
        this.cashierId = cashierId;
    }

    public String getCashierName() {
        // A null or empty name falls back to the trimmed cashier id. A non-empty name is itself
        // trimmed in place.
        if(TextUtils.isEmpty(cashierName)) {
            return getCashierId();
        }
        cashierName =cashierName.trim();
        return  cashierName;
    }

    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

    public UserModel getUserModel() {
        return userModel;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }
}
