/*
 * Receives each arriving MQTT message as topic and UTF-8 text.
 */
package com.talvatia.pay.saas.mqtt;

/**
 * mqtt回调
 */
public interface MessageHandlerCallBack {
    void messageSuccess(String topicName, String msg);
}
