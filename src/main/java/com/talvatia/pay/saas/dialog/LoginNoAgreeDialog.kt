/*
 * Shows a centered dialog that asks the user to accept the privacy policy and the user agreement,
 * with both titles as tappable links inside one line of text. Views are built in onCreate, which
 * also sizes the window to 80% of the display width with a transparent, padding-free background.
 * Agreeing dismisses the dialog and then calls AgreeCallback.onAgree, while refusing only
 * dismisses. Touching outside and the back key are ignored.
 */
package com.talvatia.pay.saas.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.AgreementWebActivity
import com.talvatia.pay.saas.databinding.DialogLoginNoAgreeBinding
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils

class LoginNoAgreeDialog(context: Context) : BaseDialog(context, R.style.fullDialog), View.OnClickListener {
    private lateinit var binding: DialogLoginNoAgreeBinding
    var callback: AgreeCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogLoginNoAgreeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.let {
            it.decorView.setPadding(0, 0, 0, 0)
            val lp = it.attributes
            it.decorView.setBackgroundColor(Color.TRANSPARENT)
            it.setGravity(Gravity.CENTER)
            val dm = context.resources.displayMetrics
            lp.width = (dm.widthPixels * 0.8).toInt()
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = lp
        }
        setCanceledOnTouchOutside(false)
        initView()
    }

    private fun initView() {
        binding.submitBtn.setOnClickListener(this)
        binding.noArgeeBtn.setOnClickListener(this)
        initContent()
    }

    private fun initContent() {
        // The text is built from four segments appended in order: prompt, privacy link, joiner,
        // user agreement link; only the two link segments carry a ClickableSpan.
        val sp = SpannableStringBuilder()
        val contentColor = ContextCompat.getColor(context, R.color.nav_color)
        val commonColor = ContextCompat.getColor(context, R.color.color_c11)
        val privateClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Unlike the buttons, link taps are not throttled by ClickUtils; only the
                // isShowing check guards them.
                if (isShowing) {
                    AgreementWebActivity.toThere(AppUtils.unwrap(context), FyRes.getString(R.string.privacy_policy_url), "")
                }
            }

            // Replaces the default link style so the link is drawn in nav_color with an underline.
            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.color = contentColor
                textPaint.isUnderlineText = true
            }
        }
        val userClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (isShowing) {
                    AgreementWebActivity.toThere(AppUtils.unwrap(context), FyRes.getString(R.string.user_agreement_url), "")
                }
            }

            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.color = contentColor
                textPaint.isUnderlineText = true
            }
        }
        StringHelp.hignStr(sp, I18nUtils.getString(R.string.qing_yue_du_bing_tong_yi), commonColor)
        StringHelp.hignStr(sp, I18nUtils.getString(R.string.ge_ren_xin_xi_bao_hu_zheng_ce), contentColor, privateClick)
        StringHelp.hignStr(sp, I18nUtils.getString(R.string.he), commonColor)
        StringHelp.hignStr(sp, I18nUtils.getString(R.string.yong_hu_xie_yi), contentColor, userClick)
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so the
        // links would not respond.
        binding.contentTv.movementMethod = LinkMovementMethod.getInstance()
        binding.contentTv.text = sp
    }

    override fun onClick(v: View?) {
        if (ClickUtils.isFastDoubleClick()) return
        when (v?.id) {
            // Dismisses before notifying, so onAgree runs after the dialog has started closing.
            R.id.submitBtn -> {
                dismiss()
                callback?.onAgree()
            }
            // Refusal sends no callback, so callers only learn of acceptance.
            R.id.noArgeeBtn -> dismiss()
        }
    }

    /**
     * Consumes the back key so the dialog cannot be closed without pressing a button.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return true
        return super.onKeyDown(keyCode, event)
    }

    interface AgreeCallback {
        fun onAgree()
    }
}
