/*
 * Binds each permission row to its menu name and ticks the checkbox when the row's menuId is in
 * selectedData; it only reads that list, and the dialog does the toggling and refreshes the row.
 */
package com.talvatia.pay.saas.dialog

import android.widget.CheckBox
import android.widget.TextView
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.model.FuncMenuModel
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter
import com.talvatia.pay.saas.views.recyclerview.BaseHolder

class SelectCashierPermissionAdapter(
    val selectedData: List<Long>,
    data: List<FuncMenuModel>, layoutID: Int
) : BaseAdapter<FuncMenuModel>(data, layoutID) {
    override fun bindItemView(position: Int, holder: BaseHolder<FuncMenuModel>?, data: FuncMenuModel?) {
        holder ?: return
        data ?: return
        val tv = holder.getView<TextView>(R.id.productNameTv)
        tv.text = data.menuName
        val checkBox = holder.getView<CheckBox>(R.id.chechBox)
        // selectedData is the dialog's own mutable list, so edits there appear once the row is
        // rebound.
        checkBox.isChecked = selectedData.contains(data.menuId)
    }
}
