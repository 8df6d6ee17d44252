package com.ixdevo.android.deeplink.sdk

import com.ixdevo.android.deeplink.sdk.action.base.BaseResp

/**
 * SDK事件处理接口，结果回调
 */
interface YSDKIEventHandler {
    /**
     * pos 完成后的结果会在这里回调
     */
    fun onResponse(baseResp: BaseResp?)
}
