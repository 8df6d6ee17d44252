/*
 * Binds the item_order_content layout, a RelativeLayout root with two required TextViews,
 * contentTv and titleTv. bind looks them up by id in that order and returns a binding with both
 * set, or throws a NullPointerException naming the first one missing. inflate builds the tree and
 * calls bind.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemOrderContentBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as RelativeLayout.
     */
    @NonNull private final RelativeLayout rootView;

    @NonNull public final TextView contentTv;
    @NonNull public final TextView titleTv;

    private ItemOrderContentBinding(@NonNull RelativeLayout rootView, @NonNull TextView contentTv,
                                   @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.contentTv = contentTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() { return rootView; }

    @NonNull
    public static ItemOrderContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null since addView is called on it.
     */
    @NonNull
    public static ItemOrderContentBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderContentBinding bind(@NonNull View rootView) {
        // Stops at the first missing child and reports its id.
        int id;
        // A break leaves id at the child just tried; with both children absent, contentTv is the
        // one reported.
        missingId: {
            id = R.id.contentTv;
            TextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new ItemOrderContentBinding((RelativeLayout) rootView, contentTv, titleTv);
        }
        // Produces a name ending in id/contentTv or id/titleTv, depending on which lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
