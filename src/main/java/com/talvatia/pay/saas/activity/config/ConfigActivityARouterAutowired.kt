/*
 * Copies the "routeAction" and "targetConfigItem" string extras from the intent of the
 * ConfigActivity passed to inject into that activity's matching fields. When the intent has no
 * extras bundle, or a key is absent, the field keeps its current value.
 */
package com.talvatia.pay.saas.activity.config

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ConfigActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService:SerializationService? = null

    override fun inject(`object`: Any?) {
        // The serialization service is fetched on each inject call, but only the two string extras
        // below are read.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as ConfigActivity
        val rotueAction = substitute.intent.extras;

        // The current field value is the getString default, so a missing key leaves routeAction
        // unchanged rather than setting it to null.
        substitute.routeAction = if (rotueAction == null) substitute.routeAction else rotueAction.getString("routeAction",substitute.routeAction)
        
        val targetConfigItem = substitute.intent.extras;

        substitute.targetConfigItem = if (targetConfigItem == null) substitute.targetConfigItem else targetConfigItem.getString("targetConfigItem",substitute.targetConfigItem)
        

    }
}
