/*
 * Reacts to the batch-delete fragment's completion by making the owning activity reload its area
 * list.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.fragment.BatchDeleteTableFragment

/**
 * 删除桌台的回调
 *
 * @property activity NewTableListForQrCodeActivity
 */
internal class DeleteTableListener(private val activity: NewTableListForQrCodeActivity) :
    BatchDeleteTableFragment.OnDeteleListener {
    override fun onDetele() {
        activity.loadAreaList()
    }
}
