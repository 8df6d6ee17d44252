/*
 * Adapter item that shows one titled group of DataItemModel entries in a MainDataShowView:
 * getItemView builds the view for a parent, and onBindData pushes the pair and the selection
 * callback into the holder's view.
 */
package com.talvatia.pay.saas.fragment.workspace

import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.model.DataItemModel
import com.talvatia.pay.saas.views.MainDataShowView
import com.talvatia.pay.ui.adapter.FyDataItem
import com.talvatia.pay.ui.adapter.FyViewHolder

/**
 * 功能 主页数据模块
 */
class MainPagerDataItem(var pair: Pair<String, List<DataItemModel>>, var callBack: MainDataShowView.SelectCallBack) : FyDataItem<Pair<String, List<DataItemModel>>, FyViewHolder>(pair) {
    /**
     * Holds the view made by the latest getItemView call; it stays null until then and is replaced
     * on every later call.
     */
    var itemView: MainDataShowView? = null
    override fun onBindData(holder: FyViewHolder, position: Int) {
        (holder.getView<MainDataShowView>()).also {
            it.setData(pair)
            it.mCallBack = callBack
        }
    }

    override fun getItemView(parent: ViewGroup): View {
        return MainDataShowView(parent.context).apply {
            this@MainPagerDataItem.itemView = this
        }
    }

    private fun flipView(view: View) {
        val animation = AnimationUtils.loadAnimation(view.context, R.anim.flip)
        animation.fillAfter = true
        view.startAnimation(animation)
    }
}
