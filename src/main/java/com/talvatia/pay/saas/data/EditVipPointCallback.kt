/*
 * Closes the shared progress dialog when the response arrives, then hands the unchanged status to
 * the caller's lambda.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager

class EditVipPointCallback internal constructor(
    private val callBack: (HttpStatus<Any>) -> Unit
) : HttpCallback() {

    override fun onResponse(status: HttpStatus<Any>) {
        ActivityManager.getInstance().dismissDialog()
        callBack(status)
    }
}
