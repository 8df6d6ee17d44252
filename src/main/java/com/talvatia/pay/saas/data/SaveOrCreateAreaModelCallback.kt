/*
 * Passes the area save-or-create response to the listener as HttpStatus<EditAreaModel?> through an
 * unchecked cast, without converting the payload. The onParseRspData override only calls the base
 * class.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.model.EditAreaModel

class SaveOrCreateAreaModelCallback(private val listener: OnDataListener<EditAreaModel>?) :
    HttpCallback() {
    override fun onParseRspData(status: HttpStatus<Any>) {
        super.onParseRspData(status)
    }

    override fun onResponse(status: HttpStatus<Any>) {
        listener?.callBack(status as HttpStatus<EditAreaModel?>)
    }
}
