/*
 * Holds typed references to the eight child views of the activity_wait_ring layout, among them a
 * ListView, a confirm label and a back button area. The inflate methods create the layout and hand
 * its root to bind. bind checks each ID in turn and constructs the binding only when all are
 * present. A missing ID ends in a NullPointerException carrying its resource name. The binding
 * only holds the views and installs no adapter or listener.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ActivityWaitRingBinding implements ViewBinding {
    /**
     * The root that bind receives, cast to RelativeLayout, so the layout's outer element must be
     * of that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout allSelectLl;

    @NonNull
    public final RelativeLayout backBtn;

    @NonNull
    public final TextView confirmTv;

    @NonNull
    public final TextView lineTv;

    @NonNull
    public final ImageView selectIv;

    @NonNull
    public final ListView selectListView;

    @NonNull
    public final RelativeLayout topRl;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this constructor, with arguments in the same order as its lookups; the
     * constructor stores them without further checks.
     */
    private ActivityWaitRingBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout allSelectLl,
            @NonNull RelativeLayout backBtn, @NonNull TextView confirmTv, @NonNull TextView lineTv,
            @NonNull ImageView selectIv, @NonNull ListView selectListView, @NonNull RelativeLayout topRl,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.allSelectLl = allSelectLl;
        this.backBtn = backBtn;
        this.confirmTv = confirmTv;
        this.lineTv = lineTv;
        this.selectIv = selectIv;
        this.selectListView = selectListView;
        this.topRl = topRl;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWaitRingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWaitRingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the view itself; parent is only used for layout parameters,
        // and the addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_wait_ring, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWaitRingBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID of the lookup in progress, so a break leaves the failing ID for
        // the message below. Lookups run from allSelectLl to tvTitle, and only the first missing
        // one is reported.
        missingId: {
            id = R.id.allSelectLl;
            LinearLayout allSelectLl = ViewBindings.findChildViewById(rootView, id);
            if (allSelectLl == null) {
                break missingId;
            }

            id = R.id.backBtn;
            RelativeLayout backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.confirmTv;
            TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
            if (confirmTv == null) {
                break missingId;
            }

            id = R.id.lineTv;
            TextView lineTv = ViewBindings.findChildViewById(rootView, id);
            if (lineTv == null) {
                break missingId;
            }

            id = R.id.selectIv;
            ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
            if (selectIv == null) {
                break missingId;
            }

            id = R.id.selectListView;
            ListView selectListView = ViewBindings.findChildViewById(rootView, id);
            if (selectListView == null) {
                break missingId;
            }

            id = R.id.topRl;
            RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
            if (topRl == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all eight lookups found a view. The cast throws ClassCastException
            // if the given root is not a RelativeLayout.
            return new ActivityWaitRingBinding((RelativeLayout) rootView, allSelectLl, backBtn, confirmTv, lineTv,
                    selectIv, selectListView, topRl, tvTitle);
        }
        // Converts the failing ID to its resource name for the message; a NullPointerException
        // signals the missing view instead of a null binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
