/*
 * Binds a RelativeLayout tree and keeps references to its four required children: two
 * LinearLayouts, a ListView and a nested RelativeLayout. Each inflate ends in bind, which resolves
 * the children by ID one after another. The binding is built only when all four are present. Any
 * absent child stops construction with an exception naming it.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class LayoutBottomCartListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottomLy;

    /**
     * Typed as a LinearLayout, so it takes click listeners but offers no text methods such as
     * setText.
     */
    @NonNull
    public final LinearLayout clearTv;

    /**
     * Only the reference is held. This class sets no adapter, so the list shows no rows until a
     * caller supplies one.
     */
    @NonNull
    public final ListView productListView;

    @NonNull
    public final RelativeLayout topLayout;

    private LayoutBottomCartListBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout bottomLy, @NonNull LinearLayout clearTv,
            @NonNull ListView productListView, @NonNull RelativeLayout topLayout) {
        this.rootView = rootView;
        this.bottomLy = bottomLy;
        this.clearTv = clearTv;
        this.productListView = productListView;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottomCartListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomCartListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here. When attachToParent is set, the root is added afterwards,
        // and a null parent in that case throws at addView.
        View root = inflater.inflate(R.layout.layout_bottom_cart_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBottomCartListBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        missingId: {
            // Lookup order is bottomLy, clearTv, productListView, topLayout. If clearTv and
            // topLayout are both absent, the message reports clearTv.
            id = R.id.bottomLy;
            LinearLayout bottomLy = ViewBindings.findChildViewById(rootView, id);
            if (bottomLy == null) {
                break missingId;
            }

            id = R.id.clearTv;
            LinearLayout clearTv = ViewBindings.findChildViewById(rootView, id);
            if (clearTv == null) {
                break missingId;
            }

            id = R.id.productListView;
            ListView productListView = ViewBindings.findChildViewById(rootView, id);
            if (productListView == null) {
                break missingId;
            }

            id = R.id.topLayout;
            RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a RelativeLayout. Any other root type
            // throws a ClassCastException here, after all four lookups have passed.
            return new LayoutBottomCartListBinding((RelativeLayout) rootView, bottomLy, clearTv,
                    productListView, topLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
