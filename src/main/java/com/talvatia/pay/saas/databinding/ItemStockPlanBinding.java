/*
 * Binds the item_stock_plan row: a ConstraintLayout root with two ImageViews and eight TextViews.
 * Both inflate overloads inflate the layout without attaching it, attach it through addView if
 * asked, and then call bind. bind looks up the ten children one by one in a fixed order and stops
 * at the first one that is absent, throwing with that child's resource name. A returned binding
 * therefore holds ten non-null views, all set once in the private constructor and never
 * reassigned.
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

public final class ItemStockPlanBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the view to add to a parent or hand to a list adapter.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAuditStatus;

    @NonNull
    public final ImageView ivStockPlanMenu;

    @NonNull
    public final TextView tvAuditTime;

    @NonNull
    public final TextView tvAuditUser;

    @NonNull
    public final TextView tvCreateUser;

    @NonNull
    public final TextView tvPlanNo;

    @NonNull
    public final TextView tvPlanRemark;

    @NonNull
    public final TextView tvPlanType;

    @NonNull
    public final TextView tvShopName;

    @NonNull
    public final TextView tvStockDate;

    /**
     * Private, so instances come only from bind, which has checked every argument for null before
     * calling it.
     */
    private ItemStockPlanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAuditStatus,
                                 @NonNull ImageView ivStockPlanMenu, @NonNull TextView tvAuditTime,
                                 @NonNull TextView tvAuditUser, @NonNull TextView tvCreateUser,
                                 @NonNull TextView tvPlanNo, @NonNull TextView tvPlanRemark,
                                 @NonNull TextView tvPlanType, @NonNull TextView tvShopName,
                                 @NonNull TextView tvStockDate) {
        this.rootView = rootView;
        this.ivAuditStatus = ivAuditStatus;
        this.ivStockPlanMenu = ivStockPlanMenu;
        this.tvAuditTime = tvAuditTime;
        this.tvAuditUser = tvAuditUser;
        this.tvCreateUser = tvCreateUser;
        this.tvPlanNo = tvPlanNo;
        this.tvPlanRemark = tvPlanRemark;
        this.tvPlanType = tvPlanType;
        this.tvShopName = tvShopName;
        this.tvStockDate = tvStockDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStockPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStockPlanBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets it supply layout parameters while leaving the
        // attaching to the addView call below; a true attachToParent with a null parent throws a
        // NullPointerException there.
        View root = inflater.inflate(R.layout.item_stock_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStockPlanBinding bind(@NonNull View rootView) {
        // id holds the ID currently being searched for, and the labeled block lets any failed
        // lookup jump straight to the shared error path below.
        int id;
        missingId:
        {
            // The order of these ten lookups decides which ID is reported. Example: if both
            // tv_plan_no and tv_stock_date are absent, the message names tv_plan_no, because its
            // lookup comes first and ends the block.
            id = R.id.iv_audit_status;
            // The search covers only the views below this root, so IDs that this layout shares
            // with other layouts, such as tv_plan_remark, cannot pick up views from elsewhere.
            ImageView ivAuditStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivAuditStatus == null) {
                break missingId;
            }

            id = R.id.iv_stock_plan_menu;
            ImageView ivStockPlanMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivStockPlanMenu == null) {
                break missingId;
            }

            id = R.id.tv_audit_time;
            TextView tvAuditTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAuditTime == null) {
                break missingId;
            }

            id = R.id.tv_audit_user;
            TextView tvAuditUser = ViewBindings.findChildViewById(rootView, id);
            if (tvAuditUser == null) {
                break missingId;
            }

            id = R.id.tv_create_user;
            TextView tvCreateUser = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateUser == null) {
                break missingId;
            }

            id = R.id.tv_plan_no;
            TextView tvPlanNo = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanNo == null) {
                break missingId;
            }

            id = R.id.tv_plan_remark;
            TextView tvPlanRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanRemark == null) {
                break missingId;
            }

            // A view that has the right ID but is not a TextView fails with ClassCastException at
            // this assignment rather than reaching the missing-view error.
            id = R.id.tv_plan_type;
            TextView tvPlanType = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanType == null) {
                break missingId;
            }

            id = R.id.tv_shop_name;
            TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
            if (tvShopName == null) {
                break missingId;
            }

            id = R.id.tv_stock_date;
            TextView tvStockDate = ViewBindings.findChildViewById(rootView, id);
            if (tvStockDate == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after all ten lookups succeed, so a root of
            // another type throws ClassCastException instead of the missing-view error.
            return new ItemStockPlanBinding((ConstraintLayout) rootView, ivAuditStatus, ivStockPlanMenu,
                    tvAuditTime, tvAuditUser, tvCreateUser, tvPlanNo, tvPlanRemark, tvPlanType, tvShopName,
                    tvStockDate);
        }
        // getResourceName turns the numeric ID into a readable name of the form package:id/entry.
        // Example: a missing tv_audit_user gives a message ending in package:id/tv_audit_user.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
