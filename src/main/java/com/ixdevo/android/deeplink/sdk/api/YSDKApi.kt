/*
 * Declares the client-facing contract for working with the POS app: checking its installation,
 * foreground state and version, sending a request, and routing the POS app's result intent back to
 * an event handler.
 */
package com.ixdevo.android.deeplink.sdk.api

import android.content.Intent
import com.ixdevo.android.deeplink.sdk.YSDKIEventHandler
import com.ixdevo.android.deeplink.sdk.action.base.BaseReq
import com.ixdevo.android.deeplink.sdk.exception.YSDKIllegalParameterException
import com.ixdevo.android.deeplink.sdk.exception.YSDKNotFoundPosApplication

interface YSDKApi {
    @get:Throws(YSDKNotFoundPosApplication::class)
    val appVersion: Long

    fun sendReq(baseReq: BaseReq?): Boolean

    fun isPosInstalled(): Boolean
    fun isAppStarted(): Boolean

    /**
     * 处理回调
     */
    @Throws(YSDKIllegalParameterException::class)
    fun handleAction(intent: Intent?, iEventHandler: YSDKIEventHandler?): Boolean

    fun isInit(): Boolean
}
