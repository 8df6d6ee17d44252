/*
 * Binds the item_order_screen layout, whose root is a CheckedTextView with no children to look up.
 * bind null-checks and casts the root, then stores that one view in both fields.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemOrderScreenBinding implements ViewBinding {
    @NonNull private final CheckedTextView rootView;

    /**
     * Same object as rootView, so changes made through txtTv show on the view that getRoot
     * returns.
     */
    @NonNull public final CheckedTextView txtTv;

    private ItemOrderScreenBinding(@NonNull CheckedTextView rootView, @NonNull CheckedTextView txtTv) {
        this.rootView = rootView;
        this.txtTv = txtTv;
    }

    @Override
    @NonNull
    public CheckedTextView getRoot() { return rootView; }

    @NonNull
    public static ItemOrderScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderScreenBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderScreenBinding bind(@NonNull View rootView) {
        // Needed because no child lookup would fail on a null root; without it, the binding would
        // hold null in both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view itself is the text view.
        CheckedTextView txtTv = (CheckedTextView) rootView;

        // A root of any other type throws ClassCastException at the earlier cast.
        return new ItemOrderScreenBinding((CheckedTextView) rootView, txtTv);
    }
}
