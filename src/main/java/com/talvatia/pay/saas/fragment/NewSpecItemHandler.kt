/*
 * Adds a newly created spec item to the spec group currently selected in SelectPropertiesFragment.
 * It then refreshes the right-hand list, the count label and the detail adapter. A null model, or
 * having no selected group, leaves everything unchanged.
 */
package com.talvatia.pay.saas.fragment

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.model.ShopSpecItemModel
import com.talvatia.pay.translate.I18nUtils

internal class NewSpecItemHandler(private val parentFragment: SelectPropertiesFragment) : Function2<ShopSpecItemModel?, Int?, Unit> {
    override fun invoke(model: ShopSpecItemModel?, pos:Int?) {
        model?.let {
            if(parentFragment.currentParentModel != null) {
                parentFragment.currentParentModel?.detailList?.add(it)
                // The full detailList, including the new item, is passed on, and the count label
                // uses its new size.
                parentFragment.addDataToRightList(parentFragment.currentParentModel?.detailList)
                parentFragment.binding.countTv.text = I18nUtils.getString(R.string.gong_yisge,parentFragment.currentParentModel?.detailList?.size)
                parentFragment.detailAdapter?.notifyDataSetChanged()
            }
        }
    }
}
