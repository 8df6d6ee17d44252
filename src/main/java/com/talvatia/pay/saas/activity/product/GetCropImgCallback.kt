/*
 * Turns uCrop's crop callbacks into one resume of a suspended coroutine, yielding the crop view's
 * tag paired with an output path. On success the path comes from the result URI. On failure it
 * falls back to the view's own output URI path, and it resumes with null when that is missing.
 */
package com.talvatia.pay.saas.activity.product

import android.net.Uri

import com.elvishew.xlog.XLog
import com.talvatia.pay.saas.views.FyCropImageView
import com.yalantis.ucrop.callback.BitmapCropCallback

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

class GetCropImgCallback internal constructor(
    private val coroutine: CancellableContinuation<Pair<String?, String?>?>,
    private val cropImageView: FyCropImageView
) : BitmapCropCallback {

    override fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int) {
        XLog.i(" 裁剪  onBitmapCropped   resultUri.path  "+resultUri.path)
        // The view's tag must be a String, or the cast throws before the coroutine resumes.
        coroutine.resume(cropImageView.tag as String to resultUri.path.toString())
    }

    override fun onCropFailure(t: Throwable) {

        cropImageView.outputUri?.path?.run {
            XLog.i(" 裁剪失败   onCropFailure   resultUri.path  "+this+" Throwable ：   "+t.message)
            coroutine.resume(cropImageView.tag as String to this)
        }?: coroutine.resume(null)
    }
}
