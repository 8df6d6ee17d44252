/*
 * Receives what WeChat's open SDK sends back to the app. onCreate and onNewIntent hand the
 * launching intent to an IWXAPI, which calls back into onReq or onResp on this activity. onResp
 * shows a localized toast for a user cancel, an auth denial or an unsupported request. For an auth
 * response it asks ActivityManager to show a dialog and posts the returned code on the event bus
 * as a WxLoginCodeMessage. Both callbacks end in done(), so the activity closes after a single
 * delivery.
 */
package com.talvatia.pay.order.phone.wxapi

import android.content.Intent
import android.os.Bundle
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.order.phone.R
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.message.WxLoginCodeMessage
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.translate.I18nUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信 结果返回回调
 */
class WXEntryActivity : BaseActivity(), IWXAPIEventHandler {


    /**
     * Created in onCreate; onNewIntent dereferences it with !!, so it relies on onCreate having
     * run first.
     */
    private var api: IWXAPI? = null


    override fun initViews() {

    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "appid", false)
        try {
            val intent = intent
            if (api != null) {
                api!!.handleIntent(intent, this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent() calls see this delivery rather than the
        // one that first started the activity.
        setIntent(intent)
        api!!.handleIntent(intent, this)
    }

    private fun done() {
        finish()
    }


    /**
     * 微信发送请求到第三方应用时，会回调到该方法
     * @param baseReq 请求数据
     */
    override fun onReq(baseReq: BaseReq) {
        done()
    }

    /**
     * 第三方向微信发起请求后 微信回调
     * @param baseResp
     */
    override fun onResp(baseResp: BaseResp) {
        when (baseResp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {}
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                AppInfoUtils.toast(I18nUtils.getString(R.string.yong_hu_qu_xiao_wei_xin_deng_lu))
            }

            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                AppInfoUtils.toast(I18nUtils.getString(R.string.yong_hu_ju_jue_wei_xin_shou_quan))
            }

            BaseResp.ErrCode.ERR_UNSUPPORT -> {
                AppInfoUtils.toast(I18nUtils.getString(R.string.bu_zhi_chi_cuo_wu))
            }

            else -> {}
        }
        // Runs after the errCode branch for every errCode, including the error cases above; the
        // cast holds because responses of type COMMAND_SENDAUTH are SendAuth.Resp.
        if (baseResp.type == ConstantsAPI.COMMAND_SENDAUTH) {
            // 授权回调，将 code 通过消息发出
            val code = (baseResp as SendAuth.Resp).code
            ActivityManager.getInstance().showDialog();
            EventBusHelp.post(WxLoginCodeMessage(code))
        }


        // Closes the activity whatever the outcome, so a later SDK delivery reaches a fresh
        // instance or goes through onNewIntent.
        done()
    }
}
