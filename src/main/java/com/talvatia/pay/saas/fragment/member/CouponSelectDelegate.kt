/*
 * Holds the mutable state of a member-discount selection, with no behaviour of its own. The state
 * covers two row models (coupon discount and times-card discount), coupon counts, a member-price
 * flag, the order's member discount data, two text builders that summarise the selection, and two
 * maps of chosen items keyed by id. Callers read and write these fields directly.
 */
package com.talvatia.pay.saas.fragment.member

import android.text.SpannableStringBuilder

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.model.vip.MemberDisItemModel
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.saas.order.client.data.DisTimesCardInfo
import com.talvatia.saas.order.client.data.OrderMemberDisData

import java.util.HashMap

class CouponSelectDelegate {
    var couponItemModel =
        MemberDisItemModel(
            "02",
            I18nUtils.getString(R.string.you_hui_quan_you_hui),
            ""
        )
    var timeItemModel =
        MemberDisItemModel(
            "Time",
            I18nUtils.getString(R.string.ci_ka_you_hui),
            ""
        )

    //优惠券数量
    var selectCouponCount: Int = 0

    //是否可以使用会员定价
    var isMemberPricePoint: Boolean = false
    var orderMemberDisData: OrderMemberDisData? = null

    //有效优惠券数量
    var vaildCouponCount = 0

    //优惠券是否可以多选,如果不是每次只能选一个
    var isCouponMulti = false

    //已选条目汇总
    //分优惠券
    var couponStr = SpannableStringBuilder()

    //分优惠合计(折)
    var disAmtStr = SpannableStringBuilder(
    )

    //优惠券明细  key 优惠券ID ,value 优惠券数量
    var couponSelectMap = HashMap<Long, Long>()
    /**
     * Unlike couponSelectMap, which keeps a count per key, this map keeps the whole
     * DisTimesCardInfo for each key.
     */
    var timeSelectMap = HashMap<Long, DisTimesCardInfo>()

}
