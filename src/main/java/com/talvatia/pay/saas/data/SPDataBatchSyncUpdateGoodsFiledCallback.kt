/*
 * Dismisses the loading dialog on any response to the batch goods-field update. It then forwards
 * the status unchanged to the listener when one is set.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager

/**
 * @Description: 批量同步更新商品字段
 */

class SPDataBatchSyncUpdateGoodsFiledCallback internal constructor(private val onDataListener: OnDataListener<Any>?) : HttpCallback() {
    override fun onResponse(status: HttpStatus<Any?>) {
        ActivityManager.getInstance().dismissDialog()
        if (onDataListener != null) {
            onDataListener.callBack(status)
        }
    }
}
