/*
 * Shows a horizontal, centered row of round dots, with one dot enlarged and recolored to mark the
 * selected position. Sizes, spacing and colors default to dp-converted values and can be
 * overridden by XML attributes read once in init. setupDots rebuilds all children for a given
 * count, and setSelected then restyles only the old and new dots, so setupDots must run first for
 * setSelected to accept any index.
 */
package com.talvatia.pay.saas.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import com.talvatia.pay.saas.R

class DotIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * selectedIndex is kept across setupDots calls, so a rebuild draws the previously chosen dot
     * as selected if it still falls within the count.
     */
    private var dotCount = 0
    private var selectedIndex = 0

    /**
     * Defaults are converted with the current display density, so 8 dp at density 2.0 gives 16 px,
     * with fractions truncated.
     */
    private var dotSize = dpToPx(8)
    private var selectedDotSize = dpToPx(10)
    private var dotSpacing = dpToPx(6)

    private var dotColor = Color.LTGRAY!!
    private var selectedDotColor = Color.BLACK!!

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        // Each attribute falls back to the default above when it is not set, and the typed array
        // is recycled after reading.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.DotIndicatorView)

        dotSize = ta.getDimensionPixelSize(R.styleable.DotIndicatorView_dotSize, dotSize)

        selectedDotSize = ta.getDimensionPixelSize(R.styleable.DotIndicatorView_selectedDotSize, selectedDotSize)

        dotSpacing = ta.getDimensionPixelSize(R.styleable.DotIndicatorView_dotSpacing, dotSpacing)

        dotColor = ta.getColor(R.styleable.DotIndicatorView_dotColor, dotColor)

        selectedDotColor = ta.getColor(R.styleable.DotIndicatorView_selectedDotColor, selectedDotColor)

        ta.recycle()
    }

    /**
     * 初始化
     */
    fun setupDots(count: Int) {
        removeAllViews()
        dotCount = count

        for (i in 0 until count) {
            val dot = View(context)

            val size = if (i == selectedIndex) selectedDotSize else dotSize
            val params = LayoutParams(size, size)
            // Every dot except the last gets a trailing margin, so spacing sits only between dots.
            params.marginEnd = if (i < count - 1) dotSpacing else 0

            dot.layoutParams = params
            dot.background = createDotDrawable(i == selectedIndex)
            addView(dot)
        }
    }

    /**
     * 设置选中位置
     */
    fun setSelected(index: Int) {
        // Out-of-range indices and reselecting the current index are ignored and leave every view
        // unchanged.
        if (index < 0 || index >= dotCount || index == selectedIndex) return

        val oldView = getChildAt(selectedIndex)
        val newView = getChildAt(index)

        // 取消选中
        oldView?.let {
            val params = LayoutParams(dotSize, dotSize)
            params.marginEnd = dotSpacing
            it.layoutParams = params
            it.background = createDotDrawable(false)
        }

        // 选中
        newView?.let {
            val params = LayoutParams(selectedDotSize, selectedDotSize)
            params.marginEnd = dotSpacing
            it.layoutParams = params
            it.background = createDotDrawable(true)
        }

        selectedIndex = index
    }

    /**
     * A new oval drawable is made on each call, so dots never share drawable state.
     */
    private fun createDotDrawable(selected: Boolean): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(if (selected) selectedDotColor else dotColor)
        }
    }

    private fun dpToPx(dp: Int): Int {
        return (dp * context.resources.displayMetrics.density).toInt()
    }
}
