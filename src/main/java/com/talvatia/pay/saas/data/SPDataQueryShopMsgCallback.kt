/*
 * Parses the shop message response into MsgNoticeModel objects and hands the list to the lambda.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.model.MsgNoticeModel
import com.google.gson.reflect.TypeToken

class SPDataQueryShopMsgCallback(private val callBack: ((List<MsgNoticeModel>) -> Unit)) : HttpCallback() {
    override fun onResponse(status: HttpStatus<Any?>) {
        ActivityManager.getInstance().dismissDialog()
        // The lambda runs only on success; after a failure the dialog is dismissed and the caller
        // is not notified.
        if (status.success) {
            val list: List<MsgNoticeModel> = ObjectJsonMapper.parseJsonList(
                status.obj.toString(),
                object : TypeToken<List<MsgNoticeModel>>() {}
            )
            callBack(list)
        }
    }
}
