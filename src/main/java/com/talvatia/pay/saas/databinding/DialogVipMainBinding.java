/*
 * Binds the dialog_vip_main layout, whose root is a LinearLayout, to its closeIv ImageView, its
 * SegmentTabLayout and its ViewPager. inflate creates the tree and passes it to bind. bind checks
 * the three ids in that order and either returns a binding with all fields non-null or throws,
 * naming the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.talvatia.pay.saas.R;

/**
 * This is the viewbinding class for the layout file dialog_vip_main.
 */
public final class DialogVipMainBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final SegmentTabLayout tabLayout;

    /**
     * The pager and tabLayout are only located here. Any pager adapter and any link between tabs
     * and pages are set up by the caller.
     */
    @NonNull
    public final ViewPager viewPager;

    private DialogVipMainBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView closeIv,
            @NonNull SegmentTabLayout tabLayout,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVipMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVipMainBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so root is the layout root. parent, if
        // given, only supplies LayoutParams, and it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_vip_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVipMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.closeIv;
            ImageView closeIv = rootView.findViewById(id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            SegmentTabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException if bind is handed a tree whose
            // root has a different type.
            return new DialogVipMainBinding((LinearLayout) rootView, closeIv, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
