/*
 * Recomputes an order's checkout amounts (shown discount, coupon deductions, member balance use
 * and the amount still due) in fields shared through BaseOrderAmtCalcDelegate. upgradeAmt zeroes
 * the results and applies the whole-order discount through updateDisCount. It then reads the
 * coupon and member figures, and either copies the amounts from an existing orderModel or derives
 * them from originAmt. setCouponPayType spreads coupon face values over payAmtNoVipAndCouponPay
 * and stores the pay type in extPayModel, which upgradeAmt reads on its next run, so its result
 * depends on the amounts left by the previous upgradeAmt run.
 */
package com.talvatia.pay.saas.delegate

import com.elvishew.xlog.XLog
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.jarmodel.DiscountItemModel
import com.talvatia.pay.saas.jarmodel.PayTypeModel
import com.talvatia.pay.translate.I18nUtils
import java.math.BigDecimal

open class OldOrderAmtCalcDelegate: BaseOrderAmtCalcDelegate(){

    /**
     * 独立的金额计算
     */
    override fun upgradeAmt() {
        /**
         * 数据清零
         */
        showTotalDisAmt = 0
        vipBalanceAndDisAmt = 0
        couponPayFaceAmt = 0
        couponPayRealAmt = 0
        mPayAmtNoVip = 0

        payAmtNoVipAndCouponPay = 0
        extraPayAmt = 0
        needPayAmt = 0
        befourMemberOrderAmt = originAmt

        //如果是挂账-- 则把金额清零, 且保留之前的数据
        if (isFreePay) {
            discountItemModelAmt = 0
            manualOrderDiscounNum = 100.00
            manualOrderDiscountAmt = 0

            // Passing null to both clears discountItemModel and extPayModel, so their amounts stay
            // 0 on later runs until new models are set.
            updateDisCount(null)
            setCouponPayType(null)
            memPayParams = null
            // Returning here skips the non-negative clamp and the log, so needPayAmt and the other
            // results keep the zeros set above.
            return
        } else {
            // This runs first because discountItemModelAmt, and the manual discount it may clear,
            // feed every locally computed amount below.
            updateDisCount(discountItemModel)

            //平台折扣
            couponPayRealAmt = getCouponRealPayAmt()
            couponPayFaceAmt = getCouponFaceAmt()
            //账户余额
            vipBalanceAndDisAmt = getVIPBalanceAndDiscountAmt()
            extPayModel?.let {
                //支付方式
                extraPayAmt = if (it.hasDiscount()) {
                    getCouponActlAmt()
                } else {
                    0
                }
            } ?: let {
                couponPayFaceAmt = 0
                couponPayRealAmt = 0
            }

            // Confirmed heavy orders and non-heavy orders take their amounts from orderModel.
            // Unconfirmed heavy orders and new orders derive them from originAmt and the
            // discounts.
            if (orderModel != null) {
                //已下单和重新下单的情况
                if (orderModel?.isHeavyOrder() == true) {

                    //已确认的订单 金额取订单中的金额
                    if (isHeavyConfirmedOrder) {
                        //选择外部支付金额
                        extraPayAmt = orderModel?.payAmtExtra ?: 0

                        //包含所有优惠
                        payAmtNoVipAndCouponPay = orderModel?.cashierDisAmt ?: 0

                        //不包含会员优惠 和余额 不减掉优惠券
                        mPayAmtNoVip = orderModel?.scanPay ?: 0

                        //展示优惠金额 =  店员系统的优惠金额（含券，折扣）
                        showTotalDisAmt = (orderModel?.goodsDisAmt ?: 0) - (orderModel?.cashierDisAmt
                            ?: 0)
                        needPayAmt = (orderModel?.scanPay ?: 0) - getVIPBalanceAndDiscountAmt()

                    } else {
                        //展示优惠金额 =  店员系统的优惠金额（含券，折扣）
                        showTotalDisAmt =
                            manualOrderDiscountAmt + discountItemModelAmt + couponPayRealAmt - extraPayAmt
                        //不包含掉 会员优惠的金额
                        payAmtNoVipAndCouponPay =
                            originAmt - manualOrderDiscountAmt - discountItemModelAmt
                        //不包含(含券下单)
                        mPayAmtNoVip = payAmtNoVipAndCouponPay - couponPayRealAmt - ((if(orderModel?.isPayTypeMultiPay()==true){
                            // For a multi-pay order multiTotalPayAmt is also taken off. For
                            // example, 8500 minus a 2000 coupon minus a multiTotalPayAmt of 1000
                            // leaves mPayAmtNoVip at 5500.
                            orderModel?.multiTotalPayAmt ?: 0
                        }else{0}))
                        needPayAmt =
                            (mPayAmtNoVip - getVIPBalanceAndDiscountAmt())
                    }


                } else {
                    //选择外部支付金额
                    extraPayAmt = orderModel?.payAmtExtra ?: 0

                    //包含所有优惠
                    payAmtNoVipAndCouponPay = orderModel?.cashierDisAmt ?: 0

                    //不包含会员优惠 和余额 不减掉优惠券
                    mPayAmtNoVip = orderModel?.scanPay ?: 0

                    //展示优惠金额 =  店员系统的优惠金额（含券，折扣）
                    showTotalDisAmt = (orderModel?.goodsDisAmt ?: 0) - (orderModel?.cashierDisAmt
                        ?: 0)
                    needPayAmt = (orderModel?.scanPay ?: 0) - getVIPBalanceAndDiscountAmt()
                }

            } else {
                //未下单的金额
                //展示优惠金额 =  店员系统的优惠金额（含券，折扣）
                showTotalDisAmt =
                    manualOrderDiscountAmt + discountItemModelAmt + couponPayRealAmt - extraPayAmt

                //不包含掉 会员优惠的金额
                payAmtNoVipAndCouponPay =
                    originAmt - (manualOrderDiscountAmt + discountItemModelAmt)

                //不包含会员优惠 和余额
                mPayAmtNoVip = payAmtNoVipAndCouponPay - couponPayRealAmt
                //需要支付的金额
                needPayAmt = mPayAmtNoVip - getVIPBalanceAndDiscountAmt()
            }

            // Example for a new order: originAmt 10000, manual discount 1000, whole-order discount
            // 500, coupon 2000 and extraPayAmt 300 give showTotalDisAmt 3200,
            // payAmtNoVipAndCouponPay 8500 and mPayAmtNoVip 6500. A member deduction of 7000 then
            // makes needPayAmt -500, which is raised to 0 here.
            if (needPayAmt < 0) {
                needPayAmt = 0
            }
        }

        val logStr = "\n needPayAmt : ${needPayAmt}" +
            "\n showTotalDisAmt : ${showTotalDisAmt}" +
            "\n  不包含会员优惠 mPayAmtNoVip :  ${mPayAmtNoVip}" +
            "\n 不减去会员优惠/余额，团购券 订单金额payAmtNoVipAndCouponPay: ${payAmtNoVipAndCouponPay}" +

            "${I18nUtils.getString(R.string.n_e_wai_zhi_fu_extrapayamt_b)}${extraPayAmt}" +
            "${I18nUtils.getString(R.string.mian_zhi_couponpayfaceamt_b)}${couponPayFaceAmt}" +
            "${I18nUtils.getString(R.string.shi_ji_mian_zhi_couponpayrealamt_b)}${couponPayRealAmt}" +
            "${I18nUtils.getString(R.string.n_hui_yuan_yu_e_vipbalanceanddisamt_b)}${vipBalanceAndDisAmt}" +
            "${I18nUtils.getString(R.string.zi_ding_yi_zhe_kou_manualorderdiscountamt_b)}${manualOrderDiscountAmt}" +
            "${I18nUtils.getString(R.string.zhe_kou_jian_wei_discountitemmodelamt_b)}${discountItemModelAmt}"

        XLog.i(logStr)

    }

