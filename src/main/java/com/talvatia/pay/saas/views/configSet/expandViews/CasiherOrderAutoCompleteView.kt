/*
 * Shows a setting with two choices, immediate or delayed with a minute count, and keeps the config
 * item's fieldNameValue map in step with the widgets. Radio changes write "1" or "0" under
 * immediateKey right away. Typed minutes reach the map under minuteKey only after updateUi has
 * restored the saved state and attached the text listener. getKeyValue builds its result from the
 * widgets rather than the map, with the minutes limited to 30.
 */
package com.talvatia.pay.saas.views.configSet.expandViews

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.config.ConfigItem
import com.talvatia.pay.saas.databinding.LayoutCasiherAutoCompleteSettingBinding
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.views.configSet.BaseExpandView
import com.talvatia.pay.saas.views.configSet.ViewInitParams
import com.talvatia.pay.translate.I18nUtils

class CasiherOrderAutoCompleteView(

    context: Context,
    initParams: ViewInitParams,
    private val immediateKey: String,
    private val minuteKey: String

) : BaseExpandView(context, initParams) {

    /**
     * Built in init but attached to delayTimeEt only in updateUi, so edits made before the first
     * updateUi are not written to the item's map.
     */
    lateinit var onTextChangeListener: OnTextChangeListener
    private lateinit var binding: LayoutCasiherAutoCompleteSettingBinding

    init {

        LayoutInflater.from(context).inflate(R.layout.layout_casiher_auto_complete_setting, this)
        binding = LayoutCasiherAutoCompleteSettingBinding.bind(rootView)
        // "1" means complete immediately and "0" means delayed; when fieldNameValue is null the
        // choice is not recorded anywhere.
        binding.comleteRg.setOnCheckedChangeListener { radioGroup, checkedId ->
            when (checkedId) {
                R.id.immediatelyRb ->{
                    KeyboardUtils.hideInput(binding.delayTimeEt)
                    initParams.item.fieldNameValue?.put(immediateKey, "1")
                }
                R.id.delayTimeRb -> initParams.item.fieldNameValue?.put(immediateKey, "0")
            }
        }

        binding.delayTimeEt.setOnClickListener {
        }

        // Only this config item gets its own pair of radio labels; every other item keeps the
        // layout's labels.
        if (initParams.item == ConfigItem.XCXDDZDWC) {
            binding.immediatelyRb.setText(I18nUtils.getString(R.string.jie_dan_hou_zi_dong_wan_cheng))
            binding.delayTimeRb.setText(I18nUtils.getString(R.string.jie_dan))
        }

        onTextChangeListener = object : OnTextChangeListener() {
            override fun onTextChange(textStr: String?) {
                var time = textStr
                if (!TextUtils.isEmpty(time)) {
                    // A value above 30 puts "30" back in the field and shows a toast; for example,
                    // typing "45" makes the field read "30".
                    val length = time!!.toInt()
                    if (length > 30) {
                        binding.delayTimeEt.setSelection(2)
                        binding.delayTimeEt.setText("30")
                        AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ru_bu_neng_chao_guo_sanlingfen_zhong_ii))
                    }
                    initParams.item.fieldNameValue?.put(minuteKey, length)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Tapping the minutes field or its label selects the delayed option, so entering a time
        // implies a delay.
        if (v?.id == R.id.delayTimeEt || v?.id == R.id.delayTStrTv) {
            binding.comleteRg.check(R.id.delayTimeRb)
        }
    }

    override fun check(): Boolean {
        return true
    }

    override fun setTrue(trueStr: String) {
    }

    override fun getKeyValue(): Map<String, Any> {
        val keyValue = mutableMapOf<String, Any>()
        // Empty text gives "0", "45" gives "30", and "abc" has no int value, so it counts as 0 for
        // the limit and is returned unchanged.
        var time: String = binding.delayTimeEt.text.toString()
        if (TextUtils.isEmpty(time)) {
            time = "0"
        } else if ((time.toIntOrNull() ?: 0) > 30) {
            time = "30"
        }
        keyValue.put(minuteKey, time)
        // Taken from the button state rather than the map, so it holds even when fieldNameValue is
        // null.
        keyValue.put(immediateKey, if (binding.immediatelyRb.isChecked) "1" else "0")
        return keyValue
    }

    override fun updateUi() {
        val fieldValue = initParams.item.fieldNameValue
        if (fieldValue != null) {
            // Any stored value other than "0", including a missing one, selects the immediate
            // option.
            if (fieldValue[immediateKey] == "0")
                binding.comleteRg.check(R.id.delayTimeRb)
            else
                binding.comleteRg.check(R.id.immediatelyRb)

            // Missing, empty or "null" minute values show as "30".
            var time =
                if (fieldValue[minuteKey] != null) fieldValue[minuteKey].toString() else "30"
            if (TextUtils.isEmpty(time) || "null" == time) {
                time = "30"
            }
            binding.delayTimeEt.setText(time)

            // The text is set before the listener is attached, so restoring it does not write back
            // into the map. Removing before adding stops repeated updateUi calls from registering
            // the listener twice.
            binding.delayTimeEt.removeTextChangedListener(onTextChangeListener)
            binding.delayTimeEt.addTextChangedListener(onTextChangeListener)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Closes the soft keyboard so it does not stay open after the view leaves the window.
        KeyboardUtils.hideInput(binding.delayTimeEt)
    }
}
