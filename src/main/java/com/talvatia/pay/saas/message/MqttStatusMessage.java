/*
 * Reports MQTT connection state under MessageType.MQTT_STATUS, carrying the connect flag the
 * caller gives.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;

public class MqttStatusMessage extends BaseMessage {
    public boolean connect;
    public MqttStatusMessage(boolean connect){
        this.connect = connect;
        what = MessageType.MQTT_STATUS;
    }
}
