/*
 * Parses a re-sync-materials response into a VideoAuditDetailModel: onParseRspData swaps obj for
 * the parsed model, and onResponse casts that same HttpStatus and passes it to the optional
 * listener.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.model.VideoAuditDetailModel

class VideoAuditReSyncMaterialsCallback(private val listener: OnDataListener<VideoAuditDetailModel>?) : HttpCallback() {

    override fun onParseRspData(baseResponse: HttpStatus<Any>?) {
        super.onParseRspData(baseResponse)
        var model: VideoAuditDetailModel? = null
        if(baseResponse?.success==true){
            model = ObjectJsonMapper.parseJsonObject(baseResponse.obj.toString(), VideoAuditDetailModel::class.java)
        }
        // obj is replaced on failure too, so an unsuccessful response reaches the listener with
        // obj null.
        baseResponse?.obj = model
    }

    override fun onResponse(baseResponse: HttpStatus<Any>) {
        listener?.callBack((baseResponse as HttpStatus<VideoAuditDetailModel>?))
    }
}
