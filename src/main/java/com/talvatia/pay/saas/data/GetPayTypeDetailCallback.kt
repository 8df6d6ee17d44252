/*
 * On success replaces the JSON text in obj with a parsed PayMentMode, then passes the status to
 * the optional listener. A failed status goes through with obj as received.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.model.PayMentMode

class GetPayTypeDetailCallback internal constructor(
    private val onDataListener: OnDataListener<PayMentMode>?
) : HttpCallback() {
    override fun onResponse(status: HttpStatus<Any>) {
        status.apply {
            if (success) {
                status.obj = ObjectJsonMapper.parseJsonObject(
                    "${status.obj}",
                    PayMentMode::class.java
                )
            }
            onDataListener?.callBack(this as HttpStatus<PayMentMode>)
        }
    }
}
