/*
 * Gives ViewPager2 pages a carousel look: pages shrink as they move away from the center and are
 * pulled toward it.
 */
package com.talvatia.pay.saas.activity

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.abs

/**
 * ViewPage侧边滑动缩放
 */
class EditTableQrCodeActivityScalePageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        // At position 0 the scale is 0.95, and at ±1 it falls to 0.8. A page at position 1 is also
        // shifted left by 40% of its width.
        var scale = 0.8f + (1 - abs(position)) * 0.15f
        view.scaleX = scale
        view.scaleY = scale
        view.translationX = -position * view.width * 0.4f
    }
}
