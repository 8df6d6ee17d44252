/*
 * Binds a titled group of FuncMenuModel entries into a MainFuncView list row.
 */
package com.talvatia.pay.saas.fragment.workspace

import android.view.View
import android.view.ViewGroup

import com.talvatia.pay.saas.model.FuncMenuModel
import com.talvatia.pay.saas.views.MainFuncView
import com.talvatia.pay.ui.adapter.FyDataItem
import com.talvatia.pay.ui.adapter.FyViewHolder

class FuncMenuItem(var title: String?,  var list: List<FuncMenuModel>, var isEdit: Boolean = false, var changeListener: MainFuncView.FunChangeListener? = null): FyDataItem<List<FuncMenuModel>, FyViewHolder>(list) {
    override fun getItemView(parent: ViewGroup): View {
        return MainFuncView(parent.context)
    }

    /**
     * Pushes this item's edit flag, title, list and listener onto the recycled MainFuncView on
     * every bind, so these fields carry nothing over from an earlier item.
     */
    override fun onBindData(holder: FyViewHolder, position: Int) {
        val funcView = holder.itemView as MainFuncView
        funcView.isEdit = isEdit
        funcView.setData(title, list )
        funcView.changeListener = changeListener
    }
}
