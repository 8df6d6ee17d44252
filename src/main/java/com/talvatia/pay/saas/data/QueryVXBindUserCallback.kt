/*
 * Turns the raw payload of a successful response into a List<WxUserInfo> and passes the status to
 * the listener. A failed response skips parsing, and an exception during parsing is only logged.
 */
package com.talvatia.pay.saas.data

import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.model.WxUserInfo
import com.google.gson.reflect.TypeToken

/**
 * Turns a successful response into a list of WxUserInfo.
 */
class QueryVXBindUserCallback(private val listener: OnDataListener<List<WxUserInfo>>) :
    HttpCallback() {

    override fun onParseRspData(status: HttpStatus<Any>) {
        super.onParseRspData(status)
    }

    override fun onResponse(status: HttpStatus<Any>) {
        if (status.success) {
            try {
                val parseJsonList = ObjectJsonMapper.parseJsonList(
                    "${status.obj}",
                    object : TypeToken<List<WxUserInfo>>() {})
                status.obj = parseJsonList
            } catch (e: Exception) {
                XLog.i("    Exception    " + e.message)
                e.printStackTrace()
            }
        }
        // Reached on every path. The cast is unchecked, so after a failure or a parse error obj
        // still holds the raw payload, not a list.
        listener.callBack(status as HttpStatus<List<WxUserInfo>>)
    }
}
