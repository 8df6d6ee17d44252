/*
 * Binds each time-card recharge rule to an item_charge_relate row, showing its card name and free
 * count joined by a multiplication sign.
 */
package com.talvatia.pay.saas.activity.vip

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.model.RechargeRuleModel

class ChargeTimeCardAdapter(list: MutableList<RechargeRuleModel.ChargeTimeCard>) :
    QuickAdapter<RechargeRuleModel.ChargeTimeCard>(list) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_charge_relate
    }

    override fun convert(
        holder: VH,
        data: RechargeRuleModel.ChargeTimeCard,
        position: Int
    ) {
        // Example: a card named Wash with freeSum 3 shows "Wash × 3".
        holder.setText(R.id.tv_coupon_name, data.cardName + " × " + data.freeSum)
    }
}
