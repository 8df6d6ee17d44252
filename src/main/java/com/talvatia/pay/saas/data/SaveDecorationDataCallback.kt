/*
 * Post-processes a decoration-data response. When the isSave flag is true and the request
 * succeeded, it parses the jsonData field into a list of DecorationModel, stores that list in the
 * status payload and caches it. Both isSave and cacheKey are read through AtomicReference when the
 * response arrives, so values set after the request was built still apply.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.cache.FyStorage
import com.talvatia.pay.saas.model.DecorationModel
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicReference

class SaveDecorationDataCallback(
    private val isSave: AtomicReference<Boolean?>,
    private val cacheKey: AtomicReference<String?>,
    private val onDataListener: OnDataListener<Any>?
) : HttpCallback() {

    override fun onResponse(status: HttpStatus<Any>) {
        // A null isSave counts as false, so the status passes through unparsed.
        if (isSave.get() == true && status.success) {
            try {
                val jsonObject = JSONObject(status.obj.toString())
                if (jsonObject.has("jsonData")) {
                    val parseJsonList = ObjectJsonMapper.parseJsonList(
                        jsonObject.optString("jsonData"),
                        object : TypeToken<List<DecorationModel?>?>() {})
                    status.obj = parseJsonList
                    // A null cacheKey throws here and the catch below takes it. status.obj already
                    // holds the parsed list, so the listener still receives it.
                    FyStorage.saveCache(cacheKey.get()!!, parseJsonList)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        onDataListener?.callBack(status)
    }
}
