/*
 * Parses the stall-list response into StallModel objects, caches them and hands them to the
 * listener.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.cache.FyStorage
import com.talvatia.pay.saas.model.StallModel
import com.google.gson.reflect.TypeToken

/**
 *描述：档口信息.
 */
class SPDataLoadStallListCallback : HttpCallback {
    private var onDataListener: OnDataListener<List<StallModel>>? = null
    constructor(onDataListener: OnDataListener<List<StallModel>>?) {
        this.onDataListener = onDataListener
    }

    override fun onResponse(status: HttpStatus<Any>) {
        ActivityManager.getInstance().dismissDialog()
                val stallList = ArrayList<StallModel>()
                if (status.success) {
                    val objs = ObjectJsonMapper.parseJsonList(
                        status.obj.toString(),
                        object : TypeToken<List<StallModel>>() {})
                    for (s in objs) {
                        // For each entry, the stall name becomes the key and the stall number the
                        // value.
                        s.setKeyAndValue(s.stallName, s.stallNo)
                    }
                    stallList.addAll(objs)
                    // The cache under save_stall_info is written only on success, so a failed
                    // request leaves the earlier cached stalls in place.
                    FyStorage.saveCache("save_stall_info", stallList)
                }
                // obj is always replaced, with an empty list after a failure.
                status.obj = stallList
                if (onDataListener != null) {
                    onDataListener!!.callBack(status as HttpStatus<List<StallModel>>)
                }
    }
}
