/*
 * Forwards each Luban compression outcome to the picture selector's key-value callback under its
 * source: the compressed file's absolute path on success, null on error. Starting does nothing,
 * and with a null listener nothing at all is reported.
 */
package com.talvatia.pay.saas.activity.webviewAc

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener

import java.io.File

import top.zibin.luban.OnNewCompressListener

class GalleryCompressListener internal constructor(private val listener: OnKeyValueResultCallbackListener?):OnNewCompressListener {
    override fun onStart() {
        //压缩开始
    }

    override fun onSuccess(source: String, compressFile: File) {
        //压缩成功
        listener?.onCallback(
            source, compressFile.absolutePath
        )
    }

    override fun onError(source: String, e: Throwable) {
        //压缩失败
        listener?.onCallback(
            source, null
        )
    }

}
