/*
 * Binds each coupon of a recharge rule to one row of the shared relate layout, whose only content
 * is the coupon name and number joined into one text.
 */
package com.talvatia.pay.saas.activity.vip

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.model.RechargeRuleModel

/**
 * Lists coupons tied to a recharge rule as "name × count".
 */
class ChargeCouponAdapter(list: MutableList<RechargeRuleModel.ChargeCoupon>) :
    QuickAdapter<RechargeRuleModel.ChargeCoupon>(list) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_charge_relate
    }

    override fun convert(
        holder: VH,
        data: RechargeRuleModel.ChargeCoupon,
        position: Int
    ) {
        holder.setText(R.id.tv_coupon_name, data.couponName + " × " + data.couponNum)
    }
}
