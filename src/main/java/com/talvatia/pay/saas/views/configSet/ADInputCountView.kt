/*
 * Shows a numeric amount editor for one config item whose value sits under a single key of the
 * item's fieldNameValue map. updateUi picks that key and loads its value into the editor, and each
 * edit updates currentValue. getKeyValue then reports currentValue under that key, and check
 * always passes.
 */
package com.talvatia.pay.saas.views.configSet

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.LayoutPrintCountSetBinding

class ADInputCountView(context: Context, initParams: ViewInitParams) : BaseRightView(context, initParams) {
    private lateinit var binding: LayoutPrintCountSetBinding
    var currentValue = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_print_count_set, this)
        binding = LayoutPrintCountSetBinding.bind(rootView)

        // Every edit updates currentValue, but it is written into the item's map straight away
        // only when the item is a ticket setting.
        binding.amountView.setAmountValueChangedListener {
            currentValue = it.toInt()
            if (initParams.item.isTickeSetting) {
                initParams.item.fieldNameValue?.put(mParamsKey, it.toInt())
            }
        }
    }


    override fun updateUi() {
        val values = initParams.item.fieldNameValue
        if (values != null) {
            // The first key of the item's values is the one this view edits
            mParamsKey = values.keys.toList()[0]
            val obj = values[mParamsKey]
            // A stored value that is not an Int, such as a Long or a String, shows as 0.
            currentValue = (obj as? Int) ?: 0
            binding.amountView.amountView.setText(currentValue.toString())
        }
    }

    override fun getKeyValue(): MutableMap<String, Any> {
        val map = mutableMapOf<String, Any>()
        val values = initParams.item.fieldNameValue
        // The key is reported only if the map already holds a non-null value under it, so a
        // missing key yields an empty map even after edits.
        if (values != null && values[mParamsKey] != null) {
            map[mParamsKey] = currentValue
        }
        return map
    }

    override fun check(): Boolean {
        return true
    }

    override fun setTrue(trueStr: String) {
    }
}
