/*
 * Renames an OCR group and all its dishes from entered text, then redraws the group list; empty
 * text changes nothing.
 */
package com.talvatia.pay.saas.activity.product.ocr

import android.text.TextUtils
import com.talvatia.pay.saas.model.OCRGroupModel

internal class GroupRenameHandler(
    private val groupModel: OCRGroupModel,
    private val activity: AiGetDishActivity
) : Function1<String, Unit> {

    override fun invoke(newName: String) {
        if (!TextUtils.isEmpty(newName)) {
            groupModel.typeName = newName
            groupModel.needInputName = false
            for (dish in groupModel.products) {
                dish.typeName = newName
                // Each dish drops its type id and type ids, keeping only the new name.
                dish.typeId = 0L
                dish.typeIds = ArrayList()
            }
            activity.groupAdapter?.refreshData()
        }
    }
}
