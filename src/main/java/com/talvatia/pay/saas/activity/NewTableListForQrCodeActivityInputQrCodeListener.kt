/*
 * Makes the activity reload its area list once the QR-code input dialog signals completion.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.dialog.InputQRCodeDialog

/**
 * 录入桌台二维码的回调
 *
 * @property activity NewTableListForQrCodeActivity
 */
internal class NewTableListForQrCodeActivityInputQrCodeListener(private val activity: NewTableListForQrCodeActivity) :
    InputQRCodeDialog.ActionListener {
    override fun callBack() {
        activity.loadAreaList()
    }
}
