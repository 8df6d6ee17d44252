/*
 * Shows a dialog through ActivityManager when the request starts. onParseRspData then rebuilds a
 * successful response's obj from the shopAreaInfoList array into AreaModelSet objects. onResponse
 * hands the response, rewritten or not, to the optional listener.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.model.AreaModelSet

import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

/**
 * 区域详情数据
 *
 * */
class LoadAreaDetailCallback(
    private val onDataListener: OnDataListener<List<AreaModelSet>>?
) : HttpCallback() {
    override fun onHttpStart() {
        super.onHttpStart()
        ActivityManager.getInstance().showDialog()
    }


    override fun onParseRspData(response: HttpStatus<Any>) {
        super.onParseRspData(response)
            if (response.success) {
                val jsonObject = JSONObject(response.obj.toString())
                //解析区域json
                val areaList = ArrayList<AreaModelSet>()
                // Each array element is read as a string and mapped to AreaModelSet one at a time.
                // On a JSONException, parsing stops and the response is marked failed with the
                // exception message. Elements parsed before the error are kept.
                try {
                    val array = jsonObject.optJSONArray("shopAreaInfoList")
                    val length = array.length()
                    for (i in 0 until length ) {
                        val obj = ObjectJsonMapper.parseJsonObject(
                                array.optString(i),
                                AreaModelSet::class.java
                            )
                        areaList.add(obj)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    response.success = false
                    response.msg = e.message
                }
                // This runs even after a caught error, so obj becomes the list while success may
                // be false. The list may be partial or empty.
                response.obj = areaList
            }
        }

    override fun onResponse(response: HttpStatus<Any>?) {
        // The response here is nullable, and the nullable cast passes a null straight through to
        // the listener.
        if( onDataListener != null ) {
            @Suppress("UNCHECKED_CAST")
            onDataListener.callBack(response as HttpStatus<List<AreaModelSet>>? )
        }
    }


}
