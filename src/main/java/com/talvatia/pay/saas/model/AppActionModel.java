/*
 * Describes one persisted action record with a numeric type, identifiers, a text note and a
 * free-form JSON payload. tableId is the store key, and AppActionModelCursor.put writes it back
 * after each save.
 */
package com.talvatia.pay.saas.model;

public class AppActionModel extends DBBaseModel {
    /**
     * Store key; 0 marks a record not yet saved, and AppActionModelCursor.put writes the assigned
     * id back here.
     */
    private long tableId;
    private int actionType;//作用类型，1:生成销售单 ，2:作废销售单 ，3:生成退货单，4:作废退货单，5:支付完成异步通知处理、6：更新支付状态、7收银单异步通知处理 9.支付完成异步通知处理（手惠吧会员充值），12当收银单支付人员跟订单支付人员不一致时，做逆向处理，并发到fbi

    private String talvatiaTableId;//自定义订单流水，给富掌柜外部用
    private String actionId;//动作id，自己设置一个值作为自己的标识
    private String msg;//描述信息
    private String cashierId;//用户id
    /**
     * Milliseconds since the epoch from System.currentTimeMillis, taken when the object is built,
     * not when it is stored.
     */
    private long actionTime;//插入数据库的时间
    private String json;//业务数据，json格式，业务端自己定义解析

    /**
     * All strings start empty rather than null, so the cursor writes each of them instead of
     * skipping it.
     */
    public AppActionModel() {
        this.actionType = 0;
        this.talvatiaTableId = "";
        this.actionId = "";
        this.msg = "";
        this.cashierId = "";
        this.actionTime = System.currentTimeMillis();
        this.json = "";
    }
    /**
     * Same defaults as the no-arg constructor, except that actionType comes from the caller.
     */
    public AppActionModel(int actionType) {
        this.actionType = actionType;
        this.talvatiaTableId = "";
        this.actionId = "";
        this.msg = "";
        this.cashierId = "";
        this.actionTime = System.currentTimeMillis();
        this.json = "";
    }

    /**
     * Exposes tableId as the id that DBBaseModel callers read.
     */
    @Override
    public long getId() {
        return this.tableId;
    }

    public long getTableId() {
        return tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getTalvatiaTableId() {
        return talvatiaTableId;
    }

    public void setTalvatiaTableId(String talvatiaTableId) {
        this.talvatiaTableId = talvatiaTableId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCashierId() {
        return cashierId;
    }

    public void setCashierId(String cashierId) {
        this.cashierId = cashierId;
    }

    public long getActionTime() {
        return actionTime;
    }

    public void setActionTime(long actionTime) {
        this.actionTime = actionTime;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    /**
     * Prints only actionType and msg, leaving out the ids, time and json.
     */
    @Override
    public String toString() {
        return "{" +
                "actionType=" + actionType +
                ", msg='" + msg + '\'' +
                '}';
    }
}
