/*
 * Wraps the cancel-authorization request in the shared loading dialog. The dialog is shown after
 * the base start handling runs and dismissed when the response arrives, and then the raw status
 * goes to the listener.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager

/**
 * 京东外卖取消店铺授权回调
 */
class JdTakeOutAuthShopCancelCallback(private val onDataListener: OnDataListener<Any>) :
        HttpCallback() {

    override fun onHttpStart() {
        super.onHttpStart()
        ActivityManager.getInstance().showDialog()
    }

    override fun onResponse(httpStatus: HttpStatus<Any>) {
        ActivityManager.getInstance().dismissDialog()
        onDataListener.callBack(httpStatus)
    }
}
