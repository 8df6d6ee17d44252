/*
 * Forwards each HTTP response status unchanged to the optional listener, and skips it when the
 * listener is null.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus

/**
 * @Description: 绑账户回调
 */

class BindAccountCallback(private val listener: OnDataListener<Any>?) : HttpCallback() {
    /**
     * This only delegates to the base parser, so response data parsing stays unchanged.
     */
    override fun onParseRspData(status: HttpStatus<Any>?) {
        super.onParseRspData(status)
    }

    override fun onResponse(status: HttpStatus<Any?>) {
        if (listener != null) {
            listener.callBack(status)
        }
    }
}
