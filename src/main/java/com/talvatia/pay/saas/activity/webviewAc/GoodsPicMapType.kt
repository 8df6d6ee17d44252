/*
 * Gives Gson the generic type LinkedHashMap<String, String>, so parsed entries keep their JSON
 * order.
 */
package com.talvatia.pay.saas.activity.webviewAc

import com.google.gson.reflect.TypeToken

import java.util.LinkedHashMap

class GoodsPicMapType internal constructor() : TypeToken<LinkedHashMap<String, String>>()
