/*
 * Adapts a list data item to an ItemBatchSetView. getItemView creates the view through the
 * subclass's getView and keeps it. The overridden getters other than view, and checkData, then
 * forward to that kept view, so they return null until getItemView has run.
 */
package com.talvatia.pay.saas.views.batchSetViews.Items

import android.view.View
import android.view.ViewGroup

import com.talvatia.pay.saas.views.batchSetViews.CheckAction
import com.talvatia.pay.saas.views.batchSetViews.ViewAction
import com.talvatia.pay.ui.adapter.FyDataItem
import com.talvatia.pay.ui.adapter.FyViewHolder

abstract class BaseBatchSetItem : FyDataItem<Any, FyViewHolder>(), ViewAction, CheckAction {

    // 基础的view
    var baseBaseView: ItemBatchSetView? = null
    override var view: ViewGroup? = null

    /**
     * Stores the created view before returning it, because every forwarding member below reads
     * baseBaseView.
     */
    override fun getItemView(parent: ViewGroup): View {
        return getView(parent).also {
            baseBaseView = it
        }
    }

    abstract fun getView(parent: ViewGroup): ItemBatchSetView

    override val funType: Int?
        get() = baseBaseView?.funType

    override val data: Any?
        get() = baseBaseView?.data

    override val paramKey: String?
        get() = baseBaseView?.paramKey

    override val expandView: CheckAction?
        get() = baseBaseView?.expandView

    override fun checkData(): String? {
        return baseBaseView?.checkData()
    }
}
