/*
 * Retries a failed mobile login while the shared counter allows it, and passes itself as the
 * listener for each retry.
 */
package com.talvatia.pay.saas.manager

import com.talvatia.pay.http.HttpParams
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.http.HttpUri
import java.util.concurrent.atomic.AtomicReference

/**
 * describe：手机号登录回调
 *
 * @param count 登录重试次数
 * @param params 登录参数
 */
class LoginByMobileCallback(private val dataListener: OnDataListener<Any>, private val count: AtomicReference<Int?>, private val params: HttpParams) : OnDataListener<Any> {

    override fun callBack(status: HttpStatus<Any>) {
        if (status.success) {
            dataListener.callBack(status)
        } else {
            // With count 2, failures leave 1 and 0 and each triggers a retry; the third failure
            // leaves -1 and is forwarded. count must be non-null.
            count.set(count.get()!! - 1)
            if (count.get()!! < 0) {
                dataListener.callBack(status)
            } else {
                UserLoginManager.doLogin(params, HttpUri.LOGIN, count.get()!!, this)
            }
        }
    }

}
