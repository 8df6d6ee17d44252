/*
 * Binds the view_shift_time_select layout, a LinearLayout holding five TextViews, into one holder
 * whose final fields point at those children. The inflate overloads create the tree and delegate
 * to bind, which resolves the children by id and fails with the name of the first one it cannot
 * find.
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

public final class ViewShiftTimeSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView currentTv;

    @NonNull
    public final TextView monthTv;

    @NonNull
    public final TextView todayTv;

    @NonNull
    public final TextView weekTv;

    @NonNull
    public final TextView yesterdayTv;

    /**
     * Takes the children in the same positional order that bind passes them. Since all five are
     * TextViews, swapping two arguments still compiles but wires each field to the wrong view.
     */
    private ViewShiftTimeSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView currentTv,
            @NonNull TextView monthTv, @NonNull TextView todayTv, @NonNull TextView weekTv,
            @NonNull TextView yesterdayTv) {
        this.rootView = rootView;
        this.currentTv = currentTv;
        this.monthTv = monthTv;
        this.todayTv = todayTv;
        this.weekTv = weekTv;
        this.yesterdayTv = yesterdayTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewShiftTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewShiftTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is only consulted for layout parameters here; any requested attach happens on
        // the next line, so a null parent with attachToParent true fails in addView.
        View root = inflater.inflate(R.layout.view_shift_time_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewShiftTimeSelectBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block is the single exit for every failed lookup: a break skips the return
        // and falls to the throw, with id left on the view that was not found.
        missingId: {
            id = R.id.currentTv;
            TextView currentTv = ViewBindings.findChildViewById(rootView, id);
            if (currentTv == null) {
                break missingId;
            }

            id = R.id.monthTv;
            TextView monthTv = ViewBindings.findChildViewById(rootView, id);
            if (monthTv == null) {
                break missingId;
            }

            id = R.id.todayTv;
            TextView todayTv = ViewBindings.findChildViewById(rootView, id);
            if (todayTv == null) {
                break missingId;
            }

            id = R.id.weekTv;
            TextView weekTv = ViewBindings.findChildViewById(rootView, id);
            if (weekTv == null) {
                break missingId;
            }

            id = R.id.yesterdayTv;
            TextView yesterdayTv = ViewBindings.findChildViewById(rootView, id);
            if (yesterdayTv == null) {
                break missingId;
            }

            return new ViewShiftTimeSelectBinding((LinearLayout) rootView, currentTv, monthTv, todayTv,
                    weekTv, yesterdayTv);
        }
        // getResourceName turns the numeric id into its package:type/entry form so the message
        // names the view; the NullPointerException then ends the bind without returning a holder.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
