/*
 * Builds a titled count picker around an AmountView inside a RelativeLayout. The title comes from
 * the print_title XML attribute or from setTitle1. Each value change in the amount view is cut to
 * an Int, stored in currentCount and passed to the registered ValueChangeCallback. getCount reads
 * the amount view directly instead.
 */
package com.talvatia.pay.saas.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.LayoutPrintCountBinding
import com.talvatia.pay.ui.amountView.AmountView

@SuppressLint("CutPasteId", "UseKtx")
class PrintPagerCountView : RelativeLayout {
    /**
     * Inflating with this view as parent attaches the layout while fields are initialized, before
     * the constructor body runs, so initView can already use binding.
     */
    var binding: LayoutPrintCountBinding = LayoutPrintCountBinding.bind(View.inflate(context, R.layout.layout_print_count, this))
    var callback: ValueChangeCallback? = null
    var amountView: AmountView? = null
    var title: String? = ""
    var currentCount = 0
    var initCount = 1
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context,attrs,0)
    /**
     * The two shorter constructors delegate here, so title is always read from attributes before
     * initView copies it into titleTv.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val array = getContext().obtainStyledAttributes(attrs, R.styleable.PrintPagerCountView)
        title = array.getString(R.styleable.PrintPagerCountView_print_title)
        initView()
    }

    fun setListener(callback: ValueChangeCallback?) {
        this.callback = callback
    }
    private fun initView() {
        binding.titleTv.text = title
        binding.amountView.setAmountValueChangedListener { value: Double ->
            currentCount = value.toInt()
            callback?.callback(currentCount)
        }
    }

    fun setTitle1(title: String?) {
        this.title = title
        binding.titleTv.text = title
    }
    /**
     * Keeps the requested start value and pushes it to the amount view as a Double, for example 3
     * becomes 3.0.
     */
    fun initCount(count: Int) {
        initCount = count
        binding.amountView.setInitValue(initCount.toDouble())
    }

    /**
     * This reads the amount view rather than currentCount, so it reflects a value set by initCount
     * even if no change callback has fired.
     */
    fun getCount(): Int {
        return binding.amountView.amountValue.toInt()
    }
    fun interface ValueChangeCallback {
        fun callback(count: Int)
    }
}
