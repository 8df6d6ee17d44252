/*
 * Makes the activity reload its area list after the batch-generate dialog reports that generation
 * succeeded.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.dialog.BatchGenerateTableFragment

/**
 * 获取生成规则的回调
 *
 * @property activity NewTableListForQrCodeActivity
 */
internal class NewTableListForQrCodeActivityGenerateRuleCallback(private val activity: NewTableListForQrCodeActivity) :
    BatchGenerateTableFragment.OnGenerateRuleCallback {
    override fun generateSuccess() {
        activity.loadAreaList()
    }
}
