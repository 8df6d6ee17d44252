/*
 * On success, parses the response body as a JSON list of strings, stores that list back into the
 * status and passes the status to the optional listener.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.google.gson.reflect.TypeToken
import org.json.JSONException

class CheckTableNameCallback(private val onDataListener: OnDataListener<List<String>>?) : HttpCallback() {


    override fun onResponse(status: HttpStatus<Any?>) {

        // Failed responses return here without reaching the listener, so callers are told nothing
        // about errors.
        if (status.success) {
            try {
                val list: List<String> = ObjectJsonMapper.parseJsonList<String>(status.obj.toString(), object : TypeToken<List<String>>() {})
                status.obj = list
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            if (onDataListener != null) {
                onDataListener.callBack(status as HttpStatus<List<String>>)
            }
        }
    }

}
