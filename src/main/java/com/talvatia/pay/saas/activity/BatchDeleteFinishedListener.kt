/*
 * Reloads the activity's area list when the batch delete sheet reports that its deletion is done.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.fragment.BatchDeleteTableFragment

class BatchDeleteFinishedListener(private val activity: NewTableListForQrCodeActivity) :
    BatchDeleteTableFragment.OnDeteleListener {
    override fun onDetele() {
        activity.loadAreaList()
    }
}
