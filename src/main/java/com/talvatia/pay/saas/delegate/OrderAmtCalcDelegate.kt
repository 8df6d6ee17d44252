/*
 * Tracks an order's amounts and the discounts on it (manual discount, a fixed activity discount,
 * vouchers, member discount and balance) and works out what is still to pay. Callers set amounts
 * with setAmt, choose discounts through updateDisCount, setCouponPayType, setManualDiscountInfo
 * and memPayParams, then call upgradeAmt. upgradeAmt zeroes every derived field and refills it
 * either from orderModel's figures or from local arithmetic. The steps share state: canDisOrderAmt
 * feeds updateDisCount, and the payAmtNoVipAndCouponPay left by the last upgradeAmt feeds
 * setCouponPayType and getMaxGroupDiscountCount, so call order changes results. Free pay clears
 * every discount.
 */
package com.talvatia.pay.saas.delegate

import com.elvishew.xlog.XLog
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.jarmodel.DiscountItemModel
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.jarmodel.PayTypeModel
import com.talvatia.pay.saas.params.VipPayParams
import com.talvatia.pay.translate.I18nUtils
import java.math.BigDecimal

/**
 * 订单金额计算托管
 */
class OrderAmtCalcDelegate {
    /**
     * When non-null, upgradeAmt takes its amounts from this model's fields (payAmtExtra,
     * cashierDisAmt, scanPay, goodsDisAmt), except for a heavy order that is not yet confirmed.
     */
    @JvmField
    var orderModel: OrderModel? = null

    // 订单总额
    var originAmt = 0L
        private set

    // 参加优惠金额
    private var canDisOrderAmt = 0L


    // 订单不能优惠总额
    var noCanDisOrderAmt = 0L
        private set

    /**
     * Written only by upgradeAmt, which zeroes it first; the same holds for the public amount
     * fields below it.
     */
    @JvmField
    var showTotalDisAmt = 0L
    @JvmField
    var vipBalanceAndDisAmt = 0L
    @JvmField
    var couponPayFaceAmt = 0L
    @JvmField
    var couponPayRealAmt = 0L
    @JvmField
    var mPayAmtNoVip = 0L


    // 不减去会员优惠/余额、团购券的订单金额
    @JvmField
    var payAmtNoVipAndCouponPay = 0L


    // 固定优惠金额
    var discountItemModelAmt = 0L

    /**
     * Final amount still to pay after upgradeAmt; it is clamped so it never goes below 0.
     */
    @JvmField
    var needPayAmt = 0L

    @JvmField
    var extraPayAmt: Long = 0L
    /**
     * While true, upgradeAmt drops every discount and leaves all computed amounts at 0.
     */
    var isFreePay = false // 免单支付
    var isHeavyConfirmedOrder = false // 是否是判断后的结算单
    @JvmField
    var formRePay = false // 是否重新支付

    // 卡券 固定优惠   不可与 手动折扣 叠加
    var discountItemModel: DiscountItemModel? = null
        set(value) {
            // Only a null value resets the amount; a non-null value gets its amount only when
            // updateDisCount runs.
            field = value
            if (value == null) {
                discountItemModelAmt = 0
            }
        }

    // 卡券 实际金额
    val couponActlAmt: Long
        get() {
            // Sums actualReceipts times selectCount over the selected vouchers, e.g. two vouchers
            // at 4000 give 8000; it is 0 with no voucher model, no discount list or free pay.
            if (extPayModel == null) {
                return 0L
            }
            val paExtraIsDiscountPay = extPayModel?.hasDiscount() == true
            if (!paExtraIsDiscountPay) {
                return 0L
            }
            if (extPayModel?.selectDiscountList == null || isFreePay) {
                return 0L
            }
            var actualTotalAmt = 0L
            for (discountBean in extPayModel?.selectDiscountList!!) {
                val subActlAmt = discountBean.actualReceipts * discountBean.selectCount
                actualTotalAmt += subActlAmt
            }
            return actualTotalAmt
        }

    // 手动折扣金额
    var manualOrderDiscountAmt = 0L
        private set

    // 手动折扣比例
    private var manualOrderDiscounNum: Double = 100.0

    /**
     * Read-only view of the manual ratio, which is reset to 100.0 whenever discounts are cleared.
     */
    val manualOrderDiscountNum: Double
        get() = manualOrderDiscounNum

