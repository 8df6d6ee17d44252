/*
 * Gson type token keeping the List<BannerModel> element type at runtime.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.saas.model.BannerModel
import com.google.gson.reflect.TypeToken

class DecorationBannerTypeToken : TypeToken<List<BannerModel>>()
