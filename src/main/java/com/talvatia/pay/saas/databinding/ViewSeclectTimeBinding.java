/*
 * Wraps the view_seclect_time layout with only a RelativeLayout root and no id'd children, so bind
 * performs no child lookups and simply checks the root and casts it.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ViewSeclectTimeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds only the root, because the layout declares no child ids that need binding.
     */
    private ViewSeclectTimeBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSeclectTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSeclectTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the returned view as the layout root; the parent, if given, supplies only
        // LayoutParams, and attaching is done by the addView below.
        View root = inflater.inflate(R.layout.view_seclect_time, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSeclectTimeBinding bind(@NonNull View rootView) {
        // With no child lookups to catch a null root, this explicit check makes a null argument
        // fail with a clear message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a RelativeLayout.
        return new ViewSeclectTimeBinding((RelativeLayout) rootView);
    }
}
