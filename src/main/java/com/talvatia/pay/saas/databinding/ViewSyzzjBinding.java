/*
 * Binds the view_syzzj layout, a FrameLayout root whose only required child is the goToJinTv
 * TextView; the inflate overloads build the tree, and bind checks that child, returning a holder
 * or throwing with its resource name.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewSyzzjBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView goToJinTv;

    private ViewSyzzjBinding(@NonNull FrameLayout rootView, @NonNull TextView goToJinTv) {
        this.rootView = rootView;
        this.goToJinTv = goToJinTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSyzzjBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSyzzjBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; attaching, when requested, happens next and
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.view_syzzj, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSyzzjBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, id can only ever hold the goToJinTv id when the throw below runs.
        missingId: {
            id = R.id.goToJinTv;
            TextView goToJinTv = ViewBindings.findChildViewById(rootView, id);
            if (goToJinTv == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root, else ClassCastException.
            return new ViewSyzzjBinding((FrameLayout) rootView, goToJinTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
