/*
 * Hands each HTTP response status unchanged to the optional listener; a null listener turns the
 * response into a no-op.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus

class BindQuickPayCodeCallback(private val listener: OnDataListener<Any>?) : HttpCallback() {
    override fun onResponse(status: HttpStatus<Any?>) {
        if (listener != null) {
            listener.callBack(status)
        }
    }
}
