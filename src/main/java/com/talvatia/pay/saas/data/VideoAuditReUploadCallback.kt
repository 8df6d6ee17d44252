/*
 * Parses the re-upload result inside onResponse itself: obj is read as JSON text, its "data"
 * member is decoded with Gson into a VideoAuditDetailModel, and obj is replaced by that model or
 * null before the listener runs.
 */
package com.talvatia.pay.saas.data

import android.text.TextUtils
import com.elvishew.xlog.XLog
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.model.VideoAuditDetailModel
import com.google.gson.Gson
import org.json.JSONObject

class VideoAuditReUploadCallback(private val listener: OnDataListener<VideoAuditDetailModel>?) : HttpCallback() {

    override fun onResponse(baseResponse: HttpStatus<Any>) {
        var model: VideoAuditDetailModel? = null
        if (baseResponse.success) {
            try {
                // String.valueOf gives the text "null" for a null obj, which makes the JSONObject
                // constructor throw into the catch below.
                val objectJson = JSONObject(java.lang.String.valueOf(baseResponse.obj))
                if (objectJson.has("data") && !objectJson.isNull("data")) {
                    // 对于data，存在 dataJson 中，取值优先 有值取值，无值取NULL
                    val dataJson = objectJson.optString("data")
                    // Skips an empty string or the literal text "null", leaving model null.
                    if (!TextUtils.isEmpty(dataJson) && dataJson != "null") {
                        model =
                            Gson().fromJson(dataJson, VideoAuditDetailModel::class.java)
                    }
                }
            } catch (e: Exception) {
                XLog.i("videoAuditReUpload Exception: ${e.message}")
                e.printStackTrace()
            }

        }
        // Set on failure too, so the listener never receives the raw JSON body.
        baseResponse.obj = model
        listener?.callBack((baseResponse as HttpStatus<VideoAuditDetailModel>))
    }


}
