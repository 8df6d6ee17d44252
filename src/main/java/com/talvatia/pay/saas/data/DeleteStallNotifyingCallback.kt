/*
 * Broadcasts a MSG_STALLS_REFRESH event on the event bus, then hands the HTTP response status to
 * the required callback function.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus

/**
 * @Description: 删除档口回调
 */

class DeleteStallNotifyingCallback(private val callBack: ((status:HttpStatus<Any?>?) -> Unit))
    : HttpCallback() {

    override fun onResponse(status: HttpStatus<Any?>) {
        // This is sent whether or not the request succeeded, and before the callback runs.
        EventBusHelp.post(BaseMessage(MessageType.MSG_STALLS_REFRESH))
        callBack.invoke(status)

    }
}
