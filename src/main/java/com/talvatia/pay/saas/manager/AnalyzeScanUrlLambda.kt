/*
 * Turns a scanned code URL into an action in the app, with the URL host choosing the function and
 * the query keys s, m, id and ap giving the shop, merchant, scan id and app id.
 * ScanCodeManager.check runs first and can end the process early. After that, the host is looked
 * up in ScanCodeManager.funcToPermissionMap and then either opens a permitted cashier function
 * through FuncMenuManager or runs one of the two scan-login flows. Every path sets
 * ScanCodeManager.handleCode to false. For an unsupported host, this only happens once the posted
 * UI-thread block runs.
 */
package com.talvatia.pay.saas.manager

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.device.utils.Log
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.activity.webviewAc.WebViewFuncActivity
import com.talvatia.pay.saas.constants.H5RouterConst
import com.talvatia.pay.saas.dialog.DialogUtil
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.translate.I18nUtils

/**
 * Built with the scanned URL and the activity that shows the results. invoke is a suspend
 * operator, so an instance is called like a function from inside a coroutine.
 */
class AnalyzeScanUrlLambda(private val url: String, private val activity: BaseActivity){
    //解析用户扫码获取的数据
    suspend operator fun invoke() {
        Log.i("ScanCodeManager", " url  :  $url")
        val uri: Uri = Uri.parse(url)
        val scheme = uri.scheme //协议
        val host = uri.host  //域名 所要唤起页面地址
        val shopId: String? = uri.getQueryParameter("s")
        val mchntCd: String? = uri.getQueryParameter("m")
        val scanId: String? = uri.getQueryParameter("id")
        val appId: String? = uri.getQueryParameter("ap")
        Log.i(
            "ScanCodeManager",
            " protocol:" + scheme + "  scanId:" + scanId + " shopId:" + shopId + "  mchntCd:" + mchntCd
                    + "  path:" + uri.path + "  host:" + uri.host + "  param names:" + uri.queryParameterNames
        )
        // The literal text "undefined" counts as no id. So "?id=undefined" adds no scan_id to the
        // bundle, and the login hosts show the invalid-code hint.
        val id = if ("undefined" == scanId) null else scanId
        // If check does not approve the URL, processing stops here. The check is given the raw
        // URL, the parsed Uri, the merchant and shop ids, and a callback tied to this activity.
        if(!(ScanCodeManager.check(url, uri, mchntCd, shopId, AnalyzeScanUrlCheckCallback(activity)) as Boolean)){
            ScanCodeManager.handleCode = false
            return
        }
        //判断是否有该方法
        if (!ScanCodeManager.funcToPermissionMap.containsKey(host) && !listOf("dlsyj", "dlzhp").contains(host)) {
            activity.runOnUiThread {
                DialogUtil.showHintDialog(
                    activity,
                    FyRes.getString(R.string.dialog_warm_tips),
                    FyRes.getString(R.string.scan_not_support_the_fun),
                    FyRes.getString(R.string.i_konew),
                    "",
                    ScanFuncNotSupportCallback
                )
                ScanCodeManager.handleCode = false
            }
        } else {
            val authCode = ScanCodeManager.funcToPermissionMap[host]
            // A code of -1 ends processing without showing any dialog.
            if (authCode == -1L) {
                ScanCodeManager.handleCode = false
                return
            }
            // A code of 0, or the host "dlzhp", leads to the login handling below. Any other code
            // must be one of the cashier permissions before its function opens.
            if (authCode != 0L && host != "dlzhp") {
                //判断权限列表是否已经请求
                if (FuncMenuManager.getCasiherPermissions().containsKey(authCode)) {
                    ScanCodeManager.handleCode = false
                    val func = FuncMenuManager.getCasiherPermissions()[authCode]
                    // The bundle always carries the host as scan_func_name. It carries scan_id
                    // only when an id is present.
                    FuncMenuManager.funcAction(func!!, activity, Bundle().apply {
                        if (id != null) putString(
                            "scan_id",
                            id
                        )
                        putString("scan_func_name", host)
                    })
                } else {
                    activity.runOnUiThread {
                        DialogUtil.showHintDialog(
                            activity,
                            FyRes.getString(R.string.dialog_warm_tips),
                            FyRes.getString(R.string.scan_not_permission),
                            FyRes.getString(R.string.i_konew),
                            "",
                            ScanNotPermissionCallback
                        )
                    }
                    ScanCodeManager.handleCode = false
                }
            } else {
                ScanCodeManager.handleCode = false
                // These hold the dlsyj outcome until the shared UI block below. leftBtnName is
                // never set, so the hint dialog always gets an empty left label.
                var cmd = false
                var hint = ""
                var leftBtnName = ""
                var rightBtnName = ""
                val userModel: UserModel? = LoginCtrl.getInstance().getUserModel()
                // Only "dlsyj" and "dlzhp" do anything here. Any other host returns without
                // feedback.
                when (host) {
                    "dlsyj" -> if (!id.isNullOrEmpty() && !appId.isNullOrEmpty()) {
                        //单收银直接弹框登录
                        if (userModel!!.isSingleShop || userModel.isShopRole) {
                            // The server result decides what happens next. On success, a
                            // confirmation dialog is shown. On failure, the server's message is
                            // shown as the hint.
                            val data: HttpStatus<*> = ScanCodeManager.scanLogin(
                                    id, appId, "01")
                            if (data.success) {
                                cmd = true
                            } else {
                                hint            = data.msg
                                rightBtnName = FyRes.getString(R.string.i_konew)
                            }
                        } else {
                            // Accounts that are neither single-shop nor shop-role are refused
                            // before any request is sent.
                            hint            = I18nUtils.getString(R.string.shou_yin_ji_sao_ma_deng_lu_djin_zhi_chi_dan_dian_shang_hu_huo_men_dian_zhang_hao_deng_lu_i)
                            rightBtnName = FyRes.getString(R.string.i_konew)
                        }
                    } else {
                        // 二维码无效 请刷新二维码
                        hint            = I18nUtils.getString(R.string.wu_xiao_deng_lu_ma_dqing_shua_xin_er_wei_ma)
                        rightBtnName = FyRes.getString(R.string.i_konew)

                    }
                    "dlzhp" -> if (!id.isNullOrEmpty() && !appId.isNullOrEmpty()) {
                        // The same account rule applies as for "dlsyj". Allowed accounts go to a
                        // web login page built from id, appId and "01" instead of a native dialog.
                        if (!userModel!!.isSingleShop && !userModel.isShopRole) {
                            hint = I18nUtils.getString(R.string.zhi_hui_ping_sao_ma_deng_lu_djin_zhi_chi_dan_dian_shang_hu_huo_men_dian_zhang_hao_deng_lu_i)
                            activity.runOnUiThread {
                                DialogUtil.showHintDialog(
                                    activity,
                                    FyRes.getString(R.string.dialog_warm_tips),
                                    hint,
                                    FyRes.getString(R.string.i_konew),
                                    "",
                                    ScanLoginTipsCallback
                                )
                            }
                        } else {
                            WebViewFuncActivity.toThere(
                                activity,
                                H5RouterConst.scanToLogion(id, appId, "01"),
                                I18nUtils.getString(R.string.loginact_login),
                                ""
                            )
                        }
                        // Both "dlzhp" paths return early, so they never reach the shared dialog
                        // block below.
                        return
                    } else {
                        activity.runOnUiThread {
                            DialogUtil.showHintDialog(
                                activity,
                                FyRes.getString(R.string.dialog_warm_tips),
                                I18nUtils.getString(R.string.wu_xiao_deng_lu_ma_dqing_shua_xin_er_wei_ma),
                                FyRes.getString(R.string.i_konew),
                                "",
                                ScanWuXiaoCallback
                            )
                        }
                        return
                    }
                    else -> return
                }

                // cmd is only set to true inside the branch that has already checked id and appId
                // for null or empty, so the !! calls on them cannot fail here.
                activity.runOnUiThread {
                    if(cmd){
                        DialogUtils.showConfirmLoginDialog(activity, id!!, appId!!, I18nUtils.getString(R.string.deng_lu_shou_yin_ji),I18nUtils.getString(R.string.xu_lie_hao_byis,appId))
                    }else{
                        DialogUtil.showHintDialog(
                            activity,
                            FyRes.getString(R.string.dialog_warm_tips),
                            hint,
                            rightBtnName,
                            leftBtnName,
                            ScanHintCloseCallback)
                    }
                }
        }
        }
    }

}
