/*
 * Gives typed access to the six TextViews of the item_wine_place_product_infos layout inside a
 * RelativeLayout root. Either inflate overload creates the tree and passes its root to bind. bind
 * resolves the children by id in declaration order and either returns a fully populated instance
 * or throws naming the first missing id. All fields are final, so after binding a caller can read
 * any of them without null checks.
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

public final class ItemWinePlaceProductInfosBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView alreadyGetNumTv;

    @NonNull
    public final TextView canGetNumTv;

    @NonNull
    public final TextView numTitleTv;

    @NonNull
    public final TextView numTv;

    @NonNull
    public final TextView productNameTv;

    @NonNull
    public final TextView unitTv;

    private ItemWinePlaceProductInfosBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView alreadyGetNumTv, @NonNull TextView canGetNumTv,
            @NonNull TextView numTitleTv, @NonNull TextView numTv,
            @NonNull TextView productNameTv, @NonNull TextView unitTv) {
        this.rootView = rootView;
        this.alreadyGetNumTv = alreadyGetNumTv;
        this.canGetNumTv = canGetNumTv;
        this.numTitleTv = numTitleTv;
        this.numTv = numTv;
        this.productNameTv = productNameTv;
        this.unitTv = unitTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWinePlaceProductInfosBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent, so it gets no container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWinePlaceProductInfosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only provides layout params. A manual attach
        // follows when requested, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.item_wine_place_product_infos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWinePlaceProductInfosBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.alreadyGetNumTv;
            // findChildViewById searches only below rootView and returns null on a miss. The
            // assignment to TextView throws ClassCastException if the child is some other class.
            TextView alreadyGetNumTv = ViewBindings.findChildViewById(rootView, id);
            if (alreadyGetNumTv == null) {
                break missingId;
            }

            id = R.id.canGetNumTv;
            TextView canGetNumTv = ViewBindings.findChildViewById(rootView, id);
            if (canGetNumTv == null) {
                break missingId;
            }

            id = R.id.numTitleTv;
            TextView numTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (numTitleTv == null) {
                break missingId;
            }

            id = R.id.numTv;
            TextView numTv = ViewBindings.findChildViewById(rootView, id);
            if (numTv == null) {
                break missingId;
            }

            id = R.id.productNameTv;
            TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
            if (productNameTv == null) {
                break missingId;
            }

            id = R.id.unitTv;
            TextView unitTv = ViewBindings.findChildViewById(rootView, id);
            if (unitTv == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed. The cast throws ClassCastException if
            // the top view is not a RelativeLayout.
            return new ItemWinePlaceProductInfosBinding((RelativeLayout) rootView, alreadyGetNumTv,
                    canGetNumTv, numTitleTv, numTv, productNameTv, unitTv);
        }
        // id names the first failure. For example, when only unitTv is missing, five lookups pass
        // and the message carries unitTv's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