    // 卡券支付方式
    var extPayModel: PayTypeModel? = null
        /**
         * Changed only by setCouponPayType, which stores the model after its calculation.
         */
        private set

    // 卡券面额
    val couponFaceAmt: Long
        get() {
            // Total face value: getFaceValue times selectCount per voucher, e.g. faces 3000 × 2
            // plus 1000 × 1 give 7000.
            if (extPayModel == null) {
                return 0L
            }
            var faceAmt = 0L
            val paExtraIsDiscountPay = extPayModel?.hasDiscount() == true
            if (paExtraIsDiscountPay) {
                var faceAmtSum = 0L
                if (extPayModel?.selectDiscountList != null && !isFreePay) {
                    for (discountBean in extPayModel?.selectDiscountList!!) {
                        val faceAmtMul = discountBean.getFaceValue() * discountBean.selectCount
                        faceAmtSum += faceAmtMul
                    }
                }
                // 卡券
                faceAmt = faceAmtSum
            }
            return faceAmt
        }

    // 实收卡券收款 面额 金额 不一定等于 订单金额
    val couponRealPayAmt: Long
        get() {
            // Sums calcDisAmt, which setCouponPayType fills in, so this is the face value capped
            // to what was left to pay at that time.
            if (extPayModel == null) return 0L
            val paExtraIsDiscountPay = extPayModel?.hasDiscount() == true
            var faceAmt = 0L
            if (paExtraIsDiscountPay) {
                var faceAmtSum = 0L
                if (extPayModel?.selectDiscountList != null && !isFreePay) {
                    for (discountBean in extPayModel?.selectDiscountList!!) {
                        val faceAmtMul = discountBean.calcDisAmt
                        faceAmtSum += faceAmtMul
                    }
                }
                // 卡券
                faceAmt = faceAmtSum
            }
            return faceAmt
        }

    // 设置手动折扣金额和比例
    fun setManualDiscountInfo(discountAmt: Long, discountNum: Double) {
        // Stored as given; updateDisCount resets both to 0 and 100.0 when a fixed discount is
        // applied, so the two never stack.
        manualOrderDiscountAmt = discountAmt
        manualOrderDiscounNum = discountNum
    }


    // 设置订单金额 (处理后的金额)
    // canDisOrderAmt 订单实际参与优惠金额
    fun setAmt(orderAmt: Long, noDisAmt: Long, canDisAmt: Long) {
        // Nothing is recomputed here; upgradeAmt must run afterwards.
        originAmt = orderAmt
        canDisOrderAmt = canDisAmt
        noCanDisOrderAmt = noDisAmt
    }

    // 设置订单金额      默认  canDisAmt = orderAmt ;  noCanDisOrderAmt = 0;
    fun setAmt(orderAmt: Long) {
        // The whole amount counts as eligible for discounts.
        setAmt(orderAmt, 0L, orderAmt)
    }


