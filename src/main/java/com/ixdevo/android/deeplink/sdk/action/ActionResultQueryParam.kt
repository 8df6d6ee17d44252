package com.ixdevo.android.deeplink.sdk.action

/**
 *
 *
 * 动态化协议定义，业务数据不再
 *
 * @see .PosAction
 */

//PosAction.Feature.Trade.CODE_REFUND  data 反序列化成实际对象

data class ActionResultQueryParam(
    val code: String,
    val action: String,
    val data: List<PosTradeType>,
    val message: String
)
