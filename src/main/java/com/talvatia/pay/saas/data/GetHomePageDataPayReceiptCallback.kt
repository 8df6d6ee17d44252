/*
 * Parses the home-page receipt response into DataItemModel items and caches a non-empty result
 * under the key held in cacheKey. recover then runs from the finally block and sets status.obj to
 * the cached list, or else to the list in the asset json/home_data.json. The listener therefore
 * gets cached or bundled data, not the parsed response itself.
 */
package com.talvatia.pay.saas.data

import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.cache.FyStorage
import com.talvatia.pay.saas.model.DataItemModel
import com.talvatia.pay.saas.utils.StringUtil
import com.google.gson.reflect.TypeToken
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONException

/**
 * cacheKey must hold a non-null key whenever a response arrives, since both cache calls use !!.
 */
class GetHomePageDataPayReceiptCallback internal constructor(
    private val cacheKey: AtomicReference<String?>,
    private val onDataListener: OnDataListener<List<DataItemModel>>
) : HttpCallback() {

    override fun onResponse(status: HttpStatus<Any>) {
        try {
            if (status.success) {
                val parseJsonList: List<DataItemModel> = ObjectJsonMapper.parseJsonList(
                    "${status.obj}",
                    object : TypeToken<List<DataItemModel>>() {})
                // An empty result is not cached, so an older non-empty entry survives and recover
                // returns it.
                if ( !parseJsonList.isNullOrEmpty()) {
                    FyStorage.saveCache(cacheKey.get()!!, parseJsonList) // 接口正常获取，保存缓存
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            XLog.i("  JSONException : " + e.message)
        } finally {
            status.obj = recover(status)
        }
        onDataListener.callBack(status as HttpStatus<List<DataItemModel>>)
    }


    private fun recover(status: HttpStatus<Any>): List<DataItemModel>? {
        var items: MutableList<DataItemModel>? = null

        // 1  尝试从缓存中获取
        val list = FyStorage.getCache(cacheKey.get()!!) as List<DataItemModel>?
        if (!list.isNullOrEmpty()) {
            // Cached data marks the status successful even when the request itself failed.
            status.success = true
            items = list.toMutableList()
        }
        if ( !items.isNullOrEmpty()) {
            return items
        }

        // 2  尝试获取本地
        try {
            // Any exception here leaves items null and success unchanged.
            val data1 = StringUtil.getJson(CustomApplicaiton.applicaiton, "json/home_data.json")
            items = ObjectJsonMapper.parseJsonList(
                data1,
                object : TypeToken<List<DataItemModel>>() {})
            status.success = true //兜底 设置成功
        } catch (e: Exception) {
            e.printStackTrace()
            XLog.i("  Exception : " + e.message)
        }
        return items
    }
}
