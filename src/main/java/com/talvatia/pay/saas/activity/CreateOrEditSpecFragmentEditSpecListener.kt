/*
 * Handles the small-spec editor's callbacks for one existing spec item. An update ignores its
 * argument and only refreshes the fragment's adapter. A delete removes the item at its stored
 * position and closes the editor. Binding products does nothing.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.fragment.EditSmallSpecFragment
import com.talvatia.pay.saas.model.ShopSpecItemModel
import java.util.concurrent.atomic.AtomicReference

class CreateOrEditSpecFragmentEditSpecListener internal constructor(
    private val fragment: CreateOrEditSpecFragment,
    private val pm: ShopSpecItemModel,
    private val position: Int,
    private val smallSpecFragment: AtomicReference<EditSmallSpecFragment?>,
) : EditSmallSpecFragment.ActionListener {
    override fun update(shopSpecItemModel: ShopSpecItemModel) {
        fragment.adapter?.notifyDataSetChanged()
    }

    override fun smallBindProduct() {
    }

    override fun delete() {
        fragment.removeDetailTemp(pm, position)
        // The editor reference must be set before delete runs, or the non-null assertion throws.
        smallSpecFragment.get()!!.dismiss()
    }
}
