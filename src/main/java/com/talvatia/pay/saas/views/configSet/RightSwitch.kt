package com.talvatia.pay.saas.views.configSet

import android.content.Context
import android.view.LayoutInflater
import com.talvatia.pay.saas.databinding.LayoutSetSwitchBinding

/**
 * A switch on the right of a config row. It edits mParamsKey (the item's first key when none is
 * set), storing trueValue when on and falseValue when off, and shows the row's expand view while
 * it is on.
 */
class RightSwitch(context: Context, initParams: ViewInitParams) : BaseRightView(context, initParams) {

    var trueValue: String = "1"
    var falseValue: String = "0"

    private val binding: LayoutSetSwitchBinding = LayoutSetSwitchBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.onOffSw.setOnCheckedChangeListener { _, isChecked ->
            initParams.item.fieldNameValue?.put(paramsKey(), if (isChecked) trueValue else falseValue)
            expandCallBack?.invoke(isChecked)
        }
    }

    private fun paramsKey(): String {
        if (mParamsKey.isEmpty()) {
            mParamsKey = initParams.item.fieldNameValue?.keys?.firstOrNull() ?: ""
        }
        return mParamsKey
    }

    private fun isOn(value: Any?): Boolean {
        return when (value) {
            is Boolean -> value
            null -> false
            else -> value.toString() == trueValue
        }
    }

    override fun updateUi() {
        val checked = isOn(initParams.item.fieldNameValue?.get(paramsKey()))
        binding.onOffSw.isChecked = checked
        expandCallBack?.invoke(checked)
    }

    override fun getKeyValue(): Map<String, Any> {
        val key = paramsKey()
        if (key.isEmpty()) return mutableMapOf()
        return mutableMapOf(key to (if (binding.onOffSw.isChecked) trueValue else falseValue))
    }

    override fun check(): Boolean = true

    override fun setTrue(trueStr: String) {
        trueValue = trueStr
    }
}
