package com.talvatia.pay.saas.data

import com.talvatia.pay.saas.model.TermModel
import com.google.gson.reflect.TypeToken

/**
 * A reusable TypeToken that carries the generic type MutableList<TermModel>, which a plain class
 * literal cannot express.
 */
class ShopDeviceSnListTypeToken internal constructor() : TypeToken<MutableList<TermModel>>()
