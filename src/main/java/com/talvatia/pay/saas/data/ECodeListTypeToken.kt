/*
 * Gson type token for List<ProductCodeModel>, used by LoadECodeListCallback.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.saas.model.ProductCodeModel
import com.google.gson.reflect.TypeToken

class ECodeListTypeToken : TypeToken<List<ProductCodeModel>>()
