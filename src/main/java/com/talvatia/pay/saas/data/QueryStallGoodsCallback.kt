/*
 * Parses the reply body into a list of string maps and hands the status to a Kotlin function
 * rather than an OnDataListener.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.google.gson.reflect.TypeToken

class QueryStallGoodsCallback(private val callBack: ((HttpStatus<List<Map<String, String>>>) -> Unit)) :
    HttpCallback() {
    override fun onResponse(httpStatus: HttpStatus<Any?>) {
        // Parsing runs without checking status.success, so a failed reply body is parsed the same
        // way.
        val list: List<Map<String, String>> = ObjectJsonMapper.parseJsonList(
            httpStatus.obj.toString(),
            object : TypeToken<List<Map<String, String>>>() {}
        )
        httpStatus.obj = list
        callBack(httpStatus as HttpStatus<List<Map<String, String>>>)
    }
}
