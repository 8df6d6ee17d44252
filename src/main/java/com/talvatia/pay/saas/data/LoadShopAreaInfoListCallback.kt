/*
 * Turns a successful response, a JSON array of area entries, into a list of EditAreaModel during
 * the parse step, and onResponse then forwards the status to the optional listener. The listener
 * receives that list only if onParseRspData has already run on the same status.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.model.EditAreaModel
import org.json.JSONArray
import org.json.JSONException

class LoadShopAreaInfoListCallback : HttpCallback {
    private var onDataListener: OnDataListener<List<EditAreaModel>>?

    constructor(onDataListener: OnDataListener<List<EditAreaModel>>?) {
        this.onDataListener = onDataListener
    }

    /**
     * Parsing happens here, so onResponse only forwards the prepared list. On failure obj keeps
     * the raw response.
     */
    override fun onParseRspData(status: HttpStatus<Any>) {
        super.onParseRspData(status)
        if (status.success) {
            val list = ArrayList<EditAreaModel>()
            try {
                val jsonArray = JSONArray(status.obj.toString())
                val count = jsonArray.length()
                // With an empty array count is 0, so 0..-1 is an empty range and the list stays
                // empty.
                for (i in 0..count - 1) {
                    val areaInfoStr = jsonArray.optString(i)
                    val area = ObjectJsonMapper.parseJsonObject(areaInfoStr, EditAreaModel::class.java)
                    // The raw item JSON is stored on the model before parseWithJSON reads it.
                    area.json = areaInfoStr
                    area.parseWithJSON()
                    list.add(area)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Set even after a JSONException, so a malformed array gives the areas parsed so far,
            // possibly none.
            status.obj = list
        }
    }

    override fun onResponse(status: HttpStatus<Any>) {
        if (onDataListener != null) {
            onDataListener!!.callBack(status as HttpStatus<List<EditAreaModel>>)
        }
    }
}
