/*
 * Wraps the label-print layout, whose ConstraintLayout root has no bound children, so getRoot is
 * the only view it exposes. inflate inflates R.layout.activity_label_print without attaching, adds
 * the root to parent only when asked, and hands it to bind.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ActivityLabelPrintBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private ActivityLabelPrintBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLabelPrintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLabelPrintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_label_print, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLabelPrintBinding bind(@NonNull View rootView) {
        // No child lookup would dereference rootView here, so a null view is rejected explicitly,
        // with the parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Requires the inflated root to be a ConstraintLayout; anything else throws
        // ClassCastException.
        return new ActivityLabelPrintBinding((ConstraintLayout) rootView);
    }
}
