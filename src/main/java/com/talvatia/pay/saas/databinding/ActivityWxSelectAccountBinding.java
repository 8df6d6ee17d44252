/*
 * Binds the activity_wx_select_account layout, whose ConstraintLayout root holds a RecyclerView
 * list, a TitleBarView, a search frame and an included search layout. The inflate methods create
 * the layout and call bind. bind finds each child by ID in order and stops at the first missing
 * one with a NullPointerException. The included layout gets its own binding object, built during
 * the same pass, and is exposed through inclueSearch.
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
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityWxSelectAccountBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView accountRw;

    @NonNull
    public final TextView bindOtherAccountTv;

    /**
     * A nested binding for the included layout rather than a plain view; its children are reached
     * through this object's fields, not through fields of this class.
     */
    @NonNull
    public final IncludeSearchProductLayoutBinding inclueSearch;

    @NonNull
    public final FrameLayout searchFl;

    @NonNull
    public final TitleBarView titleBar;

    private ActivityWxSelectAccountBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView accountRw,
            @NonNull TextView bindOtherAccountTv, @NonNull IncludeSearchProductLayoutBinding inclueSearch,
            @NonNull FrameLayout searchFl, @NonNull TitleBarView titleBar) {
        this.rootView = rootView;
        this.accountRw = accountRw;
        this.bindOtherAccountTv = bindOtherAccountTv;
        this.inclueSearch = inclueSearch;
        this.searchFl = searchFl;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWxSelectAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWxSelectAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching; addView below does the attaching and needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_wx_select_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWxSelectAccountBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.accountRw;
            RecyclerView accountRw = ViewBindings.findChildViewById(rootView, id);
            if (accountRw == null) {
                break missingId;
            }

            id = R.id.bindOtherAccountTv;
            TextView bindOtherAccountTv = ViewBindings.findChildViewById(rootView, id);
            if (bindOtherAccountTv == null) {
                break missingId;
            }

            id = R.id.inclue_search;
            // The include is first found as a plain View by its ID, since only the include's root
            // sits in this tree under that ID. It is then wrapped in its own binding on the next
            // line.
            View inclueSearch = ViewBindings.findChildViewById(rootView, id);
            if (inclueSearch == null) {
                break missingId;
            }
            // The nested bind runs before searchFl and titleBar are checked, so the included
            // layout is bound even if a later lookup here then fails.
            IncludeSearchProductLayoutBinding binding_inclueSearch = IncludeSearchProductLayoutBinding.bind(inclueSearch);

            id = R.id.searchFl;
            FrameLayout searchFl = ViewBindings.findChildViewById(rootView, id);
            if (searchFl == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root must be a ConstraintLayout, or
            // the cast throws ClassCastException.
            return new ActivityWxSelectAccountBinding((ConstraintLayout) rootView, accountRw, bindOtherAccountTv,
                    binding_inclueSearch, searchFl, titleBar);
        }
        // id still holds the lookup that broke out, so the message names the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
