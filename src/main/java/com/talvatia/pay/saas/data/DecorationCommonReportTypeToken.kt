/*
 * Gson type token for List<FuncMenuModel>, used for common-report decoration entries.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.saas.model.FuncMenuModel
import com.google.gson.reflect.TypeToken

class DecorationCommonReportTypeToken : TypeToken<List<FuncMenuModel>>()
