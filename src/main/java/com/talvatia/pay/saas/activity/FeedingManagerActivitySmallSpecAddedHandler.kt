/*
 * Appends a chosen spec item's description to the description of the parent spec at the given list
 * position, adding a slash first when text is already there, then redraws that one row.
 */
package com.talvatia.pay.saas.activity

import android.text.TextUtils

import com.talvatia.pay.saas.model.ShopSpecItemModel
import com.talvatia.pay.saas.model.ShopSpecModel

internal class FeedingManagerActivitySmallSpecAddedHandler(private val activity: FeedingManagerActivity) :
    (ShopSpecItemModel?, Int?) -> Unit {
    override fun invoke(model: ShopSpecItemModel?, integer: Int?) {
        model?.let {
            integer?.let {
                // A null model, a null index or an index past the list end does nothing; for
                // example, "Red" plus an item "Large" becomes "Red/Large".
                if (activity.list.size > it) {
                    val parentModel: ShopSpecModel = activity.list[it]
                    if (!TextUtils.isEmpty(parentModel.detailDesc)) {
                        parentModel.detailDesc = parentModel.detailDesc.toString() + "/"
                    }
                    parentModel.detailDesc = parentModel.detailDesc.toString() + model.detailDesc
                    activity.adapter?.notifyItemChanged(it)
                }
            }
        }
    }
}
