/*
 * Routes SDK logging through a LogProxy whose default implementation writes to android.util.Log
 * only after setDebug(true); until then, every call is dropped.
 */
package com.ixdevo.android.deeplink.sdk.utils

import android.util.Log

/**
 * 日志工具
 */
object LogUtils {

    interface LogProxy {

        fun setDebug(isDebug: Boolean)
        fun e(tag: String?, msg: String?)
        fun w(tag: String?, msg: String?)
        fun i(tag: String?, msg: String?)
        fun v(tag: String?, msg: String?)
        fun d(tag: String?, msg: String?)
    }

    /**
     * Assigned in init. Because setProxy is private, outside code can toggle debug output but
     * cannot swap the proxy.
     */
    private var logProxy: LogProxy

    init {
        logProxy = object : LogProxy {

            // Starts false, so a fresh process logs nothing.
            private var isDebug: Boolean = false

            override fun setDebug(isDebug: Boolean) {
                this.isDebug = isDebug
            }

            override fun e(tag: String?, msg: String?) {
                if (isDebug) {
                    // When debug is on, a null msg fails the non-null assertion and throws. The
                    // same holds for every level below.
                    Log.e(tag, msg!!)
                }
            }

            override fun w(tag: String?, msg: String?) {
                if (isDebug) {
                    Log.w(tag, msg!!)
                }
            }

            override fun i(tag: String?, msg: String?) {
                if (isDebug) {
                    Log.i(tag, msg!!)
                }
            }

            override fun v(tag: String?, msg: String?) {
                if (isDebug) {
                    Log.v(tag, msg!!)
                }
            }

            override fun d(tag: String?, msg: String?) {
                if (isDebug) {
                    Log.d(tag, msg!!)
                }
            }
        }
        setProxy(logProxy)
    }

    fun e(tag: String?, msg: String?) {

        logProxy.e(tag, msg)
    }

    fun w(tag: String?, msg: String?) {

        logProxy.w(tag, msg)
    }

    fun i(tag: String?, msg: String?) {

        logProxy.i(tag, msg)
    }

    fun v(tag: String?, msg: String?) {

        logProxy.v(tag, msg)
    }

    fun d(tag: String?, msg: String?) {

        logProxy.d(tag, msg)
    }

    /**
     * Turns output on or off for all later calls through this object.
     */
    fun setDebug(isDebug: Boolean) {
        logProxy.setDebug(isDebug)
    }

    private fun setProxy(proxy: LogProxy) {
        logProxy = proxy
    }
}
