/*
 * Parses the product-name check response into a ProductInfoCheckModel and forwards it.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.model.ProductInfoCheckModel

class SPDataQueryProductNameCallback(private val onDataListener: OnDataListener<ProductInfoCheckModel>?) : HttpCallback() {
    override fun onResponse(status: HttpStatus<Any?>) {
        ActivityManager.getInstance().dismissDialog()
        // Only a successful response is parsed; after a failure obj still holds the raw data, so
        // the listener must check success before reading obj.
        if (status.success) {
            status.obj = ObjectJsonMapper.parseJsonObject(status.obj.toString(), ProductInfoCheckModel::class.java)
        }
        onDataListener?.callBack(status as HttpStatus<ProductInfoCheckModel>)
    }
}
