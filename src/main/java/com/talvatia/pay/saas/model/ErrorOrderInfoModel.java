/*
 * Stores one error-order record with an action id and extra info, keyed by tableId. getId also
 * returns tableId, so the base class and the store see the same id.
 */
package com.talvatia.pay.saas.model;

public class ErrorOrderInfoModel extends DBBaseModel {

    private long tableId;

    private String actionId;

    private String extInfo;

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

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }
}
