/*
 * Wraps the item_layout_empty layout, which exposes only its LinearLayout root and no child views,
 * so bind does no lookups and only checks and casts the root.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemLayoutEmptyBinding implements ViewBinding {
    /**
     * Private and typed LinearLayout so getRoot returns that concrete type.
     */
    @NonNull
    private final LinearLayout rootView;

    private ItemLayoutEmptyBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_layout_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLayoutEmptyBinding bind(@NonNull View rootView) {
        // With no children to search, this explicit test is the only check. A null root throws
        // with the message "rootView", and a root of another type fails at the cast with
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemLayoutEmptyBinding((LinearLayout) rootView);
    }
}
