/*
 * After a successful store-info save, it deletes the "save_store_info" entry that
 * QueryStoreInfoCallback fills with raw JSON. The status goes to the listener in every case.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.cache.FyStorage

class SaveStoreInfoCallback(private val onDataListener: OnDataListener<Any>?) : HttpCallback() {
    override fun onResponse(status: HttpStatus<Any>) {
        if (status.success) {
            FyStorage.deleteCache("save_store_info")
        }
        onDataListener?.callBack(status)
    }
}
