/*
 * Creates a report view for each holder and, on each bind, passes it the menu list held in list.
 */
package com.talvatia.pay.saas.fragment.workspace

import android.view.View
import android.view.ViewGroup
import com.talvatia.pay.saas.model.FuncMenuModel
import com.talvatia.pay.ui.adapter.FyDataItem
import com.talvatia.pay.ui.adapter.FyViewHolder

/**
 * 常用报表
 *
 * Home page item showing the common reports the shop picked, as a [MainCommonReportView].
 */
class MainCommonReportItem(var list: List<FuncMenuModel>) :
    FyDataItem<List<FuncMenuModel>, FyViewHolder>(list) {

    override fun getItemView(parent: ViewGroup): View {
        val view = MainCommonReportView(parent.context)
        // The view is built in code, so it needs layout params: full parent width, with height
        // wrapping its content.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
    }

    /**
     * Reads list at bind time, so reassigning list takes effect on the next bind.
     */
    override fun onBindData(holder: FyViewHolder, position: Int) {
        (holder.itemView as MainCommonReportView).setData(list)
    }
}
