/*
 * Shows a modal prompt whose buttons, title, optional icon and optional self-closing countdown all
 * come from public fields. The caller must set those fields after construction and before the
 * dialog is first shown, because onCreate reads them once through initView. One constructor sets a
 * yes/no HintCallBack and the other a HintThreeBtnCallBack that receives 0, 1 or 2; each
 * constructor clears the callback it does not use. Clicks only report to the callback and never
 * close the dialog. The back key and outside touches are ignored, so closing is left to the
 * callback or to the end of the countdown.
 */
package com.talvatia.pay.saas.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.DialogHintBinding
import com.talvatia.pay.translate.I18nUtils

class HintDialog : Dialog, View.OnClickListener {
    constructor(context: Context, content :String, callBack: HintCallBack?,countdownSec: Int = 0) : super(context, R.style.Dialog) {
        this.content = content
        this.callBack = callBack
        threeCallBack = null
        this.countdownSec = countdownSec
    }

    constructor(
        context: Context,
        content: String,
        callBack: HintThreeBtnCallBack?,
        countdownSec: Int = 0
    ) : super(context, R.style.Dialog) {
        this.content = content
        this.threeCallBack = callBack
        this.callBack = null
        this.countdownSec = countdownSec
    }

    /**
     * Drawable resource shown in place of the text title; zero, the default, keeps the title and
     * divider line, while R.mipmap.icon_success and R.mipmap.icon_fail pick their own layouts in
     * initView.
     */
    var icon: Int
        get() = iconResId
        set(resId) {
            this.iconResId = resId
        }

    lateinit var binding: DialogHintBinding
    private var countDownTimer: CountDownTimer? = null

    private var iconResId = 0
    var content = ""
    var cancelBtnTxt = ""
    var sumbitBtnTxt = ""
    var midBtnTxt = ""
    /**
     * Default title, read from resources when the dialog object is created; it is displayed only
     * when no icon is set.
     */
    var mTitleTxt = FyRes.getString(R.string.dialog_warm_tips)
    var couponInfoTitle = ""
    var shopName = ""
    var verifyDate = ""
    var callBack: HintCallBack? = null
    var threeCallBack: HintThreeBtnCallBack? = null

