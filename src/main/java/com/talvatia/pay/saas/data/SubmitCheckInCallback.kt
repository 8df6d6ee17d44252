/*
 * Shows the shared ActivityManager dialog when the request starts, and passes the response status
 * to the callback function.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager

class SubmitCheckInCallback(
    private val callBack: ((status: HttpStatus<Any?>?) -> Unit)
) : HttpCallback() {

    override fun onHttpStart() {
        // The base start handling runs first, and then the dialog is shown.
        super.onHttpStart()
        ActivityManager.getInstance().showDialog()
    }
    /**
     * The status may be null here, and it reaches the callback unchanged.
     */
    override fun onResponse(status: HttpStatus<Any?>?) {
        callBack.invoke(status)
    }
}
