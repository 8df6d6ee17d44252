/*
 * Gson type token keeping the List<PrintDeviceModel> type at runtime.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.saas.model.PrintDeviceModel
import com.google.gson.reflect.TypeToken

class BackPrinterListTypeToken : TypeToken<List<PrintDeviceModel>>()
