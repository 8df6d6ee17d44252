/*
 * Full-screen confirmation dialog for an app scan-code login, holding a verifyCode and loginSn
 * pair and showing two texts. Confirm sends scanLogin with "02" and closes only if the server
 * reports success. Cancel sends "03" and closes on any response. Touches outside the dialog and
 * the back key are ignored, so the dialog closes only after a button's request returns.
 */
package com.talvatia.pay.saas.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager

import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ConfirmLoginBinding
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils

/**
 * app扫码登录
 */
class ConfrimLoginDialog(context: Context,var verifyCode: String,var loginSn: String,var  content: String,var  content2: String
) : Dialog(context, R.style.Dialog), View.OnClickListener {
    lateinit var binding: ConfirmLoginBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConfirmLoginBinding.inflate(layoutInflater)

        setContentView(binding.root)
        val window: Window? = window
        val lp: WindowManager.LayoutParams? = window?.attributes
        lp?.width = ViewHelps.widthPs
        lp?.height = ViewHelps.heightPs
        window?.attributes = lp
        // Touches outside the dialog do not close it, so the user must answer with confirm or
        // cancel.
        setCanceledOnTouchOutside(false)
        initView()
    }

    fun initData() {

        binding.loginIv.setText(content)
        binding.contentTv.setText(content2)
    }

    fun initView() {

        binding.sumbitBtn.setOnClickListener(this)
        binding.cancelBtn.setOnClickListener(this)

        initData()
    }

    override fun onClick(v: View?) {
        // Rapid repeat taps are dropped so that a single login decision is sent once.
        if (ClickUtils.isFastDoubleClick()) return
        if(binding.sumbitBtn.id==v?.id){
            DataManager.getInstance().scanLogin(verifyCode,loginSn, "02"){
                AppInfoUtils.toast(it.msg)
                // On failure the dialog stays open with the message toasted, so the user can try
                // confirm again.
                if(it.success){
                    dismiss()
                }
            }
        }else if(binding.cancelBtn.id==v?.id){
            DataManager.getInstance().scanLogin(verifyCode,loginSn, "03"){
                // The dialog closes whatever the cancel result is.
                dismiss()
            }
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        // Consuming the back key keeps the dialog open until a button's request has returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }



}
