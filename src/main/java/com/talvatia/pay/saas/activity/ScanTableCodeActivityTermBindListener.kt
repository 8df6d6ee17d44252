/*
 * Handles the term-binding fragment's result for ScanTableCodeActivity: true closes the activity,
 * and false empties its three lists, refreshes the adapter and resumes scanning.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.fragment.TermIdBindTableFragment

class ScanTableCodeActivityTermBindListener internal constructor(private val activity: ScanTableCodeActivity) :
    TermIdBindTableFragment.TermBindListener {
    override fun callBack(isFinsh: Boolean) {
        if (isFinsh) {
            activity.finish()
        } else {
            activity.codeList.clear()
            activity.urlList.clear()
            activity.serialList.clear()
            activity.adapter?.notifyDataSetChanged()
            activity.remoteView?.resumeContinuouslyScan()
        }
    }
}
