/*
 * Wraps the item_customer_consum_detial layout, a linear-layout row, and exposes eight text views
 * as typed fields. The one-argument inflate delegates to the three-argument form, which inflates
 * the layout and then calls bind. bind fetches the eight views by id in field order and throws a
 * NullPointerException naming the first id it cannot find. Only when all eight are found does it
 * build the holder, whose final fields let callers write values directly into that row's views.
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
 * Has no behaviour beyond holding the views; setting text on a field changes what that particular
 * inflated row displays.
 */
public final class ItemCustomerConsumDetialBinding implements ViewBinding {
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
     * Private, so instances come only from bind, which has already found all eight views.
     */
    private ItemCustomerConsumDetialBinding(@NonNull LinearLayout rootView,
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
    public static ItemCustomerConsumDetialBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_* attributes from the XML are not
        // applied until some container supplies params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomerConsumDetialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params; attachment is a separate step, and a
        // true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_customer_consum_detial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomerConsumDetialBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the error.
        int id;
        // Any failed lookup leaves this block at once. If consumTmTv is missing, for example, the
        // six lookups after it never run and id keeps R.id.consumTmTv for the message.
        missingId: {
            id = R.id.cardTypeTv;
            // Searches below rootView. A view that has this id but is not a TextView throws
            // ClassCastException at the assignment instead of returning null.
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

            // Casting here enforces that the root is a LinearLayout; any other root type throws
            // ClassCastException after all child lookups have passed.
            return new ItemCustomerConsumDetialBinding((LinearLayout) rootView, cardTypeTv,
                    consumTmTv, consumTypeTv, disPayAmtTv, payStatusTv, prePayAmtTv, realPayAmtTv,
                    shopNameTv);
        }
        // getResourceName turns the numeric id into its full resource name, so the message reads
        // like "Missing required view with ID: package:id/shopNameTv".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
