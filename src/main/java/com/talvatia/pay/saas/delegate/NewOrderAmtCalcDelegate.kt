/*
 * Recomputes an order's payable amount in stages, with each stage working on what the previous one
 * left: the pre-member discount, then a discount key or manual discount, then group-buy coupons,
 * then member point deduction. upgradeAmt drives the whole calculation. It zeroes the derived
 * amounts, re-applies the current discount key, derives the coupon and member totals, and clamps
 * negative results to 0. It then splits the coupon face value across the selected coupons and
 * deducts points. The other methods read or write the same base-class amount fields, so they
 * depend on upgradeAmt having run on the current state.
 */
package com.talvatia.pay.saas.delegate

import com.elvishew.xlog.XLog
import com.talvatia.pay.log.DeviceLogUtils
import com.talvatia.pay.saas.jarmodel.DiscountItemModel
import com.talvatia.pay.saas.jarmodel.PayTypeModel
import com.talvatia.pay.saas.manager.FyCustomerManager
import com.talvatia.pay.saas.model.oldModels.ExtendOrderModelObject
import com.talvatia.pay.saas.params.OrderParams

import java.math.BigDecimal
import java.math.RoundingMode

class NewOrderAmtCalcDelegate : BaseOrderAmtCalcDelegate() {

    /**
     * Adds the coupon, member-day, member-level and point-deduction amounts, or returns 0 when
     * there are no pre-member parameters.
     */
    override fun getVipDisCountAmt(): Long {
        return befourMemberParams?.run {
            couponAmt + memberDayDisAmt + memberLevelDisAmt + integralDeductionAmt
        } ?: 0
    }

    /**
     * 刷新金额
     */
    public override fun upgradeAmt() {
        // Zeroing first means the free-pay early return leaves needPayAmt and the other totals at
        // 0 rather than holding stale values.
        showTotalDisAmt = 0
        vipBalanceAndDisAmt = 0
        couponPayFaceAmt = 0
        couponPayRealAmt = 0
        mPayAmtNoVip = 0
        payAmtNoVipAndCouponPay = 0
        extraPayAmt = 0
        needPayAmt = 0
        // A pre-member discount of 500 on an originAmt of 300 would give -200, so the result is
        // clamped to 0.
        befourMemberOrderAmt = originAmt - befourMemberDisAmt
        if (befourMemberOrderAmt < 0) {
            befourMemberOrderAmt = 0
        }
        // Point deduction is cleared here and recalculated only at the end, once needPayAmt is
        // known.
        resetMemberPointAmt()
        //优惠后要支付的金额，随便支付的优惠靠后
        if (isFreePay) {
            discountItemModelAmt = 0
            manualOrderDiscounNum = 100.0
            manualOrderDiscountAmt = 0
            updateDisCount(null)
            setCouponPayType(null)
            memPayParams = null
            return
        } else {
            updateDisCount(discountItemModel)
        }
        couponPayRealAmt = getCouponRealPayAmt()
        couponPayFaceAmt = getCouponFaceAmt()
        vipBalanceAndDisAmt = getVIPBalanceAndDiscountAmt()
        orderModel?.also {
            if (isHeavyConfirmedOrder) {
                // Confirmed orders take their outstanding amounts from the order model, passing 0
                // for the amount before coupons and the coupon face amount for mPayAmtNoVip.
                payAmtNoVipAndCouponPay =   ExtendOrderModelObject.run { it.getMultiWaitPayAmt(0) }
                mPayAmtNoVip =  ExtendOrderModelObject.run { it.getMultiWaitPayAmt(couponPayFaceAmt) }
                showTotalDisAmt = it.getFullOrderDisAmt()
                needPayAmt = mPayAmtNoVip
            } else {
                // 需要显示的其他优惠总额
                showTotalDisAmt = (manualOrderDiscountAmt + discountItemModelAmt)
                //不包含会员优惠/余额，团购券 订单金额
                payAmtNoVipAndCouponPay =
                    (befourMemberOrderAmt - manualOrderDiscountAmt - discountItemModelAmt)
                //不包含会员优惠 订单金额
                mPayAmtNoVip = ((payAmtNoVipAndCouponPay - couponPayFaceAmt
                        - (if (it.isPayTypeMultiPay) it.multiTotalPayAmt else 0)))
                // Example: befourMemberOrderAmt 10000, a manual discount of 500 and a discount key
                // of 1000 give payAmtNoVipAndCouponPay 8500. A coupon face of 3000 without
                // multi-pay then gives mPayAmtNoVip and needPayAmt 5500.
                needPayAmt = mPayAmtNoVip
            }
        }
        if (payAmtNoVipAndCouponPay < 0) {
            payAmtNoVipAndCouponPay = 0
        }
        if (mPayAmtNoVip < 0) {
            mPayAmtNoVip = 0
        }
        if (needPayAmt < 0) {
            needPayAmt = 0
        }
        // This runs after the clamps so the coupons are split against the final
        // payAmtNoVipAndCouponPay, and points come last because they are taken off needPayAmt.
        updateCouponDisAmt()
        //计算积分抵金额
        calcMemberPointAmt()
        if (extPayModel != null) {
            // If the coupons cover everything, the coupon becomes the selected pay type. If money
            // is still owed while the coupon is selected, the selection is cleared.
            if (needPayAmt == 0L) {
                selectPayType = extPayModel?.payId!!
            } else if (selectPayType == extPayModel?.payId) {
                selectPayType = ""
            }
        }
        XLog.i(
            "\n needPayAmt : $needPayAmt\n showTotalDisAmt : $showTotalDisAmt\n " +
                    " 不包含会员优惠 mPayAmtNoVip :  $mPayAmtNoVip\n " +
                    "不减去会员优惠/余额，团购券 订单金额payAmtNoVipAndCouponPay: $payAmtNoVipAndCouponPay"
                    + "\n  额外支付 extraPayAmt : $extraPayAmt" +
                    " 面值 couponPayFaceAmt : $couponPayFaceAmt 实际面值 couponPayRealAmt : $couponPayRealAmt" +
                    "\n  会员余额 vipBalanceAndDisAmt : $vipBalanceAndDisAmt" +
                    "  自定义折扣 manualOrderDiscountAmt : $manualOrderDiscountAmt  折扣键位 discountItemModelAmt : $discountItemModelAmt"
        )
    }

