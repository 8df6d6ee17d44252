/*
 * Hands the raw HttpStatus response, without any parsing, to the optional OnDataListener; a null
 * listener means nothing happens.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus

class UpdateLuncBoxFeeCallback(private val onDataListener: OnDataListener<Any>?) : HttpCallback() {
    override fun onResponse(baseResponse: HttpStatus<Any>) {
        onDataListener?.let {
            it.callBack(baseResponse)
        }
    }


}
