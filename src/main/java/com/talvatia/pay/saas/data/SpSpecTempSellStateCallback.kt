/*
 * Forwards the spec sell-state response unchanged to the listener. The onParseRspData override
 * only calls the base class.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus

class SpSpecTempSellStateCallback(private val listener: OnDataListener<Any>?) : HttpCallback() {
    override fun onParseRspData(status: HttpStatus<Any>) {
        super.onParseRspData(status)
    }

    override fun onResponse(status: HttpStatus<Any>) {
        listener?.callBack(status)
    }
}
