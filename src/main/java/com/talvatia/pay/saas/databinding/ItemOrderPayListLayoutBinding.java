/*
 * Binds the item_order_pay_list_layout layout: a ConstraintLayout root with eight required
 * children, made up of six TextViews, one ImageView and one plain View. inflate builds the tree
 * and passes it to bind. bind looks each child up by an id spelled like its field, in alphabetical
 * order. It either returns a binding with all eight set or throws a NullPointerException naming
 * the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemOrderPayListLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as ConstraintLayout.
     */
    @NonNull private final ConstraintLayout rootView;

    /**
     * Bound as a TextView, so the layout may use TextView or any subclass of it for this id.
     */
    @NonNull public final TextView depositDisAmtCb;
    @NonNull public final TextView infoPrice;
    @NonNull public final TextView infoTv;
    @NonNull public final View lineView;
    @NonNull public final TextView nameTv;
    @NonNull public final TextView priceTv;
    @NonNull public final TextView refundBtn;
    @NonNull public final ImageView showIv;

    private ItemOrderPayListLayoutBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull TextView depositDisAmtCb, @NonNull TextView infoPrice,
                                         @NonNull TextView infoTv, @NonNull View lineView,
                                         @NonNull TextView nameTv, @NonNull TextView priceTv,
                                         @NonNull TextView refundBtn, @NonNull ImageView showIv) {
        this.rootView = rootView;
        this.depositDisAmtCb = depositDisAmtCb;
        this.infoPrice = infoPrice;
        this.infoTv = infoTv;
        this.lineView = lineView;
        this.nameTv = nameTv;
        this.priceTv = priceTv;
        this.refundBtn = refundBtn;
        this.showIv = showIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() { return rootView; }

    @NonNull
    public static ItemOrderPayListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only when attachToParent is false.
     */
    @NonNull
    public static ItemOrderPayListLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while leaving attachToRoot false gives the root parent-typed layout
        // params without adding it.
        View root = inflater.inflate(R.layout.item_order_pay_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the ConstraintLayout root of this layout for the final cast to succeed.
     */
    @NonNull
    public static ItemOrderPayListLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing child and reports its id.
        int id;
        // id is updated before each lookup, so a break leaves it naming the failed child.
        missingId: {
            // depositDisAmtCb is checked first and showIv last; if infoTv and showIv are both
            // missing, the message names infoTv.
            id = R.id.depositDisAmtCb;
            TextView depositDisAmtCb = ViewBindings.findChildViewById(rootView, id);
            if (depositDisAmtCb == null) {
                break missingId;
            }

            id = R.id.infoPrice;
            TextView infoPrice = ViewBindings.findChildViewById(rootView, id);
            if (infoPrice == null) {
                break missingId;
            }

            id = R.id.infoTv;
            TextView infoTv = ViewBindings.findChildViewById(rootView, id);
            if (infoTv == null) {
                break missingId;
            }

            id = R.id.lineView;
            // The View type parameter skips any narrowing, so this lookup fails only when no
            // descendant has the id.
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.priceTv;
            TextView priceTv = ViewBindings.findChildViewById(rootView, id);
            if (priceTv == null) {
                break missingId;
            }

            id = R.id.refundBtn;
            TextView refundBtn = ViewBindings.findChildViewById(rootView, id);
            if (refundBtn == null) {
                break missingId;
            }

            id = R.id.showIv;
            ImageView showIv = ViewBindings.findChildViewById(rootView, id);
            if (showIv == null) {
                break missingId;
            }

            // Reached only once all eight lookups have returned a view.
            return new ItemOrderPayListLayoutBinding((ConstraintLayout) rootView, depositDisAmtCb,
                    infoPrice, infoTv, lineView, nameTv, priceTv, refundBtn, showIv);
        }
        // getResourceName gives the package:type/entry form of the id, for example one ending in
        // id/refundBtn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
