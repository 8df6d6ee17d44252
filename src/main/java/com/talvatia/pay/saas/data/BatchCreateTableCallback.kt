/*
 * Forwards every HTTP response status as is to the optional listener given at construction, and
 * ignores the response if that listener is null.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus

/**
 * @Description: 批量添加桌位
 */

class BatchCreateTableCallback(private val listener: OnDataListener<Any>?) : HttpCallback() {
    override fun onResponse(status: HttpStatus<Any?>) {

        if (listener != null) {
            listener.callBack(status)
        }
    }
}
