/*
 * Wraps the item_oil_select layout, whose root is itself a TextView with no children to look up,
 * so bind only checks for null and casts.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemOilSelectBinding implements ViewBinding {
    @NonNull private final TextView rootView;

    private ItemOilSelectBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() { return rootView; }

    @NonNull
    public static ItemOilSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOilSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflated detached; attaching, when requested, happens in the branch below.
        View root = inflater.inflate(R.layout.item_oil_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOilSelectBinding bind(@NonNull View rootView) {
        // Without this check, a null rootView would pass the cast and yield a binding whose
        // getRoot returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a TextView.
        return new ItemOilSelectBinding((TextView) rootView);
    }
}
