/*
 * Gson type token describing a List of OCRDishModel.
 */
package com.talvatia.pay.saas.activity.product.ocr

import com.talvatia.pay.saas.model.OCRDishModel
import com.google.gson.reflect.TypeToken

class OcrDraftListType internal constructor() : TypeToken<List<OCRDishModel>>()
