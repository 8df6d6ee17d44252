/*
 * Hands each HTTP response unchanged to the constructor's lambda, with no parsing, dialog handling
 * or success check.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus

class CheckCodeCallback(
    private val callBack: ((status: HttpStatus<Any?>?) -> Unit)
) : HttpCallback() {
    override fun onResponse(httpStatus: HttpStatus<Any?>) {
        callBack.invoke(httpStatus)
    }
}
