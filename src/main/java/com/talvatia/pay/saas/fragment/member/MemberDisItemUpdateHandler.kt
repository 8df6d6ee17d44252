/*
 * Function-typed callback that passes each updated discount item model to the dialog's
 * updateItemModel, so the dialog can be handed over wherever a plain (MemberDisItemModel) -> Unit
 * is expected.
 */
package com.talvatia.pay.saas.fragment.member

import com.talvatia.pay.saas.model.vip.MemberDisItemModel

internal class MemberDisItemUpdateHandler(private val dialog: VipOrderCasiherDialog) :
    (MemberDisItemModel) -> Unit {
    override fun invoke(it: MemberDisItemModel) {
        dialog.updateItemModel(it)
    }
}
