/*
 * Parses a successful reply into an UpdateMsgModel before handing the status to the listener.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.params.UpdateMsgModel

class QueryMsgSetCallback(private val onDataListener: OnDataListener<UpdateMsgModel>?) : HttpCallback() {
    override fun onResponse(status: HttpStatus<Any?>) {
        if (status.success) {
            // On failure obj is left as it was, although the listener's type says UpdateMsgModel.
            status.obj = ObjectJsonMapper.parseJsonObject(status.obj.toString(), UpdateMsgModel::class.java)
        }
        onDataListener?.callBack(status as HttpStatus<UpdateMsgModel>)
    }
}
