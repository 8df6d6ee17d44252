/*
 * Routes a POS scan result: non-empty text goes to PayQueryManager. An empty or null result, or an
 * error, dismisses the loading dialog; a non-empty result leaves it open here.
 */
package com.talvatia.pay.saas.activity

import android.text.TextUtils
import com.talvatia.pay.a8device.DeviceCallback
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.manager.PayQueryManager

class NewCasiherActivityPosScanCallback : DeviceCallback<String> {
    override fun onError(errorCode: Int, errorMsg: String) {
        ActivityManager.getInstance().dismissDialog()
    }

    override fun onResult(str: String?) {
        if (!TextUtils.isEmpty(str)) {
            PayQueryManager.getInstance().onScannerResult(str)
        } else {
            ActivityManager.getInstance().dismissDialog()
        }
    }
}
