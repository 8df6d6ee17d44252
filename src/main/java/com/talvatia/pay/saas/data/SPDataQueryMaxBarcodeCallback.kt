package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager

class SPDataQueryMaxBarcodeCallback(private val onDataListener: OnDataListener<String>?) : HttpCallback() {
    override fun onResponse(httpStatus: HttpStatus<Any>) {
        var max = ""
        // The dialog is dismissed only on success, so a failed call leaves it showing.
        if (httpStatus.success && httpStatus.obj != null) {
            try {
                // A non-String obj is caught and leaves max as the empty string.
                max = httpStatus.obj as String
            } catch (e: Exception) {
                e.printStackTrace()
            }
            ActivityManager.getInstance().dismissDialog()
        }
        // obj is always a String for the listener, empty when nothing was read.
        httpStatus.obj = max
        onDataListener?.callBack(httpStatus as HttpStatus<String>)
    }
}
