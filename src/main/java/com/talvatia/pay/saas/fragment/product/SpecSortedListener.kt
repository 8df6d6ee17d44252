/*
 * Applies a new order from SpecSortFragment by replacing the contents of the fragment's spec list
 * and redrawing every row.
 */
package com.talvatia.pay.saas.fragment.product

import com.talvatia.pay.saas.model.SpecGoodsInfo
import java.util.LinkedList

class SpecSortedListener internal constructor(private val fragment: SelectGoodsSpecFragment) :
    SpecSortFragment.SortListener {
    override fun callBack(list: LinkedList<SpecGoodsInfo>) {
        // mList is refilled in place, so the same list object is kept.
        fragment.mList.clear()
        fragment.mList.addAll(list)
        fragment.adapter?.notifyDataSetChanged()
    }

}
