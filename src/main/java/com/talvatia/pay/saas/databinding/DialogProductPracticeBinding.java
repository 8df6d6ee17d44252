/*
 * Binds the dialog_product_practice layout. inflate builds the tree and gives its root to bind,
 * which fetches seven child views by id in a fixed order before creating the instance. Callers get
 * typed fields for a LinearLayout, three TextViews, two RecyclerViews and a SegmentTabLayout, plus
 * the ConstraintLayout root from getRoot.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SegmentTabLayout;
import com.talvatia.pay.saas.R;

public final class DialogProductPracticeBinding implements ViewBinding {
    /**
     * bind casts the view it receives to ConstraintLayout, so it must be the layout's top-level
     * view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout btnLayout;

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final TextView confirmBtn;

    @NonNull
    public final TextView descInfoTv;

    /**
     * leftListView and rightListView are separate RecyclerViews and nothing here links them, so
     * any coordination between the two lists is up to the caller.
     */
    @NonNull
    public final RecyclerView leftListView;

    @NonNull
    public final RecyclerView rightListView;

    @NonNull
    public final SegmentTabLayout tabLayout;

    /**
     * The constructor is private; bind calls it only after all seven lookups have returned
     * non-null views.
     */
    private DialogProductPracticeBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout btnLayout, @NonNull TextView cancelBtn,
            @NonNull TextView confirmBtn, @NonNull TextView descInfoTv,
            @NonNull RecyclerView leftListView, @NonNull RecyclerView rightListView,
            @NonNull SegmentTabLayout tabLayout) {
        this.rootView = rootView;
        this.btnLayout = btnLayout;
        this.cancelBtn = cancelBtn;
        this.confirmBtn = confirmBtn;
        this.descInfoTv = descInfoTv;
        this.leftListView = leftListView;
        this.rightListView = rightListView;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProductPracticeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container LayoutParams until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProductPracticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attach false makes inflate return the root and not parent, which bind needs,
        // while parent can still supply LayoutParams.
        View root = inflater.inflate(R.layout.dialog_product_practice, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProductPracticeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // A failed lookup breaks out with id set to that view's id. Example: if btnLayout is found
        // but cancelBtn is missing, id equals R.id.cancelBtn and later views are never checked.
        missingId: {
            id = R.id.btnLayout;
            LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
            if (btnLayout == null) {
                break missingId;
            }

            id = R.id.cancelBtn;
            TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.confirmBtn;
            TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.descInfoTv;
            TextView descInfoTv = ViewBindings.findChildViewById(rootView, id);
            if (descInfoTv == null) {
                break missingId;
            }

            id = R.id.leftListView;
            RecyclerView leftListView = ViewBindings.findChildViewById(rootView, id);
            if (leftListView == null) {
                break missingId;
            }

            id = R.id.rightListView;
            RecyclerView rightListView = ViewBindings.findChildViewById(rootView, id);
            if (rightListView == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            // If a view with this id exists but is not a SegmentTabLayout, the assignment throws
            // ClassCastException and never reaches the null check.
            SegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even after
            // every lookup has passed.
            return new DialogProductPracticeBinding((ConstraintLayout) rootView, btnLayout,
                    cancelBtn, confirmBtn, descInfoTv, leftListView, rightListView, tabLayout);
        }
        // getResourceName turns the failing id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
