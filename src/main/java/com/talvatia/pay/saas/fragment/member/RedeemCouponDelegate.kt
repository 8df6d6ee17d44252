/*
 * Redeems member coupons on behalf of a BaseActivity and reports the outcome through
 * HandleRedeemCouponListener. queryCouponInfoByCouponCode looks a coupon up by its code and checks
 * that the current time falls inside its usage period. It then passes the coupon to the optional
 * callback and starts redeemCoupon. redeemCoupon either asks for confirmation of a single-product
 * coupon or asks for an amount. Both paths end in handUseCoupon, which submits the request, prints
 * on success and notifies the listener. On every failure in the lookup, the listener hears first
 * and the callback then gets null.
 */
package com.talvatia.pay.saas.fragment.member

import android.text.TextUtils

import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.jarmodel.member.MemberCouponInfo
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.PrintManager
import com.talvatia.pay.saas.params.HandleCouponParams
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.translate.I18nUtils

class RedeemCouponDelegate(var mContext: BaseActivity, var listener: HandleRedeemCouponListener) {

    fun queryCouponInfoByCouponCode(couponCode: String, callback: ((MemberCouponInfo?) -> Unit)?) {
        ActivityManager.getInstance().showDialog(
            I18nUtils.getString(
                R.string.shi_bie_zhong
            )
        )
        DataManager.getInstance().queryCouponInfoByCouponCode(couponCode) { status ->
            ActivityManager.getInstance().dismissDialog()
            // The safe cast turns an unexpected payload into null, which is then reported as a
            // data-processing failure instead of status.msg.
            val couponInfo = status.obj as? MemberCouponInfo
            if (status.success && couponInfo != null) {
                // The looked-up info does not carry the scanned code, so it is copied in for
                // handUseCoupon to send.
                couponInfo.couponCode = couponCode

                if (!couponInfo.isCurDateInUseLimit) {
                    listener.onRedeemCouponFail(I18nUtils.getString(R.string.dang_qian_shi_jian_bu_zai_you_hui_quan_shi_yong_shi_duan_nei_dwu_fa_he_xiao))
                    callback?.let { it(null) }
                    return@queryCouponInfoByCouponCode
                }

                //获得结果,回调
                callback?.let { it(couponInfo) }
                //发起核销
                redeemCoupon(0, couponInfo)
            } else {
                listener.onRedeemCouponFail(
                    if (couponInfo == null) I18nUtils.getString(
                        R.string.chu_li_shu_ju_shi_bai
                    ) else status.msg
                )
                callback?.let { it(null) }
            }
        }
    }

    /**
     * 用于核销的优惠券
     * @param couponInfo
     */
    fun redeemCoupon(position: Int, couponInfo: MemberCouponInfo, vipModel: MemberInfoModel? = null) {
        //是否单品券
        if (couponInfo.isSingleProductCoupon()) {


            // Single-product coupons skip amount entry and, once confirmed, are redeemed with
            // amount 0.
            val confirmDialog = CommomDialog(
                mContext,
                I18nUtils.getString(R.string.shi_fou_he_xiao_k)
                        + couponInfo.couponName
                        + "}?"
            )
                .setNegativeButton(I18nUtils.getString(R.string.cancel))
                .setPositiveButton(I18nUtils.getString(R.string.confirm))
            confirmDialog.setTitle(I18nUtils.getString(R.string.he_xiao_dan_pin_quan))
            confirmDialog.setListener { dialog, isPositive ->
                if (isPositive) {
                    handUseCoupon(position, 0, couponInfo, vipModel)
                }
                // The dialog closes for both buttons; only the positive one triggers redemption.
                dialog.dismiss()
            }
            confirmDialog.show()
            return
        }

        // couponFee is divided by 100 for display. For example, with couponFee 1500 and favbType
        // "00", both the lower limit and the value passed next are 15.0; for other types the lower
        // limit is 0.00.
        val limitStart =
            if ("00" == couponInfo.favbType) AmtHelps.divide(
                couponInfo.couponFee.toDouble(),
                100.0
            ) else 0.00

        DialogUtils.showInputNumDialog(
            mContext,
            limitStart,
            AmtHelps.divide(couponInfo.couponFee.toDouble(), 100.0),
            null,
            I18nUtils.getString(R.string.qing_shu_ru_he_xiao_jin_e),
            true,
            { money ->
                if (TextUtils.isEmpty(money)) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_he_xiao_jin_e))
                    return@showInputNumDialog
                }
                // Rejects only these exact strings; any other input goes on to strToAmt.
                if ("0" == money || "0." == money) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.he_xiao_jin_e_bu_neng_wei_ling));
                    return@showInputNumDialog
                }

                val amt: Long = AmtHelps.strToAmt(money).toLong()

                handUseCoupon(position, amt, couponInfo, vipModel)
            })

    }

    fun handUseCoupon(
        positon: Int,
        amt: Long,
        model: MemberCouponInfo,
        vipModel: MemberInfoModel? = null
    ) {
        ActivityManager.getInstance().showDialog()
        // Each call redeems exactly one coupon, as couponNum is fixed at 1.
        val params = HandleCouponParams()
        params.couponAmt = amt
        params.couponId = "" + model.getCouponId()
        params.couponName = model.couponName
        // The display name depends on the logged-in merchant's abroad flag, treated as false when
        // there is no user model.
        params.userName = vipModel?.getShowName(LoginCtrl.getInstance().getUserModel()?.isAbroadMchntFlag() ?: false)
        params.offlineCardNo = vipModel?.offlineCardNo
        params.couponCode = model.couponCode
        params.openId = vipModel?.openId
        params.phone = vipModel?.getPhone()
        params.couponNum = 1
        params.couponName = model.couponName
        DataManager.getInstance().handUsdConpon(params) { status ->
            if (status.success) {
                // On success the coupon's fee is overwritten with the redeemed amount before
                // printing, so the receipt and the listener see what was actually used (0 for
                // single-product coupons).
                model.couponFee = amt
                PrintManager.getInstance().printHandelCoupon(vipModel, model)
                listener.onRedeemCouponSuccess(positon, model)
            } else {
                listener.onRedeemCouponFail(status.msg)
            }
            // The loading dialog is hidden only after the listener has been notified, in both
            // branches.
            ActivityManager.getInstance().dismissDialog()
        }
    }

    /**
     * Reports redemption results; the success callback gets back the position passed to
     * redeemCoupon, together with the updated coupon.
     */
    interface HandleRedeemCouponListener {
        fun onRedeemCouponFail(msg: String)
        fun onRedeemCouponSuccess(positon: Int, couponInfo: MemberCouponInfo)

    }

}
