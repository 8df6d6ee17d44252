package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;

/**
 * Fixed what code 34; the no-argument form leaves message null.
 */
public class NotifyMessage extends BaseMessage {
    public String message;

    public NotifyMessage() {
        super(34);
    }
    public NotifyMessage(String message) {
        super(34);
        this.message = message;
    }
}
