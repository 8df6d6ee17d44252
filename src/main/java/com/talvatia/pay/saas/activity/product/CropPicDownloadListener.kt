/*
 * Sends the user to the crop screen once a Glide download of a picture ends, whichever way it
 * ends. On failure the crop screen gets the original picPath, and on success it gets the
 * downloaded file's absolute path. goodsId and the upload flag pass through unchanged in both
 * cases.
 */
package com.talvatia.pay.saas.activity.product

import android.app.Activity

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import java.io.File

class CropPicDownloadListener internal constructor(
    private val activity: Activity,
    private val picPath: String,
    private val goodsId: Long,
    private val isUploadPicWithProduct: Boolean
) : RequestListener<File> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<File>,
        isFirstResource: Boolean
    ): Boolean {
        ProductPicCropActivity.handleAndToThere(
            activity,
            picPath,
            goodsId,
            isUploadPicWithProduct
        )
        // Returning false lets Glide go on to notify the target of the failure as usual.
        return false
    }

    override fun onResourceReady(
        resource: File,
        model: Any,
        target: Target<File>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        resource?.run {
            ProductPicCropActivity.handleAndToThere(
                activity,
                absolutePath,
                goodsId,
                isUploadPicWithProduct
            )
        }
        // Returning true marks the resource as handled, so Glide does not also hand the file to
        // the target.
        return true;
    }

}
