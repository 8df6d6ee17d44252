/*
 * Holds one table notification: table id, send time, table name and content type. The id and
 * content type start empty rather than null, while tableName starts null and the send time starts
 * at zero.
 */
package com.talvatia.pay.saas.model;

/**
 * 餐台通知
 */

public class NotifyDeskModel extends BaseModel {

    private String tableTalvatiaId="";  //餐台ID
    private long mqttSendTime;   //发送时间
    private String tableName; //餐台名称
    private String contentType="";   //内容类型

    public long getMqttSendTime() {
        return mqttSendTime;
    }

    public void setMqttSendTime(long mqttSendTime) {
        this.mqttSendTime = mqttSendTime;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getTableTalvatiaId() {
        return tableTalvatiaId;
    }

    public void setTableTalvatiaId(String tableTalvatiaId) {
        this.tableTalvatiaId = tableTalvatiaId;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

}
