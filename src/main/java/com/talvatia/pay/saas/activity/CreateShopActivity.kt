/*
 * Shows a shop registration form and submits it through DataManager.registerShop. The form takes a
 * merchant name, a phone number or email, a business model, a six-digit recommendation code that
 * is checked against the server one second after typing stops, and a six-digit verification code.
 * A country picked in PickActivity comes back through onActivityResult into handleDistrict, which
 * chooses phone or email mode via handleEmailOrPhoneView. A successful code lookup stores
 * inviteCodeModel, which createShop requires, and showRecommemdationCodeHint then enables the
 * create button and reveals the SMS row. Callers open the screen with toThere, which observes the
 * companion liveData; a successful phone registration posts a RegisterModel there before
 * finishing.
 */
package com.talvatia.pay.saas.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityCreateShopBinding
import com.talvatia.pay.saas.dialog.DialogUtil
import com.talvatia.pay.saas.fragment.member.GetRecommendationCodeFragment
import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.manager.AliyunVerityCodeManager
import com.talvatia.pay.saas.model.InviteCodeModel
import com.talvatia.pay.saas.model.KeyValueModel
import com.talvatia.pay.saas.model.RegisterModel
import com.talvatia.pay.saas.params.RegisterParams
import com.talvatia.pay.saas.utils.AnimatorUtils
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.ui.countryPick.Country
import com.talvatia.pay.ui.countryPick.PickActivity
import java.util.Locale

class CreateShopActivity : BaseActivity() {
    /**
     * The message `what` used for the delayed recommendation-code lookup posted by the text
     * watcher and handled by `handle`.
     */
    val HANDLE_REMMCODE = 1
    /**
     * Keys are localized labels resolved once, when the activity is constructed. createShop looks
     * up the spinner's selected text here, so every spinner entry must match a key exactly, or
     * submission stops with the spinner prompt.
     */
    private val busiModelMap = mapOf(
        (I18nUtils.getString(R.string.xian_jie_zhang_hou_yong_can)) to "1",
        (I18nUtils.getString(R.string.const_busi_model_order_service_after_pay)) to "2",
        (I18nUtils.getString(R.string.const_busi_model_order_retail)) to "5",
        (I18nUtils.getString(R.string.const_busi_model_order_service_after_pay_bar)) to "3",
        (I18nUtils.getString(R.string.cha_yin_mo_shi)) to "10"
    )