    /**
     * Sets the whole-order discount and derives discountItemModelAmt from canDisOrderAmt. With
     * null the amount stays 0 and the manual discount is left as it is.
     */
    override open fun updateDisCount(mOriginDiscountModel: DiscountItemModel?) {
        this.discountItemModel = mOriginDiscountModel

        /**
         * 整单折扣 已单项总金额为基础 再算折扣金额
         */
        val priceCount = canDisOrderAmt

        discountItemModelAmt = 0

        var calcAmt = BigDecimal.ZERO

        // A whole-order discount replaces any manual discount through setManualDiscountInfo(0,
        // 100.0). Because discountItemModelAmt was reset above, the += leaves it equal to this one
        // discount's calcDisAmt.
        discountItemModel?.let { d ->
            //整单折扣 这里把手动折扣设置为空
            setManualDiscountInfo(0, 100.0)
            val priceCountBigDecimal = priceCount.toBigDecimal()
            // calcAmt is the price left after the discount: types 03 and 01 subtract disAmt, while
            // 02 and 04 multiply by disPrice as a percentage.
            when (d.disType) {
                "03" -> { //满减
                    // Example: priceCount 5000 with disAmt 6000 gives -1000, which the clamp below
                    // turns into 0, so the discount is the full 5000.
                    calcAmt = priceCountBigDecimal.subtract(d.disAmt.toBigDecimal())
                }

                "02" -> { //折扣
                    // disPrice / 100 is cut to 4 decimals, rounding down. For example, priceCount
                    // 999 at disPrice 85 gives 849.15, which is floored to 849, so calcDisAmt is
                    // 150.
                    calcAmt = priceCountBigDecimal.multiply(
                        d.disPrice.divide(
                            100L.toBigDecimal(),
                            4,
                            BigDecimal.ROUND_DOWN
                        )
                    )
                }

                "04" -> { //限时特价
                    calcAmt = priceCountBigDecimal.multiply(
                        d.disPrice.divide(
                            100L.toBigDecimal(),
                            4,
                            BigDecimal.ROUND_DOWN
                        )
                    )
                }

                "01" -> { //单品立减
                    calcAmt = priceCountBigDecimal.subtract(d.disAmt.toBigDecimal())

                }
            }

            //向下取整
            val finalDisAmt = java.lang.Double.valueOf(Math.floor(calcAmt.toDouble()))
                .toBigDecimal().let { bigDecimal ->
                    if (bigDecimal.toLong() > 0) {
                        bigDecimal
                    } else {
                        // Anything below 1 after flooring, negative results included, becomes 0,
                        // so the discount never exceeds priceCount.
                        BigDecimal.ZERO
                    }
                }.toLong()


            //折扣优惠
            d.setCalcDisAmt(priceCount - finalDisAmt)
            discountItemModelAmt += d.calcDisAmt
        }
    }

