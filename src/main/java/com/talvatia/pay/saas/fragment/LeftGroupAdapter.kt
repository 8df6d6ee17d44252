package com.talvatia.pay.saas.fragment

import android.widget.TextView
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.model.ShopGroupModel

/**
 * Left column of [SelectShopFragment]: the shop groups of the current filter. The picked group is
 * shown selected and its shops fill the right column.
 */
internal class LeftGroupAdapter(
    private val fragment: SelectShopFragment,
    list: List<ShopGroupModel>
) : QuickAdapter<ShopGroupModel>(list) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_shop_group
    }

    override fun convert(holder: QuickAdapter.VH?, data: ShopGroupModel?, position: Int) {
        if (holder == null || data == null) return
        // The row is a single TextView (item_shop_group).
        (holder.itemView as TextView).text = data.groupName
        holder.itemView.isSelected = position == fragment.currentGroupIndex
        holder.itemView.setOnClickListener {
            if (fragment.currentGroupIndex == position) return@setOnClickListener
            fragment.currentGroupIndex = position
            notifyDataSetChanged()
            fragment.updateRightShopList(data.groupItemInfoList)
        }
    }
}
