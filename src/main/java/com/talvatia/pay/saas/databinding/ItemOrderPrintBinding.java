/*
 * Binds the item_order_print layout, a LinearLayout root with a single required TextView, nameTv.
 * inflate builds the tree and calls bind, which returns the binding or throws a
 * NullPointerException naming nameTv's id when that child is absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemOrderPrintBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    /**
     * Never null once constructed, because bind throws before reaching the constructor when the
     * lookup fails.
     */
    @NonNull public final TextView nameTv;

    private ItemOrderPrintBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTv) {
        this.rootView = rootView;
        this.nameTv = nameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static ItemOrderPrintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderPrintBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so parent only shapes the layout params; attaching happens
        // in the branch below.
        View root = inflater.inflate(R.layout.item_order_print, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderPrintBinding bind(@NonNull View rootView) {
        // Stops at the first missing child and reports its id.
        int id;
        // Only one lookup, so any break here means nameTv is missing from rootView's descendants.
        missingId: {
            id = R.id.nameTv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast.
            return new ItemOrderPrintBinding((LinearLayout) rootView, nameTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
