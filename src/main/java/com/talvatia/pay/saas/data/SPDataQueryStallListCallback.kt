/*
 * Parses a successful response's payload into a List<StallModel> and hands only that list to the
 * caller's function. The HttpStatus itself is not passed on.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.model.StallModel
import com.google.gson.reflect.TypeToken

/**
 * The callback runs only on success, with no signal on failure.
 */
class SPDataQueryStallListCallback(private val callBack: ((List<StallModel>) -> Unit)) : HttpCallback() {
    override fun onResponse(status: HttpStatus<Any>) {
        if (status.success) {
            // Any exception from parsing is not caught here, so it leaves onResponse before
            // callBack runs.
            val list: List<StallModel> = ObjectJsonMapper.parseJsonList(
                status.obj.toString(),
                object : TypeToken<List<StallModel>>() {}
            )
            callBack(list)
        }
    }
}
