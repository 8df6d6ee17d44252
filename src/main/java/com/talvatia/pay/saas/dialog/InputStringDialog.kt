/*
 * Shows a centered dialog with a title and one text field, and hands the entered text to an
 * InputCall when the save button is pressed. The public properties are read only in onCreate, so
 * they must be set before the dialog is first shown; later changes do not reach the views. Saving
 * rejects empty text and text matching isEmoji, each with a toast, before calling the callback.
 * After a successful callback the dialog dismisses itself unless hasCheck is true, in which case
 * the callback gets the dialog and must close it.
 */
package com.talvatia.pay.saas.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.DialogInputStrBinding
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.translate.I18nUtils
import java.util.regex.Pattern

class InputStringDialog(
    context: Context,
    var inputType: Int = InputType.TYPE_CLASS_TEXT,
    var callBack: InputCall,
    var noNewLine: Boolean = false
) : Dialog(context, R.style.fullDialog) {

    lateinit var dialogBinding: DialogInputStrBinding

    /**
     * When true, a successful save leaves the dialog open so the callback can check the text and
     * call dismiss on the dialog it receives.
     */
    var hasCheck = false

    var titleStr: String? = I18nUtils.getString(R.string.qing_shu_ru)

    var etHint: String? = I18nUtils.getString(R.string.qing_shu_ru)

    var intputStr = ""

    var limitLength = 20

    interface InputCall {
        fun callBack(dialog: Dialog, str: String)
    }

    // Strips line breaks from typed or pasted text
    private val newlineFilter = InputFilter { src, start, end, _, _, _ ->
        var str = src.subSequence(start, end).toString().replace("\n", "").replace("\r", "")
        // Returning null keeps the typed text as is, and any other value replaces it; pasting
        // "ab\ncd" gives a stripped length of 4 against end - start of 5, so "abcd" is inserted.
        if (str.length == end - start)
            null
        else
            str
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dialogBinding = DialogInputStrBinding.inflate(LayoutInflater.from(context))
        setContentView(dialogBinding.root)
        val lp = window?.attributes
        lp?.width = (ViewHelps.widthPs * 0.9).toInt()
        window?.attributes = lp

        dialogBinding.cancelBtn.setOnClickListener { dismiss() }
        dialogBinding.closeIv.setOnClickListener { dismiss() }

        dialogBinding.inputEt.hint = etHint

        // The layout's own input type is kept for plain text and multi-line values, and any other
        // value, such as TYPE_CLASS_NUMBER, replaces it.
        if (InputType.TYPE_CLASS_TEXT != inputType && InputType.TYPE_TEXT_FLAG_MULTI_LINE != inputType) {
                dialogBinding.inputEt.inputType = inputType
        }
        dialogBinding.titleTv.text = titleStr
        dialogBinding.inputEt.setText(intputStr)
        if (noNewLine) {
            dialogBinding.inputEt.isSingleLine = true
            dialogBinding.inputEt.filters = arrayOf(InputFilter.LengthFilter(limitLength), newlineFilter)
        } else {
            dialogBinding.inputEt.filters = arrayOf(InputFilter.LengthFilter(limitLength))
        }
        dialogBinding.saveBtn.setOnClickListener(View.OnClickListener {
            val inputstr = dialogBinding.inputEt.text.toString()
            if (TextUtils.isEmpty(inputstr)) {
                // Empty input is reported with the title text as the toast message.
                AppInfoUtils.toast(titleStr)
                return@OnClickListener
            }
            if (isEmoji(inputstr)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.bu_zhi_chi_shu_ru_biao_qing))
                return@OnClickListener
            }
            callBack.callBack(this@InputStringDialog, inputstr)
            if (!hasCheck) {
                dismiss()
            }
        })
    }

    /**
     * 判断是否包含表情
     */
    fun isEmoji(content: String): Boolean {
        val pattern = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]"
        var p = Pattern.compile(pattern, Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE)
        var km = p.matcher(content);
        if (km.find()) {
            return true;
        }
        return false;
    }


    override fun dismiss() {
        KeyboardUtils.hideInput(dialogBinding.inputEt, context)
        super.dismiss()
    }
}
