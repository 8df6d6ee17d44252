/*
 * Creates an ItemBatchSetView for the given activity and config, keeps a reference to it, and
 * pushes the config into it on each bind.
 */
package com.talvatia.pay.saas.views.batchSetViews.Items

import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.talvatia.pay.saas.views.batchSetViews.BaseViewInitConfig
import com.talvatia.pay.ui.adapter.FyViewHolder

class BatchSetItem(var activity: AppCompatActivity, var config: BaseViewInitConfig) : BaseBatchSetItem() {

    var itemBatchSetView: ItemBatchSetView? = null

    override fun onBindData(holder: FyViewHolder, position: Int) {
        // Turning off recycling keeps this holder's view tied to this item. Each bind re-assigns
        // config and reruns initData.
        holder.isRecyclable = false
        itemBatchSetView?.config = config
        itemBatchSetView?.initData()
    }

    override fun getView(parent: ViewGroup): ItemBatchSetView {
        return ItemBatchSetView(parent.context, activity, config).also { itemBatchSetView = it }
    }
}
