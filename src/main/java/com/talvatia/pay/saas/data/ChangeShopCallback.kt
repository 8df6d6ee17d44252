/*
 * Forwards each HTTP response status as received to the optional listener, or drops it when no
 * listener was supplied.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus

/**
 * @Description: 切换门店回调
 */

class ChangeShopCallback(private val listener: OnDataListener<Any>?) : HttpCallback() {
    override fun onResponse(status: HttpStatus<Any?>) {
        if (listener != null) {
            listener.callBack(status)
        }
    }
}
