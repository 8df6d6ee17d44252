/*
 * Wraps a uCrop view, inflated from a layout, for cropping one image to a chosen aspect ratio. The
 * wrapper exposes the crop view's gesture image view and hides or shows its overlay frame. setData
 * builds the input URI from a path and creates a PNG output file under FileUtils.EXTERNAL_PATH. It
 * then sets the target ratio and loads the image with rotation off and scaling on. All touches are
 * blocked until the listener reports that loading finished or failed. On success, the crop view is
 * animated to full opacity.
 */
package com.talvatia.pay.saas.views

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.FileUtils
import com.talvatia.pay.translate.I18nUtils
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.utils.DateUtils
import com.yalantis.ucrop.view.GestureCropImageView
import com.yalantis.ucrop.view.OverlayView
import com.yalantis.ucrop.view.TransformImageView
import com.yalantis.ucrop.view.UCropView
import java.io.File

class FyCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var mUCropView: UCropView? = null
    private var mOverlayView: OverlayView? = null

    var mGestureCropImageView: GestureCropImageView? = null

    /**
     * Set on both success and failure, so touches do not stay blocked after a failed load.
     */
    private var isImageLoaded: Boolean = false//是否已经加载完成

    var inputUri: Uri? = null
    var outputUri: Uri? = null


    private val mImageListener = object : TransformImageView.TransformImageListener {
        override fun onRotate(currentAngle: Float) {

        }

        override fun onScale(currentScale: Float) {

        }

        override fun onLoadComplete() {
            isImageLoaded = true
            mUCropView?.animate()?.alpha(1f)?.setDuration(300)?.also {
                it.interpolator = AccelerateInterpolator()
            }
        }

        override fun onLoadFailure(e: Exception) {
            isImageLoaded = true
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_crop_fy, this)
        mUCropView = rootView.findViewById(R.id.ucrop)
        mGestureCropImageView = mUCropView?.cropImageView
        mOverlayView = mUCropView?.overlayView
        mGestureCropImageView?.setTransformImageListener(mImageListener)
        mGestureCropImageView?.setRotateEnabled(false)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Before loading finishes, the event is consumed here and goes nowhere else.
        if (!isImageLoaded) return true
        return try {
            super.onTouchEvent(event)
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Intercepting sends every event to onTouchEvent above, so the child crop view receives
        // nothing until loading ends.
        if (!isImageLoaded) return true
        return super.onInterceptTouchEvent(ev)
    }

    //x 宽高比 x  y 宽高比  y
    fun setData(originalPath: String, aspectRatioX: Int, aspectRatioY: Int) {
        if (TextUtils.isEmpty(originalPath)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.wu_ke_yong_cai_jian_shu_ju))
            return
        } else {
            // HTTP paths and content URIs are parsed as they are. Any other string is treated as a
            // local file path.
            val isOriginalFilePath = PictureMimeType.isHasHttp(originalPath)
            val imagPath = originalPath
            val file = File(FileUtils.EXTERNAL_PATH)
            // The result of mkdirs is not checked. If the directory cannot be made, the crop may
            // fail later.
            if (!file.exists()) file.mkdirs()
            val crop =
                File(FileUtils.EXTERNAL_PATH, DateUtils.getCreateFileName("IMG_CROP_") + "_X${aspectRatioX}_Y${aspectRatioY}" + ".png")
            inputUri =
                if (isOriginalFilePath || PictureMimeType.isContent(imagPath)) Uri.parse(
                    imagPath
                ) else Uri.fromFile(File(imagPath))

            outputUri = Uri.fromFile(crop)

            // 16 and 9 give 1.777…. If either value is zero or negative, 0f is passed instead.
            if (aspectRatioX > 0 && aspectRatioY > 0) {
                mGestureCropImageView?.setTargetAspectRatio(aspectRatioX.toFloat() / aspectRatioY)
            } else {
                mGestureCropImageView?.setTargetAspectRatio(0f)
            }
            if (inputUri != null && outputUri != null) {
                try {
                    mGestureCropImageView?.setRotateEnabled(false)
                    mGestureCropImageView?.setScaleEnabled(true)
                    // The load result arrives through mImageListener, set in init, which clears
                    // the touch block. An exception thrown here is only printed.
                    mGestureCropImageView?.setImageUri(inputUri!!, outputUri, true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

    }

    /**
     * INVISIBLE hides the frame but keeps its layout space. The image underneath stays in place.
     */
    fun showCropFrame(isShow: Boolean) {
        if (isShow) {
            mOverlayView?.visibility = VISIBLE
        } else {
            mOverlayView?.visibility = INVISIBLE
        }
    }


}
