package com.talvatia.pay.ability.push

import android.app.Application

/**
 * @property applicationCtx Application
 */
open class BaseInitPushParams(
    open var applicationCtx: Application
)
