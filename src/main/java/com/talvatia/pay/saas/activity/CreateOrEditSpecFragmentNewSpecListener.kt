/*
 * Handles the small-spec editor's callbacks while a spec is being created. Each update appends the
 * returned item to the fragment's spec list and refreshes the adapter, while binding and deleting
 * do nothing.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.fragment.EditSmallSpecFragment
import com.talvatia.pay.saas.model.ShopSpecItemModel

class CreateOrEditSpecFragmentNewSpecListener internal constructor(private val fragment: CreateOrEditSpecFragment) :
    EditSmallSpecFragment.ActionListener {
    override fun update(shopSpecItemModel: ShopSpecItemModel) {
        // There is no duplicate check, so an item passed twice is appended twice.
        fragment.detailSpecList.add(shopSpecItemModel)
        fragment.adapter?.notifyDataSetChanged()
    }

    override fun smallBindProduct() {
    }

    override fun delete() {
    }
}
