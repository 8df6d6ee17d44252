package com.ixdevo.android.deeplink.sdk.api

/**
 * Log tag for the default implementation; output appears only after LogUtils.setDebug(true).
 */
private const val TAG = "YSDKDefaultApi"
