/*
 * Binds the views of the activity_video_upload layout to typed, final fields so callers reach each
 * view without their own lookups. Callers either use one of the two inflate methods, both of which
 * end in bind, or call bind on a view tree they already hold. bind looks up sixteen child views by
 * id in a fixed order and builds the binding only when every one is present. The first absent id
 * stops the lookup and is reported by resource name in a NullPointerException. Apart from these
 * views, the binding holds no state.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityVideoUploadBinding implements ViewBinding {
    /**
     * Root of the inflated tree, typed as ConstraintLayout because bind casts the passed view to
     * that type; getRoot returns it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView auditTipsTv;

    @NonNull
    public final LinearLayout bottomBtnLl;

    @NonNull
    public final LinearLayout guideLl;

    /**
     * Filled from the id include_title_bar_layout, the only id in this class whose spelling
     * differs from its field name.
     */
    @NonNull
    public final TitleBarView includeTitleBarLayout;

    @NonNull
    public final CardView sampleVideoCv;

    @NonNull
    public final FrameLayout sampleVideoFl;

    @NonNull
    public final ImageView sampleVideoPlayIv;

    @NonNull
    public final ImageView sampleVideoThumbIv;

    @NonNull
    public final VideoView sampleVideoVv;

    @NonNull
    public final ImageView selectVideoIv;

    @NonNull
    public final LinearLayout selectVideoLl;

    @NonNull
    public final TextView skipBtn;

    @NonNull
    public final TextView uploadBtn;

    @NonNull
    public final TextView videoNameTv;

    @NonNull
    public final FrameLayout videoPreviewFl;

    @NonNull
    public final ImageView videoThumbnailIv;

    /**
     * Private, so bind is the only place that creates an instance, and bind passes each view only
     * after its null check; the constructor itself checks nothing.
     */
    private ActivityVideoUploadBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView auditTipsTv,
        @NonNull LinearLayout bottomBtnLl,
        @NonNull LinearLayout guideLl,
        @NonNull TitleBarView includeTitleBarLayout,
        @NonNull CardView sampleVideoCv,
        @NonNull FrameLayout sampleVideoFl,
        @NonNull ImageView sampleVideoPlayIv,
        @NonNull ImageView sampleVideoThumbIv,
        @NonNull VideoView sampleVideoVv,
        @NonNull ImageView selectVideoIv,
        @NonNull LinearLayout selectVideoLl,
        @NonNull TextView skipBtn,
        @NonNull TextView uploadBtn,
        @NonNull TextView videoNameTv,
        @NonNull FrameLayout videoPreviewFl,
        @NonNull ImageView videoThumbnailIv
    ) {
        this.rootView = rootView;
        this.auditTipsTv = auditTipsTv;
        this.bottomBtnLl = bottomBtnLl;
        this.guideLl = guideLl;
        this.includeTitleBarLayout = includeTitleBarLayout;
        this.sampleVideoCv = sampleVideoCv;
        this.sampleVideoFl = sampleVideoFl;
        this.sampleVideoPlayIv = sampleVideoPlayIv;
        this.sampleVideoThumbIv = sampleVideoThumbIv;
        this.sampleVideoVv = sampleVideoVv;
        this.selectVideoIv = selectVideoIv;
        this.selectVideoLl = selectVideoLl;
        this.skipBtn = skipBtn;
        this.uploadBtn = uploadBtn;
        this.videoNameTv = videoNameTv;
        this.videoPreviewFl = videoPreviewFl;
        this.videoThumbnailIv = videoThumbnailIv;
    }

    /**
     * Returns the stored root on every call; no lookup happens here.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the returned root is detached and the caller must add it
     * to a window or view group itself.
     */
    @NonNull
    public static ActivityVideoUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoUploadBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The inflater is always told not to attach, even when attachToParent is true, so parent
        // here only supplies layout params. The attach happens in the next step, so parent must be
        // non-null whenever attachToParent is true, because addView is called on it directly.
        View root = inflater.inflate(R.layout.activity_video_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws with the root already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityVideoUploadBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error below.
        int id;
        // Each lookup assigns id before searching, so after a break id holds exactly the id that
        // failed. Java keeps labels apart from variable names, so this label and the String
        // missingId below do not clash.
        missingId: {
            id = R.id.auditTipsTv;
            // Lookups run in field order and stop at the first failure. If both skipBtn and
            // uploadBtn are absent, the break happens at skipBtn and only its name is reported, so
            // fixing one missing view can reveal the next on the following run.
            TextView auditTipsTv = ViewBindings.findChildViewById(rootView, id);
            if (auditTipsTv == null) {
                break missingId;
            }

            id = R.id.bottomBtnLl;
            LinearLayout bottomBtnLl = ViewBindings.findChildViewById(rootView, id);
            if (bottomBtnLl == null) {
                break missingId;
            }

            id = R.id.guideLl;
            LinearLayout guideLl = ViewBindings.findChildViewById(rootView, id);
            if (guideLl == null) {
                break missingId;
            }

            id = R.id.include_title_bar_layout;
            TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (includeTitleBarLayout == null) {
                break missingId;
            }

            id = R.id.sampleVideoCv;
            CardView sampleVideoCv = ViewBindings.findChildViewById(rootView, id);
            if (sampleVideoCv == null) {
                break missingId;
            }

            id = R.id.sampleVideoFl;
            FrameLayout sampleVideoFl = ViewBindings.findChildViewById(rootView, id);
            if (sampleVideoFl == null) {
                break missingId;
            }

            id = R.id.sampleVideoPlayIv;
            ImageView sampleVideoPlayIv = ViewBindings.findChildViewById(rootView, id);
            if (sampleVideoPlayIv == null) {
                break missingId;
            }

            id = R.id.sampleVideoThumbIv;
            ImageView sampleVideoThumbIv = ViewBindings.findChildViewById(rootView, id);
            if (sampleVideoThumbIv == null) {
                break missingId;
            }

            id = R.id.sampleVideoVv;
            VideoView sampleVideoVv = ViewBindings.findChildViewById(rootView, id);
            if (sampleVideoVv == null) {
                break missingId;
            }

            id = R.id.selectVideoIv;
            ImageView selectVideoIv = ViewBindings.findChildViewById(rootView, id);
            if (selectVideoIv == null) {
                break missingId;
            }

            id = R.id.selectVideoLl;
            LinearLayout selectVideoLl = ViewBindings.findChildViewById(rootView, id);
            if (selectVideoLl == null) {
                break missingId;
            }

            id = R.id.skipBtn;
            TextView skipBtn = ViewBindings.findChildViewById(rootView, id);
            if (skipBtn == null) {
                break missingId;
            }

            id = R.id.uploadBtn;
            TextView uploadBtn = ViewBindings.findChildViewById(rootView, id);
            if (uploadBtn == null) {
                break missingId;
            }

            id = R.id.videoNameTv;
            TextView videoNameTv = ViewBindings.findChildViewById(rootView, id);
            if (videoNameTv == null) {
                break missingId;
            }

            id = R.id.videoPreviewFl;
            FrameLayout videoPreviewFl = ViewBindings.findChildViewById(rootView, id);
            if (videoPreviewFl == null) {
                break missingId;
            }

            id = R.id.videoThumbnailIv;
            ImageView videoThumbnailIv = ViewBindings.findChildViewById(rootView, id);
            if (videoThumbnailIv == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException
            // if rootView is not a ConstraintLayout, so bind must be given the layout's root, not
            // one of its children.
            return new ActivityVideoUploadBinding((ConstraintLayout) rootView, auditTipsTv,
                    bottomBtnLl, guideLl, includeTitleBarLayout, sampleVideoCv, sampleVideoFl,
                    sampleVideoPlayIv, sampleVideoThumbIv, sampleVideoVv, selectVideoIv,
                    selectVideoLl, skipBtn, uploadBtn, videoNameTv, videoPreviewFl, videoThumbnailIv);
        }
        // Runs only after a break; getResourceName turns the int id into its full
        // package:type/entry name so the message names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers that catch this get only the first missing view, never a list of all absent ids.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
