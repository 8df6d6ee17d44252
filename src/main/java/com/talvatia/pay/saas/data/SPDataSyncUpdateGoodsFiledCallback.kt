/*
 * Dismisses the loading dialog on the goods-field sync response and forwards the status unchanged
 * to the listener, if one is set.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager

class SPDataSyncUpdateGoodsFiledCallback(private val onDataListener: OnDataListener<Any>?) : HttpCallback() {
    override fun onResponse(baseResponse: HttpStatus<Any>) {
        ActivityManager.getInstance().dismissDialog()
        onDataListener?.callBack(baseResponse)
    }
}
