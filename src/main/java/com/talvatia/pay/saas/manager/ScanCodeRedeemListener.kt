/*
 * Shows the result of a coupon redemption started from a scan. Each callback first dismisses the
 * dialog held by ActivityManager, then posts its UI work to the activity's UI thread. Success
 * builds a HintDialog with a success icon, the coupon name, the logged-in shop name and the
 * current date and time. Failure shows the given message under an empty title, with a fail icon
 * and one acknowledge button.
 */
package com.talvatia.pay.saas.manager

import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.dialog.DialogUtil
import com.talvatia.pay.saas.dialog.HintDialog
import com.talvatia.pay.saas.fragment.member.RedeemCouponDelegate
import com.talvatia.pay.saas.jarmodel.member.MemberCouponInfo
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils

class ScanCodeRedeemListener(private val activity: BaseActivity) : RedeemCouponDelegate.HandleRedeemCouponListener {


    override fun onRedeemCouponSuccess(positon: Int, couponInfo: MemberCouponInfo) {
        ActivityManager.getInstance().dismissDialog()
        activity.runOnUiThread {
            val dialog = HintDialog(activity, I18nUtils.getString(R.string.success), ScanCodeRedeemSuccessCallBack())
            dialog.sumbitBtnTxt = FyRes.getString(R.string.i_konew)
            dialog.countdownSec = 0
            dialog.icon = R.mipmap.icon_success
            // A null coupon name or user model falls back to an empty string, so the dialog never
            // shows "null".
            dialog.couponInfoTitle = couponInfo.couponName ?: ""
            dialog.shopName = LoginCtrl.getInstance().userModel?.shopName ?: ""
            dialog.verifyDate = StringHelp.currentDateAndTime()
            dialog.show()
        }
    }

    override fun onRedeemCouponFail(msg: String) {
        ActivityManager.getInstance().dismissDialog()
        activity.runOnUiThread {
            // The empty negative label leaves only the acknowledge button;
            // ScanCodeRedeemFailCallback handles the click.
            DialogUtil.showHintDialog(activity, "",
                    msg,
                    FyRes.getString(R.string.i_konew), "", R.mipmap.icon_fail, callback = ScanCodeRedeemFailCallback)
        }
    }
}
