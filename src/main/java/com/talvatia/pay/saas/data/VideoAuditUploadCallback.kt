/*
 * Parses the upload result in onResponse: obj is read as JSON text, the "data" member is decoded
 * with Gson into a VideoAuditDetailModel, and obj is replaced by that model or null before the
 * listener is called.
 */
package com.talvatia.pay.saas.data

import android.text.TextUtils
import com.elvishew.xlog.XLog
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.model.VideoAuditDetailModel
import com.google.gson.Gson
import org.json.JSONObject

class VideoAuditUploadCallback(private val listener: OnDataListener<VideoAuditDetailModel>?) : HttpCallback() {

    override fun onResponse(baseResponse: HttpStatus<Any>) {
        var model: VideoAuditDetailModel? = null
        if (baseResponse.success) {
            try {
                // A null obj becomes the text "null", which the JSONObject constructor rejects, so
                // control goes to the catch.
                val objectJson = JSONObject(java.lang.String.valueOf(baseResponse.obj))
                if(objectJson.has("data") && !objectJson.isNull("data")){
                    // 对于data，存在 dataJson 中，取值优先 有值取值，无值取NULL
                    val dataJson = objectJson.optString("data")
                    // Empty text or the literal "null" leaves model null.
                    if(!TextUtils.isEmpty(dataJson) && dataJson != "null"){
                        model= Gson().fromJson(dataJson, VideoAuditDetailModel::class.java)
                    }
                }
            }catch (e: Exception){
                XLog.i("videoAuditUpload Exception: ${e.message}")
                e.printStackTrace()
            }

        }
        baseResponse.obj = model
        listener?.callBack((baseResponse as HttpStatus<VideoAuditDetailModel>))
    }
}
