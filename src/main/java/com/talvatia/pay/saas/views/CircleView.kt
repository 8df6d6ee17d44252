/*
 * A view that draws a filled, anti-aliased circle centred in its bounds, with a radius of half its
 * smaller side. Nothing is drawn until setPaint supplies a colour.
 */
package com.talvatia.pay.saas.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

class CircleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(
    context,
    attrs,
    defStyleAttr
) {
    private var paint: Paint? = null

    init {
        init()
    }

    /**
     * An empty string falls back to a fixed default colour. Any other string goes to
     * Color.parseColor, which throws IllegalArgumentException if it cannot parse it.
     * postInvalidate allows calling this from outside the UI thread.
     */
    fun setPaint(color: String) {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        if (TextUtils.isEmpty(color)) {
            paint!!.setColor(Color.parseColor("#87FF3E"))
        } else {
            paint!!.setColor(Color.parseColor(color))
        }
        paint!!.setStyle(Paint.Style.FILL)
        postInvalidate()
    }

    protected override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (paint != null) {
            val centerX: Int = width / 2
            val centerY: Int = height / 2
            // For example, a 100×60 view gives a centre of (50,30) and a radius of 30.
            val radius: Int = Math.min(centerX, centerY)
            canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), radius.toFloat(), paint!!)
        }
    }

    private fun init() {
    }
}
