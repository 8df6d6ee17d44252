/*
 * Passes the activity's root view to the shared manager singleton's init each time it is invoked.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.manager.AliyunVerityCodeManager

internal class CreateShopActivityRecommendationDismissHandler(private val activity: CreateShopActivity) : () -> Unit {
    override fun invoke() {
        AliyunVerityCodeManager.getInstance().init(activity.mRootView)
    }
}
