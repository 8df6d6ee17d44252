/*
 * Binds the view_stock_plan_menu layout, a LinearLayout root with three TextViews, into a holder
 * of final typed fields. The inflate overloads build the tree and delegate to bind, which resolves
 * cancelTv, planAuditTv and planDeleteTv in that order and throws naming the first missing one.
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

public final class ViewStockPlanMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancelTv;

    @NonNull
    public final TextView planAuditTv;

    @NonNull
    public final TextView planDeleteTv;

    /**
     * All three children are TextViews, so the argument order must match the call in bind exactly;
     * otherwise fields point at the wrong views without any compile error.
     */
    private ViewStockPlanMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
            @NonNull TextView planAuditTv, @NonNull TextView planDeleteTv) {
        this.rootView = rootView;
        this.cancelTv = cancelTv;
        this.planAuditTv = planAuditTv;
        this.planDeleteTv = planDeleteTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStockPlanMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewStockPlanMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching gives the root layout parameters from
        // that parent and returns the root itself; attaching is then done explicitly.
        View root = inflater.inflate(R.layout.view_stock_plan_menu, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewStockPlanMenuBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cancelTv;
            TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
            if (cancelTv == null) {
                break missingId;
            }

            id = R.id.planAuditTv;
            TextView planAuditTv = ViewBindings.findChildViewById(rootView, id);
            if (planAuditTv == null) {
                break missingId;
            }

            id = R.id.planDeleteTv;
            TextView planDeleteTv = ViewBindings.findChildViewById(rootView, id);
            if (planDeleteTv == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed. The cast then fails with
            // ClassCastException if the root is not a LinearLayout.
            return new ViewStockPlanMenuBinding((LinearLayout) rootView, cancelTv, planAuditTv,
                    planDeleteTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
