/*
 * Gson type token for List<DecorationModel>, used for common-function decoration entries.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.saas.model.DecorationModel
import com.google.gson.reflect.TypeToken

class DecorationCommonFuncTypeToken : TypeToken<List<DecorationModel>>()
