/*
 * On success, parses the response into a PrintDeviceModel list and stores it in FyStorage under
 * the SP_LOAD_BACK_PRINTER key string. The response goes to the optional listener whether or not
 * the request succeeded.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.cache.FyStorage
import com.talvatia.pay.saas.http.HttpUri
import com.talvatia.pay.saas.model.PrintDeviceModel

class LoadBackPrinterCallback(
    private val listener: OnDataListener<List<PrintDeviceModel>>?
) : HttpCallback() {
    override fun onResponse(response: HttpStatus<Any>) {
        if( response.success ) {
            val printList = ObjectJsonMapper.parseJsonList(response.obj.toString(), BackPrinterListTypeToken())
            // The cache is written before the listener runs, and only on success.
            FyStorage.saveCache(HttpUri.SP_LOAD_BACK_PRINTER.toString(), printList)
            response.obj = printList
        }
        if( listener != null ) {
            @Suppress("UNCHECKED_CAST")
            listener.callBack(response as HttpStatus<List<PrintDeviceModel>>)
        }
    }
}
