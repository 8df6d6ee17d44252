/*
 * Replaces a successful response's payload with a parsed ShopAdvertModel and passes the status to
 * an optional listener; with no listener, the parse still runs but the result goes nowhere.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.model.ShopAdvertModel

class LoadShopAdVerListCallback : HttpCallback {
    private var onDataListener: OnDataListener<ShopAdvertModel>?

    constructor(onDataListener: OnDataListener<ShopAdvertModel>?) {
        this.onDataListener = onDataListener
    }

    override fun onResponse(status: HttpStatus<Any>) {
        if (status.success) {
            // On failure obj keeps its raw value, so readers must test success first.
            status.obj = ObjectJsonMapper.parseJsonObject(status.obj.toString(), ShopAdvertModel::class.java)
        }
        if (onDataListener != null) {
            onDataListener!!.callBack(status as HttpStatus<ShopAdvertModel>)
        }
    }
}
