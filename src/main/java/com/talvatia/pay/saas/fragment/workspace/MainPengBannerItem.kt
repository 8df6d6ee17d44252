/*
 * Adapter item with no bound data that supplies a fresh MainPengBannerView for each parent;
 * onBindData leaves the view as it was built.
 */
package com.talvatia.pay.saas.fragment.workspace

import android.view.View
import android.view.ViewGroup
import com.talvatia.pay.saas.views.MainPengBannerView
import com.talvatia.pay.ui.adapter.FyDataItem
import com.talvatia.pay.ui.adapter.FyViewHolder

class MainPengBannerItem : FyDataItem<Any, FyViewHolder>() {
    override fun getItemView(parent: ViewGroup): View {
        return MainPengBannerView(parent.context)
    }

    override fun onBindData(holder: FyViewHolder, position: Int) {

    }
}
