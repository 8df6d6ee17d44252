/*
 * Reads a reverse-geocoding JSON reply and fills district, province, city-level codes and the
 * address into the PoiItem passed to the constructor, changing that object in place. onResponse
 * then hands the HTTP status to the listener without changing it, so callers read the filled
 * values from their own PoiItem.
 */
package com.talvatia.pay.saas.data

import android.text.TextUtils
import com.amap.api.services.core.PoiItem
import com.talvatia.pay.device.utils.Log
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import org.json.JSONObject

class PoiLocationInfoCallback(private val poiItem: PoiItem, private val onDataListener: OnDataListener<PoiItem>?) :
    HttpCallback() {
    override fun onParseRspData(status: HttpStatus<Any>?) {
        super.onParseRspData(status)
        Log.d("kxyu_e", "  PoiItem : ${status?.obj}")
        val json = JSONObject(status?.obj.toString())
        // Fields are copied only when the reply's status is the string "1"; a missing status
        // counts as "0" and leaves poiItem unchanged.
        if ("1" == json.optString("status", "0")) {
            val regeocode = json.optJSONObject("regeocode")
            // This reads formatted_address from inside regeocode, where the reply nests it.
            val formatted_address = regeocode?.optString("formatted_address") ?: ""
            val addressComponent: JSONObject? = regeocode?.optJSONObject("addressComponent")
            if (addressComponent != null) {
                poiItem.cityCode = addressComponent.optString("citycode")
                poiItem.adCode = addressComponent.optString("adcode")
                poiItem.provinceCode = addressComponent.optString("provinceCode")
                // typeDes holds the adcode only briefly, because it is overwritten with the
                // formatted address a few lines below.
                poiItem.typeDes = addressComponent.optString("adcode")
                // Derive the province code (xx0000) and the city code (xxxx00) from the district adcode
                if (TextUtils.isEmpty(poiItem.provinceCode) && !TextUtils.isEmpty(poiItem.adCode)&&poiItem.adCode.length>=2) {
                   // For example, adcode "310104" yields provinceCode "310000", and only when the
                   // reply gave no provinceCode.
                   poiItem.provinceCode= poiItem.adCode.substring(0,2)+"0000"
                }
                if (!TextUtils.isEmpty(poiItem.adCode) && poiItem.adCode.length>=4) {
                   // For example, adcode "310104" yields "310100", and this city-level code is
                   // stored in typeCode, not cityCode.
                   poiItem.typeCode= poiItem.adCode.substring(0,4)+"00"
                }
                poiItem.typeDes = formatted_address
            }
        }
    }

    override fun onResponse(httpStatus: HttpStatus<Any>?) {
        // The status is passed on unchanged and cast; its obj is not a PoiItem built from this
        // reply.
        onDataListener?.callBack(httpStatus as HttpStatus<PoiItem>)
    }
}
