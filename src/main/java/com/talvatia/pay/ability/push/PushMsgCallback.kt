/*
 * Callback contract for delivering push messages and notifications as JSON strings.
 */
package com.talvatia.pay.ability.push

interface PushMsgCallback {
    fun handleMsg(msgJson: String)

    fun handleNotification(msgJson: String)
}
