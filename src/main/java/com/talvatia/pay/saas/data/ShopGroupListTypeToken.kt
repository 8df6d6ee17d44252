package com.talvatia.pay.saas.data

import com.talvatia.pay.saas.model.ShopGroupModel
import com.google.gson.reflect.TypeToken

/**
 * Gson type token for a mutable list of shop group models.
 */
class ShopGroupListTypeToken : TypeToken<MutableList<out ShopGroupModel>>() {
}
