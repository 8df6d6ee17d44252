/*
 * Wraps the view_pre_stock_menu layout, a LinearLayout root holding four TextViews that the caller
 * reaches through public fields. The inflate overloads build the view tree and pass it to bind.
 * bind checks each id in declaration order and either returns the binding or throws with the name
 * of the first id it could not find.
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

public final class ViewPreStockMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancelTv;

    @NonNull
    public final TextView dataClearTv;

    @NonNull
    public final TextView sheetDeleteTv;

    @NonNull
    public final TextView statusChangeTv;

    /**
     * Private; bind is the only caller and has already checked every view for null.
     */
    private ViewPreStockMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
            @NonNull TextView dataClearTv, @NonNull TextView sheetDeleteTv,
            @NonNull TextView statusChangeTv) {
        this.rootView = rootView;
        this.cancelTv = cancelTv;
        this.dataClearTv = dataClearTv;
        this.sheetDeleteTv = sheetDeleteTv;
        this.statusChangeTv = statusChangeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPreStockMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false, so the returned root is unattached and
        // has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPreStockMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed to the inflater on purpose: the parent, when given, only shapes the
        // root's LayoutParams, and attaching happens separately so that root stays the layout's
        // own top view.
        View root = inflater.inflate(R.layout.view_pre_stock_menu, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPreStockMenuBinding bind(@NonNull View rootView) {
        int id;
        // Any missing view breaks out of this block; id then still holds the last lookup, which is
        // the missing one.
        missingId: {
            id = R.id.cancelTv;
            TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
            if (cancelTv == null) {
                break missingId;
            }

            id = R.id.dataClearTv;
            TextView dataClearTv = ViewBindings.findChildViewById(rootView, id);
            if (dataClearTv == null) {
                break missingId;
            }

            id = R.id.sheetDeleteTv;
            TextView sheetDeleteTv = ViewBindings.findChildViewById(rootView, id);
            if (sheetDeleteTv == null) {
                break missingId;
            }

            id = R.id.statusChangeTv;
            TextView statusChangeTv = ViewBindings.findChildViewById(rootView, id);
            if (statusChangeTv == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout and throws ClassCastException
            // otherwise.
            return new ViewPreStockMenuBinding((LinearLayout) rootView, cancelTv, dataClearTv,
                    sheetDeleteTv, statusChangeTv);
        }
        // Turns the failing id into a readable resource name, so the exception reports which view
        // the layout is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
