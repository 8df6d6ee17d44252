/*
 * Shows a consent dialog that the user can leave only by agreeing or by exiting the app.
 * Construction inflates the layout, turns off cancel-on-outside-touch, wires the click listeners
 * and builds the texts. The body is one SpannableStringBuilder: colored segments are added in
 * order, and two of them carry clickable spans that open web pages. A selection toggle must be on
 * before submitting counts. Agreeing stores a flag, calls the optional callback and dismisses,
 * while refusing exits the whole app.
 */
package com.talvatia.pay.saas.dialog

import android.app.Dialog
import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.AgreementWebActivity
import com.talvatia.pay.saas.databinding.DialogAgreemntBinding
import com.talvatia.pay.saas.utils.AnimatorUtils
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.MmkvUtil
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils

class AgreementDialog(context: Context) : Dialog(context, R.style.Dialog), View.OnClickListener {

    private var binding: DialogAgreemntBinding

    /**
     * Read only when submit succeeds, so it can be assigned any time before the user agrees; if it
     * is null, the flag is still stored and the dialog still dismisses.
     */
    var callback: AgreementCallback? = null

    companion object {
        /**
         * Preference key under which sumbit stores true through MmkvUtil once the user has agreed.
         */
        val SH_AGREEMENT = "sh_agreement"
    }

    init {
        // Inflated in init rather than onCreate, so every view exists when initView and initData
        // run during construction.
        binding = DialogAgreemntBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        initView()
    }

    fun initData() {
        val str = SpannableString(I18nUtils.getString(R.string.wen_xin_ti_shi))
        binding.titleTv.text = str
        binding.content1.text =
            I18nUtils.getString(R.string.yin_si_xie_yi_zhai_yao_bnqin_ai_de_yong_hu_dgan_xie_nin_xin_ren_bing_shi_yong_gai_ruan_jian_i)
        val ssb = SpannableStringBuilder()
        val privacy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Ignores taps that arrive after the dialog has stopped showing, so no web page
                // opens behind a dismissed dialog.
                if (!isShowing) {
                    return
                }
                // Starts the web page through the dialog's context after passing it to
                // AppUtils.unwrap, with the URL taken from a string resource.
                AgreementWebActivity.toThere(
                    AppUtils.unwrap(context),
                    FyRes.getString(R.string.privacy_policy_url),
                    ""
                )
            }
        }
        val agree = object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (!isShowing) {
                    return
                }
                AgreementWebActivity.toThere(
                    AppUtils.unwrap(context),
                    FyRes.getString(R.string.user_agreement_url),
                    ""
                )
            }
        }

        // Each call appends one segment in order, so the call order is the reading order; only the
        // two link segments use nav_color and a span.
        StringHelp.hignStr(
            ssb,
            I18nUtils.getString(R.string.wo_men_yi_ju_xiang_guan_fa_lu_zhi_ding_le),
            FyRes.getColor(R.color.color_c11)
        )
        StringHelp.hignStr(
            ssb,
            I18nUtils.getString(R.string.ge_ren_xin_xi_bao_hu_zheng_ce),
            FyRes.getColor(R.color.nav_color),
            privacy
        )
        StringHelp.hignStr(ssb, I18nUtils.getString(R.string.he), FyRes.getColor(R.color.color_c11))
        StringHelp.hignStr(
            ssb,
            I18nUtils.getString(R.string.yong_hu_xie_yi),
            FyRes.getColor(R.color.nav_color),
            agree
        )
        StringHelp.hignStr(
            ssb,
            I18nUtils.getString(R.string.dqing_nin_zai_dian_ji_tong_yi_zhi_qian_zi_xi_yue_du_bing_chong_fen_li_jie_xiang_guan_tiao_kuan_dqi_zhong_de_zhong_dian_tiao_kuan_yi_jing_wei_nin_biao_zhu_dfang_bian_nin_le_jie_zi_ji_de_quan_li),
            FyRes.getColor(R.color.color_c11)
        )
        // These two numbered lines are inline literals, so they are not looked up through
        // I18nUtils like the other segments.
        StringHelp.hignStr(
            ssb,
            "\n(1)《个人信息保护政策》中关于个人的收集和使用的说明。",
            FyRes.getColor(R.color.color_c11)
        )
        StringHelp.hignStr(
            ssb,
            "\n(2)《个人信息保护政策》中与第三方SDK类服务商据共享、相关信息收集和使用说明",
            FyRes.getColor(R.color.color_c11)
        )

        // Without LinkMovementMethod the ClickableSpans in content2 would not react to taps.
        binding.content2.movementMethod = LinkMovementMethod.getInstance()
        binding.content2.text = ssb

    }

    fun initView() {
        binding.submitBtn.setOnClickListener(this)
        binding.noArgeeBtn.setOnClickListener(this)
        binding.selectIv.setOnClickListener(this)
        binding.hintTv.setOnClickListener(this)
        // Called last, after the listeners are attached, so the texts are in place before the
        // first show.
        initData()
    }

    override fun onClick(v: View?) {
        // The fast-double-click guard applies to every button, so a quick second tap on the toggle
        // is also dropped.
        if (ClickUtils.isFastDoubleClick()) {
            return
        }
        val id = v?.id
        if (v?.id == binding.submitBtn.id) {
            sumbit()
        } else if (id == binding.noArgeeBtn.id) {
            // Refusing does not just dismiss: it asks ActivityManager to exit the app.
            ActivityManager.getInstance().exitApp()
        } else if (id == binding.selectIv.id || id == binding.hintTv.id || id == binding.tvAgree.id) {
            // The toggle's selected state is the only record of consent that sumbit checks.
            if (binding.selectIv.isSelected()) {
                binding.selectIv.setSelected(false)
            } else {
                binding.selectIv.setSelected(true)
            }
        }
    }

    // The back key is swallowed so the dialog can only be left by agreeing or exiting.
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                true
            }
            else -> {
                super.onKeyDown(keyCode, event)
            }
        }
    }

    fun sumbit() {
        if (!binding.selectIv.isSelected()) {
            // Clears any running animation first so that repeated taps restart the shake.
            binding.selectIv.clearAnimation()
            binding.selectIv.setAnimation(AnimatorUtils.shakeAnimation(2))
            AppInfoUtils.toast(I18nUtils.getString(R.string.nin_hai_mei_you_tong_yi_yin_si_xie_yi))
            return
        }
        // Stored before the callback runs and before dismiss.
        MmkvUtil.put(SH_AGREEMENT, true)

        callback?.agree()
        dismiss()
    }

    /**
     * Hook for the caller, invoked only after the toggle was selected and the flag was stored.
     */
    interface AgreementCallback {
        fun agree()
    }

}
