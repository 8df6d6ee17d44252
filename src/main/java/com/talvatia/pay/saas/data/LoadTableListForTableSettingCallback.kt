/*
 * Parses a successful response's JSON array into TableInfoModel items in onParseRspData, then
 * passes the status to an optional listener in onResponse.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.model.TableInfoModel
import com.google.gson.reflect.TypeToken

class LoadTableListForTableSettingCallback:HttpCallback {
    private val onDataListener: OnDataListener<List<TableInfoModel>>?

    constructor(onDataListener: OnDataListener<List<TableInfoModel>>?) {
        this.onDataListener = onDataListener
    }
    override fun onParseRspData(status: HttpStatus<Any>) {
        super.onParseRspData(status)
        if (status.success) {
            val datas = ObjectJsonMapper.parseJsonList<TableInfoModel>(status.obj.toString(),object :
                TypeToken<MutableList<TableInfoModel>>(){})
            // Only success replaces obj; otherwise the listener receives the raw payload under the
            // list type.
            status.obj = datas
        }
    }

    /**
     * Does no parsing itself; the list comes from onParseRspData.
     */
    override fun onResponse(status: HttpStatus<Any>) {
        onDataListener?.callBack(status as HttpStatus<List<TableInfoModel>>)
    }
}
