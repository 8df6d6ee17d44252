package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;

/**
 * An announcement pushed to the app (MQTT notice); what code 50 makes the main screen show it in
 * the notice dialog.
 */
public class NoticeMessage extends BaseMessage {

    private String noticeMsg;

    private String noticeType;

    private long noticeId;

    public NoticeMessage() {
        super(MessageType.MSG_NOTICE);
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
