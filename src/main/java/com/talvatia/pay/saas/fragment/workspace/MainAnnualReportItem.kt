/*
 * List row that shows a MainAnnualReportView; it carries no data for the view.
 */
package com.talvatia.pay.saas.fragment.workspace

import android.view.View
import android.view.ViewGroup

import com.talvatia.pay.saas.views.MainAnnualReportView
import com.talvatia.pay.ui.adapter.FyDataItem
import com.talvatia.pay.ui.adapter.FyViewHolder

class MainAnnualReportItem: FyDataItem<Any, FyViewHolder>() {
    override fun getItemView(parent: ViewGroup): View {
        return MainAnnualReportView(parent.context)
    }

    /**
     * Left empty, so the view receives nothing from the item and shows only what it sets up
     * itself.
     */
    override fun onBindData(holder: FyViewHolder, position: Int) {

    }
}
