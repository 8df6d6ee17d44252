/*
 * Stores a property list chosen for one spec row. With isAddFeeding true it fills
 * practiceSpecInfoList, otherwise specInfoList plus specFlag; either way the product's attrFlag
 * becomes "01", and the list is then redrawn.
 */
package com.talvatia.pay.saas.fragment.product

import com.talvatia.pay.saas.listener.ProertiesListener
import com.talvatia.pay.saas.model.ShopSpecModel
import com.talvatia.pay.saas.model.SpecGoodsInfo
import java.util.concurrent.atomic.AtomicReference

class SpecPropertiesSetListener internal constructor(
    private val fragment: SelectGoodsSpecFragment,
    private val isAddFeeding: AtomicReference<Boolean?>,
    private val specGoodsInfo: AtomicReference<SpecGoodsInfo?>,
    private val position: Int
) : ProertiesListener {
    override fun proertiesCallBack(list: List<ShopSpecModel>, mustB: Boolean) {
        fragment.editProduct?.attrFlag = "01"
        // A null flag counts as false and takes the specInfoList branch.
        if (isAddFeeding.get() == true) {
            specGoodsInfo.get()!!.practiceSpecInfoList = list
        } else {
            specGoodsInfo.get()!!.specInfoList = list
            // An empty list gives specFlag "00"; a list with any entry gives "01".
            if (list != null && list.isEmpty()) {
                specGoodsInfo.get()!!.specFlag = "00"
            } else {
                specGoodsInfo.get()!!.specFlag = "01"
            }
        }
        // Refresh only the edited row while it still exists, otherwise the whole list
        if (fragment.mList.size > position) {
            fragment.adapter?.notifyItemChanged(position)
        } else {
            // With position 3 and an mList of size 3 the row no longer exists, so every row is
            // redrawn.
            fragment.adapter?.notifyDataSetChanged()
        }
    }
}
