/*
 * Carries a text under MessageType.TOP_NOTIFY_MESSAGE; both constructors set the same code.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;

public class NotifyMessage extends BaseMessage {
    public String message;

    /**
     * Leaves message null, so receivers see null until it is assigned.
     */
    public NotifyMessage() {
        super(MessageType.TOP_NOTIFY_MESSAGE);
    }
    public NotifyMessage(String message) {
        super(MessageType.TOP_NOTIFY_MESSAGE);
        this.message = message;
    }
}
