/*
 * Edits a start–end integer pair kept under two keys of the item's fieldNameValue map. Tapping
 * either field opens one shared pop-up number keyboard bounded by mMinValue and mMaxValue. When
 * the keyboard closes, the entry is clamped against the other field, written to the map and shown.
 * updateUi loads both values, getKeyValue reads them back from the map, and check requires both
 * fields to be filled while this view and its parent are visible.
 */
package com.talvatia.pay.saas.views.configSet

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType
import com.talvatia.pay.dialog.customkeyboard.SceneType
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.LayoutInputMumRangeBinding
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils

class InputNumRangeView(context: Context, initParams: ViewInitParams, startParamsKey: String, endParamsKey: String, var mMinValue: String, var mMaxValue: String) : BaseRightView(context, initParams) {
    private lateinit var binding: LayoutInputMumRangeBinding
    private var mStartParamsKey = startParamsKey
    private var mEndParamsKey = endParamsKey
    /**
     * Built lazily on the first tap, so the bounds in use are those held at that moment; both
     * fields reuse this one dialog, each passing its own text view before show.
     */
    private val mKeyBoardDialog by lazy {
        KeyBoardDialog(AppUtils.unwrap(context)).setIsDecimalInput(false).setEtFirstSelected(true).changeSceneType(SceneType.AMT_STOCK_INPUT).setMinNumber(mMinValue).setMaxNumber(mMaxValue).creat(KeyBoardDialogType.POP_BUBBLE)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_input_mum_range, this)
        binding = LayoutInputMumRangeBinding.bind(rootView)
        binding.startNumTv.setOnClickListener {
            // A tap that isFastDoubleClick flags returns without opening the keyboard.
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            mKeyBoardDialog.setEtCurrentShow(binding.startNumTv).setDismissListener {
                var txt = binding.startNumTv.text.toString()
                var endTxt = binding.endNumTv.text.toString()
                // An emptied field is refilled from the stored start value and the map is left
                // unchanged.
                if (TextUtils.isEmpty(txt)) {

                    txt = initParams.item.fieldNameValue!![mStartParamsKey].toString()
                } else if ((txt.toIntOrNull() ?: 0) > (endTxt.toIntOrNull() ?: 0)) {
                    txt = endTxt
                    initParams.item.fieldNameValue!![mStartParamsKey] = txt.toIntOrNull() ?: 0
                } else {
                    initParams.item.fieldNameValue!![mStartParamsKey] = txt.toIntOrNull() ?: 0
                }
                binding.startNumTv.setText(txt)
                // The listener dismisses the dialog itself once the field is updated.
                it.dismissWithAnimation()
            }.show()

        }
        binding.endNumTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            mKeyBoardDialog.setEtCurrentShow(binding.endNumTv).setDismissListener {
                var txt = binding.endNumTv.text.toString()
                var startTxt = binding.startNumTv.text.toString()
                // Mirrors the start handler: an emptied field is refilled from the map, and an end
                // below the start is raised to it, so end 10 with start 20 becomes 20.
                if (TextUtils.isEmpty(txt)) {
                    txt = initParams.item.fieldNameValue!![mEndParamsKey].toString()
                } else if ((txt.toIntOrNull() ?: 0) < (startTxt.toIntOrNull() ?: 0)) {
                    txt = startTxt
                    initParams.item.fieldNameValue!![mEndParamsKey] = txt.toIntOrNull() ?: 0
                } else {
                    initParams.item.fieldNameValue!![mEndParamsKey] = txt.toIntOrNull() ?: 0
                }
                binding.endNumTv.setText(txt)
                it.dismissWithAnimation()
            }.show()
        }
    }

    override fun getKeyValue(): MutableMap<String, Any> {
        val map = mutableMapOf<String, Any>()
        val values = initParams.item.fieldNameValue
        if (values != null) {
            // Only keys with a non-null stored value are copied, so the result holds zero, one or
            // two entries, taken from the map rather than from the text fields.
            values[mStartParamsKey]?.let {
                map[mStartParamsKey] = values[mStartParamsKey]!!
            }
            values[mEndParamsKey]?.let {
                map[mEndParamsKey] = values[mEndParamsKey]!!
            }
        }
        return map
    }

    override fun updateUi() {
        val values = initParams.item.fieldNameValue
        if (values != null) {
            // A missing key is shown as the text null, because toString is called on the nullable
            // lookup.
            binding.startNumTv.setText(values[mStartParamsKey].toString())
            binding.endNumTv.setText(values[mEndParamsKey].toString())
        }
    }

    override fun check(): Boolean {
        // Validation is skipped when the parent or this view is hidden; the parent must be a
        // non-null ViewGroup or the cast throws.
        val gone = parent as ViewGroup
        if (gone.visibility == View.VISIBLE) {
            if (visibility == View.VISIBLE) {
                // Only emptiness is checked here; a toast naming the item is shown and check fails
                // on the first empty field.
                if (TextUtils.isEmpty(binding.startNumTv.text.toString())) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.yisdqing_shu_ru_kai_shi_zhi_i, initParams.item.itemName))
                    return false
                }
                if (TextUtils.isEmpty(binding.endNumTv.text.toString())) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.yisdqing_shu_ru_jie_shu_zhi_i, initParams.item.itemName))
                    return false
                }
            }
        }
        return true
    }

    override fun setTrue(trueStr: String) {
    }
}
