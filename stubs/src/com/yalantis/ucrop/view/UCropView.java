// Stand-in for the ucrop fork (not served): a frame holding the crop image view with the crop
// frame overlay on top.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Builds both children in code and links them through a field, while ucrop inflates them from a
 * layout.
 */
public class UCropView extends FrameLayout {
    private final GestureCropImageView mCropImageView;
    private final OverlayView mOverlayView;

    public UCropView(Context context) {
        this(context, null);
    }

    public UCropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCropImageView = new GestureCropImageView(context);
        mOverlayView = new OverlayView(context);
        mCropImageView.mOverlayView = mOverlayView;
        addView(mCropImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mOverlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public GestureCropImageView getCropImageView() {
        return mCropImageView;
    }

    public OverlayView getOverlayView() {
        return mOverlayView;
    }
}
