package com.ixdevo.android.deeplink.sdk.action

/**
 *
 *
 * 动态化协议定义，业务数据不再
 *
 * @see .PosAction
 */
data class ActionParam(
    val fieldId: String,
    val componentType: String,
    val value: String,
    val name: String
)
