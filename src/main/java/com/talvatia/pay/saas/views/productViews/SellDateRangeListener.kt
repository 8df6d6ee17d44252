/*
 * Copies the start and end dates picked in the date-range fragment into the sell-time view's two
 * date labels.
 */
package com.talvatia.pay.saas.views.productViews

import com.talvatia.pay.saas.fragment.SelectStartAndEndDateFragment

class SellDateRangeListener(private val productView: ProductSelectSellTimeVIew) :
    SelectStartAndEndDateFragment.SelectDateListener {
    override fun selectTimeCallBack(startDate: String, endDate: String) {
        // If the view has no binding yet, both strings are dropped.
        productView.binding?.startDateTv?.text = startDate
        productView.binding?.endDateTv?.text = endDate
    }
}
