/*
 * Requests a signing key and terminal id, and handles the HTTP result. If asked, it shows a
 * progress dialog when the call starts and hides it when the response arrives. On success it
 * stores macKey as the signing key in LMAppConfig and MmkvUtil, and stores termId in MmkvUtil. On
 * failure it turns the error code into a localized message. The adjusted status is passed to the
 * optional listener last, so a listener runs after the key has been stored.
 */
package com.talvatia.pay.saas.manager

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.view.View
import com.elvishew.xlog.XLog
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.MmkvUtil
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils
import org.json.JSONObject

class GetKeyNoCheckCallback(
    private val showProgress: Boolean,
    private val finalAppSn: String,
    private val onDataListener: OnDataListener<Any>?,
) : HttpCallback() {

    override fun onHttpStart() {
        super.onHttpStart()
        if (showProgress) {
            ActivityManager.getInstance().showDialog()
        }
    }

    override fun onResponse(status: HttpStatus<Any>) {
        // Cleared before any parsing, so UserLoginManager's in-flight flag is released on every
        // outcome, including a parse exception.
        UserLoginManager.isKeyRequesting = false
        if (showProgress) {
            ActivityManager.getInstance().dismissDialog()
        }
        if (status.success) {
            try {
                // status.obj is read through toString(), so it must be JSON text. optString
                // returns an empty string for a missing key, and that empty value is stored as is.
                val jsonData = JSONObject(status.obj.toString())
                val signKey = jsonData.optString("macKey")
                val termId = jsonData.optString("termId")
                LMAppConfig.signKey = signKey
                MmkvUtil.put("term_id", termId)
                MmkvUtil.put("signKey", LMAppConfig.signKey)
                // If userModel is null, no termId is set and only saveUserInfo runs.
                if (LMAppConfig.isPhonePosProject()) {
                    val inst = LoginCtrl.getInstance()
                    inst.userModel?.termId = termId
                    inst.saveUserInfo()
                }
                XLog.d(" 更新秘钥成功！ ")
                // Replaced with the parsed JSONObject, so listeners get an object rather than the
                // raw response value.
                status.obj = jsonData
            } catch (e: Exception) {
                e.printStackTrace()
                val errorMsg = "  getKeyNoCheck  异常错误 : ${e.message}"
                XLog.i(errorMsg)
                // The error-code branch below does not run here, so this message has no [code]
                // prefix and status.obj keeps its unparsed value.
                status.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu)
                status.success = false
            }
        } else {
            // For example, code "500" gives "[500]" followed by the localized start-up failure
            // text; the branches below append to this prefix.
            var msg = "[${status.code}]${I18nUtils.getString(R.string.qi_dong_cheng_xu_chu_shi_hua_shi_bai)}"
            if ("-1" == status.code) {
                msg += I18nUtils.getString(R.string.dqing_jian_cha_wang_luo_huo_kai_qi_shou_ji_re_dian_zai_shi_enkai_qi_shou_ji_re_dian_bu_zhou_bnyiaba_diao_she_bei_kuan_dai_wang_xian_cnerayong_lian_jie_shou_ji_re_dian_zai_shi_e)
                status.msg = msg
                status.obj = msg
            } else if ("400001" == status.code) {
                val errorMsg9 = msg + I18nUtils.getString(R.string.dqing_lian_xi_nin_de_zhuang_ji_fu_wu_shang_e) + "【${status.msg}】"
                var spBuilder = SpannableStringBuilder(errorMsg9)
                // 点击复制终端号
                val clickSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        StringHelp.copyString(finalAppSn)
                        AppInfoUtils.toast(I18nUtils.getString(R.string.fu_zhi_cheng_gong_i))
                    }
                }
                // The span is set only when the server message contains the terminal number;
                // otherwise the message stays plain text.
                val snIndex = errorMsg9.indexOf(finalAppSn)
                if (snIndex >= 0) {
                    spBuilder.setSpan(clickSpan, snIndex, snIndex + finalAppSn.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                status.msg = errorMsg9
                // obj holds the Spannable form while msg keeps plain text, so only a view that
                // shows obj gets the copy link.
                status.obj = spBuilder
            } else {
                status.obj = status.msg
            }
        }
        if (onDataListener != null) {
            onDataListener.callBack(status)
        }
    }
}
