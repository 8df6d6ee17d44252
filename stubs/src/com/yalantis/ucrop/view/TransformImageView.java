// Stand-in for the ucrop fork (not served): an ImageView that loads its image from a Uri and
// reports the load to a TransformImageListener. There are no rotate/scale gestures.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.yalantis.ucrop.util.CropUtil;

public class TransformImageView extends ImageView {

    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(Exception e);

        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }

    protected TransformImageListener mTransformImageListener;
    private Bitmap mBitmap;
    private Uri mImageInputUri;
    private Uri mImageOutputUri;

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransformImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setTransformImageListener(TransformImageListener listener) {
        mTransformImageListener = listener;
    }

    /**
     * Loads the image now; success or failure goes to the listener. outputUri is where a crop is
     * saved later. isUseCustomBitmap is accepted and ignored (the image is always decoded here).
     */
    public void setImageUri(Uri imageUri, Uri outputUri, boolean isUseCustomBitmap) throws Exception {
        mImageInputUri = imageUri;
        mImageOutputUri = outputUri;
        try {
            mBitmap = CropUtil.decode(getContext(), imageUri);
        } catch (Exception e) {
            mBitmap = null;
            setImageDrawable(null);
            if (mTransformImageListener != null) {
                mTransformImageListener.onLoadFailure(e);
            }
            return;
        }
        setImageBitmap(mBitmap);
        if (mTransformImageListener != null) {
            mTransformImageListener.onLoadComplete();
        }
    }

    Bitmap getViewBitmap() {
        return mBitmap;
    }

    Uri getImageInputUri() {
        return mImageInputUri;
    }

    Uri getImageOutputUri() {
        return mImageOutputUri;
    }
}
