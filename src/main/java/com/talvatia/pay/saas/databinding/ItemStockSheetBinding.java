/*
 * Binds the item_stock_sheet row: a ConstraintLayout root with a delete ImageView and six
 * TextViews. Both inflate overloads inflate the layout unattached, add it to the parent only when
 * asked, and pass the root to bind. bind resolves the seven children in a fixed order and throws
 * naming the first one that is absent, so a returned binding always holds seven non-null views.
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

public final class ItemStockSheetBinding implements ViewBinding {

    /**
     * Returned by getRoot; the cast in bind requires the inflated root to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like the other public fields, it is final and set once from a lookup that bind has checked
     * for null.
     */
    @NonNull
    public final ImageView ivSheetDelete;

    @NonNull
    public final TextView tvCreateTime;

    @NonNull
    public final TextView tvPlanRemark;

    @NonNull
    public final TextView tvSheetCreator;

    @NonNull
    public final TextView tvSheetNo;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvUpdateTime;

    /**
     * Private; bind is its only caller, so no argument can be null.
     */
    private ItemStockSheetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSheetDelete,
                                  @NonNull TextView tvCreateTime, @NonNull TextView tvPlanRemark,
                                  @NonNull TextView tvSheetCreator, @NonNull TextView tvSheetNo,
                                  @NonNull TextView tvStatus, @NonNull TextView tvUpdateTime) {
        this.rootView = rootView;
        this.ivSheetDelete = ivSheetDelete;
        this.tvCreateTime = tvCreateTime;
        this.tvPlanRemark = tvPlanRemark;
        this.tvSheetCreator = tvSheetCreator;
        this.tvSheetNo = tvSheetNo;
        this.tvStatus = tvStatus;
        this.tvUpdateTime = tvUpdateTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStockSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStockSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses the parent only for layout parameters; attaching happens in addView,
        // which throws if attachToParent is true and the parent is null.
        View root = inflater.inflate(R.layout.item_stock_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStockSheetBinding bind(@NonNull View rootView) {
        // id is overwritten before every lookup, so when the block is left early it holds exactly
        // the ID that was not found.
        int id;
        missingId:
        {
            // The lookups run from iv_sheet_delete through tv_update_time. If several views are
            // missing, only the first in this order is reported.
            id = R.id.iv_sheet_delete;
            ImageView ivSheetDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivSheetDelete == null) {
                break missingId;
            }

            id = R.id.tv_create_time;
            TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTime == null) {
                break missingId;
            }

            // tv_plan_remark is also used by item_stock_plan; the lookup searches only below this
            // root, so the two layouts do not interfere.
            id = R.id.tv_plan_remark;
            TextView tvPlanRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanRemark == null) {
                break missingId;
            }

            id = R.id.tv_sheet_creator;
            TextView tvSheetCreator = ViewBindings.findChildViewById(rootView, id);
            if (tvSheetCreator == null) {
                break missingId;
            }

            id = R.id.tv_sheet_no;
            TextView tvSheetNo = ViewBindings.findChildViewById(rootView, id);
            if (tvSheetNo == null) {
                break missingId;
            }

            id = R.id.tv_status;
            // A view with this ID that is not a TextView throws ClassCastException here rather
            // than taking the missing-view path.
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_update_time;
            TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateTime == null) {
                break missingId;
            }

            // The root cast comes after all seven lookups, so a root of the wrong type throws
            // ClassCastException only once every child has been found.
            return new ItemStockSheetBinding((ConstraintLayout) rootView, ivSheetDelete, tvCreateTime,
                    tvPlanRemark, tvSheetCreator, tvSheetNo, tvStatus, tvUpdateTime);
        }
        // Example: with ivSheetDelete and tvCreateTime found but tv_plan_remark absent, the block
        // exits at the third check and the message ends with package:id/tv_plan_remark.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
