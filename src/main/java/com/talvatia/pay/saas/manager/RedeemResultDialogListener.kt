/*
 * Shows the user the outcome of a coupon redemption. Both callbacks first dismiss the dialog held
 * by ActivityManager. They then post to the activity's UI thread, so the hint dialog is built
 * there whichever thread calls back. On success, a HintDialog is filled from the redeemed coupon
 * and the logged-in user's shop. On failure, the supplied message is shown with a fail icon.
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

class RedeemResultDialogListener internal constructor(private val activity: BaseActivity) :
    RedeemCouponDelegate.HandleRedeemCouponListener {

    override fun onRedeemCouponSuccess(positon: Int, couponInfo: MemberCouponInfo) {
        ActivityManager.getInstance().dismissDialog()
        activity.runOnUiThread {
            HintDialog(activity,
                I18nUtils.getString(R.string.success),
                HintDialog.HintCallBack { dialog, isSumbit -> dialog.dismiss() }).apply {
                sumbitBtnTxt = FyRes.getString(R.string.i_konew)
                countdownSec = 0
                icon = R.mipmap.icon_success
                // A missing coupon name, a missing shop name or no user model each fall back to an
                // empty string rather than null.
                couponInfoTitle = couponInfo.couponName ?: ""
                shopName =
                    LoginCtrl.getInstance().userModel?.shopName ?: ""
                // The verification time is taken when this callback runs, not from the redemption
                // result.
                verifyDate = StringHelp.currentDateAndTime()
            }.show()
        }
    }

    override fun onRedeemCouponFail(msg: String) {
        ActivityManager.getInstance().dismissDialog()
        activity.runOnUiThread {
            // The message comes straight from the failure callback, and the button handler only
            // dismisses the dialog.
            DialogUtil.showHintDialog(
                activity,
                "",
                msg,
                FyRes.getString(R.string.i_konew),
                "",
                R.mipmap.icon_fail
            ) { dialog, isSumbit -> dialog.dismiss() }
        }

    }
}