    /**
     * Allocates the selected coupons' face values against payAmtNoVipAndCouponPay as the last
     * upgradeAmt run left it, then stores model as extPayModel for upgradeAmt to read.
     */
    override fun setCouponPayType(model: PayTypeModel?) {
        //团购券 计算券的优惠金额
        if (model?.hasDiscount() == true) {
            // This local copy shadows the originAmt field and holds the amount due, not the
            // order's original amount.
            val originAmt = payAmtNoVipAndCouponPay
            var leftAmt = payAmtNoVipAndCouponPay
            //券面总额
            var faceTotalAmt = 0L

            if (model.selectDiscountList?.isNotEmpty() == true) {
                model.selectDiscountList?.let { childDisItems ->
                    for (childItem in childDisItems) {
                        val curDisShowAmt = childItem.faceValue * childItem.selectCount
                        faceTotalAmt += curDisShowAmt
                        val curDisAcltAmt = childItem.actualReceipts * childItem.selectCount * childItem.selectCount

                        // A coupon counts in full while it fits in the remaining amount. Otherwise
                        // it takes only what is left, and leftAmt drops to zero. Example:
                        // with 1000 due and two 600 coupons, the calcDisAmt values are 600 and
                        // 400.
                        if (leftAmt - curDisShowAmt >= 0) {
                            //优惠金额为用券的金额
                            childItem.calcDisAmt = curDisShowAmt
                            leftAmt -= curDisShowAmt
                        } else {
                            //优惠金额为 剩余需要支付的金额
                            childItem.calcDisAmt = leftAmt
                            leftAmt = 0
                        }
                    }
                }
            }

            // selectPayType changes only when the total face value covers the whole amount due,
            // for example face 1200 against 1000 due; otherwise it keeps its previous value.
            if (faceTotalAmt >= originAmt) {
                //支付列表的ID
                selectPayType = model.payId
            }
            XLog.i("团购券计算 11  ： ${model.selectDiscountList} faceTotalAmt :  $faceTotalAmt  payAmt : ${originAmt}")
        }

        // This runs for every model, including null or one without discount, so the previous pay
        // type is always replaced.
        extPayModel = model
    }
}