    /**
     * Order matters: handleDistrict picks phone by index 0 and email by index 1, while the rest of
     * the code tests `value == 1` to mean email mode.
     */
    private var emailOrPhoneList = listOf<KeyValueModel>(
        KeyValueModel(I18nUtils.getString(R.string.shou_ji_hao), 0),
        KeyValueModel(I18nUtils.getString(R.string.you_xiang), 1)
    )
    var currentModel: KeyValueModel = emailOrPhoneList.get(0)
    /**
     * Starting country, used until initViews replaces it with the time-zone default when one is
     * found.
     */
    var mCountry = Country(86, I18nUtils.getString(R.string.zhong_guo), "cn", 1, R.drawable.flag_cn)

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        HiStatusBar.setStatusBar(this, true, Color.WHITE, false)
        super.onCreate(savedInstanceState)
        binding = ActivityCreateShopBinding.inflate(layoutInflater)
        // toThere always puts this extra, empty by default, so the isEmpty check below skips
        // pre-filling when no number was passed.
        val phone = intent.getStringExtra(REGISTER_PHONE).toString()
        // The fallback applies only when the extra is missing entirely, not when it is present but
        // empty.
        val phoneAreaCode = intent.getStringExtra(REGISTER_PHONE_ARREA_CODE)?:"86"
        setContentView(binding.root)
        // The verification manager is bound to the root view here and released on back or after a
        // successful phone registration.
        AliyunVerityCodeManager.getInstance().init(mRootView)
        if (!TextUtils.isEmpty(phone)) {
            binding.phoneEt.setText(phone)
            binding.phoneEt.clearFocus()
        }
        binding.phoneAreaView.setPhoneAreaCode(phoneAreaCode)
    }

    override fun initViews() {
        // The create button starts disabled, and only a successful recommendation-code lookup in
        // showRecommemdationCodeHint enables it.
        binding.immediateCreateShopBtn.isEnabled = false
        binding.agreeTitleTv.visibility = View.VISIBLE
        binding.agreeIv.isSelected = false
        binding.agreeIv.visibility = View.VISIBLE

        val availableLocales = Locale.getAvailableLocales()
        for (locale in availableLocales) {
            Log.d("Country", "${locale.country}: ${locale.displayCountry}  ===${locale.displayName}")
        }



        binding.districtTitleTv.tag = 0
        currentModel = emailOrPhoneList.get(0)

        // If no default country is derived from the time zone, the current mCountry is kept.
        // handleDistrict then sets the phone or email mode for whichever country is chosen.
        mCountry = Country.getDefaultByTimeZone(this)?:mCountry
        handleDistrict(mCountry)
        binding.districtLl.setOnClickListener(this)
        binding.phoneTitleTv.setOnClickListener(this)
        // The lambda listener set on agreeIv later in this method replaces this one, so agreeIv
        // taps toggle its selection and never reach onClick.
        binding.agreeIv.setOnClickListener(this)
        val click1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.toThere(
                    this@CreateShopActivity,
                    FyRes.getString(CustomApplicaiton.privacy_policy_url),
                    ""
                )
            }
        }
        val click2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.toThere(
                    this@CreateShopActivity,
                    FyRes.getString(CustomApplicaiton.user_agreement_url),
                    ""
                )
            }
        }

        // Builds one sentence from four segments in order. The second and fourth segments carry
        // click1 and click2 and open the privacy policy and user agreement pages.
        val spannb = SpannableStringBuilder()
        StringHelp.hignStr(spannb, I18nUtils.getString(R.string.yi_yue_du_bing_tong_yi), FyRes.getColor(R.color.color_c12))
        StringHelp.hignStr(spannb, I18nUtils.getString(R.string.ge_ren_xin_xi_bao_hu_zheng_ce), FyRes.getColor(R.color.nav_color), click1)
        StringHelp.hignStr(spannb, I18nUtils.getString(R.string.he), FyRes.getColor(R.color.color_c12))
        StringHelp.hignStr(spannb, I18nUtils.getString(R.string.yong_hu_xie_yi), FyRes.getColor(R.color.nav_color), click2)

        // ClickableSpans only receive taps when the TextView uses LinkMovementMethod.
        binding.agreeTitleTv.setMovementMethod(LinkMovementMethod.getInstance())
        binding.agreeTitleTv.text = spannb
        // The SMS code row stays hidden until a recommendation code is verified.
        binding.smsCodeRl.visibility = View.GONE
        // Retail builds hide the business model picker, and createShop then sends a fixed
        // busiModel instead of reading the spinner.
        if (LMAppConfig.isRetailApp()){
            binding.busiModelLl.visibility = View.GONE
        }
        //************ 事件绑定 ***********************/
        binding.immediateCreateShopBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            createShop()
        }
        binding.noRecommendationCodeTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // The dialog receives the selected country's dialling code and the phone text as
            // currently typed. The dismiss handler receives this activity.
            val code = mCountry.code.toString()
            val phone = binding.phoneEt.text.toString()

            fragment = GetRecommendationCodeFragment.newInstance(phone,code)
            fragment?.show(supportFragmentManager, "rem")
            fragment?.dismissCallback = CreateShopActivityRecommendationDismissHandler(this)
        }
        binding.agreeIv.setOnClickListener {
            binding.agreeIv.isSelected = !binding.agreeIv.isSelected
        }
        binding.recommendationCodeEt.addTextChangedListener(object : OnTextChangeListener() {
            override fun onTextChange(s: String?) {
                if (TextUtils.isEmpty(s)) {
                    return
                }
                // Only a six-character code schedules a lookup. Any pending message is removed
                // first, so only the last six-character value that holds for one second is
                // queried. For example, typing 123456 and then changing it to 123457 within the
                // second queries only 123457. Any other non-empty length cancels the pending
                // lookup and resets the hint, which also clears inviteCodeModel.
                if (s?.length == 6) {
                    val message = handle.obtainMessage()
                    message.what = HANDLE_REMMCODE
                    message.obj = s
                    handle.removeMessages(HANDLE_REMMCODE)
                    handle.sendMessageDelayed(message, 1000)
                } else {
                    handle.removeMessages(HANDLE_REMMCODE)
                    showRecommemdationCodeHint(false, false)
                }
            }
        })
    }

    /**
     * super.onClick runs before the double-click guard. Only the district row and the phone/email
     * title are handled here.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        if (ClickUtils.isFastDoubleClick()) {
            return
        }
        when (v?.id) {
            R.id.districtLl -> {
                // The picked country returns through onActivityResult as JSON under
                // intent_data_country.
                PickActivity.toThere(this, mCountry.toJson())
            }
            R.id.phoneTitleTv -> {
                // A single-choice sheet preselects currentModel. The callback takes the first
                // chosen entry and keeps the title's current enabled state, so switching modes
                // does not lock the selector.
                val fragment = SelectFragment.newInstance(false)
                fragment.showHeightercentage = 0.4
                fragment.hideSumbit = true
                fragment.setData(emailOrPhoneList, mutableListOf(currentModel))
                fragment.listener = object : SelectFragment.OnComfirmListener {
                    override fun callback(list: List<Any>) {
                        if (list.isNotEmpty()) {
                            val model = list.first() as KeyValueModel
                            currentModel = model
                            handleEmailOrPhoneView(currentModel, binding.phoneTitleTv.isEnabled)
                        }
                    }
                }
                fragment.show(supportFragmentManager, "selectFragment")
            }
        }
    }

    /**
     * A model value of 1 shows the email field, and any other value shows the phone field.
     * smsCodeBtn is rebound to the visible field, with the country code in phone mode. isEnble
     * decides whether the user can switch modes, and it shows or hides the arrow icon and
     * phoneView to match.
     */
    fun handleEmailOrPhoneView(model: KeyValueModel, isEnble: Boolean) {
        binding.phoneTitleTv.text = model.key
        if (model.value == 1) {
            binding.phoneEt.visibility = View.GONE
            binding.emailtEt.visibility = View.VISIBLE
            binding.smsCodeBtn.setPhoneEt(binding.emailtEt,true)

        } else {
            binding.smsCodeBtn.setPhoneEt(binding.phoneEt,mCountry.code.toString())
            binding.emailtEt.visibility = View.GONE
            binding.phoneEt.visibility = View.VISIBLE

        }
        binding.phoneTitleTv.isEnabled = isEnble

        if (isEnble) {
            binding.phoneView.visibility = View.VISIBLE
            binding.phoneTitleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.arrow_down_black, 0)
        } else {
            binding.phoneTitleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            binding.phoneView.visibility = View.GONE
        }
    }

    /**
     * A null country changes nothing. Code 86 forces phone mode with the selector locked. Any
     * other country defaults to email, and the selector is enabled only when
     * country.isSupportPhone() is true, so a country without phone support stays locked to email.
     */
    fun handleDistrict(country: Country?) {
        country?.let {
            binding.districtTv.text = country.displayNameWithCode()
            if (country.flag > 0) {
                binding.flagIv.setImageResource(country.flag)
            }
            //86表示中国 ，其它国家是手机号或者邮箱登陆方式
            if (country.code == 86) {
                binding.emailtEt.visibility = View.GONE
                binding.phoneEt.visibility = View.VISIBLE
                currentModel = emailOrPhoneList.get(0)
                handleEmailOrPhoneView(emailOrPhoneList.get(0), false)
            } else {
                currentModel = emailOrPhoneList.get(1)
                handleEmailOrPhoneView(currentModel, country.isSupportPhone())
            }
        }
    }

    /**
     * Any RESULT_OK result is read as a country pick, whatever the requestCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val coun = Country.fromJson(data?.getStringExtra("intent_data_country"))
            mCountry = coun
            handleDistrict(coun)
        }
    }

    /**
     * The checks run in this order: name, email or phone, business model, recommendation code,
     * verification code, bizId, then agreement. The first failing check shows a toast and returns
     * without calling the server.
     */
    private fun createShop() {
        val params = RegisterParams()
        params.country = mCountry.locale
        params.mchntName = binding.nmEt.text.toString()
        if (TextUtils.isEmpty(params.mchntName) ) {
            AppInfoUtils.toastWithIcon(binding.nmEt.hint.toString(), false)
            return
        }
        val originalPhone = binding.phoneEt.text.toString()
        if (currentModel.value == 1) {
            val email = binding.emailtEt.text.toString()
            if (TextUtils.isEmpty(email)) {
                AppInfoUtils.toastWithIcon(binding.emailtEt.hint.toString(), false)
                return
            }
            if (!StringHelp.emailFormat(email)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_tian_xie_zheng_que_you_xiang_di_zhi_i))
                return
            }
            params.email = email
        } else {
            if (TextUtils.isEmpty(originalPhone)) {
                AppInfoUtils.toastWithIcon(binding.phoneEt.hint.toString(), false)
                return
            }
            val code = mCountry.code.toString()
            // For a code other than 86, the dialling code is prefixed to the number. For example,
            // code 44 and a typed 7700900 give 447700900. For 86 the typed number is sent
            // unchanged.
            val mobile = if ("86" == code) { //国家区号86开头的去掉86 直接就是手机号
                originalPhone
            } else {
                code + originalPhone
            }
            params.mobile = mobile
        }
        // This default is always overwritten by one of the two branches below.
        params.busiModel = "1"
        if (LMAppConfig.isRetailApp()){
            params.busiModel = "14"
        }else{
            val busiModelValue = binding.busiModelSp.selectedItem.toString()
            if (TextUtils.isEmpty(busiModelValue) || !busiModelMap.containsKey(busiModelValue)) {
                AppInfoUtils.toastWithIcon(binding.busiModelSp.prompt.toString(), false)
                return
            }
            params.busiModel = busiModelMap.get(busiModelValue).toString()
        }

        val inviteCode = binding.recommendationCodeEt.text.toString()
        if (TextUtils.isEmpty(inviteCode)) {
            AppInfoUtils.toastWithIcon(binding.recommendationCodeEt.hint.toString(), false)
            return
        }
        // inviteCodeModel is set only by a successful getNameByInviteCode, and it is cleared
        // whenever the code changes to another length. This check therefore requires that the
        // current six-character code was actually verified and returned a userName and userId.
        if (inviteCode.length != 6 || inviteCodeModel == null || TextUtils.isEmpty(inviteCodeModel?.userName) || TextUtils.isEmpty(inviteCodeModel?.userId)) {
            AppInfoUtils.toastWithIcon(I18nUtils.getString(R.string.qing_jian_cha_tui_jian_ma_dshi_fou_zheng_que_i), false)
            return
        }
        params.inviteCode = inviteCode
        params.userName = inviteCodeModel!!.userName
        params.userId = inviteCodeModel!!.userId
        if (!TextUtils.isEmpty(inviteCodeModel!!.fcInsCd)){
            params.fcInsCd = inviteCodeModel!!.fcInsCd
        }
        // authCode and bizId are copied into params before they are checked. A code that is not
        // exactly six characters, or an empty bizId, stops submission.
        params.authCode = binding.smsCodeEt.text.toString()
        params.bizId = binding.smsCodeBtn.bizId
        if (TextUtils.isEmpty(params.authCode)){
            AppInfoUtils.toastWithIcon(binding.smsCodeEt.hint.toString(), false)
            return
        }
        if (params.authCode.length != 6){
            AppInfoUtils.toastWithIcon(I18nUtils.getString(R.string.qing_jian_cha_yan_zheng_ma_dshi_fou_zheng_que_i), false)
            return
        }
        if (TextUtils.isEmpty(binding.smsCodeBtn.bizId)){
            AppInfoUtils.toastWithIcon(I18nUtils.getString(R.string.yan_zheng_ma_wu_xiao_dqing_zhong_xin_fa_song_i), false)
            return
        }
        // The agreement checkbox is enforced for both phone and email registration.
        if (!binding.agreeIv.isSelected) {
            AppInfoUtils.toastWithIcon(I18nUtils.getString(R.string.qing_que_ren_shi_fou_yi_yue_du_ge_ren_xin_xi_bao_hu_zheng_ce_he_yong_hu_xie_yi), true)
            KeyboardUtils.hideInput(binding.phoneEt, this)
            binding.agreeLl.clearAnimation()
            binding.agreeLl.animation = AnimatorUtils.shakeAnimation(2)
            return
        }
        // The callback branches on whether a mobile was sent. Phone registrations post an enriched
        // RegisterModel to liveData and finish. Email registrations show a hint dialog whose
        // handler receives this activity. dismissDialog runs after every outcome, including
        // failure.
        DataManager.getInstance().registerShop(params) {
            if (it.success) {
                if (!TextUtils.isEmpty(params.mobile)) {
                    AppInfoUtils.toastWithIcon(it.msg, true)
                    val model = it.obj as RegisterModel
                    model.busiModel = params.busiModel
                    model.smsCode = params.authCode
                    // The model stores the number as typed, without the dialling-code prefix, with
                    // the area code kept in localMoblieAreaCode.
                    model.mobile = originalPhone
                    model.localMoblieAreaCode = mCountry.code.toString()
                    AliyunVerityCodeManager.getInstance().release()
                    liveData.postValue(model)
                    finish()
                } else {
                    DialogUtil.showHintDialog(this,
                        I18nUtils.getString(R.string.wen_xin_ti_shi),
                        I18nUtils.getString(R.string.zhu_ce_cheng_gong_dqing_tong_guo_you_xiang_huo_qu_deng_lu_yong_hu_ming_yu_mi_ma),
                        I18nUtils.getString(R.string.zhi_dao_le),
                        "",
                        CreateShopActivityEmailRegisteredHandler(this))
                }
            } else {
                AppInfoUtils.toastWithIcon(it.msg, false)
            }
            ActivityManager.getInstance().dismissDialog()
        }
    }

    /**
     * Releases the verification manager before the base back handling runs.
     */
    override fun onBackAction(): Boolean {
        AliyunVerityCodeManager.getInstance().release()
        return super.onBackAction()
    }

    /**
     * On success, the model is stored and its fcInsCd, or an empty string, is passed to smsCodeBtn
     * before the success hint shows. On failure, the model and fcInsCd are cleared and the failure
     * hint is shown.
     */
    private fun getNameByInviteCode(code: String) {
        DataManager.getInstance().getNameByInviteCode(code) { status ->
            if (status.success) {
                val model = status.obj as InviteCodeModel
                inviteCodeModel = model
                model.apply {
                    if (!TextUtils.isEmpty(fcInsCd)){
                        binding.smsCodeBtn.setFcInsCd(fcInsCd)
                    }else{
                        binding.smsCodeBtn.setFcInsCd("")
                    }
                }
                showRecommemdationCodeHint(true, true)
            } else {
                showRecommemdationCodeHint(false, true)
                inviteCodeModel = null
                binding.smsCodeBtn.setFcInsCd("")
            }
        }

    }

    /**
     * Receives the delayed message from the recommendation-code watcher. The no-argument Handler
     * constructor binds it to the Looper of the thread that creates the activity.
     */
    val handle = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == HANDLE_REMMCODE) {
                getNameByInviteCode(msg.obj as String)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        KeyboardUtils.hideInput(binding.nmEt)
    }
    /**
     * Holds the result of the last successful code lookup. It is cleared by a failed lookup and by
     * the hidden-hint path of showRecommemdationCodeHint.
     */
    private var inviteCodeModel: InviteCodeModel? = null
    lateinit var binding: ActivityCreateShopBinding
    /**
     * When isShow is false, the hint and SMS row are hidden and inviteCodeModel is cleared. When
     * isShow is true, isSuccess decides whether the create button is enabled, the SMS row is
     * shown, and the hint shows the looked-up userName or an error text.
     */
    private fun showRecommemdationCodeHint(isSuccess: Boolean, isShow: Boolean) {

        if (isShow) {
            val dr: Int
            if (isSuccess) {
                binding.immediateCreateShopBtn.isEnabled = true
                dr = R.mipmap.recommendation_code_success
                binding.recommendationHintTv.text = I18nUtils.getString(R.string.ye_wu_yuan_b) + inviteCodeModel?.userName
                binding.smsCodeRl.visibility = View.VISIBLE
            } else {
                binding.immediateCreateShopBtn.isEnabled = false
                dr = R.mipmap.recommendation_code_fail
                binding.recommendationHintTv.text = I18nUtils.getString(R.string.tui_jian_ma_cuo_wu)
                binding.smsCodeRl.visibility = View.GONE
            }
            binding.recommendationHintTv.setCompoundDrawablesWithIntrinsicBounds(dr, 0, 0, 0)
            binding.recommendationHintTv.visibility = View.VISIBLE
        } else {
            binding.smsCodeRl.visibility = View.GONE
            inviteCodeModel = null
            binding.recommendationHintTv.visibility = View.GONE
        }
    }
    /**
     * Kept so onDestroy can dismiss a recommendation-code dialog that is still open.
     */
    var fragment : GetRecommendationCodeFragment? = null

    companion object {

        const val REGISTER_PHONE = "intent_register_mobile"
        const val REGISTER_PHONE_ARREA_CODE = "intent_register_mobile_code"

        /**
         * One instance is shared by every launch. toThere observes it with the caller's lifecycle,
         * so the observer is removed automatically when the caller is destroyed.
         */
        var liveData = MutableLiveData<RegisterModel>()
        /**
         * Registers the observer before starting the activity, so the result posted by createShop
         * reaches the caller.
         */
        fun toThere(activity: AppCompatActivity, mobile: String = "", mobileAreaCode: String="",observer: Observer<RegisterModel>) {
            val intent = Intent()
            intent.putExtra(REGISTER_PHONE, mobile)
            intent.putExtra(REGISTER_PHONE_ARREA_CODE, mobileAreaCode)
            intent.setClass(activity, CreateShopActivity::class.java)
            liveData.observe(activity, observer)
            activity.startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // LiveData hands its latest value to new observers. Resetting it here keeps a later
        // toThere caller from receiving this registration's result.
        liveData.value = null
        binding.smsCodeBtn.release()
        // Dismisses any open recommendation-code dialog so it does not outlive the activity.
        fragment?.dismiss()
        fragment = null

    }
}
