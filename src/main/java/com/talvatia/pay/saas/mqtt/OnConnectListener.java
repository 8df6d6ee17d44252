/*
 * Reports connect and subscribe outcomes from MQTTManager's background handler.
 */
package com.talvatia.pay.saas.mqtt;

public interface OnConnectListener {
    void onMqttConnect(boolean result, String msg);
    void onMqttSubscribe(boolean result, String msg);

}
