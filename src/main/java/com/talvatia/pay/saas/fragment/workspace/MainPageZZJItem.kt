/*
 * List row that shows a MainPageZZJView and passes it no data.
 */
package com.talvatia.pay.saas.fragment.workspace

import android.view.View
import android.view.ViewGroup

import com.talvatia.pay.saas.views.MainPageZZJView
import com.talvatia.pay.ui.adapter.FyDataItem
import com.talvatia.pay.ui.adapter.FyViewHolder

class MainPageZZJItem: FyDataItem<Any, FyViewHolder>() {
    override fun getItemView(parent: ViewGroup): View {
        return MainPageZZJView(parent.context)
    }

    /**
     * Nothing is bound here, so the view's content comes entirely from the view itself.
     */
    override fun onBindData(holder: FyViewHolder, position: Int) {

    }
}
