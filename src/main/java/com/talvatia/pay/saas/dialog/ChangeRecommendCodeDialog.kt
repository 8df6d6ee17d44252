/*
 * Lets the user replace their recommendation code. Typing a 6-character code posts a delayed
 * HANDLE_REMMCODE message, and a newer one replaces any pending message. handle then runs
 * getNameByInviteCode, which stores the looked-up InviteCodeModel and shows a success or failure
 * hint. inviteCodeModel and the submit button's enabled state move together through
 * showRecommemdationCodeHint, and input of any other length clears both. Submit rejects an empty
 * code, a code equal to currentCode, and a missing lookup result. It then calls
 * changeInViteOperate and, if that succeeds, isShouldCompleteInfo, and only when both succeed does
 * it close and call listener.callback. dismiss drops pending messages and hides the keyboard.
 */
package com.talvatia.pay.saas.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.DialogChangeRecommenCodeChangeBinding
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.InviteCodeModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils

class ChangeRecommendCodeDialog(
    context: Context,
    var currentCode:String,
    var listener: ChangeListener
) : Dialog(
    context, R.style.fullDialog
) {
    lateinit var binding: DialogChangeRecommenCodeChangeBinding

    private var inviteCodeModel : InviteCodeModel?=null
    /**
     * The same what value is used to post, replace and cancel the delayed lookup, and to recognize
     * it in handle.
     */
    val HANDLE_REMMCODE = 1
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogChangeRecommenCodeChangeBinding.inflate(LayoutInflater.from(getContext()))
        setContentView(binding.root)
        val win = window
        val params = win?.attributes
        params?.width = (ViewHelps.widthPs * 0.9).toInt()
        // The width is set to 90% of ViewHelps.widthPs, as in the promotion dialog.
        window?.attributes = params
        binding.oldRemCodeTv.text =currentCode
        binding.cancelBtn.setOnClickListener { dismiss() }

        // a complete 6-character code is looked up after a one-second pause
        binding.recommendationCodeEt.addTextChangedListener(object : OnTextChangeListener(){
            override fun onTextChange(code: String?) {
                // Empty text returns early, so clearing the field leaves the current hint,
                // inviteCodeModel and submit state as they were.
                if (TextUtils.isEmpty(code)) {
                    return
                }
                if (code != null && code.length == 6) {
                    val message: Message = handle.obtainMessage()
                    message.what = HANDLE_REMMCODE
                    message.obj = code
                    // Removing before sending means only the latest 6-character value is looked
                    // up; if the code is edited within the second, the earlier pending lookup is
                    // dropped.
                    handle.removeMessages(HANDLE_REMMCODE)
                    handle.sendMessageDelayed(message, 1000)
                } else {
                    // Any length other than 6 cancels a pending lookup and hides the hint, which
                    // also clears inviteCodeModel and disables submit.
                    handle.removeMessages(HANDLE_REMMCODE)
                    showRecommemdationCodeHint(false, false)
                }
            }
        })

        binding.submitBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            val code: String = binding.recommendationCodeEt.getText().toString()
            if (TextUtils.isEmpty(code)) {
                AppInfoUtils.toast(binding.recommendationCodeEt.hint.toString())
                return@setOnClickListener
            }
            // The raw field text is compared with currentCode as is, with no trimming or case
            // change.
            if (currentCode==code) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.bu_neng_he_yuan_tui_jian_ma_xiang_tong_dqing_zhong_xin_shu_ru_i))
                return@setOnClickListener
            }
            // inviteCodeModel is non-null only after a successful lookup of a 6-character code
            // that has not been edited since.
            if (inviteCodeModel == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_zheng_que_tui_jian_ma_i))
                return@setOnClickListener
            }
            // The progress dialog opened here is closed on every branch below: first-call failure,
            // second-call failure and success.
            ActivityManager.getInstance().showDialog()
            DataManager.getInstance().changeInViteOperate(inviteCodeModel!!.userId) { status ->
                if (status.success) {
                    // The dialog closes only when this second call succeeds. If it fails, the
                    // progress dialog is dismissed and its message is shown.
                    DataManager.getInstance().isShouldCompleteInfo(
                        LoginCtrl.getInstance().userModel?.mobile
                    ) {
                        if (it.success) {
                            ActivityManager.getInstance().dismissDialog()
                            // On success, the toast shows the message from changeInViteOperate,
                            // not the one from isShouldCompleteInfo.
                            AppInfoUtils.toast(status.msg)
                            dismiss()
                            listener.callback()
                        } else {
                            ActivityManager.getInstance().dismissDialog()
                            AppInfoUtils.toast(it.msg)
                        }
                    }

                } else {
                    ActivityManager.getInstance().dismissDialog()
                    AppInfoUtils.toast(status.msg)
                }
            }
        }
        showRecommemdationCodeHint(false, false)
    }

    private fun getNameByInviteCode(code: String) {
        DataManager.getInstance()
            .getNameByInviteCode(code) { it ->
                if (it.success) {
                    // The model is stored before the hint is shown, because the success hint reads
                    // its userName.
                    inviteCodeModel = it.obj as InviteCodeModel
                    showRecommemdationCodeHint(true, true)
                } else {
                    showRecommemdationCodeHint(false, true)
                    inviteCodeModel = null
                }
            }
    }

    /**
     * When show is true, success decides the icon, the text and whether submit is enabled; when
     * show is false, the hint hides and any lookup result is discarded.
     */
    private fun showRecommemdationCodeHint(success: Boolean, show: Boolean) {
        if (show) {
            var drawable = 0
            if (success) {
                binding.submitBtn.setEnabled(true)
                drawable = R.mipmap.recommendation_code_success
                binding.recommendationHintTv.text =
                    I18nUtils.getString(R.string.ye_wu_yuan_b) + (inviteCodeModel?.userName ?: "")
            } else {
                binding.submitBtn.setEnabled(false)
                drawable = R.mipmap.recommendation_code_fail
                binding.recommendationHintTv.text = I18nUtils.getString(R.string.tui_jian_ma_cuo_wu)
            }
            binding.recommendationHintTv.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)
            binding.recommendationHintTv.visibility = View.VISIBLE
        } else {
            // Clearing here keeps submit from using a result that belonged to earlier input.
            inviteCodeModel = null
            binding.submitBtn.setEnabled(false)
            binding.recommendationHintTv.visibility = View.GONE
        }
    }

    override fun dismiss() {
        // Pending delayed lookups are removed so none starts after the dialog closes.
        handle.removeCallbacksAndMessages(null)
        KeyboardUtils.hideInput(binding.recommendationCodeEt, getContext())
        super.dismiss()
    }

    interface ChangeListener{
        fun callback()
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that constructs the
     * dialog.
     */
    val handle: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == HANDLE_REMMCODE) {
                // obj is the String set in onTextChange.
                val code = msg.obj as String
                getNameByInviteCode(code)
            }
        }
    }
}
