/*
 * Passes each HTTP response status unchanged to the optional listener; when the listener is null
 * the response is ignored.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus

class BatchBindTableCallback (private val listener: OnDataListener<Any>?) : HttpCallback() {
    override fun onResponse(status: HttpStatus<Any?>) {

        if (listener != null) {
            listener.callBack(status)
        }
    }
}
