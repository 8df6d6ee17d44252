package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;

/**
 * An announcement pushed to the app (MQTT notice); what code 50 makes the main screen show it in
 * the notice dialog.
 */
public class NoticeMessage extends BaseMessage {

    private String noticeMsg;

    private String noticeType;

    private long noticeId;

    public NoticeMessage() {
        super(50);
    }

    public String getNoticeMsg() {
        return noticeMsg;
    }

    public void setNoticeMsg(String noticeMsg) {
        this.noticeMsg = noticeMsg;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public long getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(long noticeId) {
        this.noticeId = noticeId;
    }
}
