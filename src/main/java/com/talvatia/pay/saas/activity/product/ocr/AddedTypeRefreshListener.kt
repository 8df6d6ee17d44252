/*
 * Answers the add-type dialog's callback by calling autoRefresh on the owning activity's
 * binding.srf.
 */
package com.talvatia.pay.saas.activity.product.ocr

import com.talvatia.pay.saas.dialog.AddTypeDialog

class AddedTypeRefreshListener(private val activity: AiSetecltProductTypeActivity): AddTypeDialog.OnTypeListener {
    override fun typeCallback(typeName: String) {
        activity.binding.srf.autoRefresh()
    }
}
