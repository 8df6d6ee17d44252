/*
 * Reports network connection state under MessageType.NETWORK_STATUS, carrying the connect flag the
 * caller gives.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;

public class NetworkMessage extends BaseMessage {
    public boolean connect;
    public NetworkMessage(boolean connect){
        this.connect = connect;
        what = MessageType.NETWORK_STATUS;
    }
}
