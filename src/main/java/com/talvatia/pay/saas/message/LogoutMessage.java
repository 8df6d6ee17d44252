/*
 * Carries no data; its only content is the MessageType.LOGOUT code, set on the inherited what
 * field.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;

public class LogoutMessage extends BaseMessage {
    public LogoutMessage(){
        what = MessageType.LOGOUT;
    }
}
