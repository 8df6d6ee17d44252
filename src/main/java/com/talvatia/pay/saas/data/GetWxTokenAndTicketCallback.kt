/*
 * Maps a successful response body onto a WxTokenModel through ObjectJsonMapper and passes the
 * status to the listener. On failure, or with a null status, the status is forwarded unchanged.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.model.WxTokenModel

/**
 * 获取微信授权返回对象
 */
class GetWxTokenAndTicketCallback(private val listener: OnDataListener<WxTokenModel>) : HttpCallback() {
    override fun onResponse(httpStatus: HttpStatus<Any?>?) {
        if (httpStatus?.success == true) {
            val model = ObjectJsonMapper.parseJsonObject(
                httpStatus.obj.toString(),
                WxTokenModel::class.java
            )
            httpStatus.obj = model
        }
        listener.callBack(httpStatus as HttpStatus<WxTokenModel>)
    }
}
