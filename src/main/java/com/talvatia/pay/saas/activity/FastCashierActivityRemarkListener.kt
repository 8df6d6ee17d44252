/*
 * Copies the remark picked in SelectRemarkDialog into FastCashierActivity's remark field. The
 * isChecked flag is ignored.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.dialog.SelectRemarkDialog

class FastCashierActivityRemarkListener(private val activity: FastCashierActivity) :
    SelectRemarkDialog.RemarkListener {
    override fun remarkListener(remark: String, isChecked: Boolean) {
        activity.binding.remarkTxtEt.setText(remark)
    }

    /**
     * Cancelling leaves the current remark text unchanged.
     */
    override fun cancel() {
    }
}
