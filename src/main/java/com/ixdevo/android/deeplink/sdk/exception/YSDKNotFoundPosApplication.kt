package com.ixdevo.android.deeplink.sdk.exception

/**
 * POS应用没有安装
 */
class YSDKNotFoundPosApplication : RuntimeException()
