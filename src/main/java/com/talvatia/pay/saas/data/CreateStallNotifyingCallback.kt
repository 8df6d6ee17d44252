/*
 * Posts a stall refresh message on the event bus and then passes the HTTP response status to the
 * required callback function.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus

/**
 * @Description: 创建档口返回回调
 */

class CreateStallNotifyingCallback(private val callBack: ((status:HttpStatus<Any?>?) -> Unit) ) : HttpCallback() {
    override fun onResponse(status: HttpStatus<Any?>) {
        // This is posted before the callback and regardless of success, so subscribers refresh
        // even when the request failed.
        EventBusHelp.post(BaseMessage(MessageType.MSG_STALLS_REFRESH));
        callBack.invoke(status)
    }
}
