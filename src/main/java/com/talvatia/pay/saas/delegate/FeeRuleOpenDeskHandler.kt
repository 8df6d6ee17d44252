/*
 * Opens a desk with a chosen guest count and fee rule, then creates its order. executeOpenDesk
 * gets the guest count and cashier id. Its completion caches the rule as a ServiceFeeParam, closes
 * the dialog if there is one, sets the seat count, and calls createOrder.
 */
package com.talvatia.pay.saas.delegate

import android.app.Dialog
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.saas.model.DeskFeeRuleModel
import com.talvatia.pay.saas.model.DeskInfoModel
import com.talvatia.pay.saas.params.OrderParams
import com.talvatia.pay.saas.utils.MmkvUtil

/**
 * 选定人数和桌台费规则后开台; 开台成功后缓存服务费规则并创建订单
 */
internal class FeeRuleOpenDeskHandler(
    private val delegate: HeavyActionDelegate,
    private val model: DeskInfoModel
) : Function5<Long, DeskFeeRuleModel, Long, Dialog?, String, Unit> {
    override fun invoke(
        guestCount: Long,
        ruleModel: DeskFeeRuleModel,
        estimatedMinutes: Long,
        dialog: Dialog?,
        openCashierId: String
    ) {
        delegate.executeOpenDesk(
            model,
            guestCount,
            false,
            openCashierId
        ) { _ ->
            val param = OrderParams.ServiceFeeParam().apply {
                this.ruleId = ruleModel.ruleId
                this.ruleName = ruleModel.ruleName
                this.estimatedConsumptionDurationMinutes = estimatedMinutes
            }
            // Stored as JSON, keyed per desk by getCacheRuleModelKey, before the order is created.
            MmkvUtil.put(model.getCacheRuleModelKey(), ObjectJsonMapper.toJson(param))
            dialog?.dismiss()
            // The chosen guest count overrides the desk's seat count for the new order.
            model.curSeatNum = guestCount
            delegate.createOrder(model)
        }
    }
}
