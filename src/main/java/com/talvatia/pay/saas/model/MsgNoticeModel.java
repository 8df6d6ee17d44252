/*
 * Groups messages of one type with an unread count that starts at zero; msgList stays null until
 * set, so readers must handle null.
 */
package com.talvatia.pay.saas.model;

import java.util.List;

/**
 * 消息列表
 */
public class MsgNoticeModel extends BaseModel{

    private String msgType;
    private long noReadNum=0;
    private List<MsgNoticeItem> msgList;

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public long getNoReadNum() {
        return noReadNum;
    }

    public void setNoReadNum(long noReadNum) {
        this.noReadNum = noReadNum;
    }

    public List<MsgNoticeItem> getMsgList() {
        return msgList;
    }

    public void setMsgList(List<MsgNoticeItem> msgList) {
        this.msgList = msgList;
    }
}
