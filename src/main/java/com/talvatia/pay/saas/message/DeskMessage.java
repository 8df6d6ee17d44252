/*
 * Pairs a message code the caller chooses with an untyped result object, which receivers must cast
 * themselves.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;

public class DeskMessage extends BaseMessage {
    public Object result;
    public DeskMessage(int what, Object result){
        super(what);
        this.result = result;
    }
}
