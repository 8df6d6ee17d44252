/*
 * Turns a video-audit detail response into a VideoAuditDetailModel in two steps: onParseRspData
 * swaps obj for the parsed model, and onResponse casts the same HttpStatus and hands it to the
 * optional listener.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.model.VideoAuditDetailModel

class VideoAuditDetailCallback(private val listener: OnDataListener<VideoAuditDetailModel>?) : HttpCallback() {

    override fun onParseRspData(baseResponse: HttpStatus<Any>?) {
        super.onParseRspData(baseResponse)
        var model: VideoAuditDetailModel? = null
        if(baseResponse?.success==true){
            model = ObjectJsonMapper.parseJsonObject(baseResponse.obj.toString(), VideoAuditDetailModel::class.java)
        }
        // obj is overwritten even when success is false, so the listener then sees null there
        // instead of the raw body.
        baseResponse?.obj = model
    }

    override fun onResponse(baseResponse: HttpStatus<Any>) {
        listener?.callBack((baseResponse as HttpStatus<VideoAuditDetailModel>?))
    }
}
