/*
 * Handles the confirm callback for the business model picker: it stores the chosen value in the
 * label's tag and its key as the label text. It then shows or hides the second-level category
 * group, depending on whether the value needs a category.
 */
package com.talvatia.pay.saas.activity

import android.view.View
import com.talvatia.pay.saas.constants.AppConst
import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.KeyValueModel

// 类型
class MnhInfoFragmentBusiModelSelectedListener(private val fragment: MnhInfoFragment) : SelectFragment.OnComfirmListener {
    override fun callback(models: List<Any>) {
        if (models.isNotEmpty()) {
            val kvModel = models[0] as KeyValueModel
            // Re-selecting the currently shown business model returns early, which also leaves
            // the category group's visibility untouched.
            if (kvModel.value == fragment.binding.busiModelTv.tag) {
                return
            }
            // The tag keeps the raw value, so the next pick is compared against it in the check
            // above.
            fragment.binding.busiModelTv.tag = kvModel.value
            fragment.binding.busiModelTv.text = kvModel.key
            // Values listed in NEED_SELECT_SEC_CATEGORY show the category group. Any other value
            // hides it with GONE, so the group takes no layout space.
            if (AppConst.BusiModel.NEED_SELECT_SEC_CATEGORY.contains(kvModel.value)) {
                fragment.binding.busiclassGp.visibility = View.VISIBLE
            } else {
                fragment.binding.busiclassGp.visibility = View.GONE
            }
        }
    }

}
