/*
 * On success, parses the response into a list of ProductCodeModel with ECodeListTypeToken and
 * forwards it to the optional listener. The listener is also called on failure, with obj left as
 * received.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.model.ProductCodeModel

class LoadECodeListCallback(
    private val listener: OnDataListener<List<ProductCodeModel>>?
) : HttpCallback() {

    override fun onResponse(response: HttpStatus<Any>) {
        if( response.success ) {
            // Nothing is cached here, unlike the back-printer list callback.
            val printList = ObjectJsonMapper.parseJsonList(
                response.obj.toString(),
                ECodeListTypeToken()
            )
            response.obj = printList
        }
        if( listener != null ) {
            @Suppress("UNCHECKED_CAST")
            listener.callBack(response as HttpStatus<List<ProductCodeModel>>)
        }
    }

}
