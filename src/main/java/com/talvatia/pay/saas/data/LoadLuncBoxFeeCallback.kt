/*
 * Turns a successful response body into a single SpProductModel in place and hands the status to
 * an optional listener; failed responses pass on with their payload as received.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.model.SpProductModel

class LoadLuncBoxFeeCallback : HttpCallback {
    private var onDataListener: OnDataListener<SpProductModel>?

    constructor(onDataListener: OnDataListener<SpProductModel>?) {
        this.onDataListener = onDataListener
    }

    override fun onResponse(status: HttpStatus<Any>) {
        if (status.success) {
            // obj is overwritten only here, so the listener must check success before reading obj
            // as a model.
            status.obj =
                ObjectJsonMapper.parseJsonObject(status.obj.toString(), SpProductModel::class.java)
        }
        if (onDataListener != null) {
            onDataListener!!.callBack(status as HttpStatus<SpProductModel>)
        }
    }
}
