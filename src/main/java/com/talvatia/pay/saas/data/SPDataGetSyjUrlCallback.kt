/*
 * Dismisses the loading dialog on the cash-register URL response and forwards the status unchanged
 * to the listener, if one is set.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager

/**
 * 获取收银机网址
 */
class SPDataGetSyjUrlCallback(private val onDataListener: OnDataListener<Any>?) :
    HttpCallback() {
    override fun onResponse(status: HttpStatus<Any>) {
        ActivityManager.getInstance().dismissDialog()
        onDataListener?.callBack(status)
    }

}
