/*
 * Handles the Luban compression result for a captured image, publishes a file path through
 * CameraActivity.liveData and then finishes the activity.
 */
package com.talvatia.pay.saas.activity

import com.elvishew.xlog.XLog
import com.talvatia.pay.saas.ActivityManager
import top.zibin.luban.OnNewCompressListener
import java.io.File

class CameraActivityImageCompressListener(private val file: File, private val activity: CameraActivity) :
    OnNewCompressListener {
    override fun onStart() {
        ActivityManager.getInstance().showDialog()
    }

    override fun onSuccess(source: String?, compressFile: File?) {
        XLog.i("图片压缩onSuccess，上传原图  source : $source")
        // If the library reports success without an output file, the uncompressed file's path is
        // used instead.
        if (compressFile != null) {
            CameraActivity.liveData.value = compressFile.absolutePath
        } else {
            CameraActivity.liveData.value = file.absolutePath
        }
        activity.finish()
    }

    override fun onError(source: String?, e: Throwable?) {

        // On failure the original path is still published, so the listener sets a path whether
        // compression succeeds or fails.
        CameraActivity.liveData.value = file.absolutePath
        activity.finish()
        XLog.e("图片压缩失败，上传原图")
    }

}
