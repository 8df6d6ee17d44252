/*
 * Applies the same lookup pattern to fragment_quick_pay_code, with five required children under a
 * ConstraintLayout root. inflate hands the new root to bind, which returns a filled instance or
 * throws with the missing ID. Compared with FragmentProudctCodeBinding it has no hintTv, so the
 * constructor takes one view fewer.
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

public final class FragmentQuickPayCodeBinding implements ViewBinding {
    /**
     * bind casts whatever view it receives to ConstraintLayout, so this must be the type of the
     * layout's top element.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView Rw;

    @NonNull
    public final TextView generateTableQrCodeBtn;

    @NonNull
    public final NoDataView noDataView;

    @NonNull
    public final TextView scanBindBtn;

    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;

    /**
     * Private, so instances come only from bind after each of the five children has passed its
     * null check.
     */
    private FragmentQuickPayCodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView Rw, @NonNull TextView generateTableQrCodeBtn,
            @NonNull NoDataView noDataView, @NonNull TextView scanBindBtn,
            @NonNull com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.Rw = Rw;
        this.generateTableQrCodeBtn = generateTableQrCodeBtn;
        this.noDataView = noDataView;
        this.scanBindBtn = scanBindBtn;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument form with a null parent and attachToParent false, so the
     * result is not in any hierarchy yet.
     */
    @NonNull
    public static FragmentQuickPayCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuickPayCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root itself, not the parent,
        // and that root is the view bind expects.
        View root = inflater.inflate(R.layout.fragment_quick_pay_code, parent, false);
        // A true flag needs a non-null parent, because addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuickPayCodeBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. Because it is set before each search, a break
        // leaves it pointing at the absent view.
        int id;
        missingId: {
            id = R.id.Rw;
            RecyclerView Rw = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (Rw == null) {
                break missingId;
            }

            id = R.id.generateTableQrCodeBtn;
            TextView generateTableQrCodeBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (generateTableQrCodeBtn == null) {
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
            // Fully qualified because the refresh layout class has no import in this file.
            com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            return new FragmentQuickPayCodeBinding((ConstraintLayout) rootView, Rw,
                    generateTableQrCodeBtn, noDataView, scanBindBtn, smartRefreshLayout);
        }
        // The numeric ID is turned into its resource name for the message. This line runs only
        // after a failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
