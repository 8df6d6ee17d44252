/*
 * Normalizes a whitelist response to a Boolean. On success, obj is expected to already be a
 * Boolean and is passed on; on failure it becomes false. The optional listener is then called.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus

/**
 * 白名单查询回调
 */
class IsInWhiteCallback(private val listener: OnDataListener<Boolean>?) : HttpCallback() {
    override fun onResponse(status: HttpStatus<Any?>) {
        if (status.success) {
            val obj = status.obj
            status.obj = obj as Boolean
        } else {
            status.obj = false
        }
        if (listener != null) {
            listener.callBack(status as HttpStatus<Boolean>)
        }
    }
}
