/*
 * On success, stores the raw reply in FyStorage under the caller's key, then replaces obj with the
 * key/value list that SPData builds for the given invoice type.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.cache.FyStorage
import com.talvatia.pay.saas.model.KeyValueModel
import java.util.concurrent.atomic.AtomicReference

class QuerySelectObjectsCallback(
    private val saveKey: AtomicReference<String?>,
    private val spData: SPData,
    private val invoiceType: Int,
    private val listener: OnDataListener<List<KeyValueModel>>?
) : HttpCallback() {
    override fun onResponse(status: HttpStatus<Any>) {
        if (status.success) {
            // Cache the raw response under the key chosen by the caller
            FyStorage.saveCache(saveKey.get()!!, status.obj.toString())
            // The cache keeps the unparsed text, so a later reader has to run handleSelectData
            // itself.
            status.obj = spData.handleSelectData(invoiceType, status.obj.toString())
        }
        listener?.callBack(status as HttpStatus<List<KeyValueModel>>)
    }
}
