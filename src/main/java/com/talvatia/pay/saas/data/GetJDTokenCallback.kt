/*
 * Turns a successful response into a list of JDMchModel entries and always replaces obj with that
 * list. The list is empty when the request failed.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.model.JDMchModel
import com.google.gson.reflect.TypeToken

class GetJDTokenCallback internal constructor(
    private val onDataListener: OnDataListener<List<JDMchModel>>
) : HttpCallback() {

    override fun onResponse(httpStatus: HttpStatus<Any>) {
        val arrayList: MutableList<JDMchModel?> = ArrayList<JDMchModel?>()
        if (httpStatus.success) {
            val jdMchModels: List<JDMchModel> = ObjectJsonMapper.parseJsonList(
                "${httpStatus.obj}",
                object : TypeToken<List<JDMchModel>>() {})
            for (l in jdMchModels) {
                // The key combines both fields, so nick shop and id 1001 give shop(1001), while
                // the value is the vendor id alone.
                l.setKeyAndValue(
                    "${l.userNick}(${l.venderId})",
                    l.venderId
                )
            }
            arrayList.addAll(jdMchModels)
        }
        httpStatus.obj = arrayList
        onDataListener.callBack(httpStatus as HttpStatus<List<JDMchModel>>)
    }
}
