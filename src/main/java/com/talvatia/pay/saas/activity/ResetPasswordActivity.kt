/*
 * A password-reset screen that collects an account, a new password typed twice, a contact (phone
 * with area code, or email), an image captcha and a verification code, then submits them through
 * DataManager. The contact mode picked in a bottom selector sets which input is visible and which
 * field smsCodeBtn reads when it sends a code. getImgCode stores the captcha key on smsCodeBtn,
 * and resetPassword reads it back as imgCodeKey. So a captcha fetch must succeed before a submit
 * can carry a key. On success the screen toasts the server message and closes itself.
 */
package com.talvatia.pay.saas.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.util.Pair
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityResetPasswordBinding
import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.KeyValueModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.GlideHelp
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils

/**
 * description 忘记密码页面
 */
class ResetPasswordActivity : BaseActivity() {

    /**
     * Inflated in onCreate; every other method reads it, so it must be set before any of them
     * runs.
     */
    lateinit var binding: ActivityResetPasswordBinding
    // 0: 手机号, 1: 邮箱
    private val emailOrPhoneList = listOf(
        KeyValueModel(I18nUtils.getString(R.string.shou_ji_hao), 0),
        KeyValueModel(I18nUtils.getString(R.string.you_xiang), 1),
    )
    /**
     * Value 0 means phone and 1 means email. It decides the visible inputs, how the contact string
     * is built and the phone flag sent to resetPassword.
     */
    var currentModel = emailOrPhoneList[0]

