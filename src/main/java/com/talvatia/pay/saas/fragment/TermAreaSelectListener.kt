/*
 * Applies an area chosen in a selection dialog to the fragment's terminal-binding rows. It updates
 * only the row at the given index, or every row when sameAreaSw is on, and then refreshes the
 * adapter.
 */
package com.talvatia.pay.saas.fragment

import com.talvatia.pay.saas.model.EditAreaModel
import com.talvatia.pay.saas.fragment.product.SelectFragment

class TermAreaSelectListener(private val index: Int, private val fragment: TermIdBindTableFragment) :
    SelectFragment.OnComfirmListener {
    override fun callback(models: List<Any>) {
        // An index past the current row count is ignored, so a stale selection changes nothing.
        if (index >= fragment.adapterList.size) {
            return
        }
        var areaCode: Long? = null
        var areaName: String = ""
        // An empty selection clears the area to a null id and an empty name; otherwise only the
        // first selected model is used.
        if (!models.isNullOrEmpty()) {
            val model = models[0] as EditAreaModel
            areaCode = model.areaId
            areaName = model.areaName!!
        }

        if (!fragment.binding.sameAreaSw.isChecked) {
            val info = fragment.adapterList[index]
            info.areaName = areaName
            info.areaId = areaCode

            fragment.adapter?.notifyItemChanged(index)
        } else {
            for (termBindInfo in fragment.adapterList) {
                termBindInfo.areaId = areaCode
                termBindInfo.areaName = areaName
            }
            fragment.adapter?.notifyDataSetChanged()
        }
    }
}
