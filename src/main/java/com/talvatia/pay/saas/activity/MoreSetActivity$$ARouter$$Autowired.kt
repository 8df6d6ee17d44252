/*
 * Copies the "routeAction" intent extra into a MoreSetActivity's routeAction field. The current
 * value is kept when the intent has no extras bundle or no such key.
 */
package com.talvatia.pay.saas.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MoreSetActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        // The serialization service is looked up here, but this class assigns no extra through it.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MoreSetActivity
        val extras = substitute.intent.extras
        substitute.routeAction = if (null == extras) substitute.routeAction else extras.getString("routeAction", substitute.routeAction)

    }
}
