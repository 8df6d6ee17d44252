/*
 * Wraps one named SharedPreferences file opened in private mode. Its typed getters fall back to
 * defaults, and its setters write either synchronously or asynchronously. Each getInstance call
 * builds a fresh wrapper over the named file.
 */
package com.ixdevo.android.deeplink.sdk.utils

import android.content.Context
import android.content.SharedPreferences

@Deprecated(message = "use com.blankj.utilcode.util.SPUtils instead")
class SPUtils(context: Context, name: String?) {
    companion object {

        fun getInstance(context: Context, name: String?): SPUtils {
            return SPUtils(context, name)
        }
    }

    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * Missing keys read as an empty string here, and as 0 for the single-argument int and long
     * getters.
     */
    fun getString(key: String?): String? = sharedPreferences.getString(key, "")

    fun getString(key: String?, defValue: String?): String? = sharedPreferences.getString(key, defValue)
    fun getInt(key: String?): Int = sharedPreferences.getInt(key, 0)

    fun getInt(key: String?, defValue: Int): Int = sharedPreferences.getInt(key, defValue)

    fun getLong(key: String?): Long = sharedPreferences.getLong(key, 0)

    fun getBoolean(key: String?, defValue: Boolean): Boolean = sharedPreferences.getBoolean(key, defValue)

    @JvmOverloads
    fun put(key: String?, value: String?, isCommit: Boolean = false) {
        val editor = sharedPreferences.edit()
        editor.putString(key, value)
        // commit writes to disk before returning and reports success as a Boolean, which is
        // ignored here. apply queues the write and returns at once.
        if (isCommit) {
            editor.commit()
        } else {
            editor.apply()
        }
    }

    fun put(key: String?, value: Boolean, isCommit: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(key, value)
        if (isCommit) {
            editor.commit()
        } else {
            editor.apply()
        }
    }

    @JvmOverloads
    fun put(key: String?, value: Int, isCommit: Boolean = false) {
        val editor = sharedPreferences.edit()
        editor.putInt(key, value)
        if (isCommit) {
            editor.commit()
        } else {
            editor.apply()
        }
    }

    fun put(key: String?, value: Long, isCommit: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putLong(key, value)
        if (isCommit) {
            editor.commit()
        } else {
            editor.apply()
        }
    }
}
