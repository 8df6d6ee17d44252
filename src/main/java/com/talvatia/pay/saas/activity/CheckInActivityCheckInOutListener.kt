/*
 * Forwards a check-in/out prompt to CheckInActivity, submitting the stored location with code "00"
 * for check-in or "01" for check-out, and dismissing the shared dialog on cancel.
 */
package com.talvatia.pay.saas.activity

import com.amap.api.location.AMapLocation
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.listener.OnCheckInOutListener

class CheckInActivityCheckInOutListener(private val activity: CheckInActivity, private val location: AMapLocation) :
    OnCheckInOutListener {
    override fun doCheckIn() {
        activity.submitCheckIn(location, "00")
    }

    override fun doCheckOut() {
        activity.submitCheckIn(location, "01")
    }

    override fun onCancel() {
        ActivityManager.getInstance().dismissDialog()
    }
}
