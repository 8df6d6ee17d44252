/*
 * Records the print state of one order action. isCanPrint allows printing when no record exists or
 * when state is "0", and printAddIndex counts each further print. printId is the ObjectBox id that
 * PrintStateModelCursor assigns on put.
 */
package com.talvatia.pay.saas.model;

/**
 * 打印状态记录
 */
public class PrintStateModel {

    /**
     * 打印的订单编号
     */
    private long actionId;
    /**
     * 打印的订单类型
     */
    private int type = 0;
    /**
     * 打印的状态
     * 0 可打印
     */
    private String state = "0";

    /**
     * 打印的次数
     */
    private int printIndex = 1;

    public PrintStateModel() {
    }

    /**
     * Leaves printIndex at 1 and printId at 0, so the first put stores the object as a new record.
     */
    public PrintStateModel(long actionId, int type, String state) {
        this.actionId = actionId;
        this.type = type;
        this.state = state;
    }

    /**
     * Set by the store on put and 0 until then.
     */
    private long printId;

    public long getPrintId() {
        return printId;
    }

    public void setPrintId(long printId) {
        this.printId = printId;
    }

    public long getActionId() {
        return actionId;
    }

    public void setActionId(long actionId) {
        this.actionId = actionId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPrintIndex() {
        return printIndex;
    }

    public void setPrintIndex(int printNum) {
        this.printIndex = printNum;
    }

    public void printAddIndex() {
        this.printIndex++;
    }

    /**
     * A missing record counts as printable; otherwise only state "0" allows printing, and null or
     * any other state blocks it.
     */
    public static boolean isCanPrint(PrintStateModel statueModel) {
        if (statueModel == null) {
            return true;
        }
        return "0".equals(statueModel.state);
    }
}
