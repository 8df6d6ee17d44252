package com.ixdevo.android.deeplink.sdk.action

/**
 * {
 * "code": "OK",
 * "action": "TRADE.CARD.CANCEL.RESULT",
 * "data": "[]",
 * "msg": ""
 * }
 */

data class ActionResultParam(
    val code: String,
    val action: String,
    val data: String,
    val msg: String
)
