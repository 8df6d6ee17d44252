/*
 * Forwards each HTTP response status unchanged to the optional listener; the internal constructor
 * limits creation to this module.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus

/**
 * @Description: 创建或编辑后厨打印机
 */

class CreateOrEditBackPrinterCallback internal constructor(private val onDataListener: OnDataListener<Any>?)
    : HttpCallback() {

    override fun onResponse(status: HttpStatus<Any?>) {

        if (onDataListener != null) {
            onDataListener.callBack(status)
        }

    }
}
