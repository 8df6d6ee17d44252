/*
 * Captures the list-of-TermModel type so Gson can deserialize a JSON array into it.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.saas.model.TermModel
import com.google.gson.reflect.TypeToken

class TermListTypeToken : TypeToken<MutableList<TermModel>>() {
}
