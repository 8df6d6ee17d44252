/*
 * A TextView movement method that separates taps on clickable spans from taps on the rest of the
 * text. The span under ACTION_DOWN is remembered. On ACTION_UP, that span's onClick runs only if
 * the same span is still under the finger; otherwise the supplied listener gets the click. The
 * base LinkMovementMethod handling is not called at all.
 */
package com.talvatia.pay.saas.views

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

class ClickableSpanWithTextViewClick(
    private val clickListener: View.OnClickListener
) : LinkMovementMethod() {

    /**
     * The span under the most recent ACTION_DOWN, cleared after every ACTION_UP.
     */
    private var pressedSpan: ClickableSpan? = null

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            pressedSpan = getTouchedSpan(widget, buffer, event)
        }

        if (event.action == MotionEvent.ACTION_UP) {
            val touchedSpan: ClickableSpan? = getTouchedSpan(widget, buffer, event)

            // Returns true only when a span consumed the click. Plain-text clicks and all other
            // events return false.
            if (touchedSpan != null && touchedSpan == pressedSpan) {
                touchedSpan.onClick(widget)
                pressedSpan = null
                return true
            } else {
                clickListener.onClick(widget)
            }
            pressedSpan = null
        }
        return false
    }

    /**
     * Converts touch coordinates into text-layout coordinates by removing padding and adding
     * scroll. It then finds the line and character offset and returns the first ClickableSpan
     * covering that offset, or null when there is no layout yet.
     */
    private fun getTouchedSpan(widget: TextView, buffer: Spannable, event: MotionEvent): ClickableSpan? {
        var x = event.x
        var y = event.y
        x -= widget.totalPaddingLeft
        y -= widget.totalPaddingTop
        x += widget.scrollX
        y += widget.scrollY
        val layout = widget.layout ?: return null
        val line = layout.getLineForVertical(y.toInt())
        val off = layout.getOffsetForHorizontal(line, x)
        val touchedSpans: Array<ClickableSpan>? = buffer.getSpans(off, off, ClickableSpan::class.java)
        return touchedSpans?.firstOrNull()
    }
}
