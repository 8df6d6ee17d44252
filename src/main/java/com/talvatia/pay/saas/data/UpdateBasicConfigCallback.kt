/*
 * Dismisses the dialog held by ActivityManager when a basic-config request answers, then passes
 * the response, cast to HttpStatus<SpBasicConfig>, to the lambda.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.config.model.SpBasicConfig

class UpdateBasicConfigCallback(private val callBack: (baseResponse: HttpStatus<SpBasicConfig>) -> Unit) : HttpCallback() {
    override fun onResponse(baseResponse: HttpStatus<Any>) {
        ActivityManager.getInstance().dismissDialog()
        callBack.invoke(baseResponse as HttpStatus<SpBasicConfig>)
    }
}
