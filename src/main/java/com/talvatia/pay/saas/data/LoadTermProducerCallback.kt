/*
 * Builds a string map from a successful response's JSON object, falls back to the map held in the
 * shared AtomicReference when that yields nothing, and gives the status to an optional listener.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONException

class LoadTermProducerCallback : HttpCallback {
    private var onDataListener: OnDataListener<Map<String, String>>?
    private var mLocaleProductMap: AtomicReference<Map<String, String>?>

    constructor(localeProductMap: AtomicReference<Map<String, String>?>, onDataListener: OnDataListener<Map<String, String>>?) {
        mLocaleProductMap = localeProductMap
        this.onDataListener = onDataListener
    }

    override fun onResponse(status: HttpStatus<Any>) {
        // LinkedHashMap keeps keys in the order they were put in.
        val maps = LinkedHashMap<String, String>()
        if (status.success) {
            try {
                val map = ObjectJsonMapper.parseJsonObject(
                    status.obj.toString(),
                    MutableMap::class.java
                ) as MutableMap<String, String>
                maps.putAll(map)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // Covers failure, a parse error and an empty object alike; the reference must hold a map
        // by then, because !! throws on null.
        if (maps.isEmpty()) {
            maps.putAll(mLocaleProductMap.get()!!)
        }
        status.obj = maps
        if (onDataListener != null) {
            onDataListener!!.callBack(status as HttpStatus<Map<String, String>>)
        }
    }
}
