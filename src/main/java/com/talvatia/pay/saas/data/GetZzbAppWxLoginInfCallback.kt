/*
 * Parses a successful response into WxLoginInfo and forwards the status to the listener, whether
 * or not parsing worked.
 */
package com.talvatia.pay.saas.data

import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.model.WxLoginInfo

/**
 * 获取微信登录信息回调
 */
class GetZzbAppWxLoginInfCallback(private val listener: OnDataListener<WxLoginInfo>) : HttpCallback() {

    /**
     * This only delegates to the base class, so response parsing behaves exactly as in
     * HttpCallback.
     */
    override fun onParseRspData(status: HttpStatus<Any?>?) {
        super.onParseRspData(status)
    }

    override fun onResponse(status: HttpStatus<Any?>) {
        if (status.success) {
            try {
                status.obj = ObjectJsonMapper.parseJsonObject(status.obj.toString(), WxLoginInfo::class.java)
            } catch (e: Exception) {
                XLog.i("    Exception    " + e.message)
                e.printStackTrace()
            }
        }
        listener.callBack(status as HttpStatus<WxLoginInfo>)
    }

}