    /**
     * 重置积分抵扣
     */
    fun resetMemberPointAmt() {
        befourMemberParams?.integral = 0
        befourMemberParams?.integralDeductionAmt = 0;
    }

    /**
     * 计算会员积分抵金额
     */
    fun calcMemberPointAmt() {
        // Starting from zero keeps repeated upgradeAmt calls from stacking deductions.
        resetMemberPointAmt()
        if (befourMemberParams == null || memberModel == null) {
            return
        }
        //手动积分抵扣
        if (befourMemberParams?.memberPoints!! > 0 || befourMemberParams?.hasPointDecut() == false) {
            return
        }
        val buffer = StringBuffer()
        // The manager writes its trace into buffer, which is then logged, and the deducted points
        // and amount are read back from memberModel.
        FyCustomerManager.getInstance().getPointDecutAmt(
            buffer, needPayAmt, couponPayFaceAmt, 0,
            noCanDisOrderAmt, befourMemberParams, memberModel
        )
        DeviceLogUtils.packageLogEnd(buffer)
        befourMemberParams?.integral = memberModel!!.decutPoint
        befourMemberParams?.integralDeductionAmt = memberModel!!.decutAmt
        needPayAmt -= befourMemberParams?.integralDeductionAmt!!
    }

    /**
     * 总共订单需要处理的折扣优惠(越过会员、积分优惠后的金额)
     * 优惠都包含在里面
     */
    public override fun updateDisCount(model: DiscountItemModel?) {
        discountItemModel = model
        // The discount base is canDisOrderAmt less the total member discount.
        var canDisOrderAmtFinal = canDisOrderAmt - (befourMemberParams?.totalMemberDisAmt?:0)
        discountItemModelAmt = 0
        var payAmt = BigDecimal.ZERO
        discountItemModel?.also {
            /** 自定义折扣和折扣键位 需要互斥  */
            setManualDiscountInfo(0, 100.0)
            val needPayAmtReal = BigDecimal.valueOf(canDisOrderAmtFinal)
            // Types 01 and 03 subtract disAmt, while 02 and 04 multiply by disPrice as a
            // percentage rounded down to 4 decimals. For example, a base of 10000 with disPrice 85
            // pays 8500, so calcDisAmt is 1500.
            when (it.disType) {
                "01" -> payAmt = needPayAmtReal.subtract(BigDecimal.valueOf(it.disAmt))
                "02" -> payAmt =
                    needPayAmtReal.multiply(it.disPrice.divide(BigDecimal.valueOf(100), 4, RoundingMode.DOWN))
                "03" -> payAmt = needPayAmtReal.subtract(BigDecimal.valueOf(it.disAmt))
                "04" -> payAmt =
                    needPayAmtReal.multiply(it.disPrice.divide(BigDecimal.valueOf(100), 4, RoundingMode.DOWN))
            }
            // A fixed 12000 off a base of 10000 clamps the paid amount to 0, making calcDisAmt the
            // whole base.
            payAmt = BigDecimal.valueOf(Math.floor(payAmt.toDouble()))
            if (payAmt.toLong() <= 0) {
                payAmt = BigDecimal.ZERO
            }
            it.calcDisAmt = canDisOrderAmtFinal - payAmt.toLong()
            discountItemModelAmt += it.calcDisAmt
        }
    }

