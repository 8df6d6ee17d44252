/*
 * Confirm callback for a HintDialog. On confirm it replaces the fragment's whole selection with
 * this one operation and redraws the list; either way, the dialog closes.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.dialog.HintDialog

internal class BatchSettingFragmentExclusiveFuncConfirmHandler(
    private val fragment: BatchSettingFragment,
    private val func: BatchSettingFragment.BatchSettingFunc,
    private val adapter: BatchSettingFragmentFuncAdapter
) : Function2<HintDialog, Boolean, Unit> {

    override fun invoke(dialog: HintDialog, z: Boolean) {
        if (z) {
            fragment.selectSet.clear()
            fragment.selectSet.add(func.funcId)
            adapter.notifyDataSetChanged()
        }
        dialog.dismiss()
    }
}
