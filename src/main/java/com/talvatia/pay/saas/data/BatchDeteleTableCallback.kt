/*
 * Relays each HTTP response status untouched to the optional listener; with a null listener
 * nothing happens on response.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus

class BatchDeteleTableCallback (private val listener: OnDataListener<Any>?) : HttpCallback() {
    override fun onResponse(status: HttpStatus<Any?>) {
        if (listener != null) {
            listener.callBack(status)
        }
    }
}
