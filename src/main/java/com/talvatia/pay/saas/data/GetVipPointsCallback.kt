/*
 * Replaces a successful points response with the member's current points as an Int, then passes
 * the status to the optional listener.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import org.json.JSONException
import org.json.JSONObject

/**
 * 获取会员当前积分
 */
class GetVipPointsCallback(private val onDataListener: OnDataListener<Int>?) :
    HttpCallback() {
    override fun onResponse(status: HttpStatus<Any?>) {
        if (status.success) {
            if (status.obj != null) {
                try {
                    val jsonObject = JSONObject(status.obj.toString())
                    if (jsonObject.has("lastItg")) {
                        // obj is replaced only when lastItg is present. Otherwise, and on a parse
                        // error, the original body stays in obj.
                        status.obj = jsonObject.optInt("lastItg")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        if (onDataListener != null) {
            onDataListener.callBack(status as HttpStatus<Int>)
        }
    }

}
