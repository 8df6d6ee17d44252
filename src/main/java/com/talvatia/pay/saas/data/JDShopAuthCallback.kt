/*
 * Shows the shared loading dialog when the shop authorization request starts. It dismisses the
 * dialog before handing the unchanged status to the listener.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager

/**
 * 京东店铺授权回调
 */
class JDShopAuthCallback(private val onDataListener: OnDataListener<Any>) : HttpCallback() {

    override fun onHttpStart() {
        super.onHttpStart()
        ActivityManager.getInstance().showDialog()
    }

    override fun onResponse(httpStatus: HttpStatus<Any>) {
        ActivityManager.getInstance().dismissDialog()
        onDataListener.callBack(httpStatus)
    }
}
