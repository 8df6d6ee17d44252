/*
 * Holds one process-wide YSDKFactory and one shared YSDKApi. getInstance creates the factory
 * lazily with double-checked locking over a volatile field. getApiIml validates the context and
 * builds YSDKDefaultApiImp on its first call, then returns that same object to every later caller.
 */
package com.ixdevo.android.deeplink.sdk.api

import android.content.Context
import com.ixdevo.android.deeplink.sdk.exception.YSDKIllegalParameterException

/**
 * 调用管理类
 */
class YSDKFactory {

    private var context: Context? = null

    /**
     * 初始化接口
     * @param context       上下文
     */
    fun init(context: Context) {
        this.context = context.applicationContext
    }


    fun getApiIml(context: Context?): YSDKApi? {
        if (context?.applicationContext == null) {
            throw YSDKIllegalParameterException(" context.getApplicationContext() is null")
        }
        if (context.applicationContext != null
                && context.applicationContext.contentResolver == null) {
            throw YSDKIllegalParameterException(" context.getContentResolver() is null")
        }

        this.context = context.applicationContext

        // ySDKDefaultApiImp lives in the companion, so all factories share it, and a later context
        // never replaces the implementation built from the first one.
        if (ySDKDefaultApiImp == null) {
            ySDKDefaultApiImp = YSDKDefaultApiImp(context.applicationContext)
        }

        return ySDKDefaultApiImp
    }

    companion object {

        @Volatile private var sInstance: YSDKFactory? = null


        /**
         * 单例获取对象
         * @return
         */
        fun getInstance() : YSDKFactory? {
            if (sInstance == null) {
                synchronized(YSDKFactory::class.java) {
                    if (sInstance == null) {
                        sInstance = YSDKFactory()
                    }
                }
            }

            return sInstance
        }

        private var ySDKDefaultApiImp: YSDKApi? = null
    }
}
