/*
 * Turns a successful table-setting area response, a top-level JSON array, into EditAreaModel
 * objects in onParseRspData. onResponse then delivers the response to the optional listener. Each
 * model keeps its own raw element JSON, is given its name/id pair, and then runs parseWithJSON.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.model.EditAreaModel

import org.json.JSONArray
import org.json.JSONException

/**
 * 桌台设置用的区域列表
 */
class LoadAreaListForTableSettingCallback(
    private val onDataListener: OnDataListener<List<EditAreaModel>>?
) : HttpCallback() {

    override fun onParseRspData(response: HttpStatus<Any>) {
        super.onParseRspData(response)
        if (response.success) {
            val areaArray: MutableList<EditAreaModel> = mutableListOf()
            // Unlike the area-detail callback, a JSONException here is only printed. success stays
            // true, and obj becomes whatever areas were parsed before the error.
            try {
                val jsonArray = JSONArray(response.obj.toString())
                for (i in 0 until jsonArray.length()) {
                    val areaJson = jsonArray.optString(i)
                    val areaInfo = ObjectJsonMapper.parseJsonObject(
                        areaJson,
                        EditAreaModel::class.java
                    )
                    // The raw element text is stored on the model before setKeyAndValue and
                    // parseWithJSON are called.
                    areaInfo.json = areaJson
                    areaInfo.setKeyAndValue(areaInfo.areaName, areaInfo.areaId)
                    areaInfo.parseWithJSON()
                    areaArray.add(areaInfo)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            response.obj = areaArray
        }
    }

    override fun onResponse(response: HttpStatus<Any>) {
        if( onDataListener != null ) {
            @Suppress("UNCHECKED_CAST")
            onDataListener.callBack(response as HttpStatus<List<EditAreaModel>> )
        }
    }

}
