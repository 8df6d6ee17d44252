/*
 * Forwards the HTTP response status unchanged to the optional listener; no parsing or success
 * check happens here, so the listener must inspect the status itself.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus

/**
 * @Description: 打印机绑定商品品类
 */

class BatchGoodsTypeToPrinterCallback(private val listener: OnDataListener<Any>?) : HttpCallback() {
    override fun onResponse(status: HttpStatus<Any?>) {
        if (listener != null) {
            listener.callBack(status)
        }
    }
}
