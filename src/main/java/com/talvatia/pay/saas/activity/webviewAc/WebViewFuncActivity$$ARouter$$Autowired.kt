/*
 * Copies routing extras into a WebViewFuncActivity. inject must receive that activity, or the cast
 * throws. routeAction, title and url each read the string extra with the same key. A field keeps
 * its current value when the extras are missing, the key is absent, or the key maps to null.
 */
package com.talvatia.pay.saas.activity.webviewAc

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WebViewFuncActivity$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        target as WebViewFuncActivity
        target.routeAction = target.intent.extras?.getString("routeAction", target.routeAction) ?: target.routeAction
target.title = target.intent.extras?.getString("title", target.title) ?: target.title
target.url = target.intent.extras?.getString("url", target.url) ?: target.url
    }
}
