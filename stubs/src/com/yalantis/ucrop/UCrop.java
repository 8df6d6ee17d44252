// Stand-in for the ucrop fork used by PictureSelector (not served). There is no crop screen:
// start() crops at once (largest centred part with the options' aspect ratio, whole image for
// 0:0 or none), saves it to the destination and hands the result to the fragment's
// onActivityResult on the main thread, with the extras a crop screen would return
// (RESULT_OK + output Uri/size/offsets, or RESULT_ERROR + the error).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.yalantis.ucrop.util.CropUtil;

import java.util.ArrayList;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
    private static final String EXTRA_PREFIX = "com.yalantis.ucrop";
    public static final String EXTRA_OUTPUT_URI = EXTRA_PREFIX + ".OutputUri";
    public static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = EXTRA_PREFIX + ".CropAspectRatio";
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = EXTRA_PREFIX + ".ImageWidth";
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = EXTRA_PREFIX + ".ImageHeight";
    public static final String EXTRA_OUTPUT_OFFSET_X = EXTRA_PREFIX + ".OffsetX";
    public static final String EXTRA_OUTPUT_OFFSET_Y = EXTRA_PREFIX + ".OffsetY";
    public static final String EXTRA_ERROR = EXTRA_PREFIX + ".Error";

    private final Uri mSource;
    private final Uri mDestination;
    private final ArrayList<String> mDataSource;
    private Options mOptions = new Options();
    private UCropImageEngine mImageEngine;

    private UCrop(Uri source, Uri destination, ArrayList<String> dataSource) {
        mSource = source;
        mDestination = destination;
        mDataSource = dataSource;
    }

    /** dataSource lists the paths of a multi-image crop; only source is cropped here. */
    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination, dataSource);
    }

    public UCrop withOptions(Options options) {
        mOptions = options != null ? options : new Options();
        return this;
    }

    /** Kept for the crop screen's previews; not needed by the immediate crop. */
    public void setImageEngine(UCropImageEngine engine) {
        mImageEngine = engine;
    }

    public void start(Context context, final Fragment fragment, final int requestCode) {
        final Intent data = new Intent();
        int resultCode;
        try {
            float ratio = mOptions.mAspectRatioX > 0 && mOptions.mAspectRatioY > 0
                    ? mOptions.mAspectRatioX / mOptions.mAspectRatioY : 0f;
            Bitmap bitmap = CropUtil.decode(context, mSource);
            int[] r = CropUtil.cropAndSave(context, bitmap, ratio, mDestination,
                    Bitmap.CompressFormat.JPEG, 90);
            bitmap.recycle();
            data.putExtra(EXTRA_OUTPUT_URI, mDestination);
            data.putExtra(EXTRA_OUTPUT_CROP_ASPECT_RATIO, (float) r[2] / r[3]);
            data.putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, r[2]);
            data.putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, r[3]);
            data.putExtra(EXTRA_OUTPUT_OFFSET_X, r[0]);
            data.putExtra(EXTRA_OUTPUT_OFFSET_Y, r[1]);
            resultCode = Activity.RESULT_OK;
        } catch (Exception | OutOfMemoryError e) {
            data.putExtra(EXTRA_ERROR, e);
            resultCode = RESULT_ERROR;
        }
        final int result = resultCode;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            @SuppressWarnings("deprecation")
            public void run() {
                if (fragment.isAdded()) {
                    fragment.onActivityResult(requestCode, result, data);
                }
            }
        });
    }

    /** Crop screen settings. Only the aspect ratio affects the immediate crop. */
    public static class Options {
        float mAspectRatioX;
        float mAspectRatioY;
        boolean mHideBottomControls;
        boolean mFreeStyleCropEnabled;
        boolean mShowCropFrame = true;
        boolean mShowCropGrid = true;
        boolean mCircleDimmedLayer;
        boolean mCropDragSmoothToCenter = true;
        float mMaxScaleMultiplier = 10f;

        public void setHideBottomControls(boolean hide) {
            mHideBottomControls = hide;
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
            mFreeStyleCropEnabled = enabled;
        }

        public void setShowCropFrame(boolean show) {
            mShowCropFrame = show;
        }

        public void setShowCropGrid(boolean show) {
            mShowCropGrid = show;
        }

        public void setCircleDimmedLayer(boolean isCircle) {
            mCircleDimmedLayer = isCircle;
        }

        public void isCropDragSmoothToCenter(boolean smooth) {
            mCropDragSmoothToCenter = smooth;
        }

        public void setMaxScaleMultiplier(float multiplier) {
            mMaxScaleMultiplier = multiplier;
        }

        public void withAspectRatio(float x, float y) {
            mAspectRatioX = x;
            mAspectRatioY = y;
        }

        public void useSourceImageAspectRatio() {
            mAspectRatioX = 0;
            mAspectRatioY = 0;
        }
    }
}
