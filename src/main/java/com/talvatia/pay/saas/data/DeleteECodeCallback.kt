/*
 * Forwards each HTTP response status unchanged to the optional listener, and ignores the response
 * if the listener is null.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus

/**
 * @Description: 删除E码回调
 */
class DeleteECodeCallback(private val listener: OnDataListener<Any>?) : HttpCallback()  {

    override fun onResponse(status: HttpStatus<Any?>) {
        if (listener != null) {
            listener.callBack(status)
        }
    }
}
