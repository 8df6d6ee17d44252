/*
 * Holds typed references to the views of the fragment_jd_take_out_bind layout, so callers do not
 * have to look up ids one at a time. Both inflate methods build the view tree and pass it to bind.
 * bind looks up each required child by id in a fixed order. It either builds the binding or
 * throws, naming the first id it could not find. Every field is final and set once in the private
 * constructor, so a binding exists only when all nine child views were found.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentJdTakeOutBindBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and exposed through getRoot. bind casts the incoming
     * view to ConstraintLayout, so binding a view of another type fails with ClassCastException
     * even when every child is present.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bottomV;

    /**
     * Filled from the id include_title_bar_layout; the field name is that id in camel case, so
     * renaming the id in the layout changes this field's name too.
     */
    @NonNull
    public final TitleBarView includeTitleBarLayout;

    @NonNull
    public final TextView jdMnhTitleTv;

    @NonNull
    public final View line;

    @NonNull
    public final View line1;

    @NonNull
    public final TextView mchModelTv;

    @NonNull
    public final NoDataView noDataView;

    /**
     * Only the reference is supplied here; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView sumbitTv;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private FragmentJdTakeOutBindBinding(@NonNull ConstraintLayout rootView,
            @NonNull View bottomV, @NonNull TitleBarView includeTitleBarLayout,
            @NonNull TextView jdMnhTitleTv, @NonNull View line, @NonNull View line1,
            @NonNull TextView mchModelTv, @NonNull NoDataView noDataView, @NonNull RecyclerView rv,
            @NonNull TextView sumbitTv) {
        this.rootView = rootView;
        this.bottomV = bottomV;
        this.includeTitleBarLayout = includeTitleBarLayout;
        this.jdMnhTitleTv = jdMnhTitleTv;
        this.line = line;
        this.line1 = line1;
        this.mchModelTv = mchModelTv;
        this.noDataView = noDataView;
        this.rv = rv;
        this.sumbitTv = sumbitTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentJdTakeOutBindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentJdTakeOutBindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater uses parent only to build the root's layout params;
        // attaching, if requested, happens in the next step and happens once.
        View root = inflater.inflate(R.layout.fragment_jd_take_out_bind, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException; the one-argument inflate never asks to attach.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentJdTakeOutBindBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Labelled block: a failed lookup breaks out with id still holding the id that failed,
        // which skips the return and falls through to the throw below.
        missingId: {
            id = R.id.bottomV;
            // findChildViewById searches the root's descendants but not the root itself, and
            // returns null when nothing matches.
            View bottomV = ViewBindings.findChildViewById(rootView, id);
            if (bottomV == null) {
                break missingId;
            }

            id = R.id.include_title_bar_layout;
            TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (includeTitleBarLayout == null) {
                break missingId;
            }

            id = R.id.jdMnhTitleTv;
            TextView jdMnhTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (jdMnhTitleTv == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.mchModelTv;
            TextView mchModelTv = ViewBindings.findChildViewById(rootView, id);
            if (mchModelTv == null) {
                break missingId;
            }

            id = R.id.noDataView;
            NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
            if (noDataView == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.sumbitTv;
            TextView sumbitTv = ViewBindings.findChildViewById(rootView, id);
            if (sumbitTv == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; the cast assumes the layout's root
            // element is a ConstraintLayout.
            return new FragmentJdTakeOutBindBinding((ConstraintLayout) rootView, bottomV,
                    includeTitleBarLayout, jdMnhTitleTv, line, line1, mchModelTv, noDataView, rv,
                    sumbitTv);
        }
        // Turns the numeric id into its package:type/name form, so a missing rv produces a message
        // ending in id/rv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
