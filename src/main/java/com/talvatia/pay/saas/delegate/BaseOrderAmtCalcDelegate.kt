/*
 * Holds the money state of one order payment and derives coupon and member amounts from it.
 * Amounts are Long values: the original total split into discountable and non-discountable parts,
 * the marketing and manual whole-order discounts, the member/stored-value parameters, and the
 * third-party pay type with its selected coupons. Subclasses supply the recalculation through
 * three open hooks, updateDisCount, upgradeAmt and setCouponPayType, which do nothing here.
 * clearAllDiscont and getMaxGroupDiscountCount call those hooks, so their effect depends on the
 * subclass.
 */
package com.talvatia.pay.saas.delegate

import com.talvatia.pay.saas.jarmodel.DiscountItemModel
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.jarmodel.PayTypeModel
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.params.OrderParams
import com.talvatia.pay.saas.params.VipPayParams

import java.math.BigDecimal

abstract class BaseOrderAmtCalcDelegate {

    @JvmField
    var orderModel: OrderModel? = null

    var isFreePay = false //判断是否免单

    @JvmField
    var formRePay = false
    var memberModel: MemberInfoModel? = null  // 从选择客户页面 返回的会员 或者  重新支付 订单详情返回的会员信息

    //总金额  sumAmt
    var originAmt = 0L  //  sumAmt
    //可优惠金额
    var canDisOrderAmt = 0L // prodDisType 0
    //不可优惠金额 不用优惠 商品的合计金额
    var noCanDisOrderAmt = 0L  // prodDisType 1

    /**
     * The arguments are ordered (origin, non-discountable, discountable), which is not the order
     * in which the fields are assigned, so callers must pass them positionally in that order.
     */
    fun setAmt(originAmt: Long, noCanDisOrderAmt: Long, canDisOrderAmt: Long) {
        this.originAmt = originAmt
        this.canDisOrderAmt = canDisOrderAmt
        this.noCanDisOrderAmt = noCanDisOrderAmt
    }

    /**
     * Treats the whole amount as discountable: setAmt(1000) gives originAmt 1000, canDisOrderAmt
     * 1000 and noCanDisOrderAmt 0.
     */
    fun setAmt(originAmt: Long) {
        setAmt(originAmt, 0L, originAmt)
    }

    //满减 集中营销优惠
    var discountItemModel: DiscountItemModel? = null
        set(value) {
            // Clearing the model also zeroes its amount so no stale marketing discount is left
            // behind; a non-null value keeps the previous amount until discountItemModelAmt is
            // updated separately.
            if (value == null) {
                discountItemModelAmt = 0
            }
            field = value
        }
    var discountItemModelAmt = 0L  // 更新营销金额

    //抹零  整单折扣
    var manualOrderDiscountAmt = 0L
    var manualOrderDiscounNum = 100.0 // 100 表示不打折

    // 扣除 储值卡 折扣可优惠金额 和储值金额 的金额
    @JvmField
    var vipBalanceAndDisAmt = 0L  // 不关心是否免单  这个和会员卡有关系 与 免单和优惠券无关


    var extPayModel: PayTypeModel? = null  // 三方存送
    var selectPayType: String = ""   // 选择的支付方式
    @JvmField
    var extraPayAmt = 0L        // 使用第三方
    var memPayParams: VipPayParams? = null  // 储值相关参数  计算的实付 和优惠比较特殊 在后面计算
    @JvmField
    var needPayAmt = 0L  // 四舍五入计算后 用户实际需要支付的金额
    @JvmField
    var showTotalDisAmt = 0L  // 展示的优惠总金额

    var isHeavyConfirmedOrder = false // 参数合并成一个  等于 0 正常走原来的逻辑  等于 1 参数合并到一个请求 重复订单处理

    //不包含 会员和整单折扣的 实际付款金额   相对的  VipPayParams  disAmt 扣除了 卡券 和 会员的 金额
    // 原金额- 会员相关优惠金额   不能使用实际支付的金额 计算  存在优惠券的情况
    @JvmField
    var payAmtNoVipAndCouponPay = 0L
    @JvmField
    var mPayAmtNoVip = 0L
    @JvmField
    var couponPayFaceAmt = 0L   // 使用代金券礼券支付的原金额
    @JvmField
    var couponPayRealAmt = 0L   // 使用代金券礼券支付的折扣金额


    open fun updateDisCount(discountItemModel: DiscountItemModel?) {

    }

    open fun upgradeAmt() {

    }

    open fun setCouponPayType(model: PayTypeModel?) {

    }


