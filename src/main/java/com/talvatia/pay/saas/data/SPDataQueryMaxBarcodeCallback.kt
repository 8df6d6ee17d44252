/*
 * Reads the highest barcode from the response as a String and forwards it in obj.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager

class SPDataQueryMaxBarcodeCallback(private val onDataListener: OnDataListener<String>?) : HttpCallback() {
    override fun onResponse(httpStatus: HttpStatus<Any>) {
        var max = ""
        ActivityManager.getInstance().dismissDialog()
        // A failed request, null data or non-String data all yield "", and success is left
        // unchanged in each of these cases.
        if (httpStatus.success && httpStatus.obj != null) {
            try {
                max = httpStatus.obj as String
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        httpStatus.obj = max
        onDataListener?.callBack(httpStatus as HttpStatus<String>)
    }
}
