package com.talvatia.pay.saas.fragment

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.utils.MmkvUtil

/**
 * Province bar of [SelectShopFragment] in the province/city grouping: each province with its shop
 * count. Picking one regroups the shops by its cities, shows all of them, centres the tab and is
 * remembered for the next opening.
 */
internal class ProvAdapter(
    private val fragment: SelectShopFragment,
    list: List<String>
) : QuickAdapter<String>(list) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_shop_prov
    }

    override fun convert(holder: QuickAdapter.VH?, data: String?, position: Int) {
        if (holder == null || data == null) return
        holder.setText(R.id.tv_prov, data + "(" + fragment.provCount(data) + ")")
        holder.itemView.isSelected = position == fragment.currentProvIndex
        holder.itemView.setOnClickListener {
            if (fragment.currentProvIndex == position) return@setOnClickListener
            fragment.currentProvIndex = position
            MmkvUtil.put(SelectShopFragment.SP_KEY_FILTER_PROV, data)
            fragment.buildRegionCityGroups(data)
            fragment.currentGroupIndex = 0
            notifyDataSetChanged()
            fragment.leftGroupAdapter?.notifyDataSetChanged()
            fragment.updateRightShopList(fragment.groupList.firstOrNull()?.groupItemInfoList ?: emptyList())
            fragment.scrollProvToCenter(position)
        }
    }
}
