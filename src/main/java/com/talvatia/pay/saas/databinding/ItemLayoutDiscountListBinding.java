/*
 * Binds the item_layout_discount_list layout, whose root is a RelativeLayout, exposing six child
 * views for one discount row. The inflate overloads build the tree and call bind, which looks up
 * every child by id before constructing the binding. If any id is absent, bind throws a
 * NullPointerException naming it instead of returning a partial binding.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SelectImageView;

public final class ItemLayoutDiscountListBinding implements ViewBinding {
    /**
     * Private and typed RelativeLayout, so getRoot hands back the concrete root type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SelectImageView discountItemAddCountIv;

    @NonNull
    public final TextView discountItemContentTv;

    @NonNull
    public final LinearLayout discountItemCountLl;

    /**
     * Typed EditText despite the Tv suffix, so callers get an editable text field for the count
     * rather than a read-only label.
     */
    @NonNull
    public final EditText discountItemCountTv;

    @NonNull
    public final TextView discountItemMaxCountTv;

    @NonNull
    public final SelectImageView discountItemRemoveCountIv;

    /**
     * Private, so instances exist only after bind has found all six child views.
     */
    private ItemLayoutDiscountListBinding(@NonNull RelativeLayout rootView,
            @NonNull SelectImageView discountItemAddCountIv, @NonNull TextView discountItemContentTv,
            @NonNull LinearLayout discountItemCountLl, @NonNull EditText discountItemCountTv,
            @NonNull TextView discountItemMaxCountTv,
            @NonNull SelectImageView discountItemRemoveCountIv) {
        this.rootView = rootView;
        this.discountItemAddCountIv = discountItemAddCountIv;
        this.discountItemContentTv = discountItemContentTv;
        this.discountItemCountLl = discountItemCountLl;
        this.discountItemCountTv = discountItemCountTv;
        this.discountItemMaxCountTv = discountItemMaxCountTv;
        this.discountItemRemoveCountIv = discountItemRemoveCountIv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, leaving the row detached and without parent-based layout params.
     */
    @NonNull
    public static ItemLayoutDiscountListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLayoutDiscountListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the row root that bind needs. The
        // parent is still passed for layout params and added to by hand only when attachToParent
        // is true, which then requires it to be non-null.
        View root = inflater.inflate(R.layout.item_layout_discount_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order, and only the first missing id is reported. A root that is not
     * a RelativeLayout fails at the final cast, after all lookups.
     */
    @NonNull
    public static ItemLayoutDiscountListBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing one can be reported
        int id;
        missingId: {
            id = R.id.discountItemAddCountIv;
            // findChildViewById is generic, so this assignment adds a cast to SelectImageView. A
            // view of another class under this id would throw ClassCastException here rather than
            // yielding null.
            SelectImageView discountItemAddCountIv = ViewBindings.findChildViewById(rootView, id);
            if (discountItemAddCountIv == null) {
                break missingId;
            }

            id = R.id.discountItemContentTv;
            TextView discountItemContentTv = ViewBindings.findChildViewById(rootView, id);
            if (discountItemContentTv == null) {
                break missingId;
            }

            id = R.id.discountItemCountLl;
            LinearLayout discountItemCountLl = ViewBindings.findChildViewById(rootView, id);
            if (discountItemCountLl == null) {
                break missingId;
            }

            id = R.id.discountItemCountTv;
            EditText discountItemCountTv = ViewBindings.findChildViewById(rootView, id);
            if (discountItemCountTv == null) {
                break missingId;
            }

            id = R.id.discountItemMaxCountTv;
            TextView discountItemMaxCountTv = ViewBindings.findChildViewById(rootView, id);
            if (discountItemMaxCountTv == null) {
                break missingId;
            }

            id = R.id.discountItemRemoveCountIv;
            SelectImageView discountItemRemoveCountIv = ViewBindings.findChildViewById(rootView, id);
            if (discountItemRemoveCountIv == null) {
                break missingId;
            }

            return new ItemLayoutDiscountListBinding((RelativeLayout) rootView,
                    discountItemAddCountIv, discountItemContentTv, discountItemCountLl,
                    discountItemCountTv, discountItemMaxCountTv, discountItemRemoveCountIv);
        }
        // Reached only via a break. For example, if discountItemCountLl is absent, id holds
        // R.id.discountItemCountLl and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
