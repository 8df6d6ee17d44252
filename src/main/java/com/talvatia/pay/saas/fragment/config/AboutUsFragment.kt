/*
 * Builds an about screen that shows the app name, logo, version, support contacts, device serials
 * and policy links, and reacts to taps on them. initView binds the views and fills website, help,
 * phone and email from the logged-in user's agent info. It then calls initData, which can
 * overwrite those contacts for some merchant types and starts a silent version check. Every tap
 * goes through one onClick. The website and help branches open whatever text is currently shown,
 * so the text set here also decides where those taps lead. The version text and red dot are shared
 * by the startup check and the tap-triggered check.
 */
package com.talvatia.pay.saas.fragment.config

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.WebActivity
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.fragment.BaseFragment
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.AppUpgradeManager
import com.talvatia.pay.saas.model.UpgradeAppVersionModel
import com.talvatia.pay.saas.route.FyRoute
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.NullCheck
import com.talvatia.pay.translate.I18nUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 关于我们
 * */
class AboutUsFragment : BaseFragment() {
    /**
     * These view fields stay null until initView looks them up, and onClick and the upgrade
     * callbacks read them afterwards.
     */
    private var about_us_tv_website /* 网站 */: TextView? = null
    private var about_us_tv_help /* 帮助中心 */: TextView? = null
    private var appNameTv: TextView? = null
    private var nowVersionTv /* 当前版本 */: TextView? = null
    private var updataVersionTv /* 可更新版本 */: TextView? = null
    private var tv_cell_help /* 电话帮助中心 */: TextView? = null
    private var deviceInfoTv /* 设备信息 */: TextView? = null
    private var privacyPolicyll /* 隐私政策 */: View? = null
    private var userAgreementLl /* 用户协议 */: View? = null
    private var privacyPolicyTv: TextView? = null
    private var userAgreementTv: TextView? = null
    private var beianTv /* 备案 */: TextView? = null
    private var logoIv: ImageView? = null
    private var verisonLy /* 版本 */: View? = null
    private var redPointIv: ImageView? = null

    override fun contentViewId(): Any {
        return R.layout.fragment_about_us
    }

    /**
     * Looks up every view before anything reads it, registers click handlers, and calls initData
     * last so that its values take precedence.
     */
    override fun initView() {
        about_us_tv_website = findViewById(R.id.about_us_tv_website)
        about_us_tv_help = findViewById(R.id.about_us_tv_help)
        nowVersionTv = findViewById(R.id.about_us_tv_version)
        updataVersionTv = findViewById(R.id.about_us_tv_updata_version)
        appNameTv = findViewById(R.id.about_us_tv_name)
        tv_cell_help = findViewById(R.id.tv_cell_help)
        deviceInfoTv = findViewById(R.id.deviceInfoTv)
        privacyPolicyll = findViewById(R.id.about_us_ll_privacy_policy)
        userAgreementLl = findViewById(R.id.about_us_ll_user_agreement)
        userAgreementTv = findViewById(R.id.tv_about_us_user_agreement)
        privacyPolicyTv = findViewById(R.id.tv_about_us_privacy_policy)
        beianTv = findViewById(R.id.beianTv)
        logoIv = findViewById(R.id.logoIv)
        redPointIv = findViewById(R.id.redPointIv)
        appNameTv?.setOnClickListener(this)

        // Each agent field replaces the layout's text only when it is non-empty, so an empty value
        // keeps the default. The email title and value are made visible only when an email exists.
        LoginCtrl.getInstance().userModel?.let {
            if (it.getAgentInfo() != null) {
                if (!it.getAgentInfo()!!.getHomeUrl().isNullOrEmpty()) {
                    about_us_tv_website?.text = it.agentInfo!!.getHomeUrl()!!
                }
                if (!it.getAgentInfo()!!.getHelpUrl().isNullOrEmpty()) {
                    about_us_tv_help?.text = it.getAgentInfo()!!.getHelpUrl()
                }
                if (!it.getAgentInfo()!!.getMobile().isNullOrEmpty()) {
                    tv_cell_help?.text = it.getAgentInfo()!!.getMobile()
                }
                if (!it.getAgentInfo()!!.getEmail().isNullOrEmpty()) {
                    findViewById<TextView>(R.id.about_us_tv_email_title).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_email_help)?.let { emailTv ->
                        emailTv.visibility = View.VISIBLE
                        emailTv.text = it.getAgentInfo()!!.getEmail()
                    }
                }
            }

        }


