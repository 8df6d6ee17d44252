/*
 * Wraps the fast-carsh layout, whose FrameLayout root has no bound children, so the binding only
 * exposes getRoot. inflate inflates R.layout.activity_fast_carsh, adds the root to parent only
 * when asked, and passes it to bind.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ActivityFastCarshBinding implements ViewBinding {
    private final FrameLayout rootView;

    private ActivityFastCarshBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFastCarshBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFastCarshBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_fast_carsh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFastCarshBinding bind(@NonNull View rootView) {
        // With no child lookups to fail, this explicit check is the only guard against a null
        // view, and it throws before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a FrameLayout.
        return new ActivityFastCarshBinding((FrameLayout) rootView);
    }
}
