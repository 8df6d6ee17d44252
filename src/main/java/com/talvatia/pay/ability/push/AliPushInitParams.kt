package com.talvatia.pay.ability.push

import android.app.Application

import kotlin.Pair

/**
 * @property applicationCtx Application
 * @property appkey String
 * @property appSecret String
 * @property lagreIcon Int
 * @property smallIcon Int
 * @property delayRegister Boolean 默认延迟注册
 * @property miIdAndKey Pair<String, String>? first 小米key  second appkey
 * @property oppoKeyAndSercet Pair<String, String>? first oppokey  second oppkey
 * @property meizuIdAndKey Pair<String, String>? first 魅族id  second appkey
 * @property isDebug Boolean
 */
data class AliPushInitParams(
    override var applicationCtx: Application,
    var appkey: String,
    var appSecret: String,
    var lagreIcon: Int,
    var smallIcon: Int,
    var delayRegister: Boolean = true,
    var miIdAndKey: Pair<String, String>? = null,
    var oppoKeyAndSercet: Pair<String, String>? = null,
    var meizuIdAndKey: Pair<String, String>? = null,
    var isDebug: Boolean = false
) :
    BaseInitPushParams(applicationCtx)
