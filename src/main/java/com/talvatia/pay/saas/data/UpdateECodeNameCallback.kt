/*
 * Forwards each response unchanged to the optional listener; with a null listener the response
 * goes nowhere.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus

class UpdateECodeNameCallback(private val listener: OnDataListener<Any>?) : HttpCallback() {
    override fun onResponse(baseResponse: HttpStatus<Any>) {
        listener?.let {
            it.callBack(baseResponse)
        }
    }


}
