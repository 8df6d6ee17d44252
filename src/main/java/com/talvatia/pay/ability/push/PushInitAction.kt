package com.talvatia.pay.ability.push

/**
 *@ClassName  PushInitAction
 */
interface PushInitAction<T : BaseInitPushParams> {

    /**
     * 初始化消息推送
     * @param params T
     * @param callback FyCommonCallback
     */
    fun initPush(params: T, callback: FyCommonCallback?)

    /**
     * 注册推送
     * @param callback FyCommonCallback
     */
    fun registerAliPush(callback: FyCommonCallback?)


    /**
     * 绑定登录名称到阿里推送
     * @param account String
     */
    fun bindAccount(account: String)

    /**
     * 是否注册成功
     * @return Boolean
     */
    fun isRegisterSuccess(): Boolean

    /**
     * 获取设备deviceid
     * @return String
     */
    fun getDeviceId(): String?

    /**
     * Reports whether initPush has already run, so callers can avoid initialising twice.
     */
    fun  hasInitPush():Boolean


}
