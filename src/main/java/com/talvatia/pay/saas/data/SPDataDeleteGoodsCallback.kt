/*
 * Passes the goods-deletion response unchanged to the listener, with no dialog handling or
 * parsing.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus

class SPDataDeleteGoodsCallback(private val onDataListener: OnDataListener<Any>) : HttpCallback() {
    override fun onResponse(httpStatus: HttpStatus<Any?>) {
        onDataListener.callBack(httpStatus)
    }
}