    // 重新计算所有金额
    fun upgradeAmt() {
        // 最终的实际  折扣金额(不包含会员优惠)+ 实收卡券金额
        showTotalDisAmt = 0L
        // 会员 实际优惠金额 + 余额
        vipBalanceAndDisAmt = 0L
        // 卡券面额
        couponPayFaceAmt = 0L
        // 卡券实收
        couponPayRealAmt = 0L
        // 不包含会员优惠和余额
        mPayAmtNoVip = 0L
        // 不减去会员优惠/余额、团购券的订单金额
        payAmtNoVipAndCouponPay = 0L
        // 订单关联的 额外支付的钱
        extraPayAmt = 0L
        // Because every field is zeroed first, a branch that does not assign a field leaves it at
        // 0.
        needPayAmt = 0L
        // 免单 所有优惠都清除 不再计算
        if (isFreePay) {
            // Passing null also clears discountItemModel through its setter.
            updateDisCount(null)
            discountItemModelAmt = 0
            manualOrderDiscountAmt = 0
            manualOrderDiscounNum = 100.0
            setCouponPayType(null)
            memPayParams = null
            return
        } else {
            // Re-applying the current fixed discount keeps discountItemModelAmt in line with the
            // current canDisOrderAmt.
            updateDisCount(discountItemModel)
            // calcDisAmt comes from the last setCouponPayType, which used the
            // payAmtNoVipAndCouponPay of an earlier upgradeAmt.
            couponPayRealAmt = couponRealPayAmt
            couponPayFaceAmt = couponFaceAmt
            vipBalanceAndDisAmt = vipBalanceAndDiscountAmt
            val paExtraIsDiscountPay = if (extPayModel != null) extPayModel?.hasDiscount() == true else false
            if (extPayModel == null) {
                // 卡券优惠重置
                couponPayFaceAmt = 0
                couponPayRealAmt = 0
            } else if (paExtraIsDiscountPay) {
                // 卡券实际金额作为额外支付金额
                extraPayAmt = couponActlAmt
            } else {
                extraPayAmt = 0
            }
            if (orderModel != null) {
                // Heavy orders use local arithmetic until isHeavyConfirmedOrder is set; after that
                // they read the order's figures like other orders.
                val isHeavyOrder = orderModel?.isHeavyOrder == true
                // 判断单 总优惠  准备支付金额
                if (isHeavyOrder) {
                    if (isHeavyConfirmedOrder) {
                        // 判断后的金额 除去 会员优惠
                        // 判断后订单
                        extraPayAmt = orderModel?.payAmtExtra ?: 0
                        // 依靠 cashierDisAmt 计算
                        payAmtNoVipAndCouponPay = orderModel?.cashierDisAmt ?: 0
                        // The figures come from the order, and only the member discount and
                        // balance are subtracted locally.
                        mPayAmtNoVip = orderModel?.scanPay ?: 0
                        showTotalDisAmt = (orderModel?.goodsDisAmt ?: 0) - (orderModel?.cashierDisAmt ?: 0)
                        needPayAmt = (orderModel?.scanPay ?: 0) - vipBalanceAndDiscountAmt
                    } else {
                        // Example: originAmt 10000, fixed discount 1000, voucher real 3000, actual
                        // receipts 2500, member 500 give showTotalDisAmt 1500,
                        // payAmtNoVipAndCouponPay 9000, mPayAmtNoVip 6000 and needPayAmt 5500.
                        val showTotalDisAmtHeavyOrderModelHeavyAndOrderHeavy = manualOrderDiscountAmt + discountItemModelAmt + (couponPayRealAmt - extraPayAmt)
                        showTotalDisAmt = showTotalDisAmtHeavyOrderModelHeavyAndOrderHeavy
                        payAmtNoVipAndCouponPay = originAmt - (manualOrderDiscountAmt + discountItemModelAmt) // 非卡券部分
                        mPayAmtNoVip = payAmtNoVipAndCouponPay - couponPayRealAmt
                        needPayAmt = mPayAmtNoVip - vipBalanceAndDiscountAmt
                    }
                    // 非判断单 总优惠  准备支付金额
                } else {
                    // 非判断单 优惠金额    原始订单
                    extraPayAmt = orderModel?.payAmtExtra ?: 0
                    payAmtNoVipAndCouponPay = orderModel?.cashierDisAmt ?: 0
                    // Same order-field mapping as the confirmed heavy-order branch.
                    mPayAmtNoVip = orderModel?.scanPay ?: 0
                    showTotalDisAmt = (orderModel?.goodsDisAmt ?: 0) - (orderModel?.cashierDisAmt ?: 0)
                    needPayAmt = (orderModel?.scanPay ?: 0) - vipBalanceAndDiscountAmt
                }
            } else {
                // 无订单信息时按本地金额计算
                val showTotalDisAmtHeavyOrderModelHeavyAndOrderHeavy = manualOrderDiscountAmt + discountItemModelAmt + (couponPayRealAmt - extraPayAmt)
                // Same local formula as the unconfirmed heavy order.
                showTotalDisAmt = showTotalDisAmtHeavyOrderModelHeavyAndOrderHeavy
                payAmtNoVipAndCouponPay = originAmt - (manualOrderDiscountAmt + discountItemModelAmt) // 非卡券部分
                mPayAmtNoVip = payAmtNoVipAndCouponPay - couponPayRealAmt
                needPayAmt = mPayAmtNoVip - vipBalanceAndDiscountAmt
            }
        }
        // A member discount or balance larger than the rest would otherwise make this negative.
        if (needPayAmt < 0) needPayAmt = 0L
        // Logs every amount after each recompute, with labels taken from string resources.
        XLog.i("""
 needPayAmt : $needPayAmt
 showTotalDisAmt : $showTotalDisAmt
  不包含会员优惠 mPayAmtNoVip :  $mPayAmtNoVip
 不减去会员优惠/余额，团购券 订单金额payAmtNoVipAndCouponPay: $payAmtNoVipAndCouponPay${I18nUtils.getString(R.string.n_e_wai_zhi_fu_extrapayamt_b)}$extraPayAmt${I18nUtils.getString(R.string.mian_zhi_couponpayfaceamt_b)}$couponPayFaceAmt${I18nUtils.getString(R.string.shi_ji_mian_zhi_couponpayrealamt_b)}$couponPayRealAmt${I18nUtils.getString(R.string.n_hui_yuan_yu_e_vipbalanceanddisamt_b)}$vipBalanceAndDisAmt${I18nUtils.getString(R.string.zi_ding_yi_zhe_kou_manualorderdiscountamt_b)}$manualOrderDiscountAmt${I18nUtils.getString(R.string.zhe_kou_jian_wei_discountitemmodelamt_b)}$discountItemModelAmt""")
    }

