// Stand-in for the ucrop fork (not served): the crop image view. The whole image is shown; a crop
// takes the largest centred part with the target aspect ratio (0 = whole image) and saves it to
// the output Uri given to setImageUri.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;

import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.util.CropUtil;

public class GestureCropImageView extends TransformImageView {
    private float mTargetAspectRatio;
    private boolean mRotateEnabled = true;
    private boolean mScaleEnabled = true;
    OverlayView mOverlayView;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public float getTargetAspectRatio() {
        return mTargetAspectRatio;
    }

    /** Width / height of the crop; 0 means the image's own ratio. */
    public void setTargetAspectRatio(float targetAspectRatio) {
        mTargetAspectRatio = targetAspectRatio;
        if (mOverlayView != null) {
            mOverlayView.setTargetAspectRatio(targetAspectRatio);
        }
    }

    public void setRotateEnabled(boolean rotateEnabled) {
        mRotateEnabled = rotateEnabled;
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        mScaleEnabled = scaleEnabled;
    }

    /** The image always fits the view here, so there is nothing to move; it is only redrawn. */
    public void setImageToWrapCropBounds() {
        invalidate();
    }

    /** Crops and saves now; the result (or the error) goes to callback. */
    public void cropAndSaveImage(Bitmap.CompressFormat compressFormat, int compressQuality,
                                 BitmapCropCallback callback) {
        Bitmap bitmap = getViewBitmap();
        Uri output = getImageOutputUri();
        try {
            if (bitmap == null || output == null) {
                throw new IllegalStateException("No image loaded or no output Uri");
            }
            float ratio = mTargetAspectRatio;
            int[] r = CropUtil.cropAndSave(getContext(), bitmap, ratio, output, compressFormat, compressQuality);
            if (callback != null) {
                callback.onBitmapCropped(output, r[0], r[1], r[2], r[3]);
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onCropFailure(e);
            }
        }
    }
}
