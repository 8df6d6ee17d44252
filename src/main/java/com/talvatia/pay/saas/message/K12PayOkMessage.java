/*
 * Message with code 45 that can carry a time; the no-argument form leaves time at 0.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;

public class K12PayOkMessage extends BaseMessage {
    public  long time;
    public K12PayOkMessage() {
        super(45);
    }
    public K12PayOkMessage(long time) {
        super(45);
        this.time = time;
    }
}
