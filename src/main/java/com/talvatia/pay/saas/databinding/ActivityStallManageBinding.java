/*
 * Binds the views of the activity_stall_manage layout to typed final fields: a title bar, a
 * pull-to-refresh container around a RecyclerView, an empty-state view, two action texts and an
 * included search bar. inflate creates the layout and hands its root to bind. bind checks eight
 * IDs in order and, for the search include, wraps the found subtree in its own
 * IncludeSearchStallLayoutBinding. The first ID that cannot be found ends the process with a
 * NullPointerException carrying that ID's resource name, so a returned binding has every field
 * set.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 档口管理界面的视图绑定
 */
public final class ActivityStallManageBinding implements ViewBinding {
    /**
     * Root view, cast from the bound view to ConstraintLayout in bind and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView bandProductTv;

    @NonNull
    public final TextView createStallTv;

    @NonNull
    public final NoDataView fgStallNoDataView;

    @NonNull
    public final RecyclerView rw;

    @NonNull
    public final FrameLayout searchFl;

    /**
     * Unlike the other fields this is a nested binding, not a view; the search bar's own children
     * are reached through its fields.
     */
    @NonNull
    public final IncludeSearchStallLayoutBinding searchLy;

    @NonNull
    public final SmartRefreshLayout srf;

    @NonNull
    public final TitleBarView stallTitlebar;

    /**
     * Private constructor; bind is the only caller and has null-checked every argument first.
     */
    private ActivityStallManageBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView bandProductTv, @NonNull TextView createStallTv,
            @NonNull NoDataView fgStallNoDataView, @NonNull RecyclerView rw,
            @NonNull FrameLayout searchFl, @NonNull IncludeSearchStallLayoutBinding searchLy,
            @NonNull SmartRefreshLayout srf, @NonNull TitleBarView stallTitlebar) {
        this.rootView = rootView;
        this.bandProductTv = bandProductTv;
        this.createStallTv = createStallTv;
        this.fgStallNoDataView = fgStallNoDataView;
        this.rw = rw;
        this.searchFl = searchFl;
        this.searchLy = searchLy;
        this.srf = srf;
        this.stallTitlebar = stallTitlebar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Detached inflation with no parent; the caller must add getRoot() to a window or container
     * itself.
     */
    @NonNull
    public static ActivityStallManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStallManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView afterwards means the method always returns the
        // layout's own root, whichever way the flag is set.
        View root = inflater.inflate(R.layout.activity_stall_manage, parent, false);
        // With a true flag, parent must not be null, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStallManageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The labeled block lets each failed lookup jump to the shared error code below with id
        // holding the offending ID.
        missingId: {
            id = R.id.bandProductTv;
            TextView bandProductTv = ViewBindings.findChildViewById(rootView, id);
            if (bandProductTv == null) {
                break missingId;
            }

            id = R.id.createStallTv;
            TextView createStallTv = ViewBindings.findChildViewById(rootView, id);
            if (createStallTv == null) {
                break missingId;
            }

            // The resource ID keeps its underscores, fg_stall_noDataView, while the field uses the
            // camel-cased form.
            id = R.id.fg_stall_noDataView;
            NoDataView fgStallNoDataView = ViewBindings.findChildViewById(rootView, id);
            if (fgStallNoDataView == null) {
                break missingId;
            }

            id = R.id.rw;
            RecyclerView rw = ViewBindings.findChildViewById(rootView, id);
            if (rw == null) {
                break missingId;
            }

            id = R.id.searchFl;
            FrameLayout searchFl = ViewBindings.findChildViewById(rootView, id);
            if (searchFl == null) {
                break missingId;
            }

            id = R.id.searchLy;
            // Fetched as a plain View; the typed access comes from wrapping it in the include's
            // binding on the next step.
            View searchLy = ViewBindings.findChildViewById(rootView, id);
            if (searchLy == null) {
                break missingId;
            }
            // Runs only after the null check above, so it never receives null; any exception it
            // throws passes out of this method unchanged, since nothing here catches it.
            IncludeSearchStallLayoutBinding binding_searchLy = IncludeSearchStallLayoutBinding.bind(searchLy);

            id = R.id.srf;
            SmartRefreshLayout srf = ViewBindings.findChildViewById(rootView, id);
            if (srf == null) {
                break missingId;
            }

            id = R.id.stall_titlebar;
            TitleBarView stallTitlebar = ViewBindings.findChildViewById(rootView, id);
            if (stallTitlebar == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed. The cast requires the given view to be
            // a ConstraintLayout and throws ClassCastException otherwise.
            return new ActivityStallManageBinding((ConstraintLayout) rootView, bandProductTv,
                    createStallTv, fgStallNoDataView, rw, searchFl, binding_searchLy, srf,
                    stallTitlebar);
        }
        // The numeric ID is turned into its resource name, in the form package:type/entry, because
        // a raw integer would not tell a maintainer which view is missing in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
