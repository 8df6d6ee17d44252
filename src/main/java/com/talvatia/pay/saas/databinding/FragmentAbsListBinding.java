/*
 * Binds the fragment_abs_list layout: inflate builds the tree and passes its root to bind, which
 * finds seven views by id under the root ConstraintLayout and throws a NullPointerException naming
 * the first one that is missing. One of them, absListLl, is not kept as a raw view but wrapped in
 * a nested LayoutAbsListViewBinding, so the views inside it are reached through that object's
 * fields.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SelectShopTitleBar;

public final class FragmentAbsListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the nested binding built from the view with id absListLl, not that view itself.
     */
    @NonNull
    public final LayoutAbsListViewBinding absListLl;

    @NonNull
    public final ImageView backGroundView;

    @NonNull
    public final FrameLayout homeSkeletonContainer;

    @NonNull
    public final TextView rotateTv;

    @NonNull
    public final LinearLayout searchBar;

    @NonNull
    public final TextView searchBtn;

    @NonNull
    public final SelectShopTitleBar selectShopBar;

    private FragmentAbsListBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutAbsListViewBinding absListLl, @NonNull ImageView backGroundView,
            @NonNull FrameLayout homeSkeletonContainer, @NonNull TextView rotateTv,
            @NonNull LinearLayout searchBar, @NonNull TextView searchBtn,
            @NonNull SelectShopTitleBar selectShopBar) {
        this.rootView = rootView;
        this.absListLl = absListLl;
        this.backGroundView = backGroundView;
        this.homeSkeletonContainer = homeSkeletonContainer;
        this.rotateTv = rotateTv;
        this.searchBar = searchBar;
        this.searchBtn = searchBtn;
        this.selectShopBar = selectShopBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAbsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAbsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed so inflate returns the layout root that bind needs; attaching happens
        // below and then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_abs_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAbsListBinding bind(@NonNull View rootView) {
        // Each lookup leaves its id in id, so a break reports the missing view.
        int id;
        // Any break jumps past the return to the error path below, with id naming the lookup that
        // failed.
        missingId: {
            id = R.id.absListLl;
            // Looked up as a plain View because only the nested binding needs it, and it is handed
            // straight to LayoutAbsListViewBinding.bind.
            View absListLl = ViewBindings.findChildViewById(rootView, id);
            if (absListLl == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups, so anything it throws surfaces
            // ahead of a missing backGroundView or any later id.
            LayoutAbsListViewBinding binding_absListLl = LayoutAbsListViewBinding.bind(absListLl);

            id = R.id.backGroundView;
            ImageView backGroundView = ViewBindings.findChildViewById(rootView, id);
            if (backGroundView == null) {
                break missingId;
            }

            id = R.id.homeSkeletonContainer;
            FrameLayout homeSkeletonContainer = ViewBindings.findChildViewById(rootView, id);
            if (homeSkeletonContainer == null) {
                break missingId;
            }

            id = R.id.rotateTv;
            TextView rotateTv = ViewBindings.findChildViewById(rootView, id);
            if (rotateTv == null) {
                break missingId;
            }

            id = R.id.searchBar;
            LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.searchBtn;
            TextView searchBtn = ViewBindings.findChildViewById(rootView, id);
            if (searchBtn == null) {
                break missingId;
            }

            id = R.id.selectShopBar;
            // The inferred generic type casts the found view to SelectShopTitleBar, so a view of
            // another class with this id throws ClassCastException instead of breaking to the
            // error path.
            SelectShopTitleBar selectShopBar = ViewBindings.findChildViewById(rootView, id);
            if (selectShopBar == null) {
                break missingId;
            }

            // The cast to ConstraintLayout fails if the layout's top element is another class, and
            // only after all seven lookups have passed.
            return new FragmentAbsListBinding((ConstraintLayout) rootView, binding_absListLl,
                    backGroundView, homeSkeletonContainer, rotateTv, searchBar, searchBtn,
                    selectShopBar);
        }
        // Only reached through a break, so id names the first missing view; if searchBar were the
        // only gap, the message would end in id/searchBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
