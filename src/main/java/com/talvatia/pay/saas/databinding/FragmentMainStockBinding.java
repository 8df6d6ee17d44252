/*
 * Binds the five required children of fragment_main_stock to fields, under a LinearLayout root.
 * The inflate overloads create the view tree and pass it to bind. bind looks up each id in turn.
 * If all are found it builds the binding; otherwise it throws with the name of the first missing
 * id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMainStockBinding implements ViewBinding {
    /**
     * The root is cast to LinearLayout in bind; a root of another type throws ClassCastException
     * once every child has been found.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView errorTv;

    @NonNull
    public final SmartRefreshLayout refreshRl;

    @NonNull
    public final RelativeLayout showLoadRl;

    /**
     * Declared as LinearLayout, so the element with this id in the layout must be a LinearLayout
     * for the lookup below to succeed.
     */
    @NonNull
    public final LinearLayout splashIv;

    @NonNull
    public final RecyclerView stoMenuRw;

    /**
     * Private; every argument has already passed its null check in bind.
     */
    private FragmentMainStockBinding(@NonNull LinearLayout rootView, @NonNull TextView errorTv,
            @NonNull SmartRefreshLayout refreshRl, @NonNull RelativeLayout showLoadRl,
            @NonNull LinearLayout splashIv, @NonNull RecyclerView stoMenuRw) {
        this.rootView = rootView;
        this.errorTv = errorTv;
        this.refreshRl = refreshRl;
        this.showLoadRl = showLoadRl;
        this.splashIv = splashIv;
        this.stoMenuRw = stoMenuRw;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainStockBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes from the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainStockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so that attaching happens only through the explicit branch
        // below.
        View root = inflater.inflate(R.layout.fragment_main_stock, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainStockBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // On a null lookup, execution breaks here with id naming the failed view, skipping
        // construction.
        missingId: {
            id = R.id.errorTv;
            TextView errorTv = ViewBindings.findChildViewById(rootView, id);
            if (errorTv == null) {
                break missingId;
            }

            id = R.id.refreshRl;
            SmartRefreshLayout refreshRl = ViewBindings.findChildViewById(rootView, id);
            if (refreshRl == null) {
                break missingId;
            }

            id = R.id.showLoadRl;
            RelativeLayout showLoadRl = ViewBindings.findChildViewById(rootView, id);
            if (showLoadRl == null) {
                break missingId;
            }

            id = R.id.splashIv;
            // The generic lookup casts at this assignment, so a non-LinearLayout view with this id
            // throws ClassCastException instead of taking the missing-view path.
            LinearLayout splashIv = ViewBindings.findChildViewById(rootView, id);
            if (splashIv == null) {
                break missingId;
            }

            id = R.id.stoMenuRw;
            RecyclerView stoMenuRw = ViewBindings.findChildViewById(rootView, id);
            if (stoMenuRw == null) {
                break missingId;
            }

            // Reached only after all five lookups return non-null views.
            return new FragmentMainStockBinding((LinearLayout) rootView, errorTv, refreshRl,
                    showLoadRl, splashIv, stoMenuRw);
        }
        // Builds the message from the resource name; a missing errorTv, for example, gives a
        // message ending in id/errorTv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
