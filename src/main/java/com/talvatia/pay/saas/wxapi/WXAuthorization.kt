/*
 * Runs WeChat authorization and passes the resulting code to the rest of the app: doAuthorizing
 * uses the installed WeChat app through the SDK when it can, and otherwise falls back to a QR-code
 * login. The QR path fetches an sdk ticket from DataManager, signs appid, nonce, ticket and
 * timestamp with SHA-1, and starts the shared DiffDevOAuth session with this object as listener.
 * Its callbacks show a dialog with a 180-second countdown, update the hint once the code is
 * scanned, and on finish post the auth code through EventBusHelp or show a toast. The dialog, its
 * timer and the in-progress flag are torn down together in dismissQrCodeDialog, which the timer,
 * the close button, onAuthFinish and release all route through.
 */
package com.talvatia.pay.saas.wxapi

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.talvatia.pay.baselibrary.util.AppGlobals
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.message.WxLoginCodeMessage
import com.talvatia.pay.saas.model.WxTokenModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.translate.I18nUtils
import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory
import com.tencent.mm.opensdk.diffdev.OAuthErrCode
import com.tencent.mm.opensdk.diffdev.OAuthListener
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.security.MessageDigest

/**
 * 微信授权登录管理类
 */
class WXAuthorization(private val mActivity: Activity) : OAuthListener {

    /**
     * Holds the one QR dialog on screen, so a newly delivered QR code replaces the old dialog
     * instead of stacking a second one.
     */
    private var qrCodeDialog: Dialog? = null
    /**
     * Points into the current dialog's view and is replaced each time a dialog is built, so
     * countdown ticks and the scanned hint write to the visible dialog.
     */
    private var tvCountDown: TextView? = null
    private var countDownTimer: android.os.CountDownTimer? = null

    // 二维码超时时间：180秒
    private val SCAN_QR_CODE_TIMEOUT = 180000L

    /**
     * Volatile because the OAuth callbacks and the UI thread may read or write it from different
     * threads; it becomes true in startScanLogin and is set back to false only by
     * dismissQrCodeDialog.
     */
    @Volatile
    var isScanLoginInProgress = false
        private set

    private var api: IWXAPI? = null

