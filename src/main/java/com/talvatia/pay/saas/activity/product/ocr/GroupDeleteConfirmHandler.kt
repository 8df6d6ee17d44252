/*
 * Handles the answer to a delete-group dialog by merging the deleted group's products into
 * targetGroup, removing it and refreshing the activity, and always dismisses the dialog.
 */
package com.talvatia.pay.saas.activity.product.ocr

import com.talvatia.pay.saas.dialog.HintDialog
import com.talvatia.pay.saas.model.OCRGroupModel

internal class GroupDeleteConfirmHandler(
    private val targetGroup: OCRGroupModel,
    private val deletedGroup: OCRGroupModel,
    private val activity: AiGetDishActivity,
    private val groupPosition: Int
) : Function2<HintDialog, Boolean, Unit> {

    override fun invoke(dialog: HintDialog, confirmed: Boolean) {
        if (confirmed) {
            // Products move before removal so none are lost with the group; groupPosition must
            // still point at deletedGroup, or another entry is removed.
            targetGroup.products.addAll(deletedGroup.products)
            activity.groupList.removeAt(groupPosition)
            activity.updateListFromGroups()
            activity.groupAdapter?.refreshData()
            activity.updateHint()
        }
        dialog.dismiss()
    }
}
