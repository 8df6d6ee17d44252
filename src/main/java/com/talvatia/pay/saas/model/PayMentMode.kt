/*
 * Describes one payment mode and classifies it through string codes. payType marks built-in cash,
 * scan or account modes, while a mode with a payId and no payType is treated as custom; types then
 * separates coupon, free and other kinds. Open state, deletability and coupon origin each depend
 * on that custom-or-built-in split first.
 */
package com.talvatia.pay.saas.model

import com.talvatia.pay.saas.params.BaseParams

//支付方式
class PayMentMode : BaseParams() {
    var payType: String? = null//支付方式类型，cash现金支付，scte扫码支付，account账户支付，如果是自定义的支付方式，这个字段为null），空代表是 自定义营销产品或者套餐
    var types: String = "00"//支付方式类型 00 自定义支付方式 01 优惠券支付方式 03 免费支付方式 04 会员折扣支付方式

    var payName: String? = null//名称
    var payId: Long? = null//支付方式id ,scteAPP的为null
    var supportRecharge: String = "01"//是否支持充值 00 否 01 是
    var isExcludeFixGoods: String = "00"//是否排除指定商品(类目) 00 否 01 是
    var shopIds: MutableList<Long?>? = null//适用门店ids 选中支付方式开关
    var showState: String? = null//支持会员充值 是否展示这个方式 本地用

    var discountList: MutableList<PayMentDisInfo>? = null//优惠条件

    //自定义账户支付时，这个0,自定义扫码支付时，这个0，其他为1
    var srcThirdPay: String = "0"//支付方式来源 0 自定义 1 系统默认

    var state: String? = null//支付方式开关状态

    fun isSupportRecharge(): Boolean {
        return "01" == supportRecharge
    }

    fun isOpen(): Boolean {
        // Custom modes read showState, where 01 means open, but built-in modes read state, where
        // 00 means open, so the two flags use different codes.
        if (isDefinePayType()) {
            return "01" == showState
        }
        return "00" == state
    }

    //是否是自定义的支付方式
    fun isDefinePayType(): Boolean {
        // A null payId means a mode is never custom, whatever types holds.
        return payId != null && payType == null
    }

    fun canDelete(): Boolean {
        // Only custom modes with srcThirdPay 0 can be deleted; every built-in mode returns false.
        if (isDefinePayType()) {
            return "0" == srcThirdPay
        }
        return false
    }

    //自定义账户支付方式
    fun isDefineAccountPay(): Boolean {
        // Narrower than isDefinePayType, because types must also be 00.
        return "00" == types && payId != null && payType == null
    }

    //  优惠券类型
    fun isSaasCouponPay(): Boolean {
        // A coupon mode counts only when srcThirdPay is 0, so system-default coupon modes give
        // false.
        if (isCouponPayMentMode()) {
            return "0" == srcThirdPay
        }
        return false
    }

    fun isCouponPayMentMode(): Boolean {
        return "01" == types
    }

    //  免费支付类型
    fun isFreePay(): Boolean {
        return "03" == types
    }

    //扫码支付
    fun isScanPay(): Boolean {
        return "scte" == payType
    }

    //现金支付
    fun isCashPay(): Boolean {
        return "cash" == payType
    }

    //账户支付
    fun isAccountPay(): Boolean {
        return "account" == payType
    }
}
