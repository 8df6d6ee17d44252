/*
 * Maps a successful printer-detail response to a CloudPrinterInfoModel and notifies the optional
 * listener. On failure the listener is never called.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.model.CloudPrinterInfoModel

import org.json.JSONException

/**
 * 后台打印机详情
 */
class LoadBackPrinterDetailCallback(
    private val onDataListener: OnDataListener<CloudPrinterInfoModel>?
) : HttpCallback() {

    override fun onResponse(response: HttpStatus<Any>) {
        if (response.success) {
            try {
                val obj = ObjectJsonMapper.parseJsonObject(
                    response.obj.toString(),
                    CloudPrinterInfoModel::class.java
                )
                response.obj = obj
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            if (onDataListener != null) {
                @Suppress("UNCHECKED_CAST")
                onDataListener.callBack((response as HttpStatus<CloudPrinterInfoModel>))
            }
        }
    }
}