        findViewById<View>(R.id.about_us_ll_updata).setOnClickListener(this)
        findViewById<View>(R.id.uploadLogRl).setOnClickListener(this)
        // The filing number is always written, but the row is shown and clickable only for phone
        // POS, retail or desk projects.
        beianTv?.text = LMAppConfig.getBeianNumber()
        if (LMAppConfig.isPhonePosProject() || LMAppConfig.isRetailApp() || LMAppConfig.isDeskProject()) {
            beianTv?.run {
                setOnClickListener(this@AboutUsFragment)
                visibility = View.VISIBLE
            }
        } else {
            beianTv?.visibility = View.GONE
        }

        about_us_tv_help?.setOnClickListener(this)
        about_us_tv_website?.setOnClickListener(this)
        // Assigning the underline flag makes these two texts look like links.
        about_us_tv_help?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
        about_us_tv_website?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
        logoIv?.setOnClickListener(this)
        initData()
    }

    override fun onClick(v: View) {
        super.onClick(v)

        when (v.id) {
            R.id.about_us_tv_website -> {
                // The isAdded check skips taps after the fragment is detached, and the
                // fast-double-click check stops a burst of taps from opening the browser twice.
                if (isAdded && !ClickUtils.isFastDoubleClick()) {
                    val website: String = about_us_tv_website!!.text.toString().trim { it <= ' ' }

                    FyRoute.startActivity4Browser(website)
                }
            }
            R.id.beianTv -> {
                // Opens a fixed filing lookup page in the browser.
                FyRoute.startActivity4Browser("https://beian.miit.gov.cn/")
            }
            R.id.about_us_tv_help -> {
                if (isAdded && !ClickUtils.isFastDoubleClick()) {
                    val help: String = about_us_tv_help!!.text.toString().trim { it <= ' ' }
                    FyRoute.startActivity4Browser(help)
                }
            }
            R.id.tv_about_us_user_agreement -> {
                if (isAdded && !ClickUtils.isFastDoubleClick()) {
                    // The address is resolved from a string resource id held by CustomApplicaiton.
                    // The same lookup in initData decides whether this row is clickable at all.
                    WebActivity.toThere(mainActivity, FyRes.getString(CustomApplicaiton.user_agreement_url), "")
                }
            }
            R.id.tv_about_us_privacy_policy -> {
                if (isAdded && !ClickUtils.isFastDoubleClick()) {
                    WebActivity.toThere(mainActivity, FyRes.getString(CustomApplicaiton.privacy_policy_url), "")
                }
            }
            R.id.about_us_ll_updata -> {//点击升级
                // While an upgrade download is running, the tap only dismisses any dialog and
                // shows a toast instead of starting another check.
                if (AppUpgradeManager.isDowning) {
                    ActivityManager.getInstance().dismissDialog()
                    AppInfoUtils.toast(I18nUtils.getString(R.string.zheng_zai_xia_zai_zhong))
                } else {
                    // Unlike the startup check, this callback shows a toast when no newer version
                    // is found.
                    AppUpgradeManager.checkAppVersion(mainActivity, true) { baseHttpResponse ->
                        if (baseHttpResponse.success) {
                            // A null model is handled the same as one whose canUpgrate is false.
                            val data = baseHttpResponse.obj as UpgradeAppVersionModel?
                            if (data == null || !data.canUpgrate) {
                                AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_shi_zui_xin_ban_ben_i))
                                redPointIv!!.visibility = View.GONE
                                // Restores the installed version label. For example, VERSION_NAME
                                // "2.1.0" and VERSION_CODE 35 give "2.1.0(35)".
                                updataVersionTv!!.text = NullCheck.getString(AppInfoUtils.VERSION_NAME) + "(" + AppInfoUtils.VERSION_CODE + ")"
                            } else {
                                // The label is the localized prefix, then "V", then the offered
                                // version name. It stays this way until a later check resets it.
                                updataVersionTv!!.text = I18nUtils.getString(R.string.you_xin_ban_ben) + "V" + data.versionName
                                redPointIv!!.visibility = View.VISIBLE
                            }
                        } else {
                            // A failed request hides the dot and shows the same toast as when the
                            // app is up to date.
                            redPointIv!!.visibility = View.GONE
                            AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_shi_zui_xin_ban_ben_i))
                        }
                    }
                }
            }
            R.id.uploadLogRl -> {
                if (isAdded && !ClickUtils.isFastDoubleClick()) {
                    // The progress dialog stays up until the upload callback dismisses it and
                    // shows the server's message.
                    ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.zheng_zai_shang_chuan_ri_zhi))
                    DataManager.getInstance().appLogUpload {
                        ActivityManager.getInstance().dismissDialog()
                        AppInfoUtils.toast(it.msg)
                    }
                    try {
                        // This runs on the IO dispatcher in the fragment's lifecycle scope,
                        // alongside the log upload. The surrounding try catches only errors raised
                        // while launching the coroutine, not errors inside it.
                        lifecycleScope.launch(Dispatchers.IO) {
                            DataManager.getInstance().getMqttWaitList(true)

                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }


                }
            }
            else -> {}
        }
    }

    /**
     * Applies the per-merchant contact overrides, the version label, logo, app name, policy links
     * and serial rows. The contact overrides need the contact views already bound by initView.
     */
    private fun initData() {
        LoginCtrl.getInstance().userModel?.let {
            // The merchant-type flags are tested in order and only the first match applies. Other
            // merchant types keep the agent values set in initView.
            if (it.isMerTypeHzg) {
                about_us_tv_website!!.text = "https://www.brand-one.example/index"
                about_us_tv_help!!.text = "https://www.brand-one.example/index"
                tv_cell_help!!.text = "4000000001"
            } else if (it.isMerTypeDzb) {
                about_us_tv_website!!.text = "https://www.brand-two.example"
                about_us_tv_help!!.text = "https://www.brand-two.example"
                tv_cell_help!!.text = "4000000002"
            } else if (it.isMerTypeWSY) {
                about_us_tv_website!!.text = "https://service.brand-three.example"
                about_us_tv_help!!.text = "https://service.brand-three.example"
                tv_cell_help!!.text = "400-000-0003"
            }
        }


        // The installed version is shown right away. The callback below may replace it once the
        // check returns.
        updataVersionTv!!.setText(NullCheck.getString(AppInfoUtils.VERSION_NAME) + "(" + AppInfoUtils.VERSION_CODE + ")")
        // With false, neither result shows a toast; this check only updates the label and the red
        // dot.
        AppUpgradeManager.checkAppVersion(mainActivity, false) { baseHttpResponse ->
            if (baseHttpResponse.success) {
                val data = baseHttpResponse.obj as UpgradeAppVersionModel?
                if (data == null || !data.canUpgrate) {
                    updataVersionTv!!.text = NullCheck.getString(AppInfoUtils.VERSION_NAME) + "(" + AppInfoUtils.VERSION_CODE + ")"
                    redPointIv!!.visibility = View.GONE
                } else {

                    updataVersionTv!!.text = I18nUtils.getString(R.string.you_xin_ban_ben) + "V" + data.versionName
                    redPointIv!!.visibility = View.VISIBLE
                }
            } else {
                redPointIv!!.visibility = View.GONE
                updataVersionTv!!.text = NullCheck.getString(AppInfoUtils.VERSION_NAME) + "(" + AppInfoUtils.VERSION_CODE + ")"
            }
        }
        // Logo and name come from application-level values, not the logged-in user.
        logoIv!!.setImageResource(CustomApplicaiton.appLogo)
        appNameTv!!.text = AppInfoUtils.APP_NAME
        // A row is shown only when its resolved address is non-empty. The click listener and
        // underline are added only in that case, so hidden rows never reach onClick.
        if (TextUtils.isEmpty(FyRes.getString(CustomApplicaiton.user_agreement_url))) {
            userAgreementLl!!.visibility = View.GONE
        } else {
            userAgreementLl!!.visibility = View.VISIBLE
            userAgreementTv!!.setOnClickListener(this)
            userAgreementTv!!.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        }
        if (TextUtils.isEmpty(FyRes.getString(CustomApplicaiton.privacy_policy_url))) {
            privacyPolicyll!!.visibility = View.GONE
        } else {
            privacyPolicyll!!.visibility = View.VISIBLE
            privacyPolicyTv!!.setOnClickListener(this)
            privacyPolicyTv!!.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        }
        // The application serial and pad serial rows both get their text filled, whether or not
        // they end up visible.
        val appSnLy = findViewById<View>(R.id.about_us_ll_app_sn)
        val appSnTv = findViewById<TextView>(R.id.about_us_tv_app_sn)
        appSnTv.text = LMAppConfig.appSn
        val padSnLy = findViewById<View>(R.id.about_us_ll_pad_sn)
        val padSnTv = findViewById<TextView>(R.id.about_us_tv_pad_sn)
        padSnTv.text = LMAppConfig.padAppSn

        // Stock projects hide the application serial row. In other projects its visibility stays
        // as the layout defines it.
        if (LMAppConfig.isStockProject()) {
            appSnLy.visibility = View.GONE
        }
        // The pad serial row is shown only when IS_PAD is set and hidden otherwise.
        if (LMAppConfig.IS_PAD) {
            padSnLy.visibility = View.VISIBLE
        } else {
            padSnLy.visibility = View.GONE
        }

    }


}
