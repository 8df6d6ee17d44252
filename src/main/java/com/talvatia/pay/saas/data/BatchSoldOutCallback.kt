/*
 * On response, closes the dialog held by the shared ActivityManager and then hands the status to
 * the optional listener.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager

/**
 * @Description: 批量设置商品沽清状态
 */

class BatchSoldOutCallback internal constructor(private val onDataListener: OnDataListener<Any>?) : HttpCallback() {
    override fun onResponse(status: HttpStatus<*>) {
        // This runs before the null check, so the dialog closes even when no listener is attached.
        ActivityManager.getInstance().dismissDialog()
        if (onDataListener != null) {
            onDataListener.callBack(status as HttpStatus<Any?>)
        }
    }
}
