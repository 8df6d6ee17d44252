/*
 * Refreshes the spec goods view and sets both sell-state checkboxes from the edited product. With
 * no edited product, both checkboxes become unchecked.
 */
package com.talvatia.pay.saas.activity.product

class ViewOnlyRefreshHandler(private val activity: AddNewProductActivity) :
    () -> Unit {

    override fun invoke() {
        activity.priceShowView?.handleSpecGoodView()
        activity.binding.smallAppSellStateCb.isChecked = activity.editData?.isXcxSellState() == true
        activity.binding.cashierSellStateCb.isChecked =
            activity.editData?.isSYCashierSellState() == true
    }
}
