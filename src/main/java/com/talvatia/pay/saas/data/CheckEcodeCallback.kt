/*
 * Passes each HTTP response status through unchanged to the optional listener; nothing happens on
 * response when the listener is null.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus

/**
 * @Description: 检测E码回调
 */
class CheckEcodeCallback(private val listener: OnDataListener<Any>?) : HttpCallback()  {

    override fun onResponse(status: HttpStatus<Any?>) {
        if (listener != null) {
            listener.callBack(status)
        }
    }
}
