/*
 * Builds a row for one merchant-defined member field, with a title taken from the field model and
 * a length-capped text box. The text is edited through a popup input dialog, and the dialog's
 * result is written back into the box. Reading data copies the current text into the field model
 * and returns that model.
 */
package com.talvatia.pay.saas.views.vip

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.LayoutVipDefaultFieldBinding
import com.talvatia.pay.saas.dialog.DialogUtil
import com.talvatia.pay.saas.model.MchntReserveFieldModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils

class VipDefineFieldView @kotlin.jvm.JvmOverloads constructor(
    var fieldModel: MchntReserveFieldModel, context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(
    context, attrs, defStyleAttr
) {
    lateinit var binding: LayoutVipDefaultFieldBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_vip_default_field, this)
        binding = LayoutVipDefaultFieldBinding.bind(rootView)
        binding.defineTitleTv.text = fieldModel.rmkName
        // Remark fields allow 200 characters and other fields allow 20. The same limit is applied
        // both to the input filter and to the dialog.
        val maxLength = if (fieldModel.isRemarkField) 200 else 20
        binding.defineTv.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        binding.defineTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick) {
                return@setOnClickListener
            }
            // The soft keyboard is hidden before the dialog takes over input.
            KeyboardUtils.hideInput(binding.defineTv)
            DialogUtil.showInputStrDialog(
                context,
                binding.defineTv.text.toString(),
                I18nUtils.getString(R.string.qing_shu_ru),
                maxLength,
                fieldModel.rmkName, InputType.TYPE_TEXT_FLAG_MULTI_LINE
            ) { str ->
                binding.defineTv.setText(str)
            }
        }
    }

    /**
     * Each read changes the constructor's fieldModel in place, so callers receive that same
     * object.
     */
    val data: MchntReserveFieldModel
        get() {
            fieldModel.userSetRmkValue = binding.defineTv.text.toString()
            return fieldModel
        }
}
