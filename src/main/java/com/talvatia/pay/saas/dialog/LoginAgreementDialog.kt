/*
 * Shows a modal agreement prompt whose views are inflated and wired in the constructor, so it is
 * ready before show() is called. Two text links open the user agreement and privacy policy pages
 * in AgreementWebActivity. Two buttons report the choice to callback as true or false and then
 * dismiss. Touching outside and the back key do nothing, so the buttons are the only way out.
 */
package com.talvatia.pay.saas.dialog

import android.app.Dialog
import android.content.Context
import android.view.KeyEvent
import android.view.View
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.AgreementWebActivity
import com.talvatia.pay.saas.databinding.DialogLoginAgreemntBinding
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.saas.utils.ClickUtils

class LoginAgreementDialog(context: Context) : Dialog(context, R.style.Dialog),
    View.OnClickListener {
    interface AgreementCallback {
        fun callBack(isAgree: Boolean)
    }

    companion object {
        val SH_AGREEMENT = "sh_agreement"
    }

    /**
     * Read at click time, so it may be set any time before a button is pressed; if it is null the
     * choice is dropped but the dialog still closes.
     */
    var callback: AgreementCallback? = null

    private lateinit var binding: DialogLoginAgreemntBinding

    init {
        binding = DialogLoginAgreemntBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        initView()
    }


    fun initData() {
        binding.infoAgreementTv.setOnClickListener {
            // The isShowing check and the fast-click guard keep a hidden dialog or a repeated tap
            // from opening the page.
            if (isShowing && !ClickUtils.isFastDoubleClick()) {
                AgreementWebActivity.toThere(
                    AppUtils.unwrap(context),
                    FyRes.getString(R.string.user_agreement_url), ""
                )
            }
        }

        binding.privacyAgreementTv.setOnClickListener {
            if (isShowing && !ClickUtils.isFastDoubleClick()) {
                AgreementWebActivity.toThere(
                    AppUtils.unwrap(context),
                    FyRes.getString(R.string.privacy_policy_url), ""
                )
            }
        }
    }

    fun initView() {
        binding.submitBtn.setOnClickListener(this)
        binding.noArgeeBtn.setOnClickListener(this)
        initData()
    }


    override fun onClick(v: View?) {
        if (ClickUtils.isFastDoubleClick()) return
        when (v?.id) {
            binding.submitBtn.id -> {
                callback?.callBack(true)
                dismiss()
            }

            binding.noArgeeBtn.id -> {
                callback?.callBack(false)
                dismiss()
            }
        }
    }



    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
