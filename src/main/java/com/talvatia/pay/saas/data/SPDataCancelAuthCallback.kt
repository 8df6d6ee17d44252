/*
 * Shows the loading dialog when the request starts and dismisses it when the response arrives, so
 * the two calls pair up. It then forwards the status unchanged.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager

class SPDataCancelAuthCallback(private val onDataListener: OnDataListener<Any>) : HttpCallback() {
    override fun onHttpStart() {
        super.onHttpStart()
        ActivityManager.getInstance().showDialog()
    }

    override fun onResponse(httpStatus: HttpStatus<Any?>) {
        ActivityManager.getInstance().dismissDialog()
        onDataListener.callBack(httpStatus)
    }
}
