/*
 * Passes the response status unchanged to the optional listener; with a null listener the response
 * is dropped.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus

class LoadKsmdCodeListCallback : HttpCallback {
    private var listener: OnDataListener<Any>? = null

    constructor(listener: OnDataListener<Any>?) {
        this.listener = listener
    }

    override fun onResponse(status: HttpStatus<Any>) {
        listener?.callBack(status)
    }
}
