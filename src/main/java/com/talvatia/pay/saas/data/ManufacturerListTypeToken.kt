/*
 * Captures the list-of-ManufacturerModel type so Gson can deserialize JSON arrays into it.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.saas.model.ManufacturerModel
import com.google.gson.reflect.TypeToken

class ManufacturerListTypeToken : TypeToken<MutableList<out ManufacturerModel>>() {

}
