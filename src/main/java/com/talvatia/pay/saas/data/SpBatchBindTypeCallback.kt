/*
 * Shows the shared progress dialog once the base onHttpStart has run for the batch bind-type
 * request. The response status then goes to the listener unchanged.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager

class SpBatchBindTypeCallback(private val listener: OnDataListener<Any>?) : HttpCallback() {
    override fun onHttpStart() {
        super.onHttpStart()
        ActivityManager.getInstance().showDialog()
    }

    override fun onResponse(status: HttpStatus<Any>) {
        listener?.callBack(status)
    }
}
