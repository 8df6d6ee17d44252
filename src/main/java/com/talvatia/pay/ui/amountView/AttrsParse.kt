/*
 * Reads the stepper's XML attributes once and packs them into an Attrs value that AmountView keeps
 * for its whole life. Values are looked up first in the theme attribute passed in, then in the
 * AmountStyle style. Attributes that are absent get fixed defaults: 14dp text, a 20dp button and
 * field size, light gray buttons, black text on white, and a value range from 1 up to the largest
 * Float.
 */
package com.talvatia.pay.ui.amountView

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.talvatia.pay.ui.R
import com.talvatia.pay.ui.utils.DisplayUtil

object AttrsParse {

    /**
     * Value, minimum and maximum are var so the view can change them at runtime; every styling
     * field stays fixed after parsing.
     */
    data class Attrs(
            val btnTextSize: Float,
            val btnTextColor: ColorStateList?,
            val btnSize: Int,
            val margin: Int,
            val btnBackground: Int,
            val amountTextSize: Float,
            val amountTextColor: Int,
            val amountSize: Int,
            val amountBackgound: Int,
            var amountValue: Double,
            var amountMinValue: Double,
            var amountMaxValue: Double,
            val increaseBackgound: Drawable?,
            val decreaseBackgound: Drawable?,
            val canEdit: Boolean
    )

    fun parseAmountViewAtts(context: Context, attrs: AttributeSet?, defStyleAttr: Int): Attrs {
        val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.AmountView, defStyleAttr, R.style.AmountStyle)
        /**
         * The arguments are positional and must follow the field order of Attrs. Sizes use
         * pixel-size conversion, which rounds, while the margin uses the offset conversion, which
         * truncates.
         */
        return Attrs(
                typedArray.getDimensionPixelSize(R.styleable.AmountView_btn_next_size, DisplayUtil.dp2px(14f)).toFloat(),
                typedArray.getColorStateList(R.styleable.AmountView_btn_color),
                typedArray.getDimensionPixelSize(R.styleable.AmountView_btn_size, DisplayUtil.dp2px(20f)),
                typedArray.getDimensionPixelOffset(R.styleable.AmountView_btn_margin, 0),
                typedArray.getColor(R.styleable.AmountView_btn_background, Color.parseColor("#eeeeee")),
                typedArray.getDimensionPixelSize(R.styleable.AmountView_amount_text_size, DisplayUtil.dp2px(14f)).toFloat(),
                typedArray.getColor(R.styleable.AmountView_amount_color, Color.parseColor("#000000")),
                typedArray.getDimensionPixelSize(R.styleable.AmountView_amount_size, DisplayUtil.dp2px(20f)),
                typedArray.getColor(R.styleable.AmountView_amount_background, Color.WHITE),
                typedArray.getFloat(R.styleable.AmountView_value, 1f).toDouble(),
                typedArray.getFloat(R.styleable.AmountView_min_value, 1f).toDouble(),
                typedArray.getFloat(R.styleable.AmountView_max_value, Float.MAX_VALUE).toDouble(),
                typedArray.getDrawable(R.styleable.AmountView_btn_add_background),
                typedArray.getDrawable(R.styleable.AmountView_btn_decrease_background),
                typedArray.getBoolean(R.styleable.AmountView_amount_can_edit, true)
        )
    }
}
