/*
 * Forwards the retail-auth response to an optional listener. The loading dialog is dismissed only
 * when the request succeeded; after a failure it stays open.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager

class SPDataShopRetailAuthCallback(private val onDataListener: OnDataListener<Any>?) : HttpCallback() {
    override fun onResponse(httpStatus: HttpStatus<Any>) {
        if (httpStatus.success) {
            ActivityManager.getInstance().dismissDialog()
        }
        onDataListener?.callBack(httpStatus)
    }
}
