/*
 * Forwards the response status as it came to the optional listener, with no parsing done here.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus

class LoadLoginShowCallback : HttpCallback {
    private var listener: OnDataListener<Any>? = null

    constructor(listener: OnDataListener<Any>?) {
        this.listener = listener
    }

    override fun onResponse(httpStatus: HttpStatus<Any>?) {
        listener?.callBack(httpStatus as HttpStatus<Any>)
    }
}
