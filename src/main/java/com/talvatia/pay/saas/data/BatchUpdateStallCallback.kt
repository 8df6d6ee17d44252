/*
 * Passes each HTTP response status straight to the non-null callback function given at
 * construction, so no null check is needed.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus

/**
 * @Description: 批量更新档口返回回调
 */

class BatchUpdateStallCallback(private val callBack: ((status:HttpStatus<Any?>?) -> Unit))
    : HttpCallback() {
    override fun onResponse(status: HttpStatus<Any?>) {
        callBack.invoke(status)
    }
}
