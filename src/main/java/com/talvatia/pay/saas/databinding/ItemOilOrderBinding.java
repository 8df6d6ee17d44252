/*
 * Gives typed access to the eight required children of the item_oil_order layout, whose root is a
 * CardView. inflate builds the tree and passes it to bind, the same path used for views inflated
 * elsewhere. bind fills every field or throws a NullPointerException naming the first child it
 * could not find. Unlike the other ids here, the middle LinearLayout is looked up under the
 * snake_case id mid_view and stored in the camel-case field midView.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemOilOrderBinding implements ViewBinding {
    /**
     * Handed back by getRoot as a CardView.
     */
    @NonNull private final CardView rootView;

    /**
     * Bound from R.id.mid_view; every other field matches its id's spelling exactly.
     */
    @NonNull public final LinearLayout midView;
    @NonNull public final TextView orderAmtTv;
    @NonNull public final TextView orderNoTv;
    @NonNull public final TextView orderTmTv;
    @NonNull public final ImageView payTypeIv;
    @NonNull public final TextView realCollectAmtTv;
    @NonNull public final TextView shopNameTv;
    @NonNull public final TextView statusTv;

    private ItemOilOrderBinding(@NonNull CardView rootView, @NonNull LinearLayout midView,
                               @NonNull TextView orderAmtTv, @NonNull TextView orderNoTv,
                               @NonNull TextView orderTmTv, @NonNull ImageView payTypeIv,
                               @NonNull TextView realCollectAmtTv, @NonNull TextView shopNameTv,
                               @NonNull TextView statusTv) {
        this.rootView = rootView;
        this.midView = midView;
        this.orderAmtTv = orderAmtTv;
        this.orderNoTv = orderNoTv;
        this.orderTmTv = orderTmTv;
        this.payTypeIv = payTypeIv;
        this.realCollectAmtTv = realCollectAmtTv;
        this.shopNameTv = shopNameTv;
        this.statusTv = statusTv;
    }

    @Override
    @NonNull
    public CardView getRoot() { return rootView; }

    @NonNull
    public static ItemOilOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is required when attachToParent is true, since addView is called on it.
     */
    @NonNull
    public static ItemOilOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The root is inflated detached even when attaching is requested. Layout params still come
        // from parent, while the add itself happens in the branch below.
        View root = inflater.inflate(R.layout.item_oil_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any already-inflated view of this layout; its root must be a CardView for the cast
     * in the constructor call to succeed.
     */
    @NonNull
    public static ItemOilOrderBinding bind(@NonNull View rootView) {
        // Stops at the first missing child and reports its id.
        int id;
        // A break from this block skips the return and lands on the exception code, with id left
        // at the lookup that failed.
        missingId: {
            // Lookup order is alphabetical by id, starting with mid_view; if mid_view and statusTv
            // are both missing, the message names mid_view.
            id = R.id.mid_view;
            // Returns null when no descendant of rootView has this id; the result is typed by the
            // variable it is assigned to.
            LinearLayout midView = ViewBindings.findChildViewById(rootView, id);
            if (midView == null) {
                break missingId;
            }

            id = R.id.orderAmtTv;
            TextView orderAmtTv = ViewBindings.findChildViewById(rootView, id);
            if (orderAmtTv == null) {
                break missingId;
            }

            id = R.id.orderNoTv;
            TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
            if (orderNoTv == null) {
                break missingId;
            }

            id = R.id.orderTmTv;
            TextView orderTmTv = ViewBindings.findChildViewById(rootView, id);
            if (orderTmTv == null) {
                break missingId;
            }

            id = R.id.payTypeIv;
            ImageView payTypeIv = ViewBindings.findChildViewById(rootView, id);
            if (payTypeIv == null) {
                break missingId;
            }

            id = R.id.realCollectAmtTv;
            TextView realCollectAmtTv = ViewBindings.findChildViewById(rootView, id);
            if (realCollectAmtTv == null) {
                break missingId;
            }

            id = R.id.shopNameTv;
            TextView shopNameTv = ViewBindings.findChildViewById(rootView, id);
            if (shopNameTv == null) {
                break missingId;
            }

            id = R.id.statusTv;
            TextView statusTv = ViewBindings.findChildViewById(rootView, id);
            if (statusTv == null) {
                break missingId;
            }

            return new ItemOilOrderBinding((CardView) rootView, midView, orderAmtTv, orderNoTv,
                    orderTmTv, payTypeIv, realCollectAmtTv, shopNameTv, statusTv);
        }
        // Converts the int id into its full resource name so the message is readable, for example
        // one ending in id/statusTv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
