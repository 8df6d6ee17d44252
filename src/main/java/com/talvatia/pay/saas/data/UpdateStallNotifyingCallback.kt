/*
 * On every response, successful or not, posts a MSG_STALLS_REFRESH message through EventBusHelp
 * first and only then passes the unchanged response to the lambda.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus

class UpdateStallNotifyingCallback(private val callBack: (baseResponse: HttpStatus<Any>) -> Unit) : HttpCallback() {
    override fun onResponse(baseResponse: HttpStatus<Any>) {
        EventBusHelp.post(BaseMessage(MessageType.MSG_STALLS_REFRESH))
        callBack.invoke(baseResponse)
    }
}
