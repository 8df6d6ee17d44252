/*
 * Hands each HTTP response, unparsed, to a caller-supplied function after an event-bus notice.
 * Success and failure take the same path.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus

/**
 * Like ReadAllMsgWithTypeNotifyingCallback, it posts message 69 on every response, then calls back.
 */
class ReadMessageNotifyingCallback(private val callBack: (httpStatus: HttpStatus<Any>) -> Unit) :
    HttpCallback() {

    override fun onHttpStart() {
        super.onHttpStart()
    }

    override fun onResponse(status: HttpStatus<Any>) {
        // Posted first, so subscribers are notified even if the caller's function later throws.
        EventBusHelp.post(BaseMessage(MessageType.MSG_NOTICE_PUSH))
        callBack(status)
    }
}
