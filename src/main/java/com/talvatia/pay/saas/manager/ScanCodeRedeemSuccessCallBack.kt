/*
 * Implements HintDialog.HintCallBack without state, so either button only dismisses the dialog.
 */
package com.talvatia.pay.saas.manager

import com.talvatia.pay.saas.dialog.HintDialog

/**
 * 兑换码使用成功提示框：关闭弹窗
 */
class ScanCodeRedeemSuccessCallBack : HintDialog.HintCallBack {
    override fun callback(dialog: HintDialog, isSumbit: Boolean) {
        dialog.dismiss()
    }
}