    //使用代金券礼券的面值金额
    fun getCouponFaceAmt(): Long {
        // With a null extPayModel the comparison is null == false, which does not return early,
        // but the safe-call loop then adds nothing, so the result is still 0.
        if (extPayModel?.hasDiscount() == false || isFreePay) {
            return 0L
        }
        var payAmt = 0L
        // Only DiscountItemModel entries count, each as face value times selected count (a null
        // count counts as 0): face 500 with count 2 adds 1000.
        extPayModel?.selectDiscountList?.forEach { msg ->
            if (msg is DiscountItemModel) {
                val singleAmount = msg.faceValue
                val count = msg.selectCount ?: 0
                payAmt += singleAmount * count
            }
        }
        return payAmt
    }

    fun getCouponRealPayAmt(): Long {
        if (extPayModel?.hasDiscount() == false || isFreePay) {
            return 0L
        }
        var payAmt = 0L
        extPayModel?.selectDiscountList?.forEach { msg ->
            if (msg is DiscountItemModel) {
                // Unlike the face and actual sums, calcDisAmt is added once per entry without
                // multiplying by selectCount.
                payAmt += msg.calcDisAmt
            }
        }
        return payAmt
    }

    fun getCouponActlAmt(): Long {
        if (extPayModel?.hasDiscount() == false || isFreePay) {
            return 0L
        }
        var actlPayAmt = 0L
        extPayModel?.selectDiscountList?.forEach { msg ->

            if (msg is DiscountItemModel) {
                // Sums the actual receipts per coupon times its selected count, with the same
                // free-pay and no-discount early exit as the face-value sum.
                val singleAmount = msg.actualReceipts
                val count = msg.selectCount ?: 0
                actlPayAmt += singleAmount * count
            }
        }
        return actlPayAmt
    }


    fun getManualOrderDiscountNum(): Double {
        return manualOrderDiscounNum
    }

    fun setManualDiscountInfo(manualOrderDiscountAmt: Long, manualOrderDiscounNum: Double) {
        this.manualOrderDiscountAmt = manualOrderDiscountAmt
        this.manualOrderDiscounNum = manualOrderDiscounNum
    }


    /*****************  优惠金额  ******************/

    // 计算最多可使用的券张数
    open fun getMaxGroupDiscountCount(model: DiscountItemModel): Int {
        // Side effect: asking for the count cancels free pay and lets the subclass recalculate
        // before payAmtNoVipAndCouponPay is read.
        if (isFreePay) {
            isFreePay = false
            upgradeAmt()
        }

        val allPayAmt: Long = payAmtNoVipAndCouponPay
        if (allPayAmt <= 0) {
            return 0
        }
        val amt = BigDecimal.valueOf(allPayAmt)
        // Guards the division below against a zero face value.
        if (model.faceValue == 0L) {
            return 0
        }
        // Rounds up, so a partly covered remainder still takes a whole coupon: 2500 payable with a
        // face value of 1000 gives 3.
        val count = amt.divide(
            BigDecimal.valueOf(model.faceValue),
            0,
            BigDecimal.ROUND_UP
        ).toInt()
        return if (count >= 0) count else 0
    }

    /**
     * Resets manual, marketing, coupon-pay, member and free-pay state, but leaves the order
     * amounts and the befourMember fields untouched.
     */
    fun clearAllDiscont() {
        manualOrderDiscounNum = 100.0
        manualOrderDiscountAmt = 0L
        updateDisCount(null)
        setCouponPayType(null)
        memPayParams = null
        isFreePay = false
    }


    //会员卡优惠金额
    var befourMemberDisAmt = 0L

    //会员卡before 支付的原金额
    var befourMemberOrderAmt = 0L

    //会员卡before 支付的优惠金额 + 实充实付
    var befourMemberParams: OrderParams.OrderMemberDisReqData? = null

    //会员 折扣 优惠金额 + 储值优惠
    fun applyBefourMemberDisAmt(disAmount: Long) {
        // Accumulates rather than replaces, so every call adds to the running total.
        befourMemberDisAmt += disAmount
    }

    open fun getVipDisCountAmt(): Long {
        return memPayParams?.run {
            this.totalDisAmt
        } ?: 0
    }

    // 扣除 会员 和 充值 相关的折扣 和 余额 不包含第三方减免
    // 获取VIp修改获取余额需要 加上 VipPayParams totalDisAmt
    open fun getVIPBalanceAndDiscountAmt(): Long {
        return memPayParams?.run {
            // For mixed recharge payments the member balance is added to the discount: balance
            // 3000 plus totalDisAmt 200 gives 3200; otherwise only the discount counts, and 0 is
            // returned without member params.
            if (this.isMixRechargePay()) {
                this.balance + this.totalDisAmt
            } else {
                this.totalDisAmt
            }
        } ?: 0
    }
}
