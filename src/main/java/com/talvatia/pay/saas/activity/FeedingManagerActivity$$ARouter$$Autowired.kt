/*
 * Fills the routeAction field of a FeedingManagerActivity from the extras of the intent that
 * launched it. If the extra is absent, the field keeps its current value.
 */
package com.talvatia.pay.saas.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter resolves this injector by the class name "<Activity>$$ARouter$$Autowired".
class `FeedingManagerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as FeedingManagerActivity
        // The current value is passed as the default and again after the elvis, so a missing
        // bundle or a missing key leaves routeAction unchanged.
        substitute.routeAction = substitute.intent.extras?.getString(
            "routeAction",
            substitute.routeAction
        ) ?: substitute.routeAction
    }
}
