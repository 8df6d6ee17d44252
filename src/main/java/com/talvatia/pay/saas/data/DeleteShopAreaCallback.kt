/*
 * Passes each HTTP response status untouched to the optional listener; when the listener is null,
 * the response is simply ignored.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus

/**
 * @Description: 删除门店区域
 */

class DeleteShopAreaCallback(private val listener: OnDataListener<Any>?) : HttpCallback() {
    override fun onResponse(status: HttpStatus<Any?>) {

        if (listener != null) {
            listener.callBack(status)
        }

    }
}