    companion object {
        //注册的手机号
        const val REGISTER_PHONE = "intent_register_mobile"
        /**
         * Starts this screen. mobile defaults to empty and is passed under REGISTER_PHONE for
         * onCreate to prefill the phone field.
         */
        fun toThere(
            activity: AppCompatActivity,
            mobile: String = ""
        ) {
            var intent = Intent()
            intent.putExtra(REGISTER_PHONE, mobile)
            intent.setClass(activity, ResetPasswordActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        HiStatusBar.setStatusBar(this, true, Color.WHITE, false)
        super.onCreate(savedInstanceState)
        binding = ActivityResetPasswordBinding.inflate(layoutInflater)
        var phone = intent.getStringExtra(REGISTER_PHONE).toString()
        setContentView(binding.root)
        // The phone field is prefilled only when an extra was passed. Focus is cleared so the
        // keyboard is not pulled up by the prefill.
        if (!TextUtils.isEmpty(phone)) {
            binding.phoneEt.setText(phone)
            binding.phoneEt.clearFocus()
        }
    }

    override fun initViews() {
        // Chinese locales start in phone mode (index 0); all others start in email mode (index 1).
        var index = if (I18nUtils.isChineseLocale()) 0 else 1
        currentModel = emailOrPhoneList[index]
        handleEmailOrPhoneView(currentModel)
        binding?.apply {
            phoneTitleTv.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                // The selector opens at 40% height with its submit button hidden, and the current
                // mode is preselected.
                val selectFragment = SelectFragment.newInstance(false)
                selectFragment.showHeightercentage = 0.4
                selectFragment.hideSumbit = true
                selectFragment?.setData(
                    emailOrPhoneList, mutableListOf(
                        currentModel
                    )
                )
                selectFragment.listener = object : SelectFragment.OnComfirmListener {
                    override fun callback(selectList: List<Any>) {
                        // An empty selection leaves the mode unchanged. Otherwise the first
                        // selected item becomes the new mode and the views are switched at once.
                        if (selectList.isEmpty()) return
                        var model = selectList.first() as KeyValueModel
                        currentModel = model
                        handleEmailOrPhoneView(currentModel)
                    }

                }
                selectFragment.show(supportFragmentManager, "selectFragment")
            }
            seePassIv.setOnClickListener {
                // The icon's selected state doubles as the "password visible" flag, so each tap
                // flips between hidden and shown.
                it.isSelected = !it.isSelected
                togglePassword(it.isSelected, passEt)
            }
            seePassConfirmIv.setOnClickListener {
                it.isSelected = !it.isSelected
                togglePassword(it.isSelected, passConfirmEt)
            }
            immediateCreateShopBtn.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                resetPassword()
            }
            smsCodeBtn.setImgCodeEt(imageCodeEt)
            // Runs before a code is sent. An empty account reports failure with the account
            // field's hint as the message. Otherwise the account becomes the login id and the send
            // goes ahead. Both branches return true.
            smsCodeBtn.setOnInterceptorListener { callback ->
                //获取账号
                var phone = accountEt.text.toString()
                if (TextUtils.isEmpty(phone)) {
                    callback?.onCallback(
                        false, binding.accountEt.hint.toString(), null
                    )
                    return@setOnInterceptorListener true
                } else {
                    smsCodeBtn.setLoginId(phone)
                    callback?.onCallback(
                        true, "", null
                    )
                }
                return@setOnInterceptorListener true
            }

            imageCodeIv.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                getImgCode()
            }

            // The captcha is loaded once during setup; tapping the image fetches a new one.
            getImgCode()
            // When the area code changes, the code button is rebound so later sends use the new
            // prefix.
            phoneAreaView.setOnAreaCodeChangedListener { areaCode ->
                smsCodeBtn.setPhoneEt(phoneEt, areaCode)
            }
        }
    }

    /**
     * Changing inputType moves the cursor, so the selection is saved first and restored after. For
     * example, with the cursor at 5 in "secret12", it stays at 5 after toggling.
     */
    private fun togglePassword(isChecked: Boolean, et: EditText) {
        val start = et.selectionStart
        val end = et.selectionEnd
        val inputType = InputType.TYPE_CLASS_TEXT or
                (if (isChecked) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_TEXT_VARIATION_PASSWORD)
        et.inputType = inputType
        et.setSelection(start,end)
    }


    /**
     * Shows either the email input (value 1) or the phone input with its area selector (any other
     * value). It points smsCodeBtn at the visible field, so codes go to the chosen contact.
     */
    fun handleEmailOrPhoneView(model: KeyValueModel) {
        binding?.apply {
            phoneTitleTv.text = model.key
            if (model.value == 1) {
                binding.phoneEt.visibility = View.GONE
                binding.phoneAreaView.visibility = View.GONE
                binding.emailtEt.visibility = View.VISIBLE
                binding.smsCodeBtn.setPhoneEt(emailtEt, true)
            } else {
                binding.emailtEt.visibility = View.GONE
                binding.phoneEt.visibility = View.VISIBLE
                binding.phoneAreaView.visibility = View.VISIBLE
                binding.smsCodeBtn.setPhoneEt(phoneEt, phoneAreaView.text.toString())
            }
            phoneView.visibility = View.VISIBLE
            phoneTitleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.mipmap.arrow_down_black,
                0
            )
        }
    }


    //获取图片验证码
    private fun getImgCode() {
        binding?.apply {
            // On success resp.obj is read as a pair. The first item is the captcha key handed to
            // smsCodeBtn for the later submit, and the second is loaded into imageCodeIv. On
            // failure the server message is toasted.
            DataManager.getInstance().getImgCode { resp ->
                if (resp.success) {
                    var keyv = resp.obj as Pair<String, String>
                    smsCodeBtn.setImgCodeKey(keyv.first)
                    GlideHelp.requestManager().load(keyv.second).dontAnimate().into(imageCodeIv)
                } else {
                    AppInfoUtils.toastWithIcon(resp.msg, false)
                }
            }
        }
    }


    /**
     * Checks are made in screen order, and the first failing one toasts a hint and stops, so
     * nothing is sent until every field passes.
     */
    private fun resetPassword() {
        //输入校验
        binding?.apply {
            //获取账号
            var loginId = accountEt.text.toString()
            if (TextUtils.isEmpty(loginId)) {
                AppInfoUtils.toastWithIcon(accountEt.hint.toString(), false)
                return
            }
            //获取新密码
            var newPass = passEt.text.toString()

            if (TextUtils.isEmpty(newPass)) {
                AppInfoUtils.toastWithIcon(passEt.hint.toString(), false)
                return
            }
            var confirmPass = passConfirmEt.text.toString()

            if (TextUtils.isEmpty(confirmPass)) {
                AppInfoUtils.toastWithIcon(binding.passConfirmEt.hint.toString(), false)
                return
            }

            if (!TextUtils.equals(confirmPass, newPass)) {
                AppInfoUtils.toastWithIcon(I18nUtils.getString(R.string.liang_ci_mi_ma_shu_ru_bu_yi_zhi), false)
                return
            }
            //联系方式
            var contact = if (currentModel.value == 1) {
                binding.emailtEt.text.toString()
            } else {
                binding.phoneAreaView.text.toString().replace("+", "") + binding.phoneEt.text
            }
            // In phone mode contact still holds the area digits when the number is empty, so the
            // phone field is checked on its own.
            if (TextUtils.isEmpty(contact) ||
                (currentModel.value != 1 && TextUtils.isEmpty(binding.phoneEt.text))
            ) {
                AppInfoUtils.toastWithIcon(
                    if (currentModel.value == 1) binding.emailtEt.hint.toString()
                    else binding.phoneEt.hint.toString(),
                    false
                )
                return
            }
            if (currentModel.value == 1 && !StringHelp.emailFormat(contact)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_tian_xie_zheng_que_you_xiang_di_zhi_i))
                return
            }


            //图形验证码
            var verifyCode = imageCodeEt.text.toString()
            if (TextUtils.isEmpty(verifyCode)) {
                AppInfoUtils.toastWithIcon(imageCodeEt.hint.toString(), false)
                return
            }
            //短信验证码
            var smsCode = smsCodeEt.text.toString()
            if (TextUtils.isEmpty(smsCode)) {
                AppInfoUtils.toastWithIcon(smsCodeEt.hint.toString(), false)
                return
            }
            // The verification code must be exactly 6 characters; "12345" stops here.
            if (smsCode.length != 6) {
                AppInfoUtils.toastWithIcon(I18nUtils.getString(R.string.qing_jian_cha_yan_zheng_ma_dshi_fou_zheng_que_i), false)
                return
            }

            // The boolean is true only in phone mode. imgCodeKey is the key from the last captcha
            // fetch, so it must match the image the user read.
            DataManager.getInstance()
                .resetPassword(
                    loginId,
                    newPass,
                    confirmPass,
                    contact,
                    currentModel.value == 0,
                    smsCode,
                    verifyCode,
                    smsCodeBtn.imgCodeKey
                ) { resp ->
                    if (resp.success) {
                        AppInfoUtils.toastWithIcon(resp.msg, true)
                        // The screen closes only after a successful reset; on failure it stays
                        // open so the user can correct the input.
                        finish()
                    } else {
                        AppInfoUtils.toastWithIcon(resp.msg, false)
                    }
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // smsCodeBtn is released when the screen is destroyed.
        binding.smsCodeBtn.release()
    }
}
