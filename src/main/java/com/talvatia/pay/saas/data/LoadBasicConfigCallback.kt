/*
 * Dismisses the ActivityManager dialog first. It then turns the response into an SpBasicConfig on
 * success, or null on failure, and hands it to the required callback lambda.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.config.model.SpBasicConfig

class LoadBasicConfigCallback(
    private val callBack: (HttpStatus<SpBasicConfig>) -> Unit
) : HttpCallback() {

    override fun onResponse(response: HttpStatus<Any>) {
        ActivityManager.getInstance().dismissDialog()

        // On failure obj is cleared to null, so the callback never receives the raw error payload.
        response.obj = if (response.success) ObjectJsonMapper.parseJsonObject(
            response.obj.toString(),
            SpBasicConfig::class.java
        ) else null
        @Suppress("UNCHECKED_CAST")
        callBack.invoke(response as HttpStatus<SpBasicConfig>)
    }
}
