/*
 * Wraps the QR code request in the shared progress dialog, shown when the request starts and
 * dismissed on response. It forwards the status untouched to the optional listener.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager

class MiniProgramQrCodeCallback internal constructor(
    private val onDataListener: OnDataListener<Any>?
) : HttpCallback() {

    override fun onHttpStart() {
        super.onHttpStart()
        ActivityManager.getInstance().showDialog()
    }

    override fun onResponse(status: HttpStatus<Any>?) {
        ActivityManager.getInstance().dismissDialog()
        onDataListener?.callBack(status)
    }

}
