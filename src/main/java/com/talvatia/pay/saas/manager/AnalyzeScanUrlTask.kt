/*
 * Parses a scanned URL and routes it by its host. The URL is first vetted by
 * ScanCodeManager.check; then a host missing from funcToPermissionMap (other than "dlsyj") gets a
 * "not supported" hint, and a permission-gated host opens its menu function or a "no permission"
 * hint. A "dlsyj" host whose lookup gives 0 runs a scan login and ends in a confirm-login dialog
 * or a hint. Each exit path clears ScanCodeManager.handleCode, in one case only once the posted UI
 * block runs. Dialogs go through runOnUiThread so they show on the UI thread whatever thread the
 * coroutine uses.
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
import com.talvatia.pay.saas.dialog.DialogUtil
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.translate.I18nUtils

suspend fun analyzeScanUrlTask(url: String, activity: BaseActivity) {
    Log.i("ScanCodeManager", " url  :  $url")
    val uri = Uri.parse(url)
    val protocol = uri.scheme
    val path = uri.host
    // shopId and mchntCd are only passed to check; scanId and sn feed the function bundle and the
    // scan login.
    var shopId = uri.getQueryParameter("s")
    val mchntCd = uri.getQueryParameter("m")
    var scanId: String? = uri.getQueryParameter("id")
    var sn: String? = uri.getQueryParameter("ap")
    Log.i(
        "ScanCodeManager",
        " protocol:$protocol  scanId:$scanId shopId:$shopId  mchntCd:$mchntCd  path:${uri.path}  host:${uri.host}  param names:${uri.queryParameterNames}"
    )
    // A literal "undefined" id counts as missing, so it is never put in the bundle and fails the
    // dlsyj emptiness test.
    if (scanId == "undefined") {
        scanId = null
    }
    // A false result ends handling here; the hint callback lets check show its own dialog.
    val illegality: Boolean =
        ScanCodeManager.check(url, uri, mchntCd, shopId, ConfirmHintFunction(activity))
    if (!illegality) {
        ScanCodeManager.handleCode = false
        return
    }

    // Unknown hosts stop here, but "dlsyj" passes even when it is not a key in the map.
    if (!ScanCodeManager.funcToPermissionMap.containsKey(path) && !listOf(
            "dlsyj",
        ).contains(path)
    ) {
        activity.runOnUiThread {
            DialogUtil.showHintDialog(
                activity,
                FyRes.getString(R.string.dialog_warm_tips),
                FyRes.getString(R.string.scan_not_support_the_fun),
                FyRes.getString(R.string.i_konew), "", DismissHintDialogA
            )
            ScanCodeManager.handleCode = false
        }

        return
    }

    val permissionId: Long? = ScanCodeManager.funcToPermissionMap.get(path)

    // -1 ends handling silently, with no dialog.
    if (permissionId != null && permissionId == -1L) {
        ScanCodeManager.handleCode = false
        return
    } else if (permissionId == null || permissionId != 0L) {
        if (FuncMenuManager.getCasiherPermissions().containsKey(permissionId)) {
            ScanCodeManager.handleCode = false
            // The !! holds because containsKey was checked on the line above.
            val model = FuncMenuManager.getCasiherPermissions()[permissionId]!!
            FuncMenuManager.funcAction(model, activity, Bundle().apply {
                if (scanId != null) {
                    putString("scan_id", scanId)
                }
                putString("scan_func_name", path)
            })

        } else {
            activity.runOnUiThread {
                DialogUtil.showHintDialog(
                    activity,
                    FyRes.getString(R.string.dialog_warm_tips),
                    FyRes.getString(R.string.scan_not_permission),
                    FyRes.getString(R.string.i_konew), "", DismissHintDialogC
                )
            }

            ScanCodeManager.handleCode = false
        }
        return
    }

    // Cleared before the login request so the flag no longer blocks while the request runs.
    ScanCodeManager.handleCode = false
    var pass = false
    var hintTxt = ""
    var posBtnTxt = ""
    var negBtnTxt = ""
    // Only "dlsyj" is handled; any other host mapped to 0 returns without a dialog.
    when (path) {
        "dlsyj" -> {
            val userModel = LoginCtrl.getInstance().getUserModel()
            if (TextUtils.isEmpty(scanId) || TextUtils.isEmpty(sn)) {
                hintTxt = I18nUtils.getString(R.string.wu_xiao_deng_lu_ma_dqing_shua_xin_er_wei_ma)
                posBtnTxt = FyRes.getString(R.string.i_konew)
            } else {
                // Scan login is allowed only for single-shop or shop-role accounts; others get an
                // explanatory hint.
                if (!(userModel.isSingleShop || userModel.isShopRole)) {
                    hintTxt =
                        I18nUtils.getString(R.string.shou_yin_ji_sao_ma_deng_lu_djin_zhi_chi_dan_dian_shang_hu_huo_men_dian_zhang_hao_deng_lu_i)
                    posBtnTxt = FyRes.getString(R.string.i_konew)
                } else {
                    val loginCheck: HttpStatus<*> = ScanCodeManager.scanLogin(scanId!!, sn!!, "01")
                    if (loginCheck.success) {
                        pass = true
                    } else {
                        hintTxt = loginCheck.msg
                        posBtnTxt = FyRes.getString(R.string.i_konew)
                    }
                }
            }
        }
        else -> return
    }

    // pass is true only after the non-empty checks on scanId and sn, so the !! calls below hold.
    activity.runOnUiThread {
        if (pass) {
            DialogUtils.showConfirmLoginDialog(
                activity,
                scanId!!,
                sn!!,
                I18nUtils.getString(R.string.deng_lu_shou_yin_ji),
                I18nUtils.getString(R.string.xu_lie_hao_byis, sn)
            )
        } else {
            // negBtnTxt is still empty on every path here, so only the positive button text is
            // set.
            DialogUtil.showHintDialog(
                activity,
                FyRes.getString(R.string.dialog_warm_tips),
                hintTxt,
                posBtnTxt, negBtnTxt, DismissHintDialogB
            )
        }
    }

    return
}
