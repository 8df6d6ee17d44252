package com.talvatia.pay.saas.utils

import android.os.SystemClock

/**
 * Guard against double taps: a call within the interval of the previous accepted one reports a
 * fast click, and the action should be dropped.
 */
object ClickUtils {

    private const val DEFAULT_INTERVAL = 800L

    private var lastClickTime = 0L

    /** True when the last accepted click was less than 800 ms ago. */
    @JvmStatic
    fun isFastDoubleClick(): Boolean = isFastDoubleClick(DEFAULT_INTERVAL)

    /** True when the last accepted click was less than intervalMillis ago. */
    @JvmStatic
    @Synchronized
    fun isFastDoubleClick(intervalMillis: Long): Boolean {
        val now = SystemClock.elapsedRealtime()
        val delta = now - lastClickTime
        if (delta in 0 until intervalMillis) {
            return true
        }
        lastClickTime = now
        return false
    }

    /** Kotlin callers also read the default check as a property. */
    @get:JvmName("isFastDoubleClickValue")
    val isFastDoubleClick: Boolean
        get() = isFastDoubleClick()
}
