/*
 * Callbacks from the scan-code pay fragment for one order. Changing the amount stores it as a
 * multi-pay entry and broadcasts a wait-for-scan message. Scanning a pay code uses an attached NFC
 * pay device when present, and otherwise asks the activity for camera permission. Dismissal stops
 * scan payment on the cashier work.
 */
package com.talvatia.pay.saas.views.cashier

import android.Manifest
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.ui.FyBaseActivity
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.fragment.casiher.ScanCodePayFragment
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.manager.PayQueryManager
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.message.ModelMessage
import com.talvatia.pay.saas.nfc.NfcPayDeviceManager
import com.talvatia.pay.translate.I18nUtils

class ScanCodePayActionCallback(private val orderModel : OrderModel,
                           private val work: CashierActionWork
) : ScanCodePayFragment.ScanCodeActionCallBack {
    override fun goToScanMainCode() {

    }

    override fun changeAmt(newAmt: Long) {
        // The new amount is saved under the order number with the scte tag before the
        // WAIT_SCAN_PAY event is posted for the same order.
        SqliteProductManager.getInstance().saveOrUpdateMultiPayModel(orderModel.orderNo, newAmt, "scte")
        val event = ModelMessage(MessageType.WAIT_SCAN_PAY, orderModel)
        EventBusHelp.post(event)
    }

    override fun goToScanPayCode() {
        if (NfcPayDeviceManager.getInstance().hasPayDevice()) {
            val device = NfcPayDeviceManager.getInstance().payDevice
            // The NFC result is handed to the payment query manager as scanner data, and the
            // callback's first argument is ignored.
            device.startNfcPay(orderModel, orderModel.getScanPay()) { _, data ->
                PayQueryManager.getInstance().onScannerResult(data)
            }
        } else {
            val activity = work.activity
            // Without an activity, no permission is requested and the call does nothing.
            if (activity != null) {
                // Request code REQUEST_CAMERA (2) is what the permission result handler must match
                // to start the camera scan.
                activity.appRequestPermissions(arrayOf(Manifest.permission.CAMERA),
                    I18nUtils.getString(R.string.appsao_ma_xu_yao_yong_dao_pai_she_quan_xian),
                    FyBaseActivity.REQUEST_CAMERA)
            }
        }
    }

    override fun dismissCallBack() {
        work.stopScanPay()
    }
}