    /**
     * The SDK instance and its registration use the first element of LMAppConfig.getWxAppId(), the
     * same app id later signed for QR login; a registration failure is only logged.
     */
    init {
        api = WXAPIFactory.createWXAPI(mActivity, LMAppConfig.getWxAppId().first, true)
        api?.let {
            try {
                it.registerApp(LMAppConfig.getWxAppId().first)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Registers the app with the SDK again each time this refresh broadcast arrives, keeping
        // api usable after the initial registerApp.
        mActivity.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                try {
                    api?.registerApp(LMAppConfig.getWxAppId().first)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }

    fun doAuthorizing() {
        // On devices reported as HarmonyOS the app-to-app request is skipped entirely, and QR
        // login is used even when WeChat is installed.
        if (AppGlobals.isHuaWeiHarmonyOS()) {
            startScanLogin()
            return
        }
        if (isWXAppInstalled()) {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "wx_getAuthorization"
            // The answer to this request does not come back to this class; only the QR path calls
            // onAuthFinish here.
            api?.sendReq(req)
        } else {
            startScanLogin()
        }
    }


    /**
     * Reports false while api is null, which sends doAuthorizing to the QR path.
     */
    fun isWXAppInstalled() = api?.isWXAppInstalled ?: false
    /**
     * 启动二维码扫码登录
     */
    fun startScanLogin() {
        isScanLoginInProgress = true
        // The callback's result carries the sdk ticket; a ticket that is missing or empty stops
        // the flow with the same toast as a failed request.
        DataManager.getInstance().getWxTokenAndTicket { result ->
            if (result?.success == true) {
                val wxToken: WxTokenModel? = result.obj as WxTokenModel?
                if (wxToken == null || wxToken.sdkTicket.isEmpty()) {
                    AppInfoUtils.toast(
                        I18nUtils.getString(R.string.wei_xin_deng_lu_shi_bai_dqing_shi_yong_qi_ta_fang_shi_deng_lu_i)
                    )
                    return@getWxTokenAndTicket
                }

                val appId = LMAppConfig.getWxAppId().first
                val noncestr = generateNonceStr()
                // 使用当前时间戳（秒）
                val timestamp = (System.currentTimeMillis() / 1000).toString()

                // The ticket, nonce and timestamp signed here must be exactly the ones passed to
                // doScanLogin, since the signature covers all of them.
                val signature = gerenateSignature(
                    appId,
                    noncestr,
                    wxToken.sdkTicket,
                    timestamp
                )
                doScanLogin(appId, "snsapi_userinfo", noncestr, timestamp, signature)
            } else {
                AppInfoUtils.toast(
                    I18nUtils.getString(R.string.wei_xin_deng_lu_shi_bai_dqing_shi_yong_qi_ta_fang_shi_deng_lu_i)
                )
            }
        }
    }

    /**
     * 使用扫码登录
     *
     * @param appId 应用ID
     * @param noncestr 随机字符串
     * @param timestamp 时间戳（秒）
     * @param signature SHA1签名
     */
    private fun doScanLogin(
        appId: String,
        scope: String,
        noncestr: String,
        timestamp: String,
        signature: String
    ) {
        // DiffDevOAuth is a shared instance, so any earlier session is stopped and its listeners
        // removed before this object is attached; otherwise stale callbacks could reach an older
        // listener.
        val oAuth = DiffDevOAuthFactory.getDiffDevOAuth()
        oAuth.stopAuth()
        DiffDevOAuthFactory.getDiffDevOAuth().removeAllListeners()
        oAuth.auth(appId, scope, noncestr, timestamp, signature, this)
    }

    /**
     * 生成随机字符串
     */
    private fun generateNonceStr(): String {
        val chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
        // Sixteen characters, each drawn from the 62 letters and digits above.
        return (1..16)
            .map { chars.random() }
            .joinToString("")
    }

    /**
     * Only the image bytes are used; if qrcodeBuf is null no dialog appears.
     */
    override fun onAuthGotQrcode(qrcodeUrl: String?, qrcodeBuf: ByteArray?) {
        qrcodeBuf?.let {
            // 将字节数组转换为Bitmap
            val bitmap = BitmapFactory.decodeByteArray(it, 0, it.size)
            showQrCodeDialog(bitmap)
        }
    }

    /**
     * 显示二维码弹窗
     */
    private fun showQrCodeDialog(qrCodeBitmap: Bitmap) {
        mActivity.runOnUiThread {
            // The callback can arrive after the activity has closed; building a Dialog on a dead
            // activity would fail, so nothing is shown.
            if (mActivity.isFinishing || mActivity.isDestroyed) return@runOnUiThread

            // Closing any previous dialog also cancels its timer, so an old countdown never runs
            // alongside the new QR code; the shared auth keeps running for the code shown here.
            countDownTimer?.cancel()
            countDownTimer = null
            qrCodeDialog?.dismiss()
            qrCodeDialog = null

            val dialog = Dialog(mActivity, R.style.customDialog)
            val view = LayoutInflater.from(mActivity)
                .inflate(R.layout.dialog_wx_scan_qrcode, null)

            val ivQrCode = view.findViewById<ImageView>(R.id.iv_qr_code)
            // Must be reassigned before startCountDown, since onTick writes through this field.
            tvCountDown = view.findViewById<TextView>(R.id.tv_count_down)
            val ivClose = view.findViewById<ImageView>(R.id.iv_close)

            ivQrCode.setImageBitmap(qrCodeBitmap)

            ivClose?.setOnClickListener {
                dismissQrCodeDialog()
            }
            // 设置对话框内容
            dialog.setContentView(view)
            // Outside taps and back presses cannot close the dialog, so it only goes away through
            // dismissQrCodeDialog, which also stops the auth session.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            // 设置对话框宽度为屏幕宽度的80%
            val window = dialog.window
            // Width is 80% of the screen, e.g. 1080 px becomes 864 px; height follows the content.
            window?.setLayout(
                (mActivity.resources.displayMetrics.widthPixels * 0.8).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            qrCodeDialog = dialog
            if (!mActivity.isFinishing && !mActivity.isDestroyed) {
                dialog.show()
                startCountDown()
            }
        }
    }

    /**
     * 开始倒计时
     */
    private fun startCountDown() {
        countDownTimer?.cancel()
        // Ticks every 1000 ms for 180000 ms; seconds is rounded down, so 59500 ms left shows 59.
        countDownTimer = object : android.os.CountDownTimer(SCAN_QR_CODE_TIMEOUT, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                tvCountDown?.text =
                    I18nUtils.getString(R.string.yismiao_hou_zi_dong_guan_bi, seconds)
            }

            // Expiry goes through the same teardown as the close button, so the auth session stops
            // along with the dialog.
            override fun onFinish() {
                dismissQrCodeDialog()
            }
        }.apply { start() }
    }

    /**
     * 隐藏二维码弹窗
     */
    private fun dismissQrCodeDialog() {
        countDownTimer?.cancel()
        countDownTimer = null
        // Stops the shared session so that no further QR or finish callbacks follow a closed
        // dialog.
        DiffDevOAuthFactory.getDiffDevOAuth().stopAuth()
        qrCodeDialog?.dismiss()
        qrCodeDialog = null
        isScanLoginInProgress = false
    }

    /**
     * 生成签名
     * 签名规则：appid, noncestr, sdk_ticket, timestamp 按参数名字典序排序，
     * 使用 & 连接，然后进行SHA1加密
     */
    private fun gerenateSignature(
        appid: String,
        noncestr: String,
        sdkTicket: String,
        timestamp: String
    ): String {
        // sortedMapOf keeps keys in natural String order, so the joined string is always
        // "appid=..&noncestr=..&sdk_ticket=..&timestamp=.." whatever order the pairs are listed
        // in; values are not URL-encoded.
        val sortedParams = sortedMapOf(
            "appid" to appid,
            "noncestr" to noncestr,
            "sdk_ticket" to sdkTicket,
            "timestamp" to timestamp
        )
        // Joins with "&", giving for example "appid=A&noncestr=N&sdk_ticket=T&timestamp=S".
        val signString = sortedParams.entries.joinToString("&") { "${it.key}=${it.value}" }
        return sha1(signString)
    }


    /**
     * SHA1加密
     */
    private fun sha1(input: String): String {
        val md = MessageDigest.getInstance("SHA1")
        val hash = md.digest(input.toByteArray())
        // Each of the 20 digest bytes becomes two lowercase hex digits, with negative bytes
        // formatted unsigned (-1 becomes "ff"), so the result is always 40 characters.
        return hash.joinToString("") { "%02x".format(it) }
    }

    /**
     * Replaces the countdown text; later timer ticks overwrite it again, because the timer keeps
     * running until the dialog is dismissed.
     */
    override fun onQrcodeScanned() {
        // 用户已扫码，更新提示文本
        mActivity.runOnUiThread {
            if (!mActivity.isFinishing && !mActivity.isDestroyed) {
                tvCountDown?.text =
                    I18nUtils.getString(R.string.yi_sao_ma_dqing_zai_wei_xin_zhong_que_ren_deng_lu)
            }
        }
    }

    /**
     * Teardown runs first, so the dialog and flag are reset on every outcome before the result is
     * reported.
     */
    override fun onAuthFinish(errCode: OAuthErrCode?, authCode: String?) {
        dismissQrCodeDialog()
        DiffDevOAuthFactory.getDiffDevOAuth().removeAllListeners()
        // Only a success code with a non-empty auth code counts as a login; every other outcome
        // shows a toast mapped from errCode.
        if (errCode == OAuthErrCode.WechatAuth_Err_OK && !authCode.isNullOrEmpty()) {
            EventBusHelp.post(WxLoginCodeMessage(authCode))
        } else {
            AppInfoUtils.toast(
                when (errCode) {
                    OAuthErrCode.WechatAuth_Err_Cancel -> I18nUtils.getString(R.string.yong_hu_qu_xiao_shou_quan)
                    OAuthErrCode.WechatAuth_Err_NormalErr -> I18nUtils.getString(R.string.yong_hu_ju_jue_shou_quan)
                    OAuthErrCode.WechatAuth_Err_Timeout -> ""
                    else -> I18nUtils.getString(R.string.shou_quan_shi_bai)
                }
            )
        }
    }

    /**
     * 清理资源
     */
    fun release() {
        // Also detaches this listener from the shared DiffDevOAuth, so it gets no further
        // callbacks after release.
        dismissQrCodeDialog()
        DiffDevOAuthFactory.getDiffDevOAuth().removeAllListeners()
    }
}
