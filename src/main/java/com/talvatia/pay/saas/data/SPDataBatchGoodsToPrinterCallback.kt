/*
 * Dismisses the loading dialog on any response to the printer goods-binding request. It then
 * passes the status unchanged to the listener, if one was given.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager

/**
 * @Description: 打印机绑定商品
 */

class SPDataBatchGoodsToPrinterCallback internal constructor(private val onDataListener: OnDataListener<Any>?) : HttpCallback() {
    override fun onResponse(status: HttpStatus<Any?>) {
            ActivityManager.getInstance().dismissDialog()
            if (onDataListener != null) {
                onDataListener.callBack(status)
            }
    }
}
