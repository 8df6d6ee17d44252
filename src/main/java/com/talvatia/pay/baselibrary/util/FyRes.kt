/*
 * Looks up strings, colors and drawables by resource id through the Application from
 * AppGlobals.get(), so callers need no Context.
 */
package com.talvatia.pay.baselibrary.util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

object FyRes {
    fun getString(id: Int): String {
        return context().getString(id)
    }

    fun getString(id: Int, vararg formatArgs: Any): String {
        return context().getString(id, *formatArgs)
    }

    fun getColor(id: Int): Int {
        return ContextCompat.getColor(context(), id);
    }

    fun getDrawble(id: Int): Drawable? {
        return ContextCompat.getDrawable(context(), id);
    }

    /**
     * If AppGlobals.get() returns null, the !! throws NullPointerException on every lookup.
     */
    private fun context(): Context {
        var c = AppGlobals.get()!!
        return c
    }
}
