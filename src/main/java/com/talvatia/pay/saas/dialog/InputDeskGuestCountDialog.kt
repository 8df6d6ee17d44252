/*
 * Shows a guest-count dialog with a numeric keypad and passes the confirmed count to the supplied
 * OnKeyboardListener. initView fills countTv, sets up numKeyboardView to accept whole numbers from
 * 0 to 100, and wires the cancel and confirm buttons. Typed values and the final result both pass
 * through countTv, which confirm() reads before calling onKeyboardConfirm and dismissing.
 */
package com.talvatia.pay.saas.dialog

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.fragment.BaseDialogFragment
import com.talvatia.pay.saas.keyboard.KeyboardConfig
import com.talvatia.pay.saas.keyboard.OnKeyboardListener
import com.talvatia.pay.translate.I18nUtils

class InputDeskGuestCountDialog(
    var count: String,
    var onKeyboardListener: OnKeyboardListener
) : BaseDialogFragment(), View.OnClickListener {

    var countTv: TextView? = null
    var titleTv: TextView? = null
    var keyboardConfig: KeyboardConfig? = null

    private fun settingParams(count: String, onKeyboardListener: OnKeyboardListener) {
        this.onKeyboardListener = onKeyboardListener
        isFullWindow = true
    }



    override fun contentViewId(): Int {
        return R.layout.dialog_input_guest_count
    }

    override fun initView() {
        countTv = findViewById(R.id.countTv)
        titleTv = findViewById(R.id.titleTv)
        // An empty incoming count shows "1" instead of a blank field, so confirm() normally has
        // text to read.
        if (TextUtils.isEmpty(count)){
            countTv?.text = "1"
        }else{
            countTv?.text = count
        }
        // Only the project matched by isZZTQProject gets this translated prompt; otherwise the
        // title keeps the layout's text.
        if (LMAppConfig.isZZTQProject()){
            titleTv?.text=I18nUtils.getString(R.string.qing_shu_ru_ren_shu)
        }
        //输入配置信息
        keyboardConfig = KeyboardConfig().apply {
            setFirstInputClear(true)//键盘是否初次打开默认清空
            minValue = "0" //输入数值的左限
            maxValue = "100"//输入数值的右限
            inputType = KeyboardConfig.TextInputType.INT//键盘输入内容的格式
        }
        numKeyboardView.config = keyboardConfig
        // The keypad's own confirm key is hidden because the dialog's confirmBtn, through
        // confirm(), delivers the result instead.
        numKeyboardView.config.setShowConfirm(false)//不显示确认键

        numKeyboardView.initView()
        numKeyboardView.setBackgroundResource(R.color.tran)
        // countTv is handed to the keypad together with the listener, so the value shown there is
        // the one confirm() later reads.
        numKeyboardView.setListenerTextView(countTv, onKeyboardListener)

        findViewById<View>(R.id.cancelBtn).setOnClickListener(this)
        findViewById<View>(R.id.confirmBtn).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancelBtn -> {
                dismiss()
            }
            R.id.confirmBtn -> {
                confirm()
            }
            else -> {}
        }
    }


    /**
     * The result falls back in order: countTv text, then the constructor count, then "0". For
     * example, an empty field with count "4" sends "4", and an empty field with count "" sends
     * "0".
     */
    fun confirm(){
        var content = countTv!!.text.toString()
        if (TextUtils.isEmpty(content)) {
            content = count
        }
        if (TextUtils.isEmpty(content)) {
            content = "0"
        }
        onKeyboardListener.onKeyboardConfirm(content)
        dismiss()
    }





}
