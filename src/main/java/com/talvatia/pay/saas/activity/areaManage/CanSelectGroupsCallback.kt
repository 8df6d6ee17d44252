/*
 * Turns the product-type response into the selectable group list and resumes the suspended caller
 * with it. Each ProductTypeModel becomes a CanBuyProductType with the same typeId and typeName,
 * keyed by name and id.
 */
package com.talvatia.pay.saas.activity.areaManage

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.model.CanBuyProductType
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class CanSelectGroupsCallback(
    private val coroutine: CancellableContinuation<List<CanBuyProductType>>
) : OnDataListener<List<ProductTypeModel?>?> {
    override fun callBack(status: HttpStatus<List<ProductTypeModel?>?>) {
        val list = ArrayList<CanBuyProductType>()
        if (status.success) {
            // A null payload on success skips the loop, so an empty list is returned.
            val data = status.obj as List<ProductTypeModel>?
            if (data != null) {
                for (type in data) {
                    val typeModel = CanBuyProductType()
                    typeModel.typeId = type.typeId
                    typeModel.typeName = type.typeName
                    typeModel.setKeyAndValue(typeModel.typeName, typeModel.typeId)
                    list.add(typeModel)
                }
            }
        } else {
            // On failure only the message is shown; the empty list still resumes the caller below.
            AppInfoUtils.toast(status.msg)
        }
        coroutine.resume(list)
        // Unlike BiDianProductCallback, the dialog is dismissed after resuming rather than before,
        // but it is still closed on both outcomes.
        ActivityManager.getInstance().dismissDialog()
    }
}
