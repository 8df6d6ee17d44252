/*
 * After a mark-all-read request, posts a MSG_NOTICE_PUSH message on the event bus and then passes
 * the status to the lambda. Both steps happen whether or not the request succeeded.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus

/**
 *  一键已读后 的 回调
 */
class ReadAllMsgWithTypeNotifyingCallback(val callBack: ((httpStatus: HttpStatus<Any>) -> Unit)) :
    HttpCallback() {
    override fun onResponse(status: HttpStatus<Any>) {
        EventBusHelp.post(BaseMessage(MessageType.MSG_NOTICE_PUSH))
        callBack.invoke(status)
    }
}
