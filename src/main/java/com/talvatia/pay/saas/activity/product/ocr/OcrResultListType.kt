/*
 * Carries the List<OCRDishModel> type so Gson can read generic lists.
 */
package com.talvatia.pay.saas.activity.product.ocr

import com.talvatia.pay.saas.model.OCRDishModel
import com.google.gson.reflect.TypeToken

class OcrResultListType internal constructor() : TypeToken<List<OCRDishModel>>()