    // 更新固定活动优惠
    fun updateDisCount(iteModel: DiscountItemModel?) {
        // Assigns through the setter, so passing null also zeroes discountItemModelAmt; the base
        // amount is canDisOrderAmt.
        this.discountItemModel = iteModel
        val orderAmt = canDisOrderAmt
        discountItemModelAmt = 0
        var showAmt = BigDecimal.ZERO
        val discountType: String? = discountItemModel?.disType
        if (discountItemModel != null) {
            // Applying a fixed discount wipes the manual discount.
            setManualDiscountInfo(0, 100.0)
            var orderAmtBigDecimal = BigDecimal.valueOf(orderAmt)
            if (discountType != null) {
                when (discountType) {
                    "01" -> {
                        // 满减
                        orderAmtBigDecimal = orderAmtBigDecimal.subtract(BigDecimal.valueOf(discountItemModel!!.getDisAmt()))
                        showAmt = orderAmtBigDecimal
                    }
                    "02" -> {
                        // 折扣
                        orderAmtBigDecimal = orderAmtBigDecimal.multiply(discountItemModel!!.getDisPrice().divide(BigDecimal.valueOf(100), 4, BigDecimal.ROUND_DOWN))
                        showAmt = orderAmtBigDecimal
                    }
                    "03" -> {
                        // 免减单
                        orderAmtBigDecimal = orderAmtBigDecimal.subtract(BigDecimal.valueOf(discountItemModel!!.getDisAmt()))
                        showAmt = orderAmtBigDecimal
                    }
                    "04" -> {
                        // 免打折
                        orderAmtBigDecimal = orderAmtBigDecimal.multiply(discountItemModel!!.getDisPrice().divide(BigDecimal.valueOf(100), 4, BigDecimal.ROUND_DOWN))
                        showAmt = orderAmtBigDecimal
                    }
                    else -> {}
                }
            }
            // 实际折扣金额 = 总额- 优惠后的总金额
            // 向下取整
            orderAmtBigDecimal = BigDecimal.valueOf(Math.floor(showAmt.toDouble()))
            if (orderAmtBigDecimal.toLong() <= 0) {
                orderAmtBigDecimal = BigDecimal.ZERO
            }
            // The discount is stored on the model, and discountItemModelAmt takes it from there.
            discountItemModel!!.setCalcDisAmt(orderAmt - orderAmtBigDecimal.toLong())
            discountItemModelAmt = discountItemModelAmt + discountItemModel!!.calcDisAmt
        }
    }

