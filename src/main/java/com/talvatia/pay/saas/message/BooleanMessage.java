/*
 * Carries a yes/no outcome with a message code the caller chooses, passed to the BaseMessage
 * constructor.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;

public class BooleanMessage extends BaseMessage {
    public boolean success;
    public BooleanMessage(int what, boolean success){
        super(what);
        this.success = success;
    }
}
