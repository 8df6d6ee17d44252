package com.talvatia.pay.baselibrary.util

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowManager

/**
 * Colours the status bar of an activity and chooses dark or light icons on it.
 */
object HiStatusBar {

    /**
     * @param darkContent    dark icons and text on the status bar (for a light background)
     * @param statusBarColor the status bar's background colour
     * @param translucent    content is laid out under the status bar
     */
    @JvmStatic
    fun setStatusBar(activity: Activity, darkContent: Boolean, statusBarColor: Int, translucent: Boolean) {
        val window = activity.window ?: return
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = statusBarColor

        val decorView = window.decorView
        var visibility = decorView.systemUiVisibility
        if (translucent) {
            visibility = visibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            visibility = visibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.inv()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            visibility = if (darkContent) {
                visibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                visibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
        decorView.systemUiVisibility = visibility
    }

    /**
     * Shows or hides the status bar.
     */
    @JvmStatic
    fun setStatusBarVisible(activity: Activity, visible: Boolean) {
        val window = activity.window ?: return
        if (visible) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }
}
