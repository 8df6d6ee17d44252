/*
 * One merchant reserve setting: a fixed setting name and value, the merchant's own text and an
 * added value; isRemarkField tests only the value code.
 */
package com.talvatia.pay.saas.model;

public class MchntReserveFieldModel extends BaseModel {

    /**
     * 固定设置名称
     */
    public String rmkName;

    /**
     * 固定设置值
     */
    public String rmkValue;

    /**
     * 商戶備注
     */
    public String userSetRmkValue;

    /**
     * 固定設置 （新增）值
     */
    public String rmkAddValue;

    // 固定设置值 4 为备注
    public boolean isRemarkField(){
        return "4".equals(rmkValue);
    }

}
