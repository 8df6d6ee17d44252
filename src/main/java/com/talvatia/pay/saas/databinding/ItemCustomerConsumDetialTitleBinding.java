/*
 * Wraps the item_customer_consum_detial_title layout, a linear layout, and exposes eight text
 * views whose id names match those used by ItemCustomerConsumDetialBinding. Both inflate paths
 * build the tree and pass it to bind. bind resolves each id in order and, at the first absent
 * view, throws a NullPointerException naming that id. Each binding looks only inside its own tree,
 * so this holder and a detail-row holder never share views even though their field names coincide.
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

/**
 * Fields mirror ItemCustomerConsumDetialBinding one for one, but the two types are unrelated, so
 * code written against one cannot take the other.
 */
public final class ItemCustomerConsumDetialTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cardTypeTv;

    @NonNull
    public final TextView consumTmTv;

    @NonNull
    public final TextView consumTypeTv;

    @NonNull
    public final TextView disPayAmtTv;

    @NonNull
    public final TextView payStatusTv;

    @NonNull
    public final TextView prePayAmtTv;

    @NonNull
    public final TextView realPayAmtTv;

    @NonNull
    public final TextView shopNameTv;

    /**
     * Private, reachable only through bind after all eight lookups have returned views.
     */
    private ItemCustomerConsumDetialTitleBinding(@NonNull LinearLayout rootView,
            @NonNull TextView cardTypeTv, @NonNull TextView consumTmTv, @NonNull TextView consumTypeTv,
            @NonNull TextView disPayAmtTv, @NonNull TextView payStatusTv, @NonNull TextView prePayAmtTv,
            @NonNull TextView realPayAmtTv, @NonNull TextView shopNameTv) {
        this.rootView = rootView;
        this.cardTypeTv = cardTypeTv;
        this.consumTmTv = consumTmTv;
        this.consumTypeTv = consumTypeTv;
        this.disPayAmtTv = disPayAmtTv;
        this.payStatusTv = payStatusTv;
        this.prePayAmtTv = prePayAmtTv;
        this.realPayAmtTv = realPayAmtTv;
        this.shopNameTv = shopNameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomerConsumDetialTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's XML layout attributes are dropped, which matters if the
        // result is later added to a container expecting specific params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomerConsumDetialTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; the code attaches only when asked, and then parent
        // must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_customer_consum_detial_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomerConsumDetialTitleBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the error.
        int id;
        // The labeled block gives one shared exit for every failed lookup; the constructor call at
        // its end is reached only if no break occurred.
        missingId: {
            id = R.id.cardTypeTv;
            // The search covers the children of rootView and their descendants. A view with this
            // id but a class other than TextView fails with ClassCastException rather than being
            // treated as missing.
            TextView cardTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (cardTypeTv == null) {
                break missingId;
            }

            id = R.id.consumTmTv;
            TextView consumTmTv = ViewBindings.findChildViewById(rootView, id);
            if (consumTmTv == null) {
                break missingId;
            }

            id = R.id.consumTypeTv;
            TextView consumTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (consumTypeTv == null) {
                break missingId;
            }

            id = R.id.disPayAmtTv;
            TextView disPayAmtTv = ViewBindings.findChildViewById(rootView, id);
            if (disPayAmtTv == null) {
                break missingId;
            }

            id = R.id.payStatusTv;
            TextView payStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (payStatusTv == null) {
                break missingId;
            }

            id = R.id.prePayAmtTv;
            TextView prePayAmtTv = ViewBindings.findChildViewById(rootView, id);
            if (prePayAmtTv == null) {
                break missingId;
            }

            id = R.id.realPayAmtTv;
            TextView realPayAmtTv = ViewBindings.findChildViewById(rootView, id);
            if (realPayAmtTv == null) {
                break missingId;
            }

            id = R.id.shopNameTv;
            TextView shopNameTv = ViewBindings.findChildViewById(rootView, id);
            if (shopNameTv == null) {
                break missingId;
            }

            // This cast runs after the child lookups, so a wrong root type is reported only once
            // every child has been found.
            return new ItemCustomerConsumDetialTitleBinding((LinearLayout) rootView, cardTypeTv,
                    consumTmTv, consumTypeTv, disPayAmtTv, payStatusTv, prePayAmtTv, realPayAmtTv,
                    shopNameTv);
        }
        // id holds the id that failed; if payStatusTv is absent, the message ends in a name of the
        // form package:id/payStatusTv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
