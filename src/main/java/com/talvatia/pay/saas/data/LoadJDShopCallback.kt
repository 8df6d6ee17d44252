/*
 * Parses a successful response into a list of JDShopModel and gives the status to the required
 * listener.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.model.JDShopModel
import com.google.gson.reflect.TypeToken

/**
 *描述：京东服务
 */
class LoadJDShopCallback : HttpCallback {
    private var onDataListener: OnDataListener<List<JDShopModel>>
    constructor(onDataListener: OnDataListener<List<JDShopModel>>) {
        this.onDataListener = onDataListener
    }

    override fun onResponse(httpStatus: HttpStatus<Any>) {
        val datas = ArrayList<JDShopModel>()
        if (httpStatus.success) {
            // The anonymous TypeToken keeps the element type for the generic list parse.
            val listData = ObjectJsonMapper.parseJsonList<JDShopModel>(
                httpStatus.obj.toString(),
                object : TypeToken<List<JDShopModel>>() {}
            )
            datas.addAll(listData)
        }
        // Runs whatever the outcome, so on failure the listener gets an empty list rather than the
        // raw payload.
        httpStatus.obj = datas
        onDataListener.callBack(httpStatus as HttpStatus<List<JDShopModel>>)
    }
}
