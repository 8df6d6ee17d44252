/*
 * Turns a successful reply body into a ProductCodeModel and passes the status to the listener.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.model.ProductCodeModel

class QueryECodeDetailCallback(private val listener: OnDataListener<ProductCodeModel>?) : HttpCallback() {
    override fun onResponse(status: HttpStatus<Any>) {
        // A failed status has its obj set to null, so the listener receives no model.
        status.obj = if (status.success) ObjectJsonMapper.parseJsonObject(
            status.obj.toString(),
            ProductCodeModel::class.java
        ) else null
        listener?.callBack(status as HttpStatus<ProductCodeModel>)
    }

}
