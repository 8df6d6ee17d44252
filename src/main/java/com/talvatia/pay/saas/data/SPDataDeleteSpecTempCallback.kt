/*
 * Dismisses the loading dialog on any response to the spec-template deletion. It then forwards the
 * status unchanged to the listener when one is set.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager

/**
 * @Description: 删除规格参数模板回调
 */
class SPDataDeleteSpecTempCallback(private val onDataListener: OnDataListener<Any>?) : HttpCallback() {
    override fun onResponse(status: HttpStatus<Any?>) {
        ActivityManager.getInstance().dismissDialog()
        if (onDataListener != null) {
            onDataListener.callBack(status)
        }
    }
}
