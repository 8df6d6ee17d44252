/*
 * Uploads the cropped pictures and emits each result into a flow as a pair of aspect type key and
 * uploaded URL. Run as a flow builder block, it crops each view through getCropImg and compresses
 * the image first when it is large. It then uploads the image with uploadPic and emits only the
 * uploads that return a URL. A log of ratios and sizes is built up picture by picture and written
 * once at the end. cropMapValues must hold a list before the block runs, because it is read with a
 * non-null assertion.
 */
package com.talvatia.pay.saas.activity.product

import android.text.TextUtils

import com.elvishew.xlog.XLog
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.constants.ProductConst
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.saas.views.FyCropImageView
import com.talvatia.pay.translate.I18nUtils

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.flow.FlowCollector

internal class CropPicUploadBlock(
    private val activity: ProductPicCropActivity,
    private val cropMapValues: AtomicReference<List<FyCropImageView>?>
) : suspend (FlowCollector<Pair<String?, String>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Pair<String?, String>>) {
        with(activity) {
            // Nothing is cropped, uploaded or emitted when mPathMap already holds entries.
            if (mPathMap.isNotEmpty()) return
            val logStr = StringBuilder().apply { append(I18nUtils.getString(R.string.tu_pian)) }
            for (cropImageView in cropMapValues.get()!!) {
                // The newline is appended before the skip checks, so a skipped view still leaves
                // an empty line in the log.
                logStr
                    .append("\n")
                if (cropImageView.mGestureCropImageView == null) {
                    continue
                }
                cropImageView.mGestureCropImageView?.tag = cropImageView.tag
                val key = getCropImg(cropImageView)
                // A null crop result or an empty path skips the view. In the pair, first is the
                // aspect type key and second is the file path.
                if (key != null) {
                    if (TextUtils.isEmpty(key.second)) continue
                } else {
                    continue
                }
                val orPath = key.second!!
                val imageInfo = getImageInfo(orPath)
                // Any key that matches none of the four listed types, including null, falls back
                // to 4:3.
                val aspectType: ProductConst.AspectType = when (key.first) {

                    ProductConst.AspectType.Aspect_1_1.type -> ProductConst.AspectType.Aspect_1_1
                    ProductConst.AspectType.Aspect_16_9.type -> ProductConst.AspectType.Aspect_16_9
                    ProductConst.AspectType.Aspect_2_1.type -> ProductConst.AspectType.Aspect_2_1
                    ProductConst.AspectType.Aspect_9_16.type -> ProductConst.AspectType.Aspect_9_16
                    else -> ProductConst.AspectType.Aspect_4_3
                }

                logStr
                    .append(I18nUtils.getString(R.string.bi_li_b))
                    .append(aspectType.sizeStr)
                // Compression applies when third / 1024.0 reaches 200. For example, third = 250000
                // gives about 244.1 and is compressed, while 150000 gives about 146.5 and is
                // uploaded as it is.
                if (imageInfo != null && imageInfo.third / 1024.0 >= 200) {
                    logStr.append(
                        I18nUtils.getString(
                            R.string.qian_b_yis_kb_ersxsanspx,
                            StringHelp.formatDoubleCount(imageInfo.third / 1024.00),
                            imageInfo.first,
                            imageInfo.second
                        )
                    )
                    // The aspect's sizeStr is inserted before every ".png" in the path, so a path
                    // with no ".png" yields a zipPath equal to orPath.
                    val zipPath = orPath.replace(".png", aspectType.sizeStr + ".png")
                    val isSuccess = resizeImage(
                        aspectType,
                        imageInfo.first,
                        imageInfo.second,
                        orPath,
                        zipPath
                    )

                    // When resizing fails, neither the compressed file nor the original is
                    // uploaded for this picture.
                    if (isSuccess) {

                        val zipImgInfo = getImageInfo(zipPath)!!
                        logStr.append(
                            I18nUtils.getString(
                                R.string.zui_zhong_ya_suo_xin_xi_b_yis_kb_ersxsanspx,
                                StringHelp.formatDoubleCount(zipImgInfo.third / 1024.00),
                                zipImgInfo.first,
                                zipImgInfo.second
                            )
                        )
                        val tempUrl = uploadPic(
                            zipPath
                        )
                        if (tempUrl != null) {
                            collector.emit(key.first to tempUrl)
                        }
                    }
                    // Skips the plain upload below, which only handles small pictures or pictures
                    // with no image info.
                    continue
                }
                // With no image info the picture is still uploaded, only without a size line in
                // the log.
                imageInfo?.run {
                    logStr.append(
                        I18nUtils.getString(
                            R.string.zui_zhong_ya_suo_xin_xi_b_yis_kb_ersxsanspx,
                            StringHelp.formatDoubleCount(this.third / 1024.00),
                            this.first,
                            this.second
                        )
                    )
                }
                val tempUrl = uploadPic(
                    orPath
                )
                if (tempUrl != null) {
                    collector.emit(key.first to tempUrl)
                }
            }
            // The whole log is written once, after every view has been handled.
            XLog.i(logStr.toString())
        }
    }
}
