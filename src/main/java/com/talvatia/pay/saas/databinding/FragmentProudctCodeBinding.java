/*
 * Binds the views of the fragment_proudct_code layout into final fields. The inflate overloads
 * inflate that layout and forward the root to bind, which looks up each of six required children
 * in turn. If all six are found, bind returns a new instance through the private constructor.
 * Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

public final class FragmentProudctCodeBinding implements ViewBinding {
    /**
     * Top-level view. bind casts its argument to ConstraintLayout, so the layout must use that as
     * its root element.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView Rw;

    @NonNull
    public final TextView generateTableQrCodeBtn;

    @NonNull
    public final TextView hintTv;

    @NonNull
    public final NoDataView noDataView;

    @NonNull
    public final TextView scanBindBtn;

    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;

    private FragmentProudctCodeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView Rw,
            @NonNull TextView generateTableQrCodeBtn, @NonNull TextView hintTv,
            @NonNull NoDataView noDataView, @NonNull TextView scanBindBtn,
            @NonNull com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.Rw = Rw;
        this.generateTableQrCodeBtn = generateTableQrCodeBtn;
        this.hintTv = hintTv;
        this.noDataView = noDataView;
        this.scanBindBtn = scanBindBtn;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProudctCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProudctCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout's own root, which is
        // the view bind must search. The parent is still used for layout params.
        View root = inflater.inflate(R.layout.fragment_proudct_code, parent, false);
        // Calling with attachToParent true and a null parent throws on addView, so callers that
        // attach must supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProudctCodeBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it names the child that was not found. The
        // lookups run in field order, so the first missing child is the one reported.
        int id;
        missingId: {
            id = R.id.Rw;
            // findChildViewById returns a plain View, so a view of another type under this ID
            // makes the cast throw ClassCastException.
            RecyclerView Rw = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (Rw == null) {
                break missingId;
            }

            id = R.id.generateTableQrCodeBtn;
            TextView generateTableQrCodeBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (generateTableQrCodeBtn == null) {
                break missingId;
            }

            id = R.id.hintTv;
            TextView hintTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintTv == null) {
                break missingId;
            }

            id = R.id.noDataView;
            NoDataView noDataView = (NoDataView) ViewBindings.findChildViewById(rootView, id);
            if (noDataView == null) {
                break missingId;
            }

            id = R.id.scanBindBtn;
            TextView scanBindBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (scanBindBtn == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            // Uses the fully qualified class name because this refresh layout type is not imported
            // here.
            com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            return new FragmentProudctCodeBinding((ConstraintLayout) rootView, Rw,
                    generateTableQrCodeBtn, hintTv, noDataView, scanBindBtn, smartRefreshLayout);
        }
        // Only reached through a break out of the labelled block, when one of the six lookups
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