    /**
     * 选择团购券
     */
    override fun setCouponPayType(payTypeModel: PayTypeModel?) {
        extPayModel = payTypeModel
        updateCouponDisAmt()
    }

    /**
     * 计算当前团购券的优惠金额
     */
    fun updateCouponDisAmt() {
        extPayModel?.run {
            if (!hasDiscount()) {
                return
            }
            // Each selected entry takes face value times count from the remaining amount, capped
            // at what remains. For example, with 8500 left, 3000 x 2 takes 6000 and leaves 2500,
            // and a following 5000 x 1 takes only 2500.
            var payAmt = payAmtNoVipAndCouponPay
            var faceTotalAmt = 0L
            payAmt = payAmtNoVipAndCouponPay
            if (selectDiscountList?.isNotEmpty() == true) {
                val list = selectDiscountList!!
                for (disModel in list) {
                    faceTotalAmt += (disModel.faceValue * disModel.selectCount)
                    val disAmt =
                        disModel.actualReceipts * disModel.selectCount - (disModel.faceValue * disModel.selectCount)
                    val disAmtTemp = payAmt - (disModel.faceValue * disModel.selectCount)
                    if (disAmtTemp >= 0) {
                        disModel.calcDisAmt = disModel.faceValue * disModel.selectCount
                        payAmt = disAmtTemp
                    } else {
                        disModel.calcDisAmt = payAmt
                        // 剩余金额已全部抵扣
                        payAmt = 0
                    }
                }
            }
            XLog.i("团购券计算 11  ： $selectDiscountList faceTotalAmt :  $faceTotalAmt  payAmt : $payAmtNoVipAndCouponPay")
        }
    }

    /**
     * 限制当前可以使用的张数，需要动态计算代金券和折扣券
     */
    override fun getMaxGroupDiscountCount(model: DiscountItemModel): Int {
        // Picking a coupon ends free pay, and upgradeAmt is rerun so payAmtNoVipAndCouponPay
        // reflects the real order.
        if (isFreePay) {
            isFreePay = false
            upgradeAmt()
        }
        if (payAmtNoVipAndCouponPay <= 0) {
            return 0
        }
        val befourMemberAmt =
            BigDecimal.valueOf(payAmtNoVipAndCouponPay)
        if (model.faceValue == 0L) {
            return 0
        }
        // Rounding up lets the last coupon cover a partial remainder: 8500 / 3000 = 2.83 allows 3
        // coupons.
        val count =
            befourMemberAmt.divide(BigDecimal.valueOf(model.faceValue), 0, RoundingMode.UP)
        return if (count.toInt() >= 0) {
            count.toInt()
        } else {
            0
        }
    }


}