    /**
     * Seconds before the dialog closes by itself; it has no effect when zero or negative, or when
     * the submit button is hidden.
     */
    var countdownSec = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogHintBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Together with the back-key override below, this keeps the user from cancelling the
        // dialog, so it closes only from code.
        setCanceledOnTouchOutside(false)
        val window = window
        if (window != null) {
            val p = window.attributes
            if (p != null) {
                // Example: a widthPs of 1080 gives a dialog width of 972, because the fractional
                // result is truncated toward zero.
                p.width =
                    (ViewHelps.widthPs * 0.9).toInt()
                getWindow()?.attributes = p
            }
        }
        initView()
    }

    /**
     * An empty text hides that button, so setting only sumbitBtnTxt gives a single-button dialog;
     * the middle button stays hidden unless midBtnTxt is set, even in two-button mode.
     */
    fun initView() {
        if (!TextUtils.isEmpty(cancelBtnTxt)) {
            binding.cancelBtn.visibility = View.VISIBLE
            binding.cancelBtn.text = cancelBtnTxt
        } else {
            binding.cancelBtn.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(midBtnTxt)) {
            binding.midBtn.visibility = View.VISIBLE
            binding.midBtn.text = midBtnTxt
        } else {
            binding.midBtn.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(sumbitBtnTxt)) {
            binding.submitBtn.visibility = View.VISIBLE
            binding.submitBtn.text = sumbitBtnTxt
        } else {
            binding.submitBtn.visibility = View.GONE
        }
        if (iconResId != 0) {
            binding.iconIv.visibility = View.VISIBLE
            binding.iconIv.setImageResource(iconResId)
            binding.titleTv.visibility = View.GONE
            binding.line.visibility = View.GONE
            when (iconResId) {
                R.mipmap.icon_success -> {
                    binding.title1Tv.text = I18nUtils.getString(R.string.success)
                    binding.title1Tv.visibility = View.VISIBLE
                    binding.contentTv.visibility = View.GONE
                    binding.couponInfoLayout.visibility = View.VISIBLE
                    binding.couponInfoTitleTv.text = couponInfoTitle
                    binding.shopNameTv.text = shopName
                    binding.verifyDateTv.text = verifyDate
                }

                R.mipmap.icon_fail -> {
                    binding.title1Tv.text = I18nUtils.getString(R.string.failed)
                    binding.title1Tv.visibility = View.VISIBLE
                    binding.contentTv.visibility = View.VISIBLE
                    binding.contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    binding.contentTv.text = content
                    binding.contentTv.setTextColor(ContextCompat.getColor(context, R.color.red))
                    binding.contentTv.setGravity(Gravity.CENTER)
                    binding.couponInfoLayout.visibility = View.GONE
                }

                else -> {
                    binding.contentTv.visibility = View.VISIBLE
                    binding.contentTv.text = content
                    binding.contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    binding.contentTv.setTextColor(ContextCompat.getColor(context, R.color.color_c12))
                    binding.contentTv.setGravity(Gravity.CENTER)
                    binding.title1Tv.visibility = View.GONE
                    binding.couponInfoLayout.visibility = View.GONE
                }
            }
        } else {
            binding.iconIv.visibility = View.GONE
            binding.titleTv.visibility = View.VISIBLE
            binding.line.visibility = View.VISIBLE
        }
        // Written again after the branches, so content is applied in every layout, including the
        // success layout where the view is hidden.
        binding.contentTv.text = content
        binding.titleTv.text = mTitleTxt
        binding.submitBtn.setOnClickListener(this)
        binding.cancelBtn.setOnClickListener(this)
        binding.midBtn.setOnClickListener(this)

        // The visibility check ties the countdown to a non-empty sumbitBtnTxt, since the remaining
        // seconds are drawn on that button.
        if (countdownSec > 0 && binding.submitBtn.visibility == View.VISIBLE) {
            startCountdown()
        }
    }

    override fun onClick(v: View?) {
        // A null view gives a null id that matches no button id, so the click is ignored.
        val vId: Int? = if (v != null) v.id else null
        // Submit falls back to the three-button callback with 2 when no two-button callback is
        // set.
        if (binding.submitBtn.id == vId) {
            if (callBack != null) {
                callBack?.callback(this, true)
            } else {
                if (threeCallBack != null) {
                    threeCallBack?.callback(this, 2)
                }
            }
        } else if (binding.midBtn.id == vId) {
            if (threeCallBack != null) {
                threeCallBack?.callback(this, 1)
            }
        } else if (binding.cancelBtn.id == vId) {
            if (callBack != null) {
                callBack?.callback(this, false)
            } else {
                if (threeCallBack != null) {
                    threeCallBack?.callback(this, 0)
                }
            }
        }
    }

    private fun startCountdown() {
        countDownTimer?.cancel()
        // Example: with sumbitBtnTxt OK and countdownSec 5, the button shows OK followed by 5s at
        // once. The timer then runs 5000 ms with 1000 ms ticks, and each tick floors the remaining
        // time, so 3999 ms shows 3s.
        binding.submitBtn.text = "$sumbitBtnTxt（ ${countdownSec}s）"
        countDownTimer = object : CountDownTimer((countdownSec * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = (millisUntilFinished / 1000).toInt()
                binding.submitBtn.text = "$sumbitBtnTxt（ ${seconds}s）"
            }

            override fun onFinish() {
                // 倒计时结束，自动关闭弹框
                dismiss()
            }
        }.start()
    }

    /**
     * Cancels the timer first so it cannot tick or call dismiss again after the dialog has closed,
     * whichever path closed it.
     */
    override fun dismiss() {
        countDownTimer?.cancel()
        super.dismiss()
    }

    fun interface HintCallBack {
        fun callback(dialog: HintDialog, isSumbit: Boolean)
    }

    /**
     * which is 0 for cancel, 1 for the middle button and 2 for submit.
     */
    interface HintThreeBtnCallBack {
        fun callback(dialog: HintDialog, which: Int)
    }

    /**
     * Consumes the back key so it never cancels the dialog; every other key gets the default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
