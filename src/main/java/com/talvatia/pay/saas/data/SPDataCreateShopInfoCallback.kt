/*
 * Forwards the shop-creation response unchanged to an optional listener.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager

/**
 * @Description: 创建门店回调信息处理逻辑
 */

class SPDataCreateShopInfoCallback(private val onDataListener: OnDataListener<Any>?) : HttpCallback() {
    override fun onResponse(httpStatus: HttpStatus<Any?>) {
        // The dialog is dismissed only on success; after a failure this callback leaves it open.
        if (httpStatus.success) {
            ActivityManager.getInstance().dismissDialog()

        }
        if (onDataListener != null) {
            onDataListener.callBack(httpStatus)
        }
    }
}
