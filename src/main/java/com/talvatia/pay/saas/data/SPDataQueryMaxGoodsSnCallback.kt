/*
 * Reads the highest goods serial number from the response as an Int and forwards it in obj.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager

class SPDataQueryMaxGoodsSnCallback(private val onDataListener: OnDataListener<Int>) : HttpCallback() {
    override fun onResponse(httpStatus: HttpStatus<Any>) {
        ActivityManager.getInstance().dismissDialog()
        var max = 0
        // Failure or null data gives 0 with success set to false. Non-Int data also gives 0 but
        // leaves success true.
        if (httpStatus.success && httpStatus.obj != null) {
            try {
                max = httpStatus.obj as Int
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            httpStatus.success = false
        }
        httpStatus.obj = max
        onDataListener.callBack(httpStatus as HttpStatus<Int>)
    }
}
