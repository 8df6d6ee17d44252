/*
 * Singleton function object for a hint dialog; it ignores isSubmit and only dismisses the dialog.
 */
package com.talvatia.pay.saas.manager

import com.talvatia.pay.saas.dialog.HintDialog

/**
 * 兑换码使用失败提示框：关闭弹窗
 */
object ScanCodeRedeemFailCallback : (HintDialog, Boolean) -> Unit {
    override fun invoke(dialog: HintDialog, isSubmit: Boolean) {
        dialog.dismiss()
    }
}
