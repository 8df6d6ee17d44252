/*
 * Renders a horizontal stepper made of a minus button, an editable number field and a plus button,
 * bounded by limits read from XML attributes. The constructor parses the attributes into one
 * mutable Attrs object, and init then builds and adds the three children, so amountView and both
 * buttons exist before any public method runs. Each click first takes in any typed text, then
 * steps by one within the limits, rewrites the field and notifies the callback. The public setters
 * change the value or the limits directly and notify no one.
 */
package com.talvatia.pay.ui.amountView

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import java.text.DecimalFormat
import java.text.NumberFormat

class AmountView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the limits as well as the styling, and setMinValue, setMaxValue and setInitValue write
     * into it, so later clicks see the new bounds.
     */
    private val amountViewAttrs: AttrsParse.Attrs = AttrsParse.parseAmountViewAtts(context, attrs, defStyleAttr)

    // 数量
    var amountValue: Double = amountViewAttrs.amountValue
        private set

    lateinit var amountView: EditText
    lateinit var increaseBtn: TextView
    lateinit var decreaseBtn: TextView

    /**
     * Prints at most three decimals and drops trailing zeros, so 2.0 shows as "2" and 1.23456 as
     * "1.235".
     */
    val threeFormatter: NumberFormat = DecimalFormat("#.###")

    /**
     * Invoked only from the two click handlers, with the value after the step.
     */
    var amountValueChangedCallback: ((Double) -> Unit)? = null

    init {
        this.orientation = HORIZONTAL
        this.gravity = Gravity.CENTER
        applyAttrs()
    }

    private fun applyAttrs() {
        increaseBtn = generateBtn(true)
        increaseBtn.text = "+"

        decreaseBtn = generateBtn(false)
        decreaseBtn.text = "-"

        amountView = generateAmountView()
        amountView.setText(formatDoubleCount(amountValue))

        // The order of these calls gives the left-to-right layout: minus, number, plus.
        addView(decreaseBtn)
        addView(amountView)
        addView(increaseBtn)
        decreaseBtn.setOnClickListener {
            readTypedValue()
            // Steps down by one unless that would pass the minimum, in which case it lands exactly
            // on the minimum: with a minimum of 1, 3.5 becomes 2.5 but 1.4 becomes 1. A value
            // already at or below the minimum is set to it.
            if (amountValue > amountViewAttrs.amountMinValue) {
                amountValue = if (amountValue - amountViewAttrs.amountMinValue >= 1)
                    amountValue - 1 else amountViewAttrs.amountMinValue
            } else {
                amountValue = amountViewAttrs.amountMinValue
            }
            amountView.setText(formatDoubleCount(amountValue))
            amountValueChangedCallback?.invoke(amountValue)
        }
        increaseBtn.setOnClickListener {
            readTypedValue()
            // Adds one only while below the maximum and then clamps, so with a maximum of 10 a
            // value of 9.5 becomes 10 rather than 10.5.
            if (amountValue < amountViewAttrs.amountMaxValue) {
                amountValue += 1
            }
            if (amountValue > amountViewAttrs.amountMaxValue) {
                amountValue = amountViewAttrs.amountMaxValue
            }
            amountView.setText(formatDoubleCount(amountValue))
            amountValueChangedCallback?.invoke(amountValue)
        }
    }

    /**
     * Only the bound changes here; the current value and the shown text stay as they are until the
     * next click.
     */
    fun setMaxValue(maxValue: Double) {
        amountViewAttrs.amountMaxValue = maxValue
    }

    fun setMinValue(minValue: Double) {
        amountViewAttrs.amountMinValue = minValue
    }

    /**
     * Unlike updateValue, this also stores the value in the parsed attributes; neither method
     * fires the change callback.
     */
    fun setInitValue(value: Double) {
        amountValue = value
        amountViewAttrs.amountValue = value
        amountView.setText(formatDoubleCount(amountValue))
    }

    fun updateValue(value: Double) {
        this.amountValue = value
        amountView.setText(formatDoubleCount(amountValue))
    }

    /**
     * Text that still equals the formatted current value is ignored, so the formatter's rounding
     * does not replace the more precise stored value. Text that does not parse as a number leaves
     * the value unchanged.
     */
    private fun readTypedValue() {
        val text = amountView.text.toString()
        if (text != formatDoubleCount(amountValue)) {
            text.trim().toDoubleOrNull()?.let { amountValue = it }
        }
    }

    private fun generateAmountView(): EditText {
        val amountView = EditText(context)
        // When the can-edit attribute is false the field is disabled, so only the buttons can
        // change the value.
        amountView.isEnabled = amountViewAttrs.canEdit
        amountView.setPadding(0, 0, 0, 0)
        amountView.setTextColor(amountViewAttrs.amountTextColor)
        amountView.setBackgroundColor(amountViewAttrs.amountBackgound)
        amountView.gravity = Gravity.CENTER
        amountView.includeFontPadding = false
        val amountViewStyle = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        amountViewStyle.leftMargin = amountViewAttrs.margin
        amountViewStyle.rightMargin = amountViewAttrs.margin
        amountView.layoutParams = amountViewStyle
        amountView.minWidth = amountViewAttrs.amountSize
        amountView.isCursorVisible = false
        return amountView
    }

    private fun generateBtn(isIncrease: Boolean): TextView {
        val btn = TextView(context)
        // Clears any default background before the attribute drawable or the plain color is
        // applied.
        btn.setBackgroundResource(0)
        btn.includeFontPadding = false
        if (isIncrease) {
            if (amountViewAttrs.increaseBackgound != null) {
                btn.background = amountViewAttrs.increaseBackgound
            } else {
                btn.setBackgroundColor(amountViewAttrs.btnBackground)
            }
        } else {
            if (amountViewAttrs.decreaseBackgound != null) {
                btn.background = amountViewAttrs.decreaseBackgound
            } else {
                btn.setBackgroundColor(amountViewAttrs.btnBackground)
            }
        }
        btn.paint.isFakeBoldText = true
        btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, amountViewAttrs.btnTextSize)
        btn.setTextColor(amountViewAttrs.btnTextColor)
        // Marks the plus button as selected and the minus button as not, so one shared selector
        // drawable or color list can style them differently.
        btn.isSelected = isIncrease


        btn.layoutParams = LinearLayout.LayoutParams(amountViewAttrs.btnSize, amountViewAttrs.btnSize)
        btn.gravity = Gravity.CENTER
        return btn
    }

    fun getMaxValue(): Double = amountViewAttrs.amountMaxValue

    fun getMinValue(): Double = amountViewAttrs.amountMinValue

    fun setAmountValueChangedListener(amountValueChangedCallback: (Double) -> Unit) {
        this.amountValueChangedCallback = amountValueChangedCallback
    }

    /**
     * A null count prints as "0".
     */
    fun formatDoubleCount(goodsCount: Double?): String {
        return if (goodsCount == null) "0" else threeFormatter.format(goodsCount)
    }

    fun hideBtn() {
        increaseBtn.visibility = View.GONE
        decreaseBtn.visibility = View.GONE
    }
}
