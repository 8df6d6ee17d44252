/*
 * Replaces the fragment's whole spec list with the sorted list it receives, clearing it first so
 * no old entries remain, then redraws the adapter.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.model.ShopSpecItemModel

internal class CreateOrEditSpecFragmentSpecSortHandler(private val fragment: CreateOrEditSpecFragment) :
    (List<ShopSpecItemModel>) -> Unit {
    override fun invoke(detailSpecData: List<ShopSpecItemModel>) {
        fragment.detailSpecList.clear()
        fragment.detailSpecList.addAll(detailSpecData)
        fragment.adapter?.notifyDataSetChanged()
    }
}
