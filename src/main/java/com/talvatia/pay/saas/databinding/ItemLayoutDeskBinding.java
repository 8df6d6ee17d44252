/*
 * Binds the item_layout_desk layout, whose root is a ConstraintLayout, to 23 typed child-view
 * fields. Either inflate overload creates the tree and calls bind. bind resolves each child by id,
 * bails out to a single error path on the first absent one, and otherwise casts the root and
 * passes everything to the private constructor. The result holds only final view references, so it
 * stays valid exactly as long as the inflated tree it wraps.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemLayoutDeskBinding implements ViewBinding {
    /**
     * Kept private and typed ConstraintLayout so that getRoot's covariant return gives callers the
     * constraint root directly.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView childCountTv;

    @NonNull
    public final TextView countInfoTv;

    @NonNull
    public final LinearLayout countLayout;

    @NonNull
    public final TextView countTitleTv;

    @NonNull
    public final TextView countTv;

    @NonNull
    public final ImageView deskTagIv;

    @NonNull
    public final TextView dishCompleteTv;

    @NonNull
    public final TextView eatTypeTv;

    @NonNull
    public final TextView lineTv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final ImageView noticeIv;

    @NonNull
    public final TextView orderAmtTv;

    @NonNull
    public final ImageView printStateIv;

    @NonNull
    public final TextView standardTypeTv;

    @NonNull
    public final LinearLayout stateLayout;

    @NonNull
    public final TextView stateTv;

    @NonNull
    public final TextView tableRemarksTv;

    @NonNull
    public final TextView timeTv;

    /**
     * Flow is a ConstraintLayout helper, yet it is bound like any other child because it is itself
     * a View inside the tree.
     */
    @NonNull
    public final Flow topFlow;

    @NonNull
    public final ImageView vipIv;

    @NonNull
    public final TextView vipNameTv;

    @NonNull
    public final RelativeLayout vipView;

    /**
     * Private, so an instance can only be built by bind with views it has already checked;
     * parameter order here fixes the argument order bind must use.
     */
    private ItemLayoutDeskBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout bottomLayout, @NonNull TextView childCountTv,
            @NonNull TextView countInfoTv, @NonNull LinearLayout countLayout,
            @NonNull TextView countTitleTv, @NonNull TextView countTv, @NonNull ImageView deskTagIv,
            @NonNull TextView dishCompleteTv, @NonNull TextView eatTypeTv, @NonNull TextView lineTv,
            @NonNull TextView nameTv, @NonNull ImageView noticeIv, @NonNull TextView orderAmtTv,
            @NonNull ImageView printStateIv, @NonNull TextView standardTypeTv,
            @NonNull LinearLayout stateLayout, @NonNull TextView stateTv,
            @NonNull TextView tableRemarksTv, @NonNull TextView timeTv, @NonNull Flow topFlow,
            @NonNull ImageView vipIv, @NonNull TextView vipNameTv, @NonNull RelativeLayout vipView) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.childCountTv = childCountTv;
        this.countInfoTv = countInfoTv;
        this.countLayout = countLayout;
        this.countTitleTv = countTitleTv;
        this.countTv = countTv;
        this.deskTagIv = deskTagIv;
        this.dishCompleteTv = dishCompleteTv;
        this.eatTypeTv = eatTypeTv;
        this.lineTv = lineTv;
        this.nameTv = nameTv;
        this.noticeIv = noticeIv;
        this.orderAmtTv = orderAmtTv;
        this.printStateIv = printStateIv;
        this.standardTypeTv = standardTypeTv;
        this.stateLayout = stateLayout;
        this.stateTv = stateTv;
        this.tableRemarksTv = tableRemarksTv;
        this.timeTv = timeTv;
        this.topFlow = topFlow;
        this.vipIv = vipIv;
        this.vipNameTv = vipNameTv;
        this.vipView = vipView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a detached inflation with no parent, so no parent-based layout params are
     * applied to the root.
     */
    @NonNull
    public static ItemLayoutDeskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLayoutDeskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater apply the root's layout_*
        // attributes for that parent type while still returning the item root, which bind expects.
        // When attachToParent is true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_layout_desk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in alphabetical order of the id names. This decides which id is reported when
     * several are absent: only the first missing one is named, and the rest are never searched.
     */
    @NonNull
    public static ItemLayoutDeskBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing one can be reported
        int id;
        missingId: {
            // Each lookup searches the subtrees of the root's children. So a view nested inside
            // another bound container, such as something inside countLayout or vipView, is still
            // found directly from the root.
            id = R.id.bottomLayout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.childCountTv;
            TextView childCountTv = ViewBindings.findChildViewById(rootView, id);
            if (childCountTv == null) {
                break missingId;
            }

            id = R.id.countInfoTv;
            TextView countInfoTv = ViewBindings.findChildViewById(rootView, id);
            if (countInfoTv == null) {
                break missingId;
            }

            id = R.id.countLayout;
            LinearLayout countLayout = ViewBindings.findChildViewById(rootView, id);
            if (countLayout == null) {
                break missingId;
            }

            id = R.id.countTitleTv;
            TextView countTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (countTitleTv == null) {
                break missingId;
            }

            id = R.id.countTv;
            TextView countTv = ViewBindings.findChildViewById(rootView, id);
            if (countTv == null) {
                break missingId;
            }

            id = R.id.deskTagIv;
            ImageView deskTagIv = ViewBindings.findChildViewById(rootView, id);
            if (deskTagIv == null) {
                break missingId;
            }

            id = R.id.dishCompleteTv;
            TextView dishCompleteTv = ViewBindings.findChildViewById(rootView, id);
            if (dishCompleteTv == null) {
                break missingId;
            }

            id = R.id.eatTypeTv;
            TextView eatTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (eatTypeTv == null) {
                break missingId;
            }

            id = R.id.lineTv;
            TextView lineTv = ViewBindings.findChildViewById(rootView, id);
            if (lineTv == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.noticeIv;
            ImageView noticeIv = ViewBindings.findChildViewById(rootView, id);
            if (noticeIv == null) {
                break missingId;
            }

            id = R.id.orderAmtTv;
            TextView orderAmtTv = ViewBindings.findChildViewById(rootView, id);
            if (orderAmtTv == null) {
                break missingId;
            }

            id = R.id.printStateIv;
            ImageView printStateIv = ViewBindings.findChildViewById(rootView, id);
            if (printStateIv == null) {
                break missingId;
            }

            id = R.id.standardTypeTv;
            TextView standardTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (standardTypeTv == null) {
                break missingId;
            }

            id = R.id.stateLayout;
            LinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.stateTv;
            TextView stateTv = ViewBindings.findChildViewById(rootView, id);
            if (stateTv == null) {
                break missingId;
            }

            id = R.id.tableRemarksTv;
            TextView tableRemarksTv = ViewBindings.findChildViewById(rootView, id);
            if (tableRemarksTv == null) {
                break missingId;
            }

            id = R.id.timeTv;
            TextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            // The only id here in snake case; the lookup uses the layout's id name top_flow, while
            // the field is named topFlow.
            id = R.id.top_flow;
            Flow topFlow = ViewBindings.findChildViewById(rootView, id);
            if (topFlow == null) {
                break missingId;
            }

            id = R.id.vipIv;
            ImageView vipIv = ViewBindings.findChildViewById(rootView, id);
            if (vipIv == null) {
                break missingId;
            }

            id = R.id.vipNameTv;
            TextView vipNameTv = ViewBindings.findChildViewById(rootView, id);
            if (vipNameTv == null) {
                break missingId;
            }

            id = R.id.vipView;
            RelativeLayout vipView = ViewBindings.findChildViewById(rootView, id);
            if (vipView == null) {
                break missingId;
            }

            // The root is cast only now, after all 23 lookups succeed. Many arguments share the
            // TextView type, so their order must match the constructor's exactly; a swap would
            // compile silently.
            return new ItemLayoutDeskBinding((ConstraintLayout) rootView, bottomLayout, childCountTv,
                    countInfoTv, countLayout, countTitleTv, countTv, deskTagIv, dishCompleteTv,
                    eatTypeTv, lineTv, nameTv, noticeIv, orderAmtTv, printStateIv, standardTypeTv,
                    stateLayout, stateTv, tableRemarksTv, timeTv, topFlow, vipIv, vipNameTv, vipView);
        }
        // For example, if every view up to timeTv is found but top_flow is not, id holds
        // R.id.top_flow and the exception message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