    // 更新卡券处理
    fun setCouponPayType(couponPayModel: PayTypeModel?) {
        // Only discount-type models are calculated, against payAmtNoVipAndCouponPay from the last
        // upgradeAmt; other models are just stored.
        if (couponPayModel != null) {
            if (couponPayModel.hasDiscount()) {
                val orderAmt = payAmtNoVipAndCouponPay
                var faceTotalAmt = 0L
                // An empty or null list leaves faceTotalAmt at 0.
                if (couponPayModel.selectDiscountList != null && !couponPayModel.selectDiscountList?.isEmpty()!!) {
                    var payAmt = orderAmt
                    for (disCount in couponPayModel.selectDiscountList!!) {
                        // 计算面额： 每张卡券 面额 * 卡券张数
                        val nowFaceTotalAmt = disCount.getFaceValue() * disCount.selectCount
                        faceTotalAmt += nowFaceTotalAmt
                        // 实际实收金额
                        val nowActualReceiptsAmt = disCount.actualReceipts * disCount.selectCount

                        // payAmt  剩余可抵扣金额
                        val oldPayAmt = payAmt
                        // Vouchers use up the remaining payAmt in list order. Example: 5000 left
                        // with faces 3000 then 3000 gives calcDisAmt 3000, then 2000. After a
                        // voucher overruns, payAmt drops to 0, so a later voucher cannot take
                        // that same remainder again.
                        payAmt -= nowFaceTotalAmt
                        if (payAmt >= 0) {
                            disCount.calcDisAmt = nowFaceTotalAmt
                        } else {
                            // 面额超出剩余金额时 只抵扣剩余金额
                            disCount.calcDisAmt = oldPayAmt
                            payAmt = 0L
                        }
                    }
                }
                // selectPayType changes only when the total face value covers orderAmt; otherwise
                // it keeps its old value.
                if (faceTotalAmt < orderAmt) {
                    // 卡券面额 不足订单金额
                } else {
                    // 选择可用的额外支付金额
                    selectPayType = couponPayModel.payId
                    // 卡券面额支付 情况
                }
                XLog.i("""团购券计算 11  ： ${couponPayModel.selectDiscountList} faceTotalAmt :  $faceTotalAmt  payAmt : $orderAmt  selectPayType :  $selectPayType""")
            }
        } else {
            // On clearing, selectPayType is reset only when it pointed at the model being removed.
            if (extPayModel != null && extPayModel?.payId.equals(selectPayType)) {
                selectPayType = ""
            }
        }
        // Stored last, so the getters read the new model; upgradeAmt must run again to refresh the
        // amounts.
        extPayModel = couponPayModel
    }


    /**
     * Holds a payId chosen by setCouponPayType, or an empty string once cleared.
     */
    var selectPayType: String = ""

    // 该优惠可使用的最大券数
    fun getMaxGroupDiscountCount(mDiscountItemModel: DiscountItemModel): Int {
        // Leaving free pay first recomputes amounts, since free pay leaves payAmtNoVipAndCouponPay
        // at 0; calling this therefore changes state.
        if (isFreePay) {
            isFreePay = false
            upgradeAmt()
        }
        // 针对该优惠 作为前的金额
        val orderAmt = payAmtNoVipAndCouponPay
        if (orderAmt <= 0) {
            return 0
        }
        var orderAmtBigDecimal = BigDecimal.valueOf(orderAmt)
        if (mDiscountItemModel.getFaceValue() == 0L) {
            return 0
        }
        // Rounds up, so the count covers the amount: 9000 with face value 4000 gives 2.25, which
        // becomes 3.
        orderAmtBigDecimal = orderAmtBigDecimal.divide(BigDecimal.valueOf(mDiscountItemModel.getFaceValue()), 0, BigDecimal.ROUND_UP)
        // 券数
        return if (orderAmtBigDecimal.toInt() >= 0) orderAmtBigDecimal.toInt() else 0
    }


    /**
     * Read by upgradeAmt only through vipBalanceAndDiscountAmt; free pay and clearAllDiscont set
     * it to null.
     */
    var memPayParams: VipPayParams? = null

    /**
     * Fixes the getter name that Java callers see.
     */
    @get:JvmName("getVIPBalanceAndDiscountAmt")
    val vipBalanceAndDiscountAmt: Long
        get() {
            // Balance counts only for mixed recharge pay. Example: balance 2000 plus discount 500
            // gives 2500; otherwise only the 500.
            return if (memPayParams != null) {
                if (memPayParams!!.isMixRechargePay) {
                    memPayParams!!.balance + memPayParams!!.totalDisAmt
                } else memPayParams!!.totalDisAmt
            } else 0
        }

    /**
     * Member discount only; the balance is never included.
     */
    val vipDisCountAmt: Long
        get() = if (memPayParams != null) {
            memPayParams!!.totalDisAmt
        } else 0

    /**
     * Resets every discount and free pay but does not recompute; upgradeAmt must run afterwards.
     */
    fun clearAllDiscont() {
        manualOrderDiscounNum = 100.0
        manualOrderDiscountAmt = 0
        updateDisCount(null)
        setCouponPayType(null)
        memPayParams = null
        isFreePay = false
    }
}
