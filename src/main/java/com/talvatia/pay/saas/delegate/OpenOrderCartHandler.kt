/*
 * Starts OrderCartActivity with newDeskModel, using the activity held by the delegate.
 */
package com.talvatia.pay.saas.delegate

import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.activity.OrderCartActivity
import com.talvatia.pay.saas.model.DeskInfoModel

/**
 * 启动 [OrderCartActivity] 并携带新的台位信息
 */
internal class OpenOrderCartHandler(
    private val delegate: HeavyActionDelegate,
    private val newDeskModel: DeskInfoModel
) : Function3<String, String, Boolean, Unit> {
    /**
     * When activityWrf.get() returns null, the call is skipped and no screen is started.
     */
    override fun invoke(openCashierId: String, personId: String, byOpen: Boolean) {
        (delegate.activityWrf.get() as BaseActivity?)?.startActivity(
            OrderCartActivity::class.java,
            newDeskModel
        )
    }
}
