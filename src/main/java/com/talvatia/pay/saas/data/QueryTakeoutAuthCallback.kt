/*
 * Turns a takeout-authorization response into a TakeOutAuthModel before handing it to the
 * listener. A successful status with a payload is parsed and gets that model as its obj. Any other
 * status, including null, is passed on as it is.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.model.TakeOutAuthModel

class QueryTakeoutAuthCallback(listener: OnDataListener<TakeOutAuthModel>?) :
    HttpCallback() {
    private val onDataListener: OnDataListener<TakeOutAuthModel>? = listener
    override fun onResponse(httpStatus: HttpStatus<Any>?) {
        try {
            if (httpStatus?.obj != null && httpStatus.success) {
                val byJson = ObjectJsonMapper.parseJsonObject(
                    httpStatus.obj.toString(),
                    TakeOutAuthModel::class.java
                )
                httpStatus.obj = byJson
                onDataListener?.callBack(httpStatus as HttpStatus<TakeOutAuthModel>?)
            } else {
                onDataListener?.callBack(httpStatus as HttpStatus<TakeOutAuthModel>?)
            }
        } catch (e: Exception) {
            e.toString()
            // The try also covers the listener's own callBack, so a throwing listener can be
            // called a second time with this new failure status.
            val httpStatus = HttpStatus<TakeOutAuthModel>()
            httpStatus.success = false
            onDataListener?.callBack(httpStatus)
        }

    }

}
