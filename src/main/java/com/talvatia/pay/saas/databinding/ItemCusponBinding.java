/*
 * Wraps the item_cuspon layout, whose root is a relative layout, and hands out typed references to
 * twelve of its child views plus the root. Both inflate methods end in bind, and bind looks up the
 * twelve children by id. At the first child it cannot find, bind stops with a NullPointerException
 * that names the missing id. When every lookup succeeds, the private constructor stores the
 * references in final fields, so each binding stays tied to the one view tree it was built from.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * Holds references only and keeps no state of its own, so any text, check or visibility change
 * made through a field goes straight to the view in the tree.
 */
public final class ItemCusponBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView addCountTv;

    @NonNull
    public final TextView amountTv;

    @NonNull
    public final View canCombinationUseView;

    @NonNull
    public final CheckBox checkRb;

    @NonNull
    public final TextView cusponDateTv;

    @NonNull
    public final TextView cusponName;

    @NonNull
    public final TextView cusponTxt;

    @NonNull
    public final EditText inputCountEt;

    @NonNull
    public final ConstraintLayout inputCountLl;

    @NonNull
    public final ImageView noUseIv;

    @NonNull
    public final TextView removeCountTv;

    @NonNull
    public final FrameLayout rightFy;

    /**
     * Not looked up as a child: bind assigns the root itself here, so for any bound instance
     * rlCuspon and getRoot() are the same object.
     */
    @NonNull
    public final RelativeLayout rlCuspon;

    /**
     * Private, so instances come only from bind, after every argument has been found non-null.
     */
    private ItemCusponBinding(@NonNull RelativeLayout rootView, @NonNull TextView addCountTv,
            @NonNull TextView amountTv, @NonNull View canCombinationUseView, @NonNull CheckBox checkRb,
            @NonNull TextView cusponDateTv, @NonNull TextView cusponName, @NonNull TextView cusponTxt,
            @NonNull EditText inputCountEt, @NonNull ConstraintLayout inputCountLl,
            @NonNull ImageView noUseIv, @NonNull TextView removeCountTv, @NonNull FrameLayout rightFy,
            @NonNull RelativeLayout rlCuspon) {
        this.rootView = rootView;
        this.addCountTv = addCountTv;
        this.amountTv = amountTv;
        this.canCombinationUseView = canCombinationUseView;
        this.checkRb = checkRb;
        this.cusponDateTv = cusponDateTv;
        this.cusponName = cusponName;
        this.cusponTxt = cusponTxt;
        this.inputCountEt = inputCountEt;
        this.inputCountLl = inputCountLl;
        this.noUseIv = noUseIv;
        this.removeCountTv = removeCountTv;
        this.rightFy = rightFy;
        this.rlCuspon = rlCuspon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the layout_* attributes on the XML root are not turned into layout
     * params; use the three-argument form when the row will be placed in a list or another
     * ViewGroup.
     */
    @NonNull
    public static ItemCusponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCusponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so that its layout params apply to the root, but the inflater never
        // attaches the view. Attaching happens only below and only on request, so a true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_cuspon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCusponBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the error.
        int id;
        // A null lookup breaks straight out to the error path and skips the remaining lookups.
        // Because the lookups run in a fixed order, if both checkRb and noUseIv were absent, only
        // checkRb would be reported.
        missingId: {
            id = R.id.addCountTv;
            // The result is cast to the declared type on assignment, so a view with the right id
            // but a different class throws ClassCastException here instead of producing null.
            TextView addCountTv = ViewBindings.findChildViewById(rootView, id);
            if (addCountTv == null) {
                break missingId;
            }

            id = R.id.amountTv;
            TextView amountTv = ViewBindings.findChildViewById(rootView, id);
            if (amountTv == null) {
                break missingId;
            }

            id = R.id.canCombinationUseView;
            View canCombinationUseView = ViewBindings.findChildViewById(rootView, id);
            if (canCombinationUseView == null) {
                break missingId;
            }

            id = R.id.checkRb;
            CheckBox checkRb = ViewBindings.findChildViewById(rootView, id);
            if (checkRb == null) {
                break missingId;
            }

            id = R.id.cusponDateTv;
            TextView cusponDateTv = ViewBindings.findChildViewById(rootView, id);
            if (cusponDateTv == null) {
                break missingId;
            }

            id = R.id.cusponName;
            TextView cusponName = ViewBindings.findChildViewById(rootView, id);
            if (cusponName == null) {
                break missingId;
            }

            id = R.id.cusponTxt;
            TextView cusponTxt = ViewBindings.findChildViewById(rootView, id);
            if (cusponTxt == null) {
                break missingId;
            }

            id = R.id.inputCountEt;
            EditText inputCountEt = ViewBindings.findChildViewById(rootView, id);
            if (inputCountEt == null) {
                break missingId;
            }

            id = R.id.inputCountLl;
            ConstraintLayout inputCountLl = ViewBindings.findChildViewById(rootView, id);
            if (inputCountLl == null) {
                break missingId;
            }

            id = R.id.noUseIv;
            ImageView noUseIv = ViewBindings.findChildViewById(rootView, id);
            if (noUseIv == null) {
                break missingId;
            }

            id = R.id.removeCountTv;
            TextView removeCountTv = ViewBindings.findChildViewById(rootView, id);
            if (removeCountTv == null) {
                break missingId;
            }

            id = R.id.rightFy;
            FrameLayout rightFy = ViewBindings.findChildViewById(rootView, id);
            if (rightFy == null) {
                break missingId;
            }

            // The root needs no lookup; this cast throws ClassCastException if the view passed in
            // is not a RelativeLayout.
            RelativeLayout rlCuspon = (RelativeLayout) rootView;

            return new ItemCusponBinding((RelativeLayout) rootView, addCountTv, amountTv,
                    canCombinationUseView, checkRb, cusponDateTv, cusponName, cusponTxt, inputCountEt,
                    inputCountLl, noUseIv, removeCountTv, rightFy, rlCuspon);
        }
        // Reached only through a break, so id still holds the failed lookup; a missing amountTv,
        // for example, yields a message ending in a name of the form package:id/amountTv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
