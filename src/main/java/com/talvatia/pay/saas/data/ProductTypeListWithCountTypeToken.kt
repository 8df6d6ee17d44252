/*
 * Gson type token describing a mutable list of ProductTypeModel for parsing.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.saas.model.ProductTypeModel
import com.google.gson.reflect.TypeToken

class ProductTypeListWithCountTypeToken : TypeToken<MutableList<out ProductTypeModel>>() {
}
