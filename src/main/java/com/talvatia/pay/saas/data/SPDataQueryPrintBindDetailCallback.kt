/*
 * Shows the loading dialog when the printer binding-detail request starts and dismisses it on the
 * response. It then hands the listener a list of BindDetialModel parsed from the data.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.model.CloudPrinterInfoModel
import com.google.gson.reflect.TypeToken

class SPDataQueryPrintBindDetailCallback(private val onDataListener: OnDataListener<List<CloudPrinterInfoModel.BindDetialModel>>?) : HttpCallback() {
    override fun onHttpStart() {
        super.onHttpStart()
        ActivityManager.getInstance().showDialog()
    }

    override fun onResponse(status: HttpStatus<Any?>) {
        ActivityManager.getInstance().dismissDialog()
        // The fresh list is filled only on success, so a failed request delivers an empty list
        // rather than the raw data.
        val list = ArrayList<CloudPrinterInfoModel.BindDetialModel>()
        if (status.success) {
            val tmList: List<CloudPrinterInfoModel.BindDetialModel> = ObjectJsonMapper.parseJsonList(
                status.obj.toString(),
                object : TypeToken<List<CloudPrinterInfoModel.BindDetialModel>>() {}
            )
            list.addAll(tmList)
        }

        // Replacing obj lets the unchecked cast below hold on both the success and failure paths.
        status.obj = list
        onDataListener?.callBack(status as HttpStatus<List<CloudPrinterInfoModel.BindDetialModel>>)
    }
}
