/*
 * Forwards each HTTP response status unchanged to the optional listener, and ignores it when the
 * listener is null.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus

/**
 * @Description: 批量更新商品图片
 */

class BatchUpdateGoodsPicCallback(private val listener: OnDataListener<Any>?) : HttpCallback() {

    /**
     * This adds no behaviour, so response data is parsed exactly as HttpCallback does it.
     */
    override fun onParseRspData(status: HttpStatus<Any?>?) {
        super.onParseRspData(status)
    }

    override fun onResponse(status: HttpStatus<Any?>) {
        if (listener != null) {
            listener.callBack(status)
        }
    }
}
