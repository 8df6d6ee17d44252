/*
 * Binds a LinearLayout tree whose three required children are TextViews, giving callers direct
 * handles to them. inflate builds the tree from R.layout.layout_btn_pay and passes the root to
 * bind. bind resolves discountAmtTv, realAmtTv and sumbitBtn in that order. If any is absent, bind
 * throws before an instance exists, so every field of a returned binding is non-null.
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

public final class LayoutBtnPayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView discountAmtTv;

    @NonNull
    public final TextView realAmtTv;

    /**
     * A TextView, not a Button; the binding attaches no listener to it.
     */
    @NonNull
    public final TextView sumbitBtn;

    private LayoutBtnPayBinding(@NonNull LinearLayout rootView, @NonNull TextView discountAmtTv,
            @NonNull TextView realAmtTv, @NonNull TextView sumbitBtn) {
        this.rootView = rootView;
        this.discountAmtTv = discountAmtTv;
        this.realAmtTv = realAmtTv;
        this.sumbitBtn = sumbitBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBtnPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBtnPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater take layout parameters from the
        // parent without adding the view to it.
        View root = inflater.inflate(R.layout.layout_btn_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the same root whether or not it was attached, so the binding is identical
        // in both cases.
        return bind(root);
    }

    @NonNull
    public static LayoutBtnPayBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.discountAmtTv;
            TextView discountAmtTv = ViewBindings.findChildViewById(rootView, id);
            if (discountAmtTv == null) {
                break missingId;
            }

            id = R.id.realAmtTv;
            TextView realAmtTv = ViewBindings.findChildViewById(rootView, id);
            if (realAmtTv == null) {
                break missingId;
            }

            id = R.id.sumbitBtn;
            TextView sumbitBtn = ViewBindings.findChildViewById(rootView, id);
            if (sumbitBtn == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after the three lookups pass, so a root of
            // another type throws a ClassCastException here.
            return new LayoutBtnPayBinding((LinearLayout) rootView, discountAmtTv, realAmtTv,
                    sumbitBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
