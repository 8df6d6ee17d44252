/*
 * Wraps the item_customer_recharge_detial layout, whose root is a relative layout, and exposes
 * thirteen child views as typed fields. The children are text views, three linear-layout
 * containers and one plain view. Both inflate paths inflate the layout and finish in bind, which
 * resolves the thirteen ids in field order and throws a NullPointerException naming the first one
 * absent. Every field is required, so the layout must contain all thirteen views. The returned
 * holder's final fields all refer to views inside that single tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * Keeps no state of its own; visibility or text changes made through any field apply directly to
 * the bound row.
 */
public final class ItemCustomerRechargeDetialBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView bPrintTv;

    @NonNull
    public final TextView chagreOrderStateTv;

    @NonNull
    public final TextView chargeAmtTv;

    @NonNull
    public final View lineView;

    @NonNull
    public final TextView makeInvoiceBtn;

    @NonNull
    public final LinearLayout orderNoLl;

    @NonNull
    public final TextView orderNoTv;

    @NonNull
    public final LinearLayout payTmLl;

    @NonNull
    public final TextView payTmTv;

    @NonNull
    public final TextView payTypeTv;

    @NonNull
    public final LinearLayout refundAmtLl;

    @NonNull
    public final TextView refundAmtTv;

    @NonNull
    public final TextView refundBtnTv;

    /**
     * Private, so instances exist only after bind has found all thirteen views.
     */
    private ItemCustomerRechargeDetialBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView bPrintTv, @NonNull TextView chagreOrderStateTv,
            @NonNull TextView chargeAmtTv, @NonNull View lineView, @NonNull TextView makeInvoiceBtn,
            @NonNull LinearLayout orderNoLl, @NonNull TextView orderNoTv, @NonNull LinearLayout payTmLl,
            @NonNull TextView payTmTv, @NonNull TextView payTypeTv, @NonNull LinearLayout refundAmtLl,
            @NonNull TextView refundAmtTv, @NonNull TextView refundBtnTv) {
        this.rootView = rootView;
        this.bPrintTv = bPrintTv;
        this.chagreOrderStateTv = chagreOrderStateTv;
        this.chargeAmtTv = chargeAmtTv;
        this.lineView = lineView;
        this.makeInvoiceBtn = makeInvoiceBtn;
        this.orderNoLl = orderNoLl;
        this.orderNoTv = orderNoTv;
        this.payTmLl = payTmLl;
        this.payTmTv = payTmTv;
        this.payTypeTv = payTypeTv;
        this.refundAmtLl = refundAmtLl;
        this.refundAmtTv = refundAmtTv;
        this.refundBtnTv = refundBtnTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomerRechargeDetialBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root's layout_* attributes are ignored until a
        // container assigns params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomerRechargeDetialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. The view is attached afterwards, and only
        // if requested, so a true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_customer_recharge_detial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomerRechargeDetialBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the error.
        int id;
        // With thirteen sequential lookups, only the first missing view is reported. If lineView
        // and refundBtnTv are both absent, the message names lineView and the later ids are never
        // checked.
        missingId: {
            id = R.id.bPrintTv;
            // Searches below rootView. A view with this id but another class fails with
            // ClassCastException at assignment rather than triggering the missing-view path.
            TextView bPrintTv = ViewBindings.findChildViewById(rootView, id);
            if (bPrintTv == null) {
                break missingId;
            }

            id = R.id.chagreOrderStateTv;
            TextView chagreOrderStateTv = ViewBindings.findChildViewById(rootView, id);
            if (chagreOrderStateTv == null) {
                break missingId;
            }

            id = R.id.chargeAmtTv;
            TextView chargeAmtTv = ViewBindings.findChildViewById(rootView, id);
            if (chargeAmtTv == null) {
                break missingId;
            }

            id = R.id.lineView;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.makeInvoiceBtn;
            TextView makeInvoiceBtn = ViewBindings.findChildViewById(rootView, id);
            if (makeInvoiceBtn == null) {
                break missingId;
            }

            id = R.id.orderNoLl;
            // The declared type is enforced at the assignment, so this id must belong to a
            // LinearLayout, not merely any view.
            LinearLayout orderNoLl = ViewBindings.findChildViewById(rootView, id);
            if (orderNoLl == null) {
                break missingId;
            }

            id = R.id.orderNoTv;
            TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
            if (orderNoTv == null) {
                break missingId;
            }

            id = R.id.payTmLl;
            LinearLayout payTmLl = ViewBindings.findChildViewById(rootView, id);
            if (payTmLl == null) {
                break missingId;
            }

            id = R.id.payTmTv;
            TextView payTmTv = ViewBindings.findChildViewById(rootView, id);
            if (payTmTv == null) {
                break missingId;
            }

            id = R.id.payTypeTv;
            TextView payTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (payTypeTv == null) {
                break missingId;
            }

            id = R.id.refundAmtLl;
            LinearLayout refundAmtLl = ViewBindings.findChildViewById(rootView, id);
            if (refundAmtLl == null) {
                break missingId;
            }

            id = R.id.refundAmtTv;
            TextView refundAmtTv = ViewBindings.findChildViewById(rootView, id);
            if (refundAmtTv == null) {
                break missingId;
            }

            id = R.id.refundBtnTv;
            TextView refundBtnTv = ViewBindings.findChildViewById(rootView, id);
            if (refundBtnTv == null) {
                break missingId;
            }

            // The root cast is checked only after every child is found; a root that is not a
            // RelativeLayout then throws ClassCastException.
            return new ItemCustomerRechargeDetialBinding((RelativeLayout) rootView, bPrintTv,
                    chagreOrderStateTv, chargeAmtTv, lineView, makeInvoiceBtn, orderNoLl, orderNoTv,
                    payTmLl, payTmTv, payTypeTv, refundAmtLl, refundAmtTv, refundBtnTv);
        }
        // id still holds the failed lookup, so a missing makeInvoiceBtn produces a message ending
        // in a name of the form package:id/makeInvoiceBtn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
