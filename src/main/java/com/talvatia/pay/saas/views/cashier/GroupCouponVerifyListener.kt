/*
 * A coupon dialog listener bound to one pay type. It stores the verified discount list on that pay
 * type and re-syncs the pay view. It also routes single-coupon verification on the view to heavy
 * or light handling, depending on the current order.
 */
package com.talvatia.pay.saas.views.cashier

import com.talvatia.pay.saas.dialog.OrderOnePayInfoDialog
import com.talvatia.pay.saas.dialog.PayCouponDialog
import com.talvatia.pay.saas.jarmodel.DiscountItemModel
import com.talvatia.pay.saas.jarmodel.PayCouponListModel
import com.talvatia.pay.saas.jarmodel.PayTypeModel

class GroupCouponVerifyListener(
    private val payTypeModel: PayTypeModel,
    private val payView: OrderPayView
) : PayCouponDialog.OnGroupCouponListener {
    override fun onCouponVerifyDone(doneList: List<DiscountItemModel>?) {
        // A null doneList is stored as is before the resync.
        payTypeModel.selectDiscountList = doneList
        payView.selectGroupSync(payTypeModel)
    }

    override fun onOneCouponVerity(
        queryDialog: PayCouponDialog,
        onePayDialog: OrderOnePayInfoDialog,
        listModel: PayCouponListModel
    ): Boolean {
        // Heavy orders go to consumeOneCoupon, and every other case, including no order loaded,
        // goes to lightOneCouponVerity. Either way the method returns true.
        if (payView.orderModel != null && payView.orderModel?.isHeavyOrder == true) {
            payView.consumeOneCoupon(payTypeModel, queryDialog, onePayDialog, listModel)
        } else {
            payView.lightOneCouponVerity(payTypeModel, queryDialog, onePayDialog, listModel)
        }
        return true
    }
}
