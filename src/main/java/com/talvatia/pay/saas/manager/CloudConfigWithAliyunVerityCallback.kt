/*
 * Receives an Aliyun verification result. If it passed, it adds the code and environment flags to
 * the shared params and posts the SaaS cloud configuration request; if it failed, it only closes
 * the dialog and shows the returned text. A successful response is applied as URL configuration
 * and then forwarded to the listener. A failed response closes the dialog. For code 100165 it
 * calls UserLoginManager.cloudConfigWithAliyunVerity again with true instead of notifying the
 * listener; for 100166 it refreshes the verification page before passing the failure on.
 */
package com.talvatia.pay.saas.manager

import android.text.TextUtils
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpParams
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.http.HttpUri
import com.talvatia.pay.saas.http.HttpUtils
import com.talvatia.pay.saas.utils.AppInfoUtils
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject

/**
 * 阿里云验证通过后获取云端配置
 */
class CloudConfigWithAliyunVerityCallback(
    params: HttpParams,
    isRegisterLogin: AtomicReference<Boolean?>,
    count: Int,
    onDataListener: OnDataListener<Any>?
) : AliyunVerityCodeManager.OnAliyunCallback {
    private val params: HttpParams
    /**
     * This is read only when a failed response is parsed, so a value the caller sets on this
     * shared reference after construction still takes effect.
     */
    private val isRegisterLogin: AtomicReference<Boolean?>
    /**
     * It gates the 2-second delay, which happens only when count is above zero, and is passed
     * unchanged to the 100165 retry.
     */
    private val count: Int
    private val onDataListener: OnDataListener<Any>?

    override fun onAliyunCode(isSuccess: Boolean, code: String) {
        if (!isSuccess) {
            ActivityManager.getInstance().dismissDialog()
            AppInfoUtils.toast(code)
            return
        }
        // The same params object is changed here and later reused by the 100165 retry, so
        // everything put here travels with it.
        params.setAliyunVerityCode(code)
        params.put("configEnv", "MX")
        if (LMAppConfig.isRetailApp()) {
            params.put("businessModel", "RETAIL")
        }
        val oemType = LMAppConfig.getOemType()
        if (!TextUtils.isEmpty(oemType)) {
            params.put("getOemType", oemType)
        }
        HttpUtils.asyncWithUri(
            LMAppConfig.getCloudConfigUrl(), HttpUri.SAAS_CONFIG, params,
            object : HttpCallback() {
                override fun onHttpStart() {
                    super.onHttpStart()
                    ActivityManager.getInstance().showDialog()
                }

                public override fun onParseRspData(httpStatus: HttpStatus<*>) {
                    super.onParseRspData(httpStatus)
                    if (!httpStatus.success) {
                        // Example: a registration login with count 2 that fails with any code
                        // other than 100165 or 100166 blocks this thread for 2 seconds. With count
                        // 0, or when it is not a registration login, this returns at once.
                        if (isRegisterLogin.get() == true && count > 0) {
                            //是注册登录
                            if ("100165" != httpStatus.code && "100166" != httpStatus.code) {
                                //非阿里云验证失败
                                Thread.sleep(2000)
                            }
                        }
                    }
                }

                public override fun onResponse(httpStatus: HttpStatus<Any>) {
                    if (httpStatus.success) {
                        // The success payload is cast to JSONObject, so any other type throws
                        // here. The dialog is left showing on this path.
                        LMAppConfig.configUrlInfo(httpStatus.obj as JSONObject, true)
                        //强制下载KEY
                        LMAppConfig.signKey = null
                    } else {
                        ActivityManager.getInstance().dismissDialog()
                        if ("100165" == httpStatus.code) {
                            UserLoginManager
                                .cloudConfigWithAliyunVerity(
                                    true,
                                    params,
                                    count,
                                    onDataListener
                                )
                            return
                        } else if ("100166" == httpStatus.code) {
                            //阿里云校验失败
                            AliyunVerityCodeManager.getInstance().refreshPage()
                        }
                    }
                    onDataListener?.callBack(httpStatus)
                }
            })
    }

    init {
        this.params = params
        this.isRegisterLogin = isRegisterLogin
        this.count = count
        this.onDataListener = onDataListener
    }
}
