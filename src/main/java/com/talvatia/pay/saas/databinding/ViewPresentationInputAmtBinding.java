/*
 * Wraps the view_presentation_input_amt layout: a LinearLayout root with two required TextViews.
 * inflate creates the tree and delegates to bind, which checks both ids in order and either
 * returns the binding or throws a NullPointerException naming the first id it could not find.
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

public final class ViewPresentationInputAmtBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cashierModelTv;

    @NonNull
    public final TextView orderListTv;

    /**
     * Only bind calls this, after both lookups have succeeded.
     */
    private ViewPresentationInputAmtBinding(@NonNull LinearLayout rootView,
            @NonNull TextView cashierModelTv, @NonNull TextView orderListTv) {
        this.rootView = rootView;
        this.cashierModelTv = cashierModelTv;
        this.orderListTv = orderListTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPresentationInputAmtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPresentationInputAmtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root; the parent is used only
        // to produce LayoutParams for it.
        View root = inflater.inflate(R.layout.view_presentation_input_amt, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPresentationInputAmtBinding bind(@NonNull View rootView) {
        int id;
        // If cashierModelTv is missing, the break skips the orderListTv lookup, so the error
        // reports cashierModelTv.
        missingId: {
            id = R.id.cashierModelTv;
            TextView cashierModelTv = ViewBindings.findChildViewById(rootView, id);
            if (cashierModelTv == null) {
                break missingId;
            }

            id = R.id.orderListTv;
            TextView orderListTv = ViewBindings.findChildViewById(rootView, id);
            if (orderListTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated or supplied root is not a LinearLayout.
            return new ViewPresentationInputAmtBinding((LinearLayout) rootView, cashierModelTv,
                    orderListTv);
        }
        // id holds whichever lookup failed, so the message always names the first absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
