/*
 * Wraps the item_customer_rechare_detail_title layout, a linear layout, and exposes seven text
 * views as typed fields. The inflate overloads create the tree and then hand it to bind. bind
 * resolves the seven ids one after another and throws a NullPointerException naming the first one
 * it cannot find. A successful bind returns a holder whose final fields point into that one tree,
 * so writes through the fields show up on that layout instance.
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
 * Only holds references; it adds no formatting or state, so callers set each field's text
 * themselves.
 */
public final class ItemCustomerRechareDetailTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView operateTv;

    @NonNull
    public final TextView orderNoTv;

    @NonNull
    public final TextView payAmtTv;

    @NonNull
    public final TextView payStatusTv;

    @NonNull
    public final TextView payTypeTv;

    @NonNull
    public final TextView rechargeTmTv;

    @NonNull
    public final TextView refundAmtTv;

    /**
     * Private, so every instance has passed bind's seven null checks.
     */
    private ItemCustomerRechareDetailTitleBinding(@NonNull LinearLayout rootView,
            @NonNull TextView operateTv, @NonNull TextView orderNoTv, @NonNull TextView payAmtTv,
            @NonNull TextView payStatusTv, @NonNull TextView payTypeTv, @NonNull TextView rechargeTmTv,
            @NonNull TextView refundAmtTv) {
        this.rootView = rootView;
        this.operateTv = operateTv;
        this.orderNoTv = orderNoTv;
        this.payAmtTv = payAmtTv;
        this.payStatusTv = payStatusTv;
        this.payTypeTv = payTypeTv;
        this.rechargeTmTv = rechargeTmTv;
        this.refundAmtTv = refundAmtTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomerRechareDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout params from the XML root are not created.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomerRechareDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is supplied only for layout params. Attaching is done explicitly and only
        // when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_customer_rechare_detail_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomerRechareDetailTitleBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the error.
        int id;
        // Any null result jumps past the constructor to the throw below; with orderNoTv missing,
        // for instance, the five later lookups are skipped and id keeps R.id.orderNoTv.
        missingId: {
            id = R.id.operateTv;
            // A view found with this id but of another class throws ClassCastException at this
            // assignment instead of being reported as missing.
            TextView operateTv = ViewBindings.findChildViewById(rootView, id);
            if (operateTv == null) {
                break missingId;
            }

            id = R.id.orderNoTv;
            TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
            if (orderNoTv == null) {
                break missingId;
            }

            id = R.id.payAmtTv;
            TextView payAmtTv = ViewBindings.findChildViewById(rootView, id);
            if (payAmtTv == null) {
                break missingId;
            }

            id = R.id.payStatusTv;
            TextView payStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (payStatusTv == null) {
                break missingId;
            }

            id = R.id.payTypeTv;
            TextView payTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (payTypeTv == null) {
                break missingId;
            }

            id = R.id.rechargeTmTv;
            TextView rechargeTmTv = ViewBindings.findChildViewById(rootView, id);
            if (rechargeTmTv == null) {
                break missingId;
            }

            id = R.id.refundAmtTv;
            TextView refundAmtTv = ViewBindings.findChildViewById(rootView, id);
            if (refundAmtTv == null) {
                break missingId;
            }

            // The root cast comes last, so a non-LinearLayout root surfaces as ClassCastException
            // only after all seven children are found.
            return new ItemCustomerRechareDetailTitleBinding((LinearLayout) rootView, operateTv,
                    orderNoTv, payAmtTv, payStatusTv, payTypeTv, rechargeTmTv, refundAmtTv);
        }
        // Converts the stored id to its full resource name for the message, e.g. a name of the
        // form package:id/refundAmtTv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
