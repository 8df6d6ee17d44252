/*
 * Follows the same flow as the counter list, but for finance types. On success the JSON text in
 * obj becomes a List of FinanceTypeModel, and then the optional listener gets the status. On
 * failure obj is left as received.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.model.FinanceTypeModel
import com.google.gson.reflect.TypeToken

class GetFinanceTypeListCallback internal constructor(
    private val onDataListener: OnDataListener<List<FinanceTypeModel>>?
) : HttpCallback() {

    override fun onResponse(status: HttpStatus<Any>) {
        status.apply {
            if (success) {
                val list: List<FinanceTypeModel> = ObjectJsonMapper.parseJsonList(
                    "${status.obj}",
                    object : TypeToken<List<FinanceTypeModel>>() {})
                obj = list
            }
        }
        onDataListener?.callBack(status as HttpStatus<List<FinanceTypeModel>>)
    }
}
